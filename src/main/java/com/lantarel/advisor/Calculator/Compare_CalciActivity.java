/*
 * Compares two loans side by side, each given as an amount, an annual interest rate in percent and
 * a tenure in months across six fields. A tap on Calculate checks the fields and converts each
 * rate to a monthly rate. It then computes each loan's monthly installment, total paid and
 * interest, and shows them with their differences in a dialog. Reset clears the fields. Results
 * are kept in the activity's fields between taps and overwritten by each successful calculation.
 * An interstitial, a native ad and an adaptive banner are requested in onCreate, and the banner is
 * paused, resumed and destroyed with the activity's lifecycle.
 */
package com.lantarel.advisor.Calculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;

import com.lantarel.advisor.R;
import com.google.android.ads.nativetemplates.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

import util.AdUtils;

public class Compare_CalciActivity extends AppCompatActivity {
    /**
     * Loan 2's monthly installment; with the other Double result fields it holds the outcome of
     * the last successful calculation and is null until one has run.
     */
    public Double emi2;
    public EditText amount1Field;
    public EditText amount2Field;

    public Double amount1Value;
    public Double amount2Value;
    public boolean amount1Empty;
    public boolean amount2Empty;


    public boolean interest1Empty;
    public boolean interest2Empty;
    public EditText interest1Field;
    public EditText interest2Field;

    public Double interestRate1;
    public Double interestRate2;
    public Double interestPaid1;
    public Double interestPaid2;
    public boolean tenure1Empty;
    public EditText tenure1Field;
    public EditText tenure2Field;
    public FrameLayout bannerContainer;
    public Double tenure1Value;
    public Double tenure2Value;
    public Double monthlyRate1;
    public Double monthlyRate2;

    public Double emi1;
    public Double totalPaid1;
    public Double totalPaid2;
    public Double differenceTotalPaid;
    public Double differenceInterest;
    public AdView adView;
    /**
     * Set on every Calculate tap, true only when all six fields parse as numbers; the rate and
     * tenure checks that follow never change it.
     */
    public Boolean inputsValid;
    public Double differenceEmi;

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare__calci);
        AdManager.showInterstitial(this);

        TemplateView my_template = findViewById(R.id.my_template);
        ImageView bannerimg = findViewById(R.id.bannerimg);

        AdManager.showNativeAd(this, my_template, bannerimg);


        amount1Field = findViewById(R.id.etAmount1);
        interest1Field = findViewById(R.id.etInterest1);
        tenure1Field = findViewById(R.id.etTenure1);

        amount2Field = findViewById(R.id.etAmount2);
        interest2Field = findViewById(R.id.etInterest2);
        tenure2Field = findViewById(R.id.etTenure2);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        ((Button) findViewById(R.id.ivCalculate)).setOnClickListener(new CalculateClickListener());
        ((Button) findViewById(R.id.ivReset)).setOnClickListener(new ResetClickListener());

        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        // The banner unit id is read from the "USER PREFS" preferences under "admbannerid"; if it
        // was never stored, "ca" is used instead.
        SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        adView.setAdUnitId(preferences.getString("admbannerid","ca"));
        bannerContainer.addView(adView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdUtils.getDisplayMetrics(display);
        // Adaptive banners take their width in density-independent pixels, so a 1080 px wide
        // screen at density 2.75 gives a width of 392 dp.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder builder = AdUtils.createRequestBuilder(adView, adSize);
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);

    }

    /**
     * Text that holds no number, such as whitespace or only a decimal point, counts as empty.
     */
    public static boolean isEmpty(EditText editText) {
        try {
            // Double.valueOf trims surrounding spaces, so " 5 " counts as a number and is not
            // empty.
            Double.valueOf(editText.getText().toString());
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner when the activity ends.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause and resumed after the superclass
        // resume, so it runs only while this screen is in the foreground.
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

    /**
     * Nothing is computed unless all six fields hold numbers, both rates lie within 0.1 to 99.99
     * and neither tenure is 0. Tenure is used as the number of monthly payments.
     */
    public class CalculateClickListener implements View.OnClickListener {

        @Override
        @SuppressLint({"WrongConstant"})
        public final void onClick(View view) {
            // Each field is parsed here only to test it; the values are parsed again further down
            // once every field has passed.
            amount1Empty = isEmpty(amount1Field);
            interest1Empty = isEmpty(interest1Field);
            tenure1Empty = isEmpty(tenure1Field);
            amount2Empty = isEmpty(amount2Field);
            interest2Empty = isEmpty(interest2Field);
            boolean tenure2Empty = isEmpty(tenure2Field);

            // One empty field is enough to show the toast and skip the calculation, so earlier
            // results stay in the fields.
            if (!amount1Empty && !interest1Empty && !tenure1Empty && !amount2Empty && !interest2Empty &&
                    !tenure2Empty) {
                inputsValid = true;
            } else {
                Toast.makeText(getBaseContext(), "Enter  all the values", Toast.LENGTH_SHORT).show();
                inputsValid = false;
            }

            if(inputsValid){
                // A rate outside 0.1 to 99.99 in either loan shows a toast and stops; the tenure
                // check runs only when both rates pass. For example 0.05 or 100 is rejected, while
                // 0.1 and 99.99 themselves are accepted.
                Double interest1=Double.valueOf(interest1Field.getText().toString());
                if (interest1 > 99.99 || interest1 < 0.1
                        || Double.valueOf(interest2Field.getText().toString()) > 99.99
                        || Double.valueOf(interest2Field.getText().toString()) < 0.1) {
                    Toast.makeText(getBaseContext(), "Enter interest between 0.1 to 99.99", Toast.LENGTH_SHORT).show();

                } else if (Double.valueOf(tenure1Field.getText().toString()) == 0
                        || Double.valueOf(tenure2Field.getText().toString()) == 0) {
                    Toast.makeText(getBaseContext(), "Enter tenure greater than 0", Toast.LENGTH_SHORT).show();
                } else {
                   amount1Value = Double.valueOf(amount1Field.getText().toString());
                    interestRate1 = Double.valueOf(interest1Field.getText().toString());
                    tenure1Value = Double.valueOf(tenure1Field.getText().toString());
                    amount2Value = Double.valueOf(amount2Field.getText().toString());
                    interestRate2 = Double.valueOf(interest2Field.getText().toString());
                    tenure2Value = Double.valueOf(tenure2Field.getText().toString());
                    // Annual percent becomes a monthly fraction, so 12 percent gives 12 / 1200 =
                    // 0.01 per month.
                    monthlyRate1 = interestRate1 / 1200.0;
                    monthlyRate2 = interestRate2 / 1200.0;

                    // The keyboard is hidden before the dialog opens so it does not cover the
                    // results.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // A new dialog and layout are built on every successful tap, and the dialog's
                    // OK button only dismisses it.
                    final AlertDialog dialog = new AlertDialog.Builder(Compare_CalciActivity.this).create();
                    View dialogView = LayoutInflater.from(Compare_CalciActivity.this).inflate(R.layout.dailog_show_comparison, null);
                    TextView tvDiffEmi = dialogView.findViewById(R.id.tvDiffEmi);
                    TextView tvDiffInt = dialogView.findViewById(R.id.tvDiffInt);
                    TextView tvDiffAmt = dialogView.findViewById(R.id.tvDiffAmt);
                    Button ok = dialogView.findViewById(R.id.ivOk);

                    // Amortized installment P·r·(1+r)^n / ((1+r)^n − 1). For 100000 at 12 percent
                    // over 12 months, r = 0.01 and (1.01)^12 ≈ 1.126825, so the EMI ≈ 8884.88.
                    emi1 = (amount1Value * monthlyRate1 * Math.pow(monthlyRate1 + 1.0, tenure1Value)) / (Math.pow(monthlyRate1 + 1.0, tenure1Value) - 1.0);
                    ((TextView) dialogView.findViewById(R.id.tvTotalemi1)).setText(new DecimalFormat("##.##").format(emi1) + "\u20B9");

                    // In the example, 8884.88 × 12 ≈ 106618.55. The "##.##" pattern prints at most
                    // two decimals with no grouping separator and drops trailing zeros, so
                    // 106618.50 would show as 106618.5.
                    totalPaid1 = emi1 * tenure1Value;
                    ((TextView) dialogView.findViewById(R.id.tvTotalAmt1)).setText(new DecimalFormat("##.##").format(totalPaid1) + "\u20B9");

                    // Interest is whatever is repaid beyond the principal, 106618.55 − 100000 =
                    // 6618.55 in the example above.
                    interestPaid1 = totalPaid1 - amount1Value;
                    ((TextView) dialogView.findViewById(R.id.tvInterestPaid1)).setText(new DecimalFormat("##.##").format(interestPaid1) + "\u20B9");

                    emi2 = (amount2Value * monthlyRate2 * Math.pow(monthlyRate2 + 1.0, tenure2Value)) / (Math.pow(monthlyRate2 + 1.0, tenure2Value) - 1.0);
                    ((TextView) dialogView.findViewById(R.id.tvTotalemi2)).setText(new DecimalFormat("##.##").format(emi2) + "\u20B9");

                    totalPaid2 = emi2 * tenure2Value;
                    ((TextView) dialogView.findViewById(R.id.tvTotalAmt2)).setText(new DecimalFormat("##.##").format(totalPaid2) + "\u20B9");

                    interestPaid2 = totalPaid2 - amount2Value;
                    ((TextView) dialogView.findViewById(R.id.tvInterestPaid2)).setText(new DecimalFormat("##.##").format(interestPaid2) + "\u20B9");

                    // The loan with the larger EMI is subtracted from for all three differences.
                    // The EMI difference is therefore never negative, but the interest and total
                    // differences can be, for example when the larger EMI comes from a shorter
                    // tenure that accrues less interest. With equal EMIs the else branch subtracts
                    // loan 1 from loan 2.
                    if (emi1 > emi2) {
                        differenceEmi = emi1 - emi2;
                        differenceInterest = interestPaid1 - interestPaid2;
                        differenceTotalPaid = totalPaid1 - totalPaid2;
                    } else {
                        differenceEmi = emi2 - emi1;
                        differenceInterest = interestPaid2 - interestPaid1;
                        differenceTotalPaid = totalPaid2 - totalPaid1;
                    }

                    tvDiffEmi.setText("Difference : " + new DecimalFormat("##.##").format(differenceEmi) + "\u20B9");
                    tvDiffInt.setText("Difference : " + new DecimalFormat("##.##").format(differenceInterest) + "\u20B9");
                    tvDiffAmt.setText("Difference : " + new DecimalFormat("##.##").format(differenceTotalPaid) + "\u20B9");

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(final View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setView(dialogView);
                    dialog.show();
                }
            }
        }
    }

    public class ResetClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            // Only the six inputs are cleared; the stored results keep the last calculation.
            amount1Field.setText("");
            interest1Field.setText("");
            tenure1Field.setText("");
            amount2Field.setText("");
            interest2Field.setText("");
            tenure2Field.setText("");
        }

    }

}
