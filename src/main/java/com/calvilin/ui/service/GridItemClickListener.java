/*
 * Item click listener for the category grid that starts BookGalleryActivity with the tapped
 * position and the fragment's services array.
 */
package com.calvilin.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.calvilin.ui.chaoliuquan.book.BookGalleryActivity;

final class GridItemClickListener implements AdapterView.OnItemClickListener {

	private ServiceListResponseHandler responseHandler;

	GridItemClickListener(ServiceListResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent(((ServiceMenuMain) responseHandler.fragment.getActivity()),
				BookGalleryActivity.class);
		Bundle bundle = new Bundle();

		bundle.putInt("posi", position);
		// The whole services array goes as JSON text, not just the tapped item, so the index under
		// "posi" selects an entry within it.
		bundle.putString("fuwuzh",responseHandler.fragment.services.toString());
		intent.putExtras(bundle);
		responseHandler.fragment.startActivity(intent);
	}
}
