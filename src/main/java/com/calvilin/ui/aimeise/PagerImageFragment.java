/*
 * First pager page. It inflates a single image view and asks the shared ImageLoader to show the
 * host's aimeiseParam URL with the options from ImageOptionsHolder.
 */
package com.calvilin.ui.aimeise;

import com.calvilin.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class PagerImageFragment extends Fragment {
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions ;
	private ImageView imageView;
	private View rootView;
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		displayOptions = ImageOptionsHolder.options;
		rootView = inflater.inflate(R.layout.aimeise_page, null);
		imageView = (ImageView) rootView.findViewById(R.id.aimeise_page_image);
		// The cast requires ColorPagerActivity as the host. aimeiseParam is read when the view is
		// created, so it must be set before the pager builds this page.
		imageLoader.displayImage(((ColorPagerActivity) this.getActivity()).aimeiseParam, imageView, displayOptions);
        return rootView;
	}

}
