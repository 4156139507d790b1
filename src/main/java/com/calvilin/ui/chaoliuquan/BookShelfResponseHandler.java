/*
 * Handles the bookshelf request's reply, and every success or failure first dismisses the
 * activity's loading dialog. Status "0" with a data array installs a fresh adapter and item-click
 * listener on the grid, while status "0" without data reveals the empty message. Status 99 starts
 * automatic re-login, which reports to the activity's handler, and any other status toasts the
 * server's msg. The array is also kept in activity.books for the click listener to read.
 */
package com.calvilin.ui.chaoliuquan;

import com.calvilin.R;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calvilin.userCenter.TitleBar;

import org.apache.http.Header;
import org.json.JSONObject;

final class BookShelfResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
    /**
     * Package-visible so SortItemOpenListener can reach the activity and its books through this
     * handler.
     */
    final BookShelfActivity activity;

    BookShelfResponseHandler(BookShelfActivity activity) {
        this.activity = activity;
    }

    // failure callback
    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        Log.w("---doop---", "---onFailure---" + responseString + "------" + statusCode
                + "------" + error.getLocalizedMessage());
        activity.dismissDialog();
        super.onFailure(statusCode, headers, responseString, error);
    }

    // success callback with the JSON body
    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject json) {
        Log.w("---doop---", "---onSuccess---" + json.toString() + "------"
                + statusCode + "------");
        activity.dismissDialog();
        // The string test runs first, so status 0 never reaches the 99 check; a missing status
        // gives "" and optInt 0, landing in the toast branch.
        if ("0".equals(json.optString("status"))) {
            activity.books = json.optJSONArray("data");
            if (activity.books != null) {
                BookShelfAdapter adapter = new BookShelfAdapter(activity, activity.books);
                activity.gridView.setAdapter(adapter);
                activity.gridView
                        .setOnItemClickListener(new SortItemOpenListener(this));

            } else {
                View findViewById = activity.findViewById(R.id.emptyMsg);
                findViewById.setVisibility(View.VISIBLE);
                activity.gridView.setEmptyView(findViewById);
            }
        } else if (json.optInt("status")==99) {
            TitleBar.autoLogin(activity, activity.handler);
        } else {
            Toast.makeText(activity, json.optString("msg"), Toast.LENGTH_SHORT).show();
        }
        super.onSuccess(statusCode, headers, json);
    }

    // start callback
    @Override
    public final void onStart() {
        super.onStart();
        Log.w("---doop---aimeise_sel_getList---", "---onStart---");
    }

    // finish callback
    @Override
    public final void onFinish() {
        super.onFinish();
        Log.w("---doop---aimeise_sel_getList---", "---onFinish---");
    }
}
