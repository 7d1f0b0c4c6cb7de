/*
 * Computes goods and services tax for an entered price and rate, shown in a dialog with three
 * amounts. It can add the tax on top or take out tax already included. onCreate wires the back,
 * add/remove toggle and reset buttons, attaches a CalculateClickListener to the calculate button
 * and builds an adaptive banner. The toggle buttons write the isAddMode flag. The listener reads
 * that flag and the two input fields on each click and stores its results in the activity fields
 * amount, rate, gstAmount and totalPrice. The lifecycle overrides pause, resume and destroy the
 * banner.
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

public class GST_CalciActivity extends AppCompatActivity {


    public static final int DEFAULT_INDEX = 0;
    public EditText amountInput;
    public EditText rateInput;
    public boolean amountEmpty, rateEmpty;
    public Boolean inputsValid;
    /**
     * Last parsed inputs and results, overwritten on each successful calculation and read while
     * filling the dialog.
     */
    public Float amount;
    public Float rate;
    public Float gstAmount;
    public Float totalPrice;
    /**
     * True selects adding tax on top of the amount, false selects removing the tax contained in
     * it; the screen starts in add mode.
     */
    public Boolean isAddMode =true;
    public GST_CalciActivity self;
    public FrameLayout bannerContainer;
    public AdView adView;
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g_s_t__calci);
        AdManager.showInterstitial(this);
        TemplateView template =  findViewById(R.id.my_template);
        ImageView bannerimg =  findViewById(R.id.bannerimg);
        AdManager.showNativeAd(this,template,bannerimg);

        ImageView back = (ImageView) findViewById(R.id.iv_back);
        // Back goes through the dispatcher, so any registered back callbacks run before the
        // default back handling.
        back.setOnClickListener(view -> {
            getOnBackPressedDispatcher().onBackPressed();
        });

        amountInput = (EditText) findViewById(R.id.etgstAmount);
        rateInput = (EditText) findViewById(R.id.etGstRate);
        Button addButton = (Button) findViewById(R.id.ivAddGst);
        Button removeButton = (Button) findViewById(R.id.ivRemoveGst);

        // Only a real switch updates the flag and swaps the colors; tapping the button already
        // selected does nothing. The remove listener mirrors this.
        addButton.setOnClickListener(view -> {

            if (!isAddMode){
                isAddMode = true;
                addButton.setBackgroundColor(getResources().getColor(R.color.btnbg));
                addButton.setTextColor(Color.parseColor("#ffffff"));
                removeButton.setBackgroundColor(getResources().getColor(R.color.white));
                removeButton.setTextColor(Color.parseColor("#338AE7"));
            }
        });
        removeButton.setOnClickListener(view -> {

            if (isAddMode){
                isAddMode = false;
                addButton.setBackgroundColor(getResources().getColor(R.color.white));
                removeButton.setBackgroundColor(getResources().getColor(R.color.btnbg));
                addButton.setTextColor(Color.parseColor("#338AE7"));
                removeButton.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        Button calculateButton = (Button) findViewById(R.id.ivCalculate);
        // The inner listener class is non-static, so it reads and writes this activity's fields
        // and flag directly.
        calculateButton.setOnClickListener(new CalculateClickListener());

        Button reset = (Button) findViewById(R.id.ivReset);
        // Clears both fields but keeps the add or remove choice.
        reset.setOnClickListener(view -> {
            amountInput.setText("");
            rateInput.setText("");
        });

        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);

        // The banner unit id comes from the "USER PREFS" store, with a fallback constant when none
        // was saved.
        adView.setAdUnitId( preferences.getString("admbannerid", "ca"));

        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to density-independent pixels for the adaptive banner: 720 px
        // at density 2 gives 360.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);

        adView.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        adView.loadAd(adRequest);

    }

    /**
     * Text that holds no number, such as blank text or only a decimal point, counts as empty.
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

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses, resumed after it resumes and destroyed
        // after the superclass teardown.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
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



    /**
     * Handles the calculate button. It validates both fields, checks the rate bound, computes the
     * tax in Float arithmetic for the current mode and shows the results in a dialog.
     */
    public class CalculateClickListener implements View.OnClickListener {

        @SuppressLint("WrongConstant")
        @Override
        public final void onClick(View view) {
            self = GST_CalciActivity.this;

            amountEmpty = isEmpty(amountInput);
            rateEmpty = isEmpty(rateInput);
            // Both fields are checked before the toast, so one message covers either or both
            // missing values.
            if (amountEmpty || rateEmpty) {
                Toast.makeText(getBaseContext(), "Enter all the values", Toast.LENGTH_SHORT).show();
                inputsValid = false;
            } else {
                inputsValid =true;
            }
            // Float.valueOf below runs only when every field holds a number.
            if (inputsValid){

                // The rate is read as a Double only for the bound check; it is parsed again as a
                // Float below for the arithmetic.
                Double rateValue = Double.valueOf(rateInput.getText().toString());


                // Only the upper bound is enforced: 100 is refused, while 18 passes.
                if (rateValue > 99.99){
                    Toast.makeText(getBaseContext(),"Enter interest between 0.1 to 99.99", Toast.LENGTH_SHORT).show();
                }
                else {
                    amount = Float.valueOf(amountInput.getText().toString());
                    rate = Float.valueOf(rateInput.getText().toString());
                    // Add mode takes the tax on the entered amount: 1000 at 18 gives 180. Remove
                    // mode takes out the tax that the amount already holds: 1000 at 18 gives 152.54.
                    gstAmount = isAddMode ? (rate/100)*amount : amount*rate/(100+rate);
                    // Add mode yields 1000 + 180 = 1180, while remove mode yields the net price,
                    // 1000 - 152.54 = 847.46.
                    if(isAddMode)
                        totalPrice = amount + gstAmount;
                    else
                        totalPrice = amount - gstAmount;
                    // Hides the soft keyboard before the result dialog opens.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    AlertDialog alertDialog = new AlertDialog.Builder(GST_CalciActivity.this).create();
                    LayoutInflater inflater = LayoutInflater.from(GST_CalciActivity.this);
                    // The "##.##" pattern shows at most two decimals without grouping, so 152.5423
                    // appears as 152.54 and 1180 as 1180.
                    final View dialogLayout = inflater.inflate(R.layout.dailog_show_gst, null);

                    ((TextView)dialogLayout.findViewById(R.id.tvOriAmt)).setText("Original Price : "+new  DecimalFormat("##.##").format(amount)+"₹");
                    ((TextView)dialogLayout.findViewById(R.id.tvTotalGst)).setText("GST Amount : "+new  DecimalFormat("##.##").format(gstAmount)+"₹");
                    ((TextView)dialogLayout.findViewById(R.id.tvTotalAmt)).setText("Total Price : "+new  DecimalFormat("##.##").format(totalPrice)+"₹");

                    Button confirm=(Button) dialogLayout.findViewById(R.id.ivOk);
                    // OK only dismisses; a fresh dialog is built on every calculation.
                    confirm.setOnClickListener(view12 -> alertDialog.dismiss());
                    alertDialog.setView(dialogLayout);
                    alertDialog.show();
                }
            }
        }
    }
}
