/*
 * Collects a name and a loan duration, then moves on to the bank list. The duration list is a hint
 * entry followed by seven choices, shown through an AutoCompleteTextView whose adapter draws the
 * hint in grey and disables it. The borrow button only checks that the name field is not empty
 * before starting BanklistActivity. A banner AdView is created in onCreate and is paused, resumed
 * and destroyed with the activity.
 */
package com.lantarel.advisor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.ads.nativetemplates.TemplateView;

import app.ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import util.AdUtils;

public class GetLoanActivity extends AppCompatActivity {

    public ImageView backButton;
    public LinearLayout borrowButton;
    public AdView adView;
    public FrameLayout bannerContainer;
    public EditText nameInput;

    /**
     * Index 0 is the hint text. getDropDownView colours it by position and isEnabled matches it by
     * value, so it must stay first and keep its exact text.
     */
    public String [] durationOptions = {"Select below", "6month", "1year", "1.5year", "2year", "3 year", "4 year", "5 year or above"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_loan);

        AdManager.showInterstitial(this);
        TemplateView template = findViewById(R.id.my_template);
        ImageView image = findViewById(R.id.bannerimg);
        // setContentView must run before this, because the template and image views come from that
        // layout.
        AdManager.showNativeAd(this, template, image);

        AutoCompleteTextView customerTextView = (AutoCompleteTextView) findViewById(R.id.customerTextView);
        borrowButton = findViewById(R.id.borrow);
        nameInput = findViewById(R.id.ename);
        backButton = findViewById(R.id.iv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // This anonymous subclass changes only how drop-down rows are coloured and which rows can
        // be picked; filtering and binding stay with ArrayAdapter.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.listitem, durationOptions) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // super may hand back a recycled row, so the colour is set on every call.
                // Otherwise a reused hint row could stay grey at another position.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            // The first entry is only a hint and can't be picked, wherever filtering puts it
            @Override
            public boolean isEnabled(int position) {
                // The hint is found by comparing values through getItem, not by position. For
                // example, if filtering leaves "6month" at position 0, that row stays enabled.
                return !durationOptions[0].equals(getItem(position));
            }
        };

        // The drop-down rows use the platform spinner item layout, while R.layout.listitem is the
        // layout given to the constructor.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        customerTextView.setAdapter(arrayAdapter);

        // When an item is selected, the first child of the adapter view is cast to TextView and
        // its text is set to black.
        customerTextView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                ((TextView)adapterView.getChildAt(0)).setTextColor(Color.BLACK);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        borrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = nameInput.getText().toString();
                int length = s.length();

                // Any text longer than zero characters passes, including spaces only. An empty
                // field gets an inline error on nameInput and a short toast, and the screen stays
                // as it is.
                if(length > 0){
                    Intent i = new Intent(GetLoanActivity.this, BanklistActivity.class);
                    startActivity(i);
                }else {
                    nameInput.setError("Please enter your name");
                    Toast.makeText(GetLoanActivity.this, "Please Enter The Loan Amount !", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /*          ADMOD BANNER                   */

        bannerContainer = (FrameLayout)findViewById(R.id.banner_container);
        adView = new AdView(this);
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        // The banner unit id is read from the "USER PREFS" preferences under "admbannerid", with
        // the literal default used when the key is missing.
        adView.setAdUnitId(sharedPreferences.getString("admbannerid","ca"));

        bannerContainer.addView(adView);

        DisplayMetrics displayMetrics = AdUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float density = displayMetrics.density;
        // The dp width comes from pixels divided by density, truncated. For example, 1440 px at
        // density 4 gives 360.
        int adSizeWidth = (int) (displayMetrics.widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adSizeWidth);

        AdRequest.Builder builder = AdUtils.createRequestBuilder(adView , adSize);
        AdRequest request = builder.build();
        adView.loadAd(request);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is null until onCreate reaches the banner setup, hence the check.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // adView.pause() before super.onPause() and adView.resume() after super.onResume() keep the calls
        // symmetric.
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
