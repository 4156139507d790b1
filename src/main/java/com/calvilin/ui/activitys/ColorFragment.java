/*
 * Fragment whose whole view is an empty RelativeLayout filled with a single color resource. The
 * resource id comes from the constructor, white by default, and is saved under "mColorRes" so that
 * onCreateView can read it back when state is restored.
 */
package com.calvilin.ui.activitys;

import com.calvilin.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

@SuppressLint("ValidFragment")
public final class ColorFragment extends Fragment {

	private int colorRes = -1;

	public ColorFragment() {
		this(R.color.white);
	}

	public ColorFragment(int colorRes) {
		this.colorRes = colorRes;
		// Retaining the instance keeps the fragment object, and with it the constructor-set
		// colorRes, when the activity is recreated.
		this.setRetainInstance(true);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// A saved bundle overrides the field, so the color survives even when the fragment is
		// rebuilt through the no-argument constructor.
		if (savedInstanceState != null)
			colorRes = savedInstanceState.getInt("mColorRes");
		int color = getResources().getColor(colorRes);
		RelativeLayout rl = new RelativeLayout(getActivity());
		rl.setBackgroundColor(color);
		return rl;

	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putInt("mColorRes", colorRes);
	}
}
