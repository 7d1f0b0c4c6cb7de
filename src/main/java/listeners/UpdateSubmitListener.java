/*
 * RateSubmitListener fixed to the running app's own package, so submit dismisses the dialog and
 * opens this app's store listing.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;

/** The update dialog's submit: closes the dialog and opens this app's store page. */
public class UpdateSubmitListener extends RateSubmitListener {

    public UpdateSubmitListener(Activity activity, Dialog dialog) {
        super(activity, dialog, activity.getPackageName());
    }
}
