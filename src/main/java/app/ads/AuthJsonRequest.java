/*
 * A plain Volley JSON object request. The constructor passes the method, URL, body and both
 * listeners to JsonObjectRequest and keeps nothing from the AppSetup argument.
 */
package app.ads;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * The config request the splash sends for its AppSetup. The code names no credential, so none is
 * added.
 */
public class AuthJsonRequest extends JsonObjectRequest {

    public AuthJsonRequest(AppSetup appSetup, int method, String url, JSONObject jsonRequest,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Headers and body are whatever JsonObjectRequest builds by default.
        super(method, url, jsonRequest, listener, errorListener);
    }
}
