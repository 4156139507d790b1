/*
 * Parses the color list response into the color activity's shared arrays. Each "data" entry fills
 * colorCategories at its index, and each of its "series" entries fills markGrid and colorNameGrid
 * at [entry][series]. The handler then restores a selection handed in through sexIndex and
 * seduIndex, or otherwise shows the first cell's mark under tab 1. Status 99 calls
 * TitleBar.autoLogin with colorHandler; any other nonzero status toasts the server's "msg".
 */
package com.calvilin.ui.aimeise;

import android.util.Log;
import android.widget.Toast;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.userCenter.TitleBar;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class ColorListResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
    private AimeiseColorActivity activity;

    ColorListResponseHandler(AimeiseColorActivity aimeiseColorActivity) {
        this.activity = aimeiseColorActivity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
        // Failure is only logged, so the activity's arrays keep whatever they held before.
        Log.w("---doop---", "---onFailure---" + content + "------" + statusCode + "------" + error.getLocalizedMessage());
    }

    @Override
    public final void onStart() {
        Log.w("---doop---aimeise_sel_getList---", "---onStart---");
    }

    @Override
    public final void onFinish() {
        Log.w("---doop---aimeise_sel_getList---", "---onFinish---");
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        int j;
        Log.w("---doop---", "---onSuccess---" + response.toString() + "------" + statusCode + "------");
        // Status 0 is the success code; 99 and every other value are handled in the branches
        // below.
        if (response.optInt("status") == 0) {
            this.activity.colorJson = response.optJSONArray("data");
            if (this.activity.colorJson != null) {
                // The arrays are written by index and never grown, so their sizes must cover every
                // entry and series in the response.
                for (j = 0; j < this.activity.colorJson.length(); j++) {
                    this.activity.colorCategories[j] = this.activity.colorJson.optJSONObject(j).optString("color");
                    JSONArray series = this.activity.colorJson.optJSONObject(j).optJSONArray("series");
                    if (series != null) {
                        for (int int_k = 0; int_k < series.length(); int_k++) {
                            if (series.optJSONObject(int_k).optString("mark") == null) {
                                this.activity.markGrid[j][int_k] = "";
                            } else {
                                this.activity.markGrid[j][int_k] = series.optJSONObject(int_k).optString("mark");
                            }
                            if (series.optJSONObject(int_k).optString("colorname") == null) {
                                this.activity.colorNameGrid[j][int_k] = "";
                            } else {
                                this.activity.colorNameGrid[j][int_k] = series.optJSONObject(int_k).optString("colorname");
                            }
                        }
                    }
                }
                // A non-null sexIndex means a selection was handed in. Integer.parseInt throws on
                // null or non-numeric text, so seduIndex must then hold a number too.
                if (this.activity.sexIndex != null) {
                    //跳转回来判断
                    this.activity.selectedRow = Integer.parseInt(this.activity.sexIndex);
                    this.activity.selectedColumn = Integer.parseInt(this.activity.seduIndex);

                    this.activity.markInput.setText(this.activity.markGrid[this.activity.selectedRow][this.activity.selectedColumn]);
                    LogUtil.i("colorBoardMark[sexiIndex][seduIndex]==" + this.activity.markGrid[this.activity.selectedRow][this.activity.selectedColumn] + ";sexiIndex="
                            + this.activity.selectedRow + ";seduIndex==" + this.activity.selectedColumn);
                    // selectCategory is given indices counted from 1; for example, row 0 and
                    // column 2 are passed as 1 and 3.
                    AimeiseColorActivity.selectCategory(this.activity, this.activity.selectedRow + 1, this.activity.selectedColumn + 1);
                    return;
                }
                // With no selection handed in, the screen starts on row 0, column 0 and tab 1.
                this.activity.markInput.setText(this.activity.markGrid[0][0]);
                this.activity.highlightTab(1);
                return;
            }
            return;
        } else if (response.optInt("status") == 99) {
            Log.w("---doop---", "---onS 1---------" + response.optInt("status") + "------");
            // Logs in again through TitleBar, passing the activity's colorHandler.
            TitleBar.autoLogin(this.activity, this.activity.colorHandler);
            onRetry(5);
            return;
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, response.optString("msg"), 0).show();
        }
    }
}
