/*
 * Click listener that confirms an exit: it closes the dialog, starts ThanksActivity and finishes
 * the current screen.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lantarel.advisor.ThanksActivity;

/** The exit dialog's yes: closes the dialog and leaves through ThanksActivity. */
public class ExitConfirmListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public ExitConfirmListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first avoids destroying the activity with its dialog still attached, which
        // Android reports as a leaked window.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, ThanksActivity.class));
        // Finishing removes this screen, so pressing back on the thanks screen cannot land on it.
        activity.finish();
    }
}
