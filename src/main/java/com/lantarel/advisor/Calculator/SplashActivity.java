/*
 * Shows a splash screen in which the logo and app name slide up while fading in over one second.
 * While the animations run, it starts a Volley queue and sends an authenticated GET whose URL is
 * decrypted from a constant, with the response and error listeners both given the AppSetup created
 * here. It also starts loading a native ad and clears the shared interstitial. Five seconds after
 * creation a DelayedLaunch task is posted to the main looper, and the queue is stopped when the
 * activity is destroyed.
 */
package com.lantarel.advisor.Calculator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.AesHexDecoder;
import app.ads.AppSetup;
import app.ads.AuthJsonRequest;
import app.ads.JsonResponseListener;
import app.ads.NoOpErrorListener;

import com.lantarel.advisor.R;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import java.io.File;

import a2.DelayedLaunch;

public class SplashActivity extends AppCompatActivity {

    public TextView txtappname;
    public ImageView img_logo;
    public AppSetup splashLoader;
    public RequestQueue queue;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // -- Splash screen view --//
        txtappname = (TextView) findViewById(R.id.txtappname);
        img_logo = (ImageView) findViewById(R.id.img_logo);

        // Both animations run for 1000 ms at the same time.
        AnimatorSet logoanim = new AnimatorSet();
        // The logo starts 200 px below its place and fully transparent, and ends at its place and
        // fully opaque.
        logoanim.playTogether(ObjectAnimator.ofFloat(img_logo, "translationY", 200, 0),
                ObjectAnimator.ofFloat(img_logo, "alpha", 0, 1));
        logoanim.setDuration(1000);
        logoanim.setInterpolator(new AccelerateDecelerateInterpolator());
        logoanim.start();

        AnimatorSet appnameanim = new AnimatorSet();
        // The name starts only 75 px below its place, so it travels a shorter distance than the
        // logo in the same time.
        appnameanim.playTogether(
                ObjectAnimator.ofFloat(txtappname, "translationY", 75, 0),
                ObjectAnimator.ofFloat(txtappname, "alpha", 0, 1));
        appnameanim.setDuration(1000);
        appnameanim.setInterpolator(new AccelerateDecelerateInterpolator());
        appnameanim.start();
        //--Splash screen view--//

        // --App server calling ---//
        splashLoader = new AppSetup(this);

//-----------------------------------
	    BasicNetwork network = new BasicNetwork(new HurlStack());
        // Responses are cached in a "volley" folder inside the app's cache directory.
        DiskBasedCache cache = new DiskBasedCache(new File(getApplicationContext().getCacheDir(), "volley"));

        // The queue uses a disk cache and an HurlStack network. It must be started before the
        // request added below can be dispatched, and is stopped with the splash.
        queue = new RequestQueue(cache, network);
        queue.start();
//-----------------------------------

        String requestUrl = AesHexDecoder.decrypt("A4010DDE97BF1F55D135DF60873FEB3D5CAD1C26CC6E7AB19D0001CA3DCD10DCF8A7D3B3BF91A762D196CBA2A22D640CA59BBF074489E66791E4E54A98D2452EC3E9EE79FD5011D5E6FD795852C9168E6B4C5DF38175D673452D71372B27960F");

		Request mJsonRequest = new AuthJsonRequest(splashLoader, Request.Method.GET,
                requestUrl, null,
                new JsonResponseListener(splashLoader),
                new NoOpErrorListener(splashLoader));
        // Adding the request to the already started queue dispatches it in the background, so
        // onCreate continues without waiting for the reply.
        queue.add(mJsonRequest);

        AdManager.loadNativeAd(SplashActivity.this);
        // Clears the static interstitial held by AdManager, which other activities read when
        // showing one.
        AdManager.interstitialAd = null;
        //deley handler
        Handler mHandler = new Handler(Looper.myLooper());
        // The delay is counted from onCreate, so the task runs about four seconds after both
        // one-second animations have finished.
        mHandler.postDelayed( new DelayedLaunch(SplashActivity.this), 5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            queue.stop();
        }
    }
}
