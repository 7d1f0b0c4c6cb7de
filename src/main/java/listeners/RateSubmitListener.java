/*
 * Click listener that dismisses its dialog and then opens the store page of the package passed in,
 * which may differ from the running app's.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Closes the dialog and opens the store page of the given package. */
public class RateSubmitListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;
    public final String packageName;

    public RateSubmitListener(Activity activity, Dialog dialog, String packageName) {
        this.activity = activity;
        this.dialog = dialog;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it is gone whether or not a store page opens.
        dialog.dismiss();
        RateAppListener.openStorePage(activity, packageName);
    }
}
