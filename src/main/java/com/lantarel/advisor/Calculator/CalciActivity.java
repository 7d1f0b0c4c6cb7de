/*
 * Computes a loan's monthly instalment (EMI) from the amount, annual interest percent and period
 * fields, and shows the EMI, total paid and total interest in a dialog. onCreate wires everything
 * up: a month/year toggle kept in the monthly flag, a calculate handler, and a reset listener that
 * clears the fields. The calculate handler validates the fields through isEmpty and range checks
 * before it applies the EMI formula. The screen also shows an interstitial and a native ad, and
 * loads an adaptive banner whose pause, resume and destroy follow the activity lifecycle.
 */
package com.lantarel.advisor.Calculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantarel.advisor.R;

import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import util.AdUtils;

import java.text.DecimalFormat;

public class CalciActivity extends AppCompatActivity {
    public AdView adView;
    public FrameLayout bannerContainer;
    public static final int DEFAULT_VALUE = 0;
    public CalciActivity activity;
    public EditText amountField, interestField, periodField;
    public boolean amountEmpty;
    public boolean interestEmpty;

    public Button monthButton, yearButton;
    /**
     * True while the month button is selected; the calculate handler reads it to decide whether
     * the period is already in months or must be multiplied by 12.
     */
    public Boolean monthly = true, valid;

    @Override
    @SuppressLint("WrongConstant")

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calci);
        AdManager.showInterstitial(this);
        AdManager.showNativeAd(this, findViewById(R.id.my_template), findViewById(R.id.bannerimg));
        amountField = findViewById(R.id.etAmount);
        interestField = findViewById(R.id.etInterest);
        periodField = findViewById(R.id.etPeriod);
        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(view1 -> onBackPressed());

        monthButton = findViewById(R.id.ivMonth);
        yearButton = findViewById(R.id.ivYear);

        // Each toggle handler acts only when the selection changes, giving the tapped button the
        // selected colours and the other button the plain ones.
        monthButton.setOnClickListener(v -> {
            if (!monthly) {
                monthly = true;
                monthButton.setBackgroundColor(getResources().getColor(R.color.btnbg));
                monthButton.setTextColor(Color.parseColor("#ffffff"));
                yearButton.setBackgroundColor(getResources().getColor(R.color.white));
                yearButton.setTextColor(Color.parseColor("#338AE7"));
            }
        });
        yearButton.setOnClickListener(v -> {
            if (monthly) {
                monthly = false;
                monthButton.setBackgroundColor(getResources().getColor(R.color.white));
                yearButton.setBackgroundColor(getResources().getColor(R.color.btnbg));
                monthButton.setTextColor(Color.parseColor("#338AE7"));
                yearButton.setTextColor(Color.parseColor("#ffffff"));
            }
        });


        Button calculate = findViewById(R.id.ivCalculate);
        calculate.setOnClickListener(view1 -> {
            activity = CalciActivity.this;
            //checking validity
            amountEmpty = isEmpty(amountField);
            interestEmpty = isEmpty(interestField);
            boolean periodEmpty = isEmpty(periodField);
            valid = true;
            // A field that holds no number counts as empty, so whitespace or a lone decimal point
            // fails this check.
            if (amountEmpty || interestEmpty || periodEmpty) {
                Toast.makeText(getBaseContext(), "Enter all the values", Toast.LENGTH_SHORT).show();
                valid = false;
            }

            // The checks run in order and stop at the first failure: interest must lie in 0.1 to
            // 99.99 inclusive, then the period must not be 0, and only then is anything computed.
            if (valid) {
                if (Double.valueOf(interestField.getText().toString()) > 99.99
                        || Double.valueOf(interestField.getText().toString()) < 0.1) {
                    Toast.makeText(getBaseContext(), "Enter interest between 0.1 to 99.99", Toast.LENGTH_SHORT).show();
                } else if (Double.valueOf(periodField.getText().toString()) == 0) {
                    // A period of 0 would make the EMI formula's denominator 0 too.
                    Toast.makeText(getBaseContext(), "Enter period greater than 0", Toast.LENGTH_SHORT).show();
                } else {
                    Double amount = Double.valueOf(amountField.getText().toString());

                    Double interest = Double.valueOf(interestField.getText().toString());
                    // Turns an annual percentage into a monthly fraction, e.g. 12 becomes 12 /
                    // 1200 = 0.01 per month.
                    Double rate = interest / 1200;

                    Double period = Double.valueOf(periodField.getText().toString());
                    // A yearly period is turned into months to match the monthly rate, e.g. 2
                    // years become 24 instalments.
                    if (!monthly) period *= 12;

                    //hiding keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the keyboard through the calculate button's window token before the
                    // result dialog opens.
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);

                    //calculating
                    final AlertDialog dialog = new AlertDialog.Builder(CalciActivity.this).create();
                    LayoutInflater inflater = LayoutInflater.from(CalciActivity.this);
                    // Inflated without a parent because setView below makes the dialog its
                    // container.
                    @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dailog_show_emi, null);


                    // EMI = P·r·(1+r)^n / ((1+r)^n − 1); for 100000 at 12% over 12 months, r =
                    // 0.01 and (1.01)^12 ≈ 1.126825, giving about 8884.88, which the "##.##"
                    // format shows with at most two decimals.
                    Double finalAmount = (Math.pow(1 + rate, period) * (rate * amount)) / ((Math.pow((1 + rate), period) - 1));
                    ((TextView) dialogView.findViewById(R.id.tvTotalEmi)).setText(new StringBuilder().append("EMI Amount : ").append(new DecimalFormat("##.##").format(finalAmount)).append("₹").toString());

                    // Holds the total repaid, instalment times count: 12 × 8884.88 ≈ 106618.55 in
                    // the example, and the interest line subtracts the principal to get about
                    // 6618.55.
                    Double interestPaid = (period * finalAmount);
                    ((TextView) dialogView.findViewById(R.id.tvTotalAmtPaid)).setText(new StringBuilder().append("Total Amount : ").append(new DecimalFormat("##.##").format(interestPaid)).append("₹").toString());

                    ((TextView) dialogView.findViewById(R.id.tvInterestPaid)).setText(new StringBuilder().append("Total Interest : ").append(new DecimalFormat("##.##").format(interestPaid - amount)).append("₹").toString());

                    ((Button) dialogView.findViewById(R.id.ivOk)).setOnClickListener(view2 -> {
                        dialog.dismiss();
                    });
                    dialog.setView(dialogView);
                    dialog.show();
                }
            }
        });

        Button reset = findViewById(R.id.ivReset);
        // Clearing the fields leaves the month/year selection as it was.
        reset.setOnClickListener(new ResetClickListener());

        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        // The banner's ad unit id is read from the private USER PREFS store under admbannerid, and
        // "ca" is used when nothing has been saved.
        SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        adView.setAdUnitId(preferences.getString("admbannerid", "ca"));
        bannerContainer.addView(adView);

        DisplayMetrics outMetrics = AdUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to density-independent pixels, e.g. 1080 px at density 3.0
        // gives 360, the width the adaptive banner size is computed for.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Applies the size to the banner and returns a fresh request builder
        AdRequest.Builder builder = AdUtils.createRequestBuilder(adView, adSize);

        // Start loading the ad in the background.
        AdRequest request = builder.build();
        adView.loadAd(request);
    }

    public class ResetClickListener implements View.OnClickListener {
        ResetClickListener() {
        }

        @Override
        public final void onClick(View view) {
            amountField.setText("");
            interestField.setText("");
            periodField.setText("");
        }
    }

    /**
     * A field holding no number, such as only spaces or only a decimal point, counts as empty.
     */
    public static boolean isEmpty(EditText editText) {
        try {
            // The parse itself is the test; the value is discarded, so any text Double.valueOf
            // accepts, such as "1e3", counts as filled.
            Double.valueOf(editText.getText().toString());
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {

        // The banner pauses before super.onPause and resumes after super.onResume, so it stops
        // before the activity does and restarts after it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
