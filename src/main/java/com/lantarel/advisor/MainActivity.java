/*
 * Home screen that starts an interstitial and a native ad, schedules the alarm handled by
 * AlarmReceiver, and opens StartActivity when its text is tapped. A banner sized to the screen
 * width is loaded into a container, then paused, resumed and destroyed along with the activity.
 * Each time the screen comes back to the foreground, onResume reads the "USER PREFS" file and may
 * open up to two non-cancelable dialogs: one driven by a package-name flag and one by a stored
 * version number. The back key opens an exit dialog whose buttons are handled by listener classes.
 */
package com.lantarel.advisor;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdManager;

import alarm.AlarmUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lantarel.advisor.receiver.AlarmReceiver;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import listeners.ExitCancelListener;
import listeners.ExitConfirmListener;
import listeners.RateAppListener;
import listeners.RateLaterListener;
import listeners.RateSubmitListener;
import listeners.UpdateLaterListener;
import listeners.UpdateSubmitListener;

public class MainActivity extends AppCompatActivity {
    public TextView startText;
    public FrameLayout bannerContainer;
    public AdView adView;
    /**
     * Both flags start as TRUE, but onResume overwrites them before they are first read. They
     * become false when their keys are absent.
     */
    public Boolean updateBulletinEnabled = Boolean.TRUE, removePackageEnabled = Boolean.TRUE;

    /**
     * Used only when looking up this app's own package info fails; otherwise onResume replaces it
     * with the installed versionCode.
     */
    public int currentVersionCode = 12;



    /**
     * super.onBackPressed is never called, so the back key does not finish the activity by itself.
     * Leaving is up to ExitConfirmListener, which receives the dialog. A new dialog and a new
     * native ad request are built on every press.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.exitdialog_style);
        View view = LayoutInflater.from(this).inflate(R.layout.exitdialog, null);
        builder.setView(view);
        final Dialog dialog = builder.create();
        final TextView yes = view.findViewById(R.id.yes);
        final TextView no = view.findViewById(R.id.no);
        final TextView rate = view.findViewById(R.id.rate);
        ImageView bannerimage = view.findViewById(R.id.bannerimg);
        TemplateView templateView = view.findViewById(R.id.my_template);
        // The native ad goes into this dialog's own template and image views, not the ones on the
        // main layout.
        AdManager.showNativeAd(this, templateView, bannerimage);

        yes.setOnClickListener(new ExitConfirmListener(this, dialog));
        no.setOnClickListener(new ExitCancelListener(this, dialog));
        rate.setOnClickListener(new RateAppListener(this));

        dialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        AdManager.showInterstitial(this);
        TemplateView templateView = findViewById(R.id.my_template);
        ImageView bannerimage = findViewById(R.id.bannerimg);
        AdManager.showNativeAd(this, templateView, bannerimage);


        startText =  findViewById(R.id.txt);

        // schedule the alarm handled by AlarmReceiver
        AlarmUtils.scheduleAlarm(this, AlarmReceiver.class);


        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Plain navigation intent with no extras.
                Intent intent = new Intent(MainActivity.this, StartActivity.class);
                startActivity(intent);


            }
        });



        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        // "USER PREFS" is the same preferences file the other screens read. The banner unit id
        // comes from key "admbannerid" and falls back to "ca" when that key is absent.
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        adView.setAdUnitId(sharedPreferences.getString("admbannerid","ca"));

        bannerContainer.addView(adView);
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Converts the screen width from pixels to density-independent units, truncating toward
        // zero: 1080 px at density 2.75 gives 392.7, stored as 392.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        // Step 4 - Start loading the ad in the background.
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);



    }



    /**
     * Runs on first start as well as on every return to the foreground, so both dialog checks
     * below repeat each time.
     */
    public void onResume() {

        super.onResume();

        if (adView != null) adView.resume();



        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);

        // A flag stored as true brings its dialog back on every resume until the stored value
        // changes.
        removePackageEnabled = sharedPreferences.getBoolean("getremovepckg", false);


        updateBulletinEnabled = sharedPreferences.getBoolean("updatebul", false);


//removing package dialog
        if (removePackageEnabled) {

            // Falls back to "com.android" when the key is absent. The name is passed unchanged to
            // RateSubmitListener.
            String removepackagename = sharedPreferences.getString("packgname", "com.android");



            AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.exitdialog_style);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.show();
            // Because the dialog is non-cancelable, the back key and outside taps leave it open.
            // Only the Later and Submit listeners, which receive the dialog, can act on it.
            dialog.setCancelable(false);
            TextView Later = view.findViewById(R.id.later);
            TextView Submit = view.findViewById(R.id.submit);
            Later.setOnClickListener(new RateLaterListener(this,dialog));
            Submit.setOnClickListener(new RateSubmitListener(this,dialog,removepackagename));
        }







        //checking for app update
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),0);
            // Replaces the fallback of 12 with the installed version code. On
            // NameNotFoundException the fallback stays.
            currentVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Log.e("MainActivity", "onCreate: 5");
        // The dialog appears only when the installed code is below the stored "Updateversionnum"
        // and "updatebul" is true. For example, installed 15 with no stored number compares 15 <
        // 21 as true, but nothing is shown while "updatebul" is absent and reads false.
        if (currentVersionCode < sharedPreferences.getInt("Updateversionnum", 21)) {
            if (updateBulletinEnabled) {
                // Reuses the dialog_rate layout with update listeners. If the package dialog above
                // was also shown, both dialogs are open at once.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.exitdialog_style);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.setCancelable(false);
                TextView Later = view.findViewById(R.id.later);
                TextView Submit = view.findViewById(R.id.submit);
                Later.setOnClickListener(new UpdateLaterListener(this, dialog));
                Submit.setOnClickListener(new UpdateSubmitListener(this, dialog));
            }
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
        // The banner is paused here, resumed in onResume and destroyed in onDestroy, so it stops
        // work while the screen is hidden.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
}
