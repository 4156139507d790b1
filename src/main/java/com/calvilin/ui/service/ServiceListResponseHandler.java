/*
 * Handles the JSON reply to a category list request. Status 0 stores the data array on the
 * fragment and, when it is present, installs the image adapter and the item click listener on the
 * grid; status 99 starts an automatic login with the fragment's handler; any other status shows
 * the reply's msg as a toast. Failures are only logged.
 */
package com.calvilin.ui.service;

import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.calvilin.userCenter.TitleBar;

import org.apache.http.Header;
import org.json.JSONObject;

final class ServiceListResponseHandler extends JsonHttpResponseHandler {
  final ServiceCategoryFragment fragment;
  
  ServiceListResponseHandler(ServiceCategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
    Log.w("---doop---", "---onFailure---" + responseBody + "------" + statusCode + "------" + error.getLocalizedMessage());
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    Log.w("---doop---", "---onSuccess---" + response.toString() + "------" + statusCode + "------");
    // optInt returns 0 when status is missing, so a reply without that field is treated as
    // success.
    if(response.optInt("status") == 0) {
      fragment.services = response.optJSONArray("data");

      if(fragment.services !=null) {
        fragment.gridView.setAdapter(new ServiceImageAdapter(fragment));

        fragment.gridView.setOnItemClickListener(new GridItemClickListener(this));

    }} else if(response.optInt("status") == 99) {
      TitleBar.autoLogin(((ServiceMenuMain) fragment.getActivity()), fragment.handler);
    } else {
      Toast.makeText(((ServiceMenuMain) fragment.getActivity()), response.optString("msg"), Toast.LENGTH_SHORT).show();
    }
  }

}
