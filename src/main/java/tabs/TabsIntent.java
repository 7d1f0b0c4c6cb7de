/*
 * Wraps a prepared view intent and its start options. launchUrl sets the target URI on that intent
 * and starts it.
 */
package tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** A view intent for a custom tab, built by its caller, and the options it starts with. */
public class TabsIntent {

    public final Intent intent;
    public final Bundle startAnimationBundle;

    public TabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public void launchUrl(Context context, Uri url) {
        // setData changes the held intent itself, so a later launchUrl with another URI overwrites
        // the earlier one.
        intent.setData(url);
        // The bundle is passed to startActivity as its options; a null bundle starts with the
        // default options.
        context.startActivity(intent, startAnimationBundle);
    }
}
