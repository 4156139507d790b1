/*
 * Second pager page. It inflates the mark layout and posts an empty JSON object to the tint mark
 * endpoint; TintmarkResponseHandler later fills markText or shows the no_comment view.
 */
package com.calvilin.ui.aimeise;

import com.calvilin.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TintmarkFragment extends Fragment {

	View rootView;
	TextView markText;
	JSONArray dataArray;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.aimeise_tintmark, null);
		markText = (TextView) rootView.findViewById(R.id.aimeise_mark_text);
		JSONObject params = new JSONObject();
		// A new request is sent every time the view is created, so rebuilding the page fetches the
		// marks again.
		com.loopj.android.http.a_2.post("/aimeise/index/tintmark", params.toString(), new TintmarkResponseHandler(TintmarkFragment.this));
		return rootView;
	}

}
