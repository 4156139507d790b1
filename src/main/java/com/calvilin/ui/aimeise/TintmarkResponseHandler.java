/*
 * Shows the tint mark for the pager's selected row and column once the tint mark list arrives. It
 * reads the "mark" of data[sexiIndex].series[seduIndex] into the fragment's markText, or shows the
 * no_comment view when that mark is empty. Failures are only logged, status 99 shows nothing, and
 * other nonzero statuses toast the server's "msg".
 */
package com.calvilin.ui.aimeise;

import com.calvilin.R;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.apache.http.Header;
import org.json.JSONObject;

final class TintmarkResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
    private TintmarkFragment fragment;

    TintmarkResponseHandler(TintmarkFragment tintmarkFragment) {
        this.fragment = tintmarkFragment;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        Log.w("---doop---", "---onFailure---" + content + "------" + statusCode + "------" + error.getLocalizedMessage());
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (response.optInt("status") == 0) {
            this.fragment.dataArray = response.optJSONArray("data");
            if (this.fragment.dataArray != null) {
                int sexiIndex = ((ColorPagerActivity) this.fragment.getActivity()).sexiIndex;
                int seduIndex = ((ColorPagerActivity) this.fragment.getActivity()).seduIndex;
                // With sexiIndex 3 and a data array of three entries this check fails, and the
                // page stays as it was inflated.
                if (sexiIndex < this.fragment.dataArray.length()) {
                    String mark = this.fragment.dataArray.optJSONObject(sexiIndex).optJSONArray("series").optJSONObject(seduIndex).optString("mark");
                    // A missing "mark" key gives an empty string from optString, so it also counts
                    // as no comment.
                    if (mark == null || mark.equals("")) {
                        this.fragment.rootView.findViewById(R.id.no_comment).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        this.fragment.markText.setText(mark);
                        return;
                    }
                }
                return;
            }
            return;
        } else if (response.optInt("status") != 99) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText((ColorPagerActivity) this.fragment.getActivity(), response.optString("msg"), 0).show();
        }
    }
}
