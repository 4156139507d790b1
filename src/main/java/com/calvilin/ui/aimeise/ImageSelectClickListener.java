/*
 * Handles a tap on one of five shade options in AimeiseFirstActivity by recording the shade as
 * seduIndex and highlighting it. Unless filterPanel or selectorPanel is showing, it then reads the
 * tapped label's tag as the shade name and stores it as colorName. It uses that name to rebuild
 * the URL of each selected artwork image (first, second or both), which imageLoader then displays.
 */
package com.calvilin.ui.aimeise;

import android.view.View;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.R;

/**
 * index is 1-based, 1 to 5. It sets seduIndex to index - 1 and picks the matching shade label
 * inside the clicked view. Only these indexes give rankText a value for the tag read below.
 */
final class ImageSelectClickListener implements View.OnClickListener {

	private AimeiseFirstActivity activity;
	private int index;

	public ImageSelectClickListener(AimeiseFirstActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		TextView rankText = null;
		// 第1个标签
		if (index == 1) {
			activity.seduIndex = 0;
			rankText = (TextView) v.findViewById(R.id.txt_the_first);
			AimeiseFirstActivity.highlightOption(activity, 1);
		}

		// 第2个标签
		if (index == 2) {
			activity.seduIndex = 1;
			rankText = (TextView) v.findViewById(R.id.txt_the_second);
			AimeiseFirstActivity.highlightOption(activity, 2);
		}

		// 第3个标签
		if (index == 3) {
			activity.seduIndex = 2;
			rankText = (TextView) v.findViewById(R.id.txt_the_third);
			AimeiseFirstActivity.highlightOption(activity, 3);
		}

		// 第4个标签
		if (index == 4) {
			activity.seduIndex = 3;
			rankText = (TextView) v.findViewById(R.id.txt_the_fouth);
			AimeiseFirstActivity.highlightOption(activity, 4);
		}

		// 第5个标签
		if (index == 5) {
			activity.seduIndex = 4;
			rankText = (TextView) v.findViewById(R.id.txt_the_fifth);
			AimeiseFirstActivity.highlightOption(activity, 5);
		}

		// With either panel open, the tap still changes seduIndex and the highlight, but
		// colorName, the titles and the images stay as they were.
		if (activity.filterPanel.isShown() || activity.selectorPanel.isShown()) {
			return;
		}

		// The label's tag must be non-null here; its string is the shade name used in the image
		// path.
		String rankStr = rankText.getTag().toString();
		activity.colorName = rankStr;

		if (activity.isFirstSelected) {
			activity.titleFirst = rankStr;

			int imageId = activity.artworkInfo.optInt("id");
			LogUtil.i("id=11111=" + imageId);
			// The path is Const.CC, then the artwork id, a slash, and the shade name plus .jpg.
			// For id 42 and tag "x", it ends in "42/x.jpg".
			activity.imagePathFirst = Const.CC
					+ imageId + "/" + rankStr + ".jpg";
			activity.imageLoader.displayImage(activity.imagePathFirst,
					activity.imageViewFirst, activity.options);
		}
		if (activity.isSecondSelected) {
			activity.titleSecond = rankStr;

			int imageId = activity.artworkInfoOther.optInt("id");
			LogUtil.i("id=22222=" + imageId);
			activity.imagePathSecond = Const.CC
					+ imageId + "/" + rankStr + ".jpg";
			activity.imageLoader.displayImage(activity.imagePathSecond,
					activity.imageViewSecond, activity.options);
		}
	}
}
