/*
 * Shows one hairstyle record, chosen by the "styleid" intent extra, and reloads it on every
 * restart. With network it posts to /taofaxing/collect/getinfo and hands the reply to
 * DetailsResponseHandler; without network it reads TfxDetailsTable and calls bindDetails.
 * bindDetails fills the DetailsViewHolder text views from fxqInfo and splits stylephoto into
 * photoUrls, from which the cover and up to four thumbnails are drawn. onClick swaps the cover to
 * a tapped thumbnail, toggles the comment panel, and posts collect, cancel or edit requests that
 * carry styleid and the comment text. Audio playback is toggled from the date view and stopped in
 * onStop.
 */
package com.calvilin.ui.taofaxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.database.tfx.TfxDetailsTable;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.faxingquan.bean.ColorBean;
import com.calvilin.ui.faxingquan.bean.Comment;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.personalcenter.activity.PersonalCenterMainActivity;
import com.calvilin.ui.setting.dialog.PopupViewHolder;
import com.calvilin.ui.taofaxing.detail.DetailsViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TaoFaXingDetailsActivity extends BaseFrameActivity implements View.OnClickListener {

	/**********************************************
	 * UI Binds
	 *********************************************/
	public DetailsViewHolder viewHolder = null;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**********************************************
	 * Data Members
	 *********************************************/
	private List<Comment> comments = null;
	/**
	 * Read by bindDetails and by the profile and audio click branches, both of which check it for
	 * null first.
	 */
	public FXQInfo fxqInfo = null;
	private String styleId = "0";// FXQ ID
	public boolean isCollected = false;
	/**
	 * Set only by bindDetails. Thumbnail clicks index photoUrls[0] to [3], so each click relies on
	 * the split having produced at least that many entries.
	 */
	private String[] photoUrls = null;
	private DialogUtil dialogUtil;
	int photoIndexA, photoIndexB, photoIndexC, photoIndexD;

	/**********************************************
	 * Handler instance;
	 *********************************************/
	Handler handler = new TaoFaXingDetailsActivityHandler(this);
	/**
	 * A new popup and DialogUtil are built each time a cancel-favorite is requested.
	 */
	private PopupViewHolder settingDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewHolder = new DetailsViewHolder(this);
		// The view holder builds the whole view tree, so the content view comes from it rather
		// than from a layout id.
		setContentView(viewHolder.rootView);

		imageLoader = ImageLoader.getInstance();
		displayOptions = ImageOptionsHolder.photoOptions;
		// init comments
		comments = new ArrayList<Comment>();

		// The id is posted by loadFromServer and postComment, and used as the lookup key in
		// loadFromLocal.
		styleId = getIntent().getStringExtra("styleid");

		if (!isNull(styleId)) {
			styleId = "";
		}
		viewHolder.homeButton.setOnClickListener(this);
		viewHolder.thumbImage.setOnClickListener(this);
		viewHolder.avatarImage.setOnClickListener(this);
		viewHolder.thumbImage4.setOnClickListener(this);
		viewHolder.thumbImage3.setOnClickListener(this);
		viewHolder.dateView.setOnClickListener(this);
		viewHolder.contentView.setOnClickListener(this);
		// The footer starts hidden here; nothing else in this class makes it visible again.
		viewHolder.footerLayout.setVisibility(View.GONE);
		viewHolder.favoriteButton.setOnClickListener(this);
		viewHolder.shareButton.setOnClickListener(this);
		viewHolder.replyView.setOnClickListener(this);
		viewHolder.scrollView.getRefreshableView().setOnTouchListener(
				new ScrollTouchListener(this));

		// call load data
		showDialog();

		// Same rule as the list screen: a true a_2.isNetworkAvailable(getThis()) loads from
		// /taofaxing/collect/getinfo, false reads TfxDetailsTable. onRestart repeats this step.
		if (a_2.isNetworkAvailable(getThis()))
			loadFromServer();
		else
			loadFromLocal();
	}

	/**
	 * When no row matches styleId, the views keep whatever they showed before, but the dialog is
	 * still dismissed.
	 */
	final void loadFromLocal() {
		TfxDetailsTable table = new TfxDetailsTable(getThis());
		fxqInfo = table.queryById(styleId);
		if (fxqInfo != null) {
			bindDetails();

		}
		dismissDialog();
	}

	/**
	 * Requires a non-null fxqInfo. Text fields go through a_2.arrayText(context, value, n) with n 0 for
	 * length, 1 for sex, 2 for color and 3 for curl.
	 */
	final void bindDetails() {
		// ****************************************************************
		if (a_2.isValid(fxqInfo.style)) {
			// Looks up the style value in Const.colors. Color.parseColor throws
			// IllegalArgumentException if colorBean.color is not a color string it accepts.
			ColorBean colorBean = Const.colors.get(fxqInfo.style);
			if (colorBean != null) {
				viewHolder.timeView.setText(colorBean.name);
				viewHolder.timeView.setTextColor(Color
						.parseColor(colorBean.color));
			}
		}

		viewHolder.nameView
				.setText(a_2.arrayText(getThis(), fxqInfo.length, 0));
		// Only two outcomes: an arrayText result of "全部" shows "女", and any other text shows "男".
		if ("全部".equals(a_2
				.arrayText(getThis(), fxqInfo.sex, 1))) {
			viewHolder.locationView.setText("女");
		} else {
			viewHolder.locationView.setText("男");
		}

		viewHolder.priceView.setText(a_2
				.arrayText(getThis(), fxqInfo.color, 2));
		viewHolder.titleView.setText(a_2
				.arrayText(getThis(), fxqInfo.curl, 3));

		if (a_2.isValid(fxqInfo.remark))
			viewHolder.actionText.setText(fxqInfo.remark);
		else
			viewHolder.actionText.setText("");
		
		// *******************编号号********************
		if (a_2.isValid(fxqInfo.id)) {
			viewHolder.typeView.setText("编号：" + fxqInfo.id);
		} else {
			viewHolder.typeView.setText("");
		}

		// ****************************************************************

		if (a_2.isValid(fxqInfo.stylephoto)) {
			photoUrls = fxqInfo.stylephoto
					.split("::");
			
			// all photo count
			int count = photoUrls.length;
			// count can be 0 when stylephoto holds only separators such as "::", because split
			// drops trailing empty strings.
			if (count > 0) {
				viewHolder.countView.setText(count + "");

				if (photoUrls[0].contains("upload")) {
					
					
					imageLoader.displayImage(Const.BASE_URL+photoUrls[0], viewHolder.coverImage,
							displayOptions);
				} else if (photoUrls[0].contains("http")) {

					
					imageLoader.displayImage(photoUrls[0], viewHolder.coverImage,
							displayOptions);
				} else {
					
					imageLoader.displayImage(photoUrls[0], viewHolder.coverImage,
							displayOptions);
				}
			}
			// Shows one thumbnail per photo, up to 4. For example, count 3 fills thumbImage,
			// avatarImage and thumbImage4 with photos 0, 1 and 2. Counts above 4 reach default and
			// show no thumbnails, while countView still shows the full count.
			switch (count) {
			case 1:
				viewHolder.thumbImage.setVisibility(View.VISIBLE);

				if (photoUrls[0].contains("upload")) {
					imageLoader.displayImage(Const.BASE_URL+photoUrls[0], viewHolder.thumbImage,
							displayOptions);
				} else if (photoUrls[0].contains("http")) {
					imageLoader.displayImage(photoUrls[0], viewHolder.thumbImage,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[0], viewHolder.thumbImage,
							displayOptions);
				}
				break;
			case 2:
				viewHolder.thumbImage.setVisibility(View.VISIBLE);
				viewHolder.avatarImage.setVisibility(View.VISIBLE);

				if (photoUrls[0].contains("upload")) {
					imageLoader.displayImage(Const.BASE_URL+photoUrls[0], viewHolder.thumbImage,
							displayOptions);
				} else if (photoUrls[0].contains("http")) {
					imageLoader.displayImage(photoUrls[0], viewHolder.thumbImage,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[0], viewHolder.thumbImage,
							displayOptions);
				}
				if (photoUrls[1].contains("upload")) {
					imageLoader.displayImage(Const.BASE_URL+photoUrls[1], viewHolder.avatarImage,
							displayOptions);
				} else if (photoUrls[1].contains("http")) {
					imageLoader.displayImage(photoUrls[1], viewHolder.avatarImage,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[1], viewHolder.avatarImage,
							displayOptions);
				}
				break;
			case 3:
				viewHolder.thumbImage.setVisibility(View.VISIBLE);
				viewHolder.avatarImage.setVisibility(View.VISIBLE);
				viewHolder.thumbImage4.setVisibility(View.VISIBLE);

				if (photoUrls[0].contains("upload")) {
					imageLoader.displayImage(Const.BASE_URL+photoUrls[0], viewHolder.thumbImage,
							displayOptions);
				} else if (photoUrls[0].contains("http")) {
					imageLoader.displayImage(photoUrls[0], viewHolder.thumbImage,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[0], viewHolder.thumbImage,
							displayOptions);
				}
				if (photoUrls[1].contains("upload")) {
					imageLoader.displayImage(Const.BASE_URL+photoUrls[1], viewHolder.avatarImage,
							displayOptions);
				} else if (photoUrls[1].contains("http")) {
					imageLoader.displayImage(photoUrls[1], viewHolder.avatarImage,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[1], viewHolder.avatarImage,
							displayOptions);
				}
				if (photoUrls[2].contains("upload")) {
					imageLoader.displayImage(Const.BASE_URL+photoUrls[2], viewHolder.thumbImage4,
							displayOptions);
				} else if (photoUrls[2].contains("http")) {
					imageLoader.displayImage(photoUrls[2], viewHolder.thumbImage4,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[2], viewHolder.thumbImage4,
							displayOptions);
				}
				break;
			case 4:
				viewHolder.thumbImage.setVisibility(View.VISIBLE);
				viewHolder.avatarImage.setVisibility(View.VISIBLE);
				viewHolder.thumbImage4.setVisibility(View.VISIBLE);
				viewHolder.thumbImage3.setVisibility(View.VISIBLE);
				if (photoUrls[0].contains("upload")) {
					
					imageLoader.displayImage(Const.BASE_URL+photoUrls[0], viewHolder.thumbImage,
							displayOptions);
				} else if (photoUrls[0].contains("http")) {
					
					imageLoader.displayImage(photoUrls[0], viewHolder.thumbImage,
							displayOptions);
				} else {
					
					imageLoader.displayImage(photoUrls[0], viewHolder.thumbImage,
							displayOptions);
				}
				if (photoUrls[1].contains("upload")) {
					
					imageLoader.displayImage(Const.BASE_URL+photoUrls[1], viewHolder.avatarImage,
							displayOptions);
				} else if (photoUrls[1].contains("http")) {
					
					imageLoader.displayImage(photoUrls[1], viewHolder.avatarImage,
							displayOptions);
				} else {
					
					imageLoader.displayImage(photoUrls[1], viewHolder.avatarImage,
							displayOptions);
				}
				if (photoUrls[2].contains("upload")) {
					
					imageLoader.displayImage(Const.BASE_URL+photoUrls[2], viewHolder.thumbImage4,
							displayOptions);
				} else if (photoUrls[2].contains("http")) {
					
					imageLoader.displayImage(photoUrls[2], viewHolder.thumbImage4,
							displayOptions);
				} else {
					
					imageLoader.displayImage(photoUrls[2], viewHolder.thumbImage4,
							displayOptions);
				}
				if (photoUrls[3].contains("upload")) {
					
					imageLoader.displayImage(Const.BASE_URL+photoUrls[3], viewHolder.thumbImage3,
							displayOptions);
				} else if (photoUrls[3].contains("http")) {
					
					imageLoader.displayImage(photoUrls[3], viewHolder.thumbImage3,
							displayOptions);
				} else {
					
					imageLoader.displayImage(photoUrls[3], viewHolder.thumbImage3,
							displayOptions);
				}
			default:
				break;
			}
		}
	}

	/**
	 * DetailsResponseHandler receives this activity, which is where it can set fxqInfo and call
	 * bindDetails.
	 */
	protected final void loadFromServer() {

		RequestParams params = new RequestParams();

		params.put("styleid", styleId + "");

		Log.e("TaoFaXingDetailsActivity", "params############" + params);

		a_2.post("/taofaxing/collect/getinfo", params,
				new DetailsResponseHandler(this));
	}

	/**
	 * All three actions share this method and FavoriteResponseHandler; they differ only by url.
	 * The current comment input text is sent as remark.
	 */
	private void postComment(String url) {

		showDialog("操作中");
		RequestParams params = new RequestParams();
		params.put("styleid", styleId + "");
		params.put("remark", getText(viewHolder.commentInput));

		Log.e("TaoFaXingDetailsActivity", "params############" + params);

		a_2.post(url, params, new FavoriteResponseHandler(this));
	}

	/**
	 * Applies the same rule as bindDetails: "upload/x.jpg" becomes Const.BASE_URL +
	 * "upload/x.jpg", and any other path is returned unchanged.
	 */
	private String photoPath(String path) {
		return path.contains("upload") ? Const.BASE_URL + path : path;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.content:
			// Toggles between the content and comment panels. On each toggle, commentInput is
			// overwritten with the current remark text.
			if (viewHolder.contentLayout.getVisibility() == View.VISIBLE) {
				viewHolder.contentLayout.setVisibility(View.GONE);
				viewHolder.commentLayout.setVisibility(View.VISIBLE);
			} else {
				viewHolder.contentLayout.setVisibility(View.VISIBLE);
				viewHolder.commentLayout.setVisibility(View.GONE);
			}
			viewHolder.commentInput.setText(getText(viewHolder.actionText));

			break;
		case R.id.thumbImage:
			// Each thumbnail branch highlights the tapped image, clears the other three, shows its
			// 1-based position in subtitleView, and loads that photo into the cover.
			viewHolder.thumbImage.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.background_layout));
			viewHolder.avatarImage.setBackgroundDrawable(null);
			viewHolder.thumbImage4.setBackgroundDrawable(null);
			viewHolder.thumbImage3.setBackgroundDrawable(null);
			viewHolder.subtitleView.setText("1");
			imageLoader.displayImage(photoPath(photoUrls[0]), viewHolder.coverImage,
					displayOptions);
			break;
		case R.id.avatarImage:
			viewHolder.thumbImage.setBackgroundDrawable(null);
			viewHolder.avatarImage.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.background_layout));
			viewHolder.thumbImage4.setBackgroundDrawable(null);
			viewHolder.thumbImage3.setBackgroundDrawable(null);
			viewHolder.subtitleView.setText("2");
			imageLoader.displayImage(photoPath(photoUrls[1]), viewHolder.coverImage,
					displayOptions);
			break;
		case R.id.thumbImage4:
			viewHolder.subtitleView.setText("3");
			imageLoader.displayImage(photoPath(photoUrls[2]), viewHolder.coverImage,
					displayOptions);
			viewHolder.thumbImage.setBackgroundDrawable(null);
			viewHolder.thumbImage4.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.background_layout));
			viewHolder.avatarImage.setBackgroundDrawable(null);
			viewHolder.thumbImage3.setBackgroundDrawable(null);
			break;
		case R.id.thumbImage3:
			viewHolder.subtitleView.setText("4");
			imageLoader.displayImage(photoPath(photoUrls[3]), viewHolder.coverImage,
					displayOptions);
			viewHolder.thumbImage.setBackgroundDrawable(null);
			viewHolder.thumbImage3.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.background_layout));
			viewHolder.avatarImage.setBackgroundDrawable(null);
			viewHolder.thumbImage4.setBackgroundDrawable(null);
			break;
		case R.id.cancelButton:
			viewHolder.contentLayout.setVisibility(View.VISIBLE);
			viewHolder.commentLayout.setVisibility(View.GONE);
			break;

		case R.id.footer_home:
			finish();
			break;

		case R.id.footer_favorite:// 收藏或取消收藏
			// The button's own text is the only record of the collected state; text containing
			// "取消" means the item is collected and a confirmation popup is shown.
			if (getText(viewHolder.favoriteButton).contains("取消")) {
				settingDialog = new PopupViewHolder(getThis());
				dialogUtil = new DialogUtil(getThis(),settingDialog.rootView);
				settingDialog.contentText.setText("您确定要取消收藏吗？");
				settingDialog.cancelText.setOnClickListener(this);
				settingDialog.okText.setOnClickListener(this);
				dialogUtil.show();
			} else {
				postComment("/faxingquan/index/addcollect");
			}
			break;
		case R.id.titleText:// 取消
			// dialogUtil is assigned only in the footer_favorite branch, so both dialog buttons
			// rely on that branch having run first.
			dialogUtil.dismiss();
			break;
		case R.id.messageText:// 确定	
			dialogUtil.dismiss();
			postComment("/taofaxing/collect/cancel");
			break;
		case R.id.footer_share:
			// isCollected is set before the edit request is posted, so it is already true when the
			// response handler runs.
			isCollected = true;
			postComment("/taofaxing/collect/edit");
			break;

		case R.id.mask:
			if (fxqInfo != null) {
				jump(PersonalCenterMainActivity.class, "uid", fxqInfo.userid);
			}
			break;

		case R.id.date:
			// A tap while audio is playing stops it. Otherwise playback starts on a new
			// AudioPlayThread, only when fxqInfo is loaded and passes the recording check.
			if (VoiceUtil.isPlaying) {
				VoiceUtil.stopPlaying();
			} else {
				if (fxqInfo != null && isNull(fxqInfo.recording)) {
					new AudioPlayThread(this).start();// 播放音频线程

				}
			}

			break;

		default:

			break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// Same source choice as onCreate, so the details are fetched again each time the screen
		// returns from the background.
		showDialog();

		if (a_2.isNetworkAvailable(getThis()))
			loadFromServer();
		else
			loadFromLocal();
	}

	@Override
	protected void onStop() {
		// Stops any playing audio before the activity leaves the screen.
		VoiceUtil.stopPlaying();
		super.onStop();
	}
	
	
}
