/*
 * Click listener that opens the store listing for the app's own package. Its static openStorePage
 * is shared with the dialog listeners that pass another package.
 */
package listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens this app's store page. */
public class RateAppListener implements View.OnClickListener {

    public final Activity activity;

    public RateAppListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Uses the running app's package name, so the page shown is this app's own listing.
        openStorePage(activity, activity.getPackageName());
    }

    /** The store app's page of the package, or the same page on the web where no store app answers. */
    public static void openStorePage(Activity activity, String packageName) {
        try {
            // The store app's details URI. If no app can handle it, startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Falls back to the store's web page for the same id. If nothing can open that either,
            // this second start throws and is not caught.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
