/*
 * Gives the rate dialog's later button the behaviour of ExitCancelListener: the dialog is
 * dismissed and nothing else happens.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;

/** The package dialog's later: closes the dialog. */
public class RateLaterListener extends ExitCancelListener {

    public RateLaterListener(Activity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
