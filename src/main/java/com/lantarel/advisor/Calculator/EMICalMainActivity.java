/*
 * Menu screen that opens five calculators: EMI, loan comparison, fixed deposit, GST and SIP.
 * Tapping an icon plays the same click animation on it. Only when that animation ends does the
 * matching activity start, with a "Title" extra and a "position" extra set to true. All five
 * handlers share the clickAnimation and nextIntent fields, and each tap replaces what the previous
 * one stored. Like the comparison screen, it requests an interstitial, a native ad and an adaptive
 * banner in onCreate, and it ties the banner to the activity's pause, resume and destroy.
 */
package com.lantarel.advisor.Calculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.AdManager;

import com.lantarel.advisor.R;
import com.google.android.ads.nativetemplates.TemplateView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import util.AdUtils;

public class EMICalMainActivity extends AppCompatActivity {

    public AdView adView;
    public FrameLayout bannerContainer;
    /**
     * Holds the intent built by whichever click animation ended most recently.
     */
    public Intent nextIntent;
    /**
     * Loaded anew on every tap rather than once in onCreate.
     */
    public Animation clickAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_m_i_cal_main);
        AdManager.showInterstitial(this);


        TemplateView my_template = findViewById(R.id.my_template);
        ImageView bannerimg = findViewById(R.id.bannerimg);

        AdManager.showNativeAd(this, my_template, bannerimg);

        ((ImageView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((ImageView) findViewById(R.id.emi)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The listener is attached right after startAnimation and is still in time,
                // because the animation only begins when the view next draws, after this handler
                // returns.
                clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                view.startAnimation(clickAnimation);
                clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public final void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public final void onAnimationEnd(Animation animation) {
                        // Navigation waits for onAnimationEnd, so the tapped icon finishes its
                        // animation before the next screen opens.
                        nextIntent = new Intent(EMICalMainActivity.this,  CalciActivity.class);
                        nextIntent.putExtra("Title", "EMI Calculator");
                        nextIntent.putExtra("position", true);
                        startActivity(nextIntent);

                    }

                    @Override
                    public final void onAnimationStart(Animation animation) {
                    }
                });

            }
        });
        ((ImageView) findViewById(R.id.loan)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                view.startAnimation(clickAnimation);
                clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public final void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public final void onAnimationEnd(Animation animation) {
                        nextIntent = new Intent(EMICalMainActivity.this,  Compare_CalciActivity.class);
                        nextIntent.putExtra("Title", "Compare Loan");
                        nextIntent.putExtra("position", true);
                        // Unlike the other four screens, the comparison screen is started for a
                        // result, with request code 0.
                        startActivityForResult(nextIntent,0);


                    }

                    @Override
                    public final void onAnimationStart(Animation animation) {
                    }
                });

            }
        });
        ((ImageView) findViewById(R.id.diposit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                view.startAnimation(clickAnimation);
                clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public final void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public final void onAnimationEnd(Animation animation) {
                        // Each calculator gets its own "Title" text, while "position" is true for
                        // all five.
                        nextIntent = new Intent(EMICalMainActivity.this, FixCalciActivity.class);
                        nextIntent.putExtra("Title", "FixDeposit Calculator");
                        nextIntent.putExtra("position", true);
                        startActivity(nextIntent);

                    }

                    @Override
                    public final void onAnimationStart(Animation animation) {
                    }
                });

            }
        });
        ((ImageView) findViewById(R.id.gst)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                view.startAnimation(clickAnimation);
                clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public final void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public final void onAnimationEnd(Animation animation) {
                        nextIntent = new Intent(EMICalMainActivity.this,  GST_CalciActivity.class);
                        nextIntent.putExtra("Title", "GST Calculator");
                        nextIntent.putExtra("position", true);
                        startActivity(nextIntent);

                    }

                    @Override
                    public final void onAnimationStart(Animation animation) {
                    }
                });

            }
        });
        ((ImageView) findViewById(R.id.sip)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                clickAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
                view.startAnimation(clickAnimation);
                clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public final void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public final void onAnimationEnd(Animation animation) {
                        nextIntent = new Intent(EMICalMainActivity.this,  SIPCalciActivity.class);
                        nextIntent.putExtra("Title", "SIP Calculator");
                        nextIntent.putExtra("position", true);
                        startActivity(nextIntent);

                    }

                    @Override
                    public final void onAnimationStart(Animation animation) {
                    }
                });

            }
        });
        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        // Same banner setup as the comparison screen: the unit id comes from "admbannerid" in
        // "USER PREFS" and defaults to "ca". The width is given in dp, so for example 1440 px at
        // density 3.5 gives 411 dp.
        SharedPreferences preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        adView.setAdUnitId(preferences.getString("admbannerid","ca"));
        bannerContainer.addView(adView);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = AdUtils.getDisplayMetrics(display);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        AdRequest.Builder builder = AdUtils.createRequestBuilder(adView, adSize);
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner when the menu is destroyed, including after the back icon calls
        // finish().
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause and resumed after the superclass
        // resume. It therefore runs only while this menu is in the foreground and not while a
        // calculator opened from it is on top.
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
