/*
 * Handles the JSON reply of AimeiseColorActivity's save request. Failures are only logged. A
 * parsed reply is shown to the user as a toast and, when its status is 0, closes the activity.
 */
package com.calvilin.ui.aimeise;

import android.util.Log;
import android.widget.Toast;

import org.apache.http.Header;
import org.json.JSONObject;

final class SaveMarkResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
    /**
     * Gives the toasts their context and lets a successful save finish the screen.
     */
    private AimeiseColorActivity activity;

    SaveMarkResponseHandler(AimeiseColorActivity aimeiseColorActivity) {
        this.activity = aimeiseColorActivity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        Log.w("---doop---", "---onFailure---" + content + "------" + statusCode + "------" + error.getLocalizedMessage());
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // optString and optInt return an empty msg and a status of 0 when the keys are missing, so
        // a reply without a status counts as a success.
        Log.w("---doop---", "---onSuccess---" + response.toString() + "------" + statusCode + "------");
        // The msg appears as a long toast for every response.
        Toast.makeText(this.activity, response.optString("msg"), 1).show();
        // Only status 0 closes the editor; otherwise the msg shows again as a short toast.
        if (response.optInt("status") == 0) {
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, response.optString("msg"), 0).show();
        }
    }
}
