/*
 * Shows the bank picked on the bank list screen and copies a fixed web address for that bank to
 * the clipboard. onCreate reads the static BanklistActivity.selectedBank, first restoring it from
 * the saved Bundle when there is one. It maps that value to bankIndex and a label string, and the
 * copy button's listener later uses bankIndex to choose which URL goes on the clipboard.
 * onSaveInstanceState writes the same static value back under the key "selectedBank", so the put
 * and get keys must match. A banner AdView is built at the end of onCreate and is paused, resumed
 * and destroyed with the activity.
 */
package com.lantarel.advisor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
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

public class CopyLinkActivity extends AppCompatActivity {

    public AdView adView;
    public FrameLayout bannerContainer;

    public ImageView backButton;
    public TextView loanText;
    public LinearLayout copyButton;
    /**
     * Assigned once in onCreate; the copy listener reads them only when tapped, by which point
     * they are always set.
     */
    public String hdfcUrl, sbiUrl, bobUrl, kotakUrl, axisUrl;
    /**
     * Codes are 0 hdfcUrl, 1 sbiUrl, 2 kotakUrl, 3 bobUrl and 4 axisUrl. Both the label chain and
     * the copy chain must use this numbering, which is not the order the URL fields are declared
     * in.
     */
    public int bankIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_copy_link);

        // setContentView must come first, because the native ad call is given views looked up from
        // that layout.
        AdManager.showInterstitial(this);
        TemplateView template = findViewById(R.id.my_template);
        ImageView image = findViewById(R.id.bannerimg);
        AdManager.showNativeAd(this, template, image);

        backButton = findViewById(R.id.iv_back);
        loanText = findViewById(R.id.txt);
        copyButton = findViewById(R.id.copy);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow does the same as the system back key, returning to the previous
                // screen.
                onBackPressed();
            }
        });

        hdfcUrl="https://www.hdfcbank.com/personal/resources/learning-centre/borrow/get-a-personal-loan-in-5-easy-steps";
        sbiUrl="https://www.paisabazaar.com/sbi-bank/business-loan/";
        bobUrl="https://www.bankofbaroda.in/banking-mantra/loansborrowings/blogdetail.htm?177/home_loan_process_at_bank_of_baroda";
        kotakUrl="https://www.kotak.com/en/personal-banking/loans/personal-loan/personal-loan-stories/step-by-step-guide-to-understand-the-personal-loan-process.html";
        axisUrl="https://www.axisbank.com/progress-with-us/money-matters/borrow/how-to-get-an-axis-bank-personal-loan-in-minutes";

        // A process that the system starts anew to recreate this screen takes the static choice
        // back from the saved state.
        if (savedInstanceState != null) {
            BanklistActivity.selectedBank = savedInstanceState.getInt("selectedBank");
        }
        // A value outside 0 to 4 matches no branch. The label then keeps its layout text and
        // bankIndex keeps its default 0, so the copy button would copy hdfcUrl.
        if(BanklistActivity.selectedBank == 0){
            bankIndex=0;
            loanText.setText(getString(R.string.hdfc));
        }else if(BanklistActivity.selectedBank == 1){
            bankIndex=1;
            loanText.setText(getString(R.string.sbi));
        }else if(BanklistActivity.selectedBank == 2){
            bankIndex=2;
            loanText.setText(getString(R.string.kotak));
        }else if(BanklistActivity.selectedBank == 3){
            bankIndex=3;
            loanText.setText(getString(R.string.bob));
        }else if(BanklistActivity.selectedBank == 4){
            bankIndex=4;
            loanText.setText(getString(R.string.axis));
        }

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClipboardManager clipboard;
                ClipData clip;

                // Each branch gets the clipboard service, wraps the chosen URL in a plain-text
                // ClipData labelled with a short bank key, and confirms with a short toast. For
                // example, bankIndex 3 puts bobUrl on the clipboard under the label "bob".
                if(bankIndex == 0){
                    clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip = ClipData.newPlainText("hdfc", hdfcUrl);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), "Copied to Clipboard !", Toast.LENGTH_SHORT).show();
                }else if(bankIndex == 1){
                    clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip = ClipData.newPlainText("sbi", sbiUrl);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), "Copied to Clipboard !", Toast.LENGTH_SHORT).show();
                }else if(bankIndex == 2){
                   clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                   clip = ClipData.newPlainText("kotak", kotakUrl);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), "Copied to Clipboard !", Toast.LENGTH_SHORT).show();
                }else if(bankIndex == 3){
                    clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip = ClipData.newPlainText("bob", bobUrl);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), "Copied to Clipboard !", Toast.LENGTH_SHORT).show();
                }else if(bankIndex == 4){
                    clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clip = ClipData.newPlainText("axis", axisUrl);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getApplicationContext(), "Copied to Clipboard !", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /*          ADMOD BANNER                   */

        bannerContainer = (FrameLayout)findViewById(R.id.banner_container);
        adView = new AdView(this);
        // The banner unit id is read from the private "USER PREFS" store under "admbannerid". If
        // that key was never written, the literal default given here is used instead.
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        adView.setAdUnitId(sharedPreferences.getString("admbannerid","ca"));

        // The AdView is placed in the container first; its size and request are set up afterwards.
        bannerContainer.addView(adView);

        DisplayMetrics displayMetrics = AdUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float density = displayMetrics.density;
        // The pixel width divided by density gives the width in dp for the banner size, with the cast
        // truncating. For example, 1080 px at density 2.625 is 411.43, which becomes 411.
        int adSizeWidth = (int) (displayMetrics.widthPixels / density);

        // The adaptive size is computed from the dp width for the current orientation only.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adSizeWidth);

        AdRequest.Builder builder = AdUtils.createRequestBuilder(adView , adSize);
        AdRequest request = builder.build();
        // Loading starts here. Pause, resume and destroy below all act on this same AdView.
        adView.loadAd(request);



    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the static choice lets onCreate restore it if the process is recreated and the
        // static field starts again at 0.
        outState.putInt("selectedBank", BanklistActivity.selectedBank);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is a public field that is null until onCreate creates it, so destroy is only
        // called once it exists.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        // adView.pause() runs before super.onPause(), and adView.resume() runs after super.onResume(), so
        // both happen while the activity is in its resumed state.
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
