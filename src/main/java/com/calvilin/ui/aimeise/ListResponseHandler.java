/*
 * Receives the JSON reply to the image list request for AimeiseImgSel. On status 0 it joins the
 * longs, middles, shorts and other arrays of data into resultArray, in that order. It then
 * installs a fresh AimeiseImageAdapter on gridView and attaches StartImagePagerClickListener,
 * which reads resultArray by grid position. Status 99 hands off to TitleBar.autoLogin with the
 * screen's handler, and any other status toasts msg. Success and failure both dismiss the progress
 * dialog.
 */
package com.calvilin.ui.aimeise;

import android.util.Log;
import android.widget.Toast;

import com.calvilin.userCenter.TitleBar;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

final class ListResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {

	final AimeiseImgSel imgSel;

	ListResponseHandler(AimeiseImgSel imgSel) {
		this.imgSel = imgSel;
	}

	// 获取图像列表 - 入口回调函数
	@Override
	public final void onStart() {
		 Log.w("---doop---aimeise_sel_getList---", "---onStart---");
		
	}

	// 获取图像列表 - 成功
	@Override
	public final void onSuccess(int arg0, Header[] arg1, JSONObject result) {
		 imgSel.dismissDialog();
		if (result.optInt("status") == 99) {
			TitleBar.autoLogin(imgSel, imgSel.handler);
		} else if (result.optInt("status") != 0) {
			Toast.makeText(imgSel, result.optString("msg"), Toast.LENGTH_SHORT)
					.show();
		} else {
			 imgSel.requestParams = result.optJSONObject("data");
			if (imgSel.requestParams != null) {
				JSONArray respArray = null;
				
				// longs数组 - 长发
				respArray = imgSel.requestParams.optJSONArray("longs");
				// resultArray is replaced only when data is present; a missing data object keeps
				// the previous array while the grid is still rebuilt below. For 2 longs, 0 middles
				// and 1 short, positions 0 and 1 are the longs and position 2 is the short.
				imgSel.resultArray = new JSONArray();
				if (respArray != null) {
					for (int i = 0; i < respArray.length(); i++) {
						imgSel.resultArray.put(respArray.optJSONObject(i));
					}
				}
				
				// middles数组 - 中发
				respArray = imgSel.requestParams.optJSONArray("middles");
				if (respArray != null) {
					for (int i = 0; i < respArray.length(); i++) {
						imgSel.resultArray.put(respArray.optJSONObject(i));
					}
				}
				
				// shorts数组 - 短发
				respArray = imgSel.requestParams.optJSONArray("shorts");
				if (respArray != null) {
					for (int i = 0; i < respArray.length(); i++) {
						imgSel.resultArray.put(respArray.optJSONObject(i));
					}
				}
				
				// other数组 - 其它
				respArray = imgSel.requestParams.optJSONArray("other");
				if (respArray != null) {
					for (int i = 0; i < respArray.length(); i++) {
						imgSel.resultArray.put(respArray.optJSONObject(i));
					}
				}
				
				Log.w("---doop---", imgSel.resultArray.toString());
				
			} else {
				Toast.makeText(imgSel, result.optString("msg"),
						Toast.LENGTH_SHORT).show();
			}
			// The adapter and the item click listener are rebuilt on every status-0 reply, even
			// when data was missing.
			imgSel.filterState = new AimeiseImageAdapter(imgSel);
			imgSel.gridView.setAdapter(imgSel.filterState);

			imgSel.gridView.setOnItemClickListener(new StartImagePagerClickListener(this));
		}
	}

	// 获取图像列表 - 失败
	@Override
	public final void onFailure(int arg0, Header[] arg1, String result,
			Throwable arg3) {
		 Log.w("---doop---", "---onFailure---" + result + "------" + arg0 + "------" + arg3.getLocalizedMessage());
		 
		 // Failure only logs and closes the dialog; the grid keeps its current adapter and
		 // resultArray.
		 imgSel.dismissDialog();
	}

	// 获取图像列表 - 结束回调函数
	@Override
	public final void onFinish() {
		 Log.w("---doop---aimeise_sel_getList---", "---onFinish---");
	}
}
