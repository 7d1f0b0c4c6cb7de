/*
 * Click listener that dismisses the dialog it was given. The Activity argument is accepted but not
 * stored.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Closes the dialog and stays on the screen. */
public class ExitCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public ExitCancelListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only dismisses the dialog; the screen keeps running.
        dialog.dismiss();
    }
}
