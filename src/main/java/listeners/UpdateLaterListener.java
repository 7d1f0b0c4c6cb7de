/*
 * Gives the update dialog's later button the behaviour of ExitCancelListener: the dialog closes
 * and the screen stays.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;

/** The update dialog's later: closes the dialog. */
public class UpdateLaterListener extends ExitCancelListener {

    public UpdateLaterListener(Activity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
