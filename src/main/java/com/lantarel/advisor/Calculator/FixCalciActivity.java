/*
 * Computes a lump-sum compound-interest result from an amount, an annual rate and a period, and
 * shows it in a dialog, with ads placed on the same screen. onCreate wires every view. Two toggle
 * buttons set whether the period counts months or years. The calculate listener validates the
 * three fields through isEmpty, converts the inputs and fills the result dialog, and reset clears
 * the fields. An adaptive banner is built at the end of onCreate, and the lifecycle overrides
 * pause, resume and destroy it.
 */
package com.lantarel.advisor.Calculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import com.lantarel.advisor.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

public class FixCalciActivity extends AppCompatActivity {

    public EditText amountInput,interestInput,periodInput;
    public Button calculateButton;
    /**
     * Period unit flag read on each calculation: true means the period field holds months, false
     * means years.
     */
    public Boolean isMonthly=true;
    /**
     * Results of the last validation pass, rewritten on each calculate click; the period's
     * emptiness is kept only in a local variable.
     */
    public boolean amountEmpty;
    public boolean interestEmpty;
    public Boolean inputsValid;
    public FrameLayout bannerContainer;
    public AdView adView;

    /**
     * Builds the screen, the ad slots and all click listeners; the listeners share the isMonthly
     * flag and the three input fields.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fix_calci);
        AdManager.showInterstitial(this);
        TemplateView template =  findViewById(R.id.my_template);
        ImageView bannerimg =  findViewById(R.id.bannerimg);
        AdManager.showNativeAd(this,template,bannerimg);
        amountInput=(EditText) findViewById(R.id.etLSAmount);
        interestInput=(EditText) findViewById(R.id.etLSInterest);
        periodInput=(EditText) findViewById(R.id.etLSPeriod);
        calculateButton=(Button)findViewById(R.id.ivCalculate);

        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(view -> onBackPressed());

        Button monthButton=(Button)findViewById(R.id.ivMonth);
        Button yearButton=(Button)findViewById(R.id.ivYear);

        // Acts only on a real switch, so tapping the unit already selected changes neither the
        // flag nor the colors; the year listener mirrors this.
        monthButton.setOnClickListener(view -> {

            if (!isMonthly){
                isMonthly = true;
                monthButton.setBackgroundColor(getResources().getColor(R.color.btnbg));
                monthButton.setTextColor(Color.parseColor("#ffffff"));
                yearButton.setBackgroundColor(getResources().getColor(R.color.white));
                yearButton.setTextColor(Color.parseColor("#338AE7"));
            }
        });
        yearButton.setOnClickListener(view -> {

            if (isMonthly){
                isMonthly = false;
                monthButton.setBackgroundColor(getResources().getColor(R.color.white));
                yearButton.setBackgroundColor(getResources().getColor(R.color.btnbg));
                monthButton.setTextColor(Color.parseColor("#338AE7"));
                yearButton.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        // Parsing below runs only after all three fields pass isEmpty, so text that holds no number
        // never reaches Double.valueOf.
        calculateButton.setOnClickListener(view -> {

            amountEmpty = isEmpty(amountInput);
            interestEmpty = isEmpty(interestInput);
            boolean periodEmpty = isEmpty(periodInput);

            // All three fields are checked before the toast, so one message covers any number of
            // missing values.
            if (amountEmpty || interestEmpty || periodEmpty) {
                Toast.makeText(getBaseContext(), "Enter all the values", Toast.LENGTH_SHORT).show();
                inputsValid = false;
            } else {
                inputsValid = true;
            }

            if (inputsValid){
                Double interestValue = Double.valueOf(interestInput.getText().toString());
                // Only an upper bound is checked here: 100 is refused, while 12 goes on to the
                // calculation.
                if (interestValue > 99.99){
                    Toast.makeText(getBaseContext(),"Enter interest between 0.1 to 99.99", Toast.LENGTH_SHORT).show();
                }
                else {

                    Double P = Double.valueOf(amountInput.getText().toString());
                    Double Intr = Double.valueOf(interestInput.getText().toString());
                    Double Y = Double.valueOf(periodInput.getText().toString());
                    // A period in years becomes months, so 2 years turns into 24 and the exponent
                    // below always counts months.
                    if (!isMonthly){
                        Y = Y * 12.0;
                    }

                    // Turns the annual percent into a monthly fraction: 12 gives 12/1200 = 0.01.
                    Double r = Intr/1200;

                    // Hides the soft keyboard so it does not cover the result dialog.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    AlertDialog alertDialog = new AlertDialog.Builder(FixCalciActivity.this).create();
                    LayoutInflater inflater = LayoutInflater.from( FixCalciActivity.this);
                    final View dialogLayout = inflater.inflate(R.layout.dailog_show_sip, null);

                    ((TextView)dialogLayout.findViewById(R.id.tvTotalSipInvest)).setText("Investment : "+new  DecimalFormat("##.##").format(P)+"₹");
                    // Monthly compounding over Y months: 10000 at 12 for 12 months gives 10000 ×
                    // 1.01^12 ≈ 11268.25.
                    Double A = P*(Math.pow((r+1),Y));
                    ((TextView)dialogLayout.findViewById(R.id.tvTotalMaturityValue)).setText("Maturity Value : "+new  DecimalFormat("##.##").format(A)+"₹");
                    // Interest is the growth over the principal, 11268.25 − 10000 = 1268.25 in the
                    // example above. The "##.##" pattern prints at most two decimals and no
                    // grouping, so 10000 shows as 10000.
                    Double totalInterest = A-P;
                    ((TextView)dialogLayout.findViewById(R.id.tvTotalSipInterest)).setText("Total Interest : "+new  DecimalFormat("##.##").format(totalInterest)+"₹");

                    Button confirm=(Button) dialogLayout.findViewById(R.id.ivOk);
                    // OK only dismisses; a fresh dialog is built on every calculate click.
                    confirm.setOnClickListener(view12 -> alertDialog.dismiss());
                    alertDialog.setView(dialogLayout);
                    alertDialog.show();
                }

            }
        });

        Button reset=(Button)findViewById(R.id.ivReset);
        // Reset clears the text only; the month or year choice stays as it was.
        reset.setOnClickListener(view -> {
            amountInput.setText("");
            interestInput.setText("");
            periodInput.setText("");
        });

        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);

        // The banner unit id comes from the "USER PREFS" store, with a fallback constant when no
        // id was stored.
        adView.setAdUnitId( preferences.getString("admbannerid", "ca"));

        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in density-independent pixels for the adaptive size: 1080 px at density 2.625
        // gives 411.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);

        adView.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        adView.loadAd(adRequest);
    }



    /**
     * Text that holds no number, such as whitespace or only a decimal point, counts as empty.
     */
    public static boolean isEmpty(EditText editText) {
        // Double.valueOf also accepts forms such as 1e3 or NaN, so such text counts as filled.
        try {
            Double.valueOf(editText.getText().toString());
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Pauses the banner before the activity itself pauses; the null check skips a banner that was
     * never assigned.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // The banner is destroyed after the superclass teardown, and in onResume it is resumed
        // after super.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
