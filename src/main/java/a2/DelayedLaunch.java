/*
 * Runnable that the splash posts to start the home screen from itself and then close itself. It
 * keeps the splash so that run can do both.
 */
package a2;

import android.content.Intent;

import com.lantarel.advisor.Calculator.SplashActivity;
import com.lantarel.advisor.MainActivity;

/** Leaves the splash for the home screen. */
public class DelayedLaunch implements Runnable {

    public final SplashActivity activity;

    public DelayedLaunch(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing takes the splash off the back stack, so pressing back on the home screen does
        // not return to it.
        activity.finish();
    }
}
