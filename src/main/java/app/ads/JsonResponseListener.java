/*
 * Volley success listener that passes each parsed JSON answer straight to AppSetup.saveConfig.
 */
package app.ads;

import com.android.volley.Response;

import org.json.JSONObject;

/** Hands the config server's answer to the splash's AppSetup. */
public class JsonResponseListener implements Response.Listener<JSONObject> {

    public final AppSetup appSetup;

    public JsonResponseListener(AppSetup appSetup) {
        this.appSetup = appSetup;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Volley delivers responses on the main thread by default, so the preferences write starts
        // from there.
        appSetup.saveConfig(response);
    }
}
