/*
 * Computes a systematic-investment result from three fields, a per-instalment amount, an annual
 * interest rate in percent and a period, where a month/year toggle decides whether the period
 * counts months or years. The calculate button checks that every field parses as a number and that
 * the rate lies in range. It then turns the rate into a monthly rate and the period into a count
 * of monthly instalments, and shows the total invested, the maturity value and their difference in
 * a dialog. The activity also builds an adaptive banner ad and passes its own pause, resume and
 * destroy calls on to it.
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
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;

import com.lantarel.advisor.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import util.AdUtils;

import java.text.DecimalFormat;

public class SIPCalciActivity extends AppCompatActivity {

    /**
     * Read by the calculate handler to choose how the period field is scaled; it starts in month
     * mode, matching the month button's initial highlight.
     */
    public Boolean isMonthly = true;
    public boolean investEmpty;
    public boolean interestEmpty;
    /**
     * Set on each press of the calculate button, so it reflects only the latest press.
     */
    public Boolean inputsValid;
    public Double investAmount, interestRate, period;
    public Double totalPeriods, monthlyRate;
    public Button calculateButton;

    public EditText investField,interestField, periodField;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_i_p_calci);
        AdManager.showInterstitial(this);
        AdManager.showNativeAd(this, findViewById(R.id.my_template), findViewById(R.id.bannerimg));
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        investField = (EditText) findViewById(R.id.etSipInvest);
        interestField =(EditText)findViewById(R.id.etSipInterest);
        periodField = (EditText) findViewById(R.id.etSipPeriod);
        calculateButton = (Button) findViewById(R.id.ivCalculate);

        findViewById(R.id.iv_back).setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());

        Button monthButton = (Button) findViewById(R.id.ivMonth);
        Button yearButton = (Button) findViewById(R.id.ivYear);

        // Each toggle acts only when it changes the mode, so pressing the already selected button
        // leaves the colours untouched.
        monthButton.setOnClickListener(view -> {
            if (!isMonthly) {
                isMonthly = true;

                monthButton.setBackgroundColor(getResources().getColor(R.color.btnbg));
                monthButton.setTextColor(Color.parseColor("#ffffff"));
                yearButton.setBackgroundColor(getResources().getColor(R.color.white));
                yearButton.setTextColor(Color.parseColor("#338AE7"));
            }
        });

        yearButton.setOnClickListener(view -> {
            if (isMonthly) {
                isMonthly = false;

                monthButton.setBackgroundColor(getResources().getColor(R.color.white));
                yearButton.setBackgroundColor(getResources().getColor(R.color.btnbg));
                monthButton.setTextColor(Color.parseColor("#338AE7"));
                yearButton.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        calculateButton.setOnClickListener(view -> {

            investEmpty = isEmpty(investField);
            interestEmpty= isEmpty(interestField);
            boolean periodEmpty = isEmpty(periodField);

            // The values are parsed only once all three fields hold a number. A field without one
            // only shows the toast and skips the calculation.
            if (investEmpty || interestEmpty || periodEmpty)
            {
                Toast.makeText(getBaseContext(), "Enter all the values", Toast.LENGTH_SHORT).show();
                inputsValid = false;
            }
            else {

                inputsValid = true;
            }

            if (inputsValid) {


                Double intrate = Double.valueOf(interestField.getText().toString());
                // The lower bound keeps the monthly rate above zero, which the maturity formula
                // divides by; rates outside 0.1 to 99.99 only show a toast.
                if (intrate >= 0.1 && intrate <= 99.99) {
                    investAmount = Double.valueOf(investField.getText().toString());
                    interestRate = Double.valueOf(interestField.getText().toString());
                    period = Double.valueOf(periodField.getText().toString());

                    // In year mode the period becomes months, so 2 years gives 24 instalments;
                    // month mode uses the value as entered.
                    totalPeriods = (isMonthly) ? period : (period * 12);
                    /*only for month */
                    monthlyRate = interestRate / 1200;
                    /*hide keyboard after calculation*/
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    /* SIP calc result dialog*/
                    AlertDialog alertDialog1 = new AlertDialog.Builder(SIPCalciActivity.this).create();
                    LayoutInflater inflater = LayoutInflater.from(SIPCalciActivity.this);
                    View dialogLayout = inflater.inflate(R.layout.dailog_show_sip, null);

                    TextView tvTotalInvest = (TextView) dialogLayout.findViewById(R.id.tvTotalSipInvest);
                    // Every instalment uses the same amount, so 12 instalments of 1000 give 12000.
                    Double totalInvest = totalPeriods * investAmount;

                    tvTotalInvest.setText(new StringBuilder("Total Investment : ").append(new DecimalFormat("##.##").format(totalInvest)).append("₹").toString());

                    TextView tvTotalMaturityValue = (TextView) dialogLayout.findViewById(R.id.tvTotalMaturityValue);

                    // An annuity-due future value, where each instalment earns one more month of
                    // interest. With 1000 at 12% for 12 months the monthly rate is 0.01, so 1000 ×
                    // ((1.01^12 − 1) / 0.01) × 1.01 ≈ 12809.33.
                    Double maturityValue = investAmount * (((Math.pow(1 + monthlyRate, totalPeriods)) - 1) / monthlyRate) * (1 + monthlyRate);
                    // The pattern "##.##" keeps at most two decimals and no grouping, so
                    // 12809.3299 prints as 12809.33 and 12000.0 prints as 12000.
                    tvTotalMaturityValue.setText(new StringBuilder("Maturity Value : ").append(new DecimalFormat("##.##").format(maturityValue)).append("₹").toString());


                    TextView tvTotalInterest = (TextView) dialogLayout.findViewById(R.id.tvTotalSipInterest);
                    // The interest is the maturity value minus what was paid in, about 809.33 in
                    // the 12-month example.
                    tvTotalInterest.setText(new StringBuilder("Total Interest : ").append(new DecimalFormat("##.##").format(maturityValue - totalInvest)).append("₹").toString());

                    Button ok = (Button) dialogLayout.findViewById(R.id.ivOk);

                    ok.setOnClickListener(v -> alertDialog1.dismiss());
                    alertDialog1.setView(dialogLayout);
                    alertDialog1.show();
                    /* SIP calc result dialog ends*/
                }else {
                    Toast.makeText(getBaseContext(), "Enter interest between 0.1 to 99.99", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Button ivReset = (Button) findViewById(R.id.ivReset);
        // Reset only clears the three fields and keeps the month/year mode as it was.
        ivReset.setOnClickListener(v->{investField.setText("");
        interestField.setText("");
        periodField.setText("");
                });
        /*Ads*/
        bannerContainer = findViewById(R.id.banner_container);

        adBannerView = new AdView(this);
        SharedPreferences prefsPrivate = getSharedPreferences("USER PREFS", MODE_PRIVATE);

        // The banner unit id is read from the "USER PREFS" store under "admbannerid", with "ca"
        // used when nothing is stored there.
        adBannerView.setAdUnitId(prefsPrivate.getString("admbannerid", "ca"));
        bannerContainer.addView(adBannerView);

        final DisplayMetrics displayMet = AdUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // The adaptive size takes its width in dp, so the screen width in pixels is divided by the
        // density, for example 1080 px at 2.75 gives 392.
        int adWidth = (int) (displayMet.widthPixels / displayMet.density);
        AdRequest.Builder builderAds = AdUtils.createRequestBuilder(adBannerView, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        final AdRequest adRequest = builderAds.build();
        adBannerView.loadAd(adRequest);
    }

    /**
     * Static and stateless, so the same check serves all three fields. The calculate handler
     * parses the text again after this returns false.
     */
    public static boolean isEmpty(EditText editText) {
        // Text that holds no number, such as whitespace or only a decimal point, counts as empty.
        try {
            Double.valueOf(editText.getText().toString());
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public AdView adBannerView;
    public FrameLayout bannerContainer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adBannerView != null)
            adBannerView.destroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed after it resumes, and each
        // call is skipped while no banner exists.
        if (adBannerView != null)
            adBannerView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adBannerView != null)
            adBannerView.resume();
    }
}
