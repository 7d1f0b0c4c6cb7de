/*
 * Volley error listener that drops every failure. Its AppSetup argument is not kept.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores a failed config request: the stored config stays and the splash moves on after its
 * 5 seconds anyway.
 */
public class NoOpErrorListener implements Response.ErrorListener {

    public NoOpErrorListener(AppSetup appSetup) {
    }

    /**
     * Nothing happens here: no retry, no log and no change to the preferences.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
