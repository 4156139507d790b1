/*
 * Opens AimeiseFirstActivity for a tapped grid item. It passes posiType as posi, plus the item's
 * id and the whole item JSON as hairInfo, taken from resultArray at the tapped position. The
 * position must index an object in resultArray, so grid order has to follow the array's order.
 */
package com.calvilin.ui.aimeise;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calvilin.R;

final class StartImagePagerClickListener implements AdapterView.OnItemClickListener {

	private ListResponseHandler responseHandler;

	StartImagePagerClickListener(ListResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		Log.w("---doop---", "startImagePagerActivity(position)");

		v.findViewById(R.id.layout2).setVisibility(View.VISIBLE);

		Intent intent = new Intent(responseHandler.imgSel,
				AimeiseFirstActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("posi", responseHandler.imgSel.posiType);
		bundle.putInt("id", responseHandler.imgSel.resultArray
				.optJSONObject(position).optInt("id"));
		bundle.putString("hairInfo", responseHandler.imgSel.resultArray
				.optJSONObject(position).toString());
		intent.putExtras(bundle);
		// REORDER_TO_FRONT brings an existing AimeiseFirstActivity in the task forward instead of
		// creating another; the new extras then arrive through onNewIntent.
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		responseHandler.imgSel.startActivity(intent);
		v.findViewById(R.id.layout2).setVisibility(View.GONE);
	}
}
