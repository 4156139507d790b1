/*
 * Shows the detail screen for one collected hairstyle: a main photo with up to four thumbnails,
 * tag texts, the user's remark and a voice recording that is downloaded and played on demand.
 * onCreateView builds the view holders and adapter. It then either posts a collect-info request
 * through fetchCollectInfo when a network is available, or reads the style from the local
 * TfxDetailsTable through loadStyleInfo, which passes a found record to bindStyleInfo. onClick
 * handles every registered button: collect, confirmed cancel, remark editing, thumbnail selection
 * and voice play or stop. Playback state lives in the static timer fields and playedProgress,
 * which are shared with VoicePlayHandler.
 */
package com.calvilin.ui.taofaxing.detail;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.framework.ShareSDK;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.database.tfx.TfxDetailsTable;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.MD5;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.faxingquan.bean.ColorBean;
import com.calvilin.ui.faxingquan.bean.Comment;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.faxingquan.detail.PhotoGridHolder;
import com.calvilin.ui.faxingquan.download.DownloadManager;
import com.calvilin.ui.faxingquan.view.ProgressImageView;
import com.calvilin.ui.personalcenter.activity.PersonalCenterMainActivity;
import com.calvilin.ui.setting.dialog.PopupViewHolder;
import com.calvilin.ui.setting.fragment.BaseSettingFragment;
import com.calvilin.ui.taofaxing.adapter.CommentAdapter;
import com.calvilin.ui.taofaxing.bean.TFXBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Needed because the fragment keeps a non-default constructor. When the system recreates it, only
 * the public no-argument constructor runs, so tfxBean stays null and styleId is read back from the
 * arguments.
 */
@SuppressLint("ValidFragment")
public final class TaoFaXingDetailFragment extends BaseSettingFragment implements
		View.OnClickListener {

	/**
	 * Key for every request and for the local table lookup; stays empty unless the private
	 * constructor, the arguments read in onCreate or a loaded styleInfo sets it.
	 */
	private String styleId = "";

	TFXBean tfxBean = null;

	/**
	 * Holds the title bar buttons, the pull list and its header; its rootView is what onCreateView
	 * returns.
	 */
	DetailViewHolder listLayout = null;

	/**
	 * Null until loaded; bindStyleInfo needs it non-null, and the voice and personal-center clicks
	 * check it first.
	 */
	FXQInfo styleInfo = null;
	/**
	 * Set to true in the tv_save branch, just before the edit request is posted.
	 */
	public boolean editing = false;
	private PhotoGridHolder imageLayout;
	public LoadingViewHolder views;

	private List<Comment> comments;
	int maxLength = 200;

	/**
	 * Created along with the fragment, so it uses the Looper of the thread that constructs the
	 * fragment; DetailMessageHandler maps its message codes to fragment calls.
	 */
	Handler handler = new DetailMessageHandler(this);
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	private DownloadManager downloadManager;

	/**
	 * Registered with DownloadManager in the voice branch of onClick, so download progress
	 * messages reach labelView and playback starts on completion.
	 */
	private Handler voiceProgressHandler = new VoiceProgressHandler(this);

	/**
	 * Both are rebuilt on each tap of a rightButton whose label contains the cancel text; the
	 * tv_cancel and tv_ok cases dismiss dialog, so they rely on that tap having come first.
	 */
	private PopupViewHolder cancelDialogView = null;
	private DialogUtil dialog;

	public TaoFaXingDetailFragment() {

	}

	/**
	 * A null bean fails at the first line; the bean's styleid becomes the request key at once,
	 * before onCreate reads it back from the arguments.
	 */
	private TaoFaXingDetailFragment(TFXBean tfxBean) {
		this.styleId = tfxBean.styleid;
		this.tfxBean = tfxBean;
		LogUtil.e(" p = ", "p = " + tfxBean.position);
	}

	/**
	 * Use this rather than the constructors: besides keeping the bean, it stores styleid in the
	 * arguments under the key onCreate reads, so the id survives when the system recreates the
	 * fragment through the no-argument constructor.
	 */
	public static TaoFaXingDetailFragment newInstance(TFXBean bean) {
		TaoFaXingDetailFragment fragment = new TaoFaXingDetailFragment(bean);

		Bundle args = new Bundle();
		args.putString("", bean.styleid);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Filled by bindStyleInfo from stylephoto; the iv_1 to iv_4 cases read indexes 0 to 3, so a
	 * thumbnail click needs that many entries.
	 */
	private String[] photoUrls = null;
	/**
	 * Created in onCreateView before either load path, because loadStyleInfo and bindStyleInfo
	 * call notifyDataSetChanged on it.
	 */
	private CommentAdapter adapter = null;

	/**
	 * Shared by add-collect, cancel-collect and remark edit: each posts the style id plus whatever
	 * inputField holds, and CollectActionHandler receives the reply.
	 */
	private void submitRemark(String url) {
		showLoading("操作中");

		final RequestParams params = new RequestParams();
		params.put("styleid", String.valueOf(styleId));
		params.put("remark", readText(views.inputField));
		Log.e("TaoFaXingDetailsActivity", "params############" + params);
		com.loopj.android.http.a_2.post(url, params,
				new CollectActionHandler(this));
	}

	/**
	 * The fourth argument is the loading listener; the fifth receives byte progress, which
	 * ImageProgressListener turns into the percentage on view.
	 */
	private void loadImage(String url, ProgressImageView view) {
		imageLoader.displayImage(url, view.getImg(), displayOptions,
				new ImageProgressListener2(this, view),
				new ImageProgressListener(this, view));
	}

	/**
	 * Offline path and the target of message 999. On a local hit it binds the record and hides the
	 * loading wheel and the list header. On a miss it hides the same two, refreshes the empty
	 * list, turns off pull refresh and load more, and shows a toast.
	 */
	void loadStyleInfo() {
		styleInfo = new TfxDetailsTable(getActivity()).queryById(styleId);
		if (styleInfo != null) {
			LogUtil.e(" 无网络   info", "-----info = " + styleInfo);
			bindStyleInfo();

			if (views.imageView.getWhell() != null) {
				views.imageView.getWhell().setVisibility(View.GONE);
			}
			listLayout.headerLayout.setVisibility(View.GONE);
		} else {
			if (views.imageView.getWhell() != null) {
				views.imageView.getWhell().setVisibility(View.GONE);
			}

			adapter.notifyDataSetChanged();
			listLayout.listView.setSelection(1);
			listLayout.listView.setPullLoadEnable(false);
			listLayout.listView.setPullRefreshEnable(false);
			listLayout.headerLayout.setVisibility(View.GONE);

			showLoadFailed();
		}
	}

	/**
	 * Neither the server nor the local table had the style.
	 */
	private void showLoadFailed() {
		showToast("暂无该发型的信息");
	}

	/**
	 * Runs after an iv_n case has set the selection border, giving each of the four thumbnails a
	 * 2-pixel inset on every side.
	 */
	private void applyImagePadding() {
		imageLayout.photo1.setPadding(2, 2, 2, 2);
		imageLayout.photo2.setPadding(2, 2, 2, 2);
		imageLayout.photo3.setPadding(2, 2, 2, 2);
		imageLayout.photo4.setPadding(2, 2, 2, 2);
	}

	/**
	 * Needs styleInfo, views, imageLayout and adapter to be set, so it may run only after
	 * onCreateView has built them; a null styleInfo fails at the first field read.
	 */
	void bindStyleInfo() {

		// A style code with no entry in Const.colors leaves timeView unchanged; an entry's color
		// must be a string Color.parseColor accepts, such as #RRGGBB, or it throws
		// IllegalArgumentException.
		if (a_2.isValid(styleInfo.style)) {
			ColorBean bean = Const.colors.get(styleInfo.style);
			if (bean != null) {
				views.timeView.setText(bean.name);
				views.timeView.setTextColor(Color.parseColor(bean.color));
			}
		}

		views.infoView.setText(a_2.arrayText(getActivity(), styleInfo.length,
				0));

		if (a_2.isValid(styleInfo.sex)) {
			// Code 0 shows 女 and any other accepted code shows 男; a value a_2.isValid rejects
			// clears the title.
			if ("0".equals(styleInfo.sex))
				views.titleView.setText("女");
			else
				views.titleView.setText("男");
		} else {
			views.titleView.setText("");
		}

		views.statusView.setText(a_2.arrayText(getActivity(), styleInfo.color,
				2));
		views.authorView.setText(a_2.arrayText(getActivity(), styleInfo.curl,
				3));

		// The placeholder and its lighter color are reused by the tv_edit branch, which spots the
		// placeholder by its text so that it is not copied into the input field.
		if (a_2.isValid(styleInfo.remark)) {

			views.actionView.setText(styleInfo.remark);
			views.actionView.setTextColor(UILApplication.getInstance()
					.getResources().getColor(R.color.textcolor_3));

		} else {
			views.actionView.setText("这款发型很不错,记录一些想法和经验吧...");
			views.actionView.setTextColor(UILApplication.getInstance()
					.getResources().getColor(R.color.textcolor_1));
		}

		if (a_2.isValid(styleInfo.id)) {
			views.likeView.setText("编号：" + styleInfo.id);
		} else {
			views.likeView.setText("");
		}

		// The maximum is the recording time plus one, so a recording time of 12 gives 13; a value
		// Integer.parseInt rejects throws NumberFormatException here.
		views.progressBar.setMax(Integer.parseInt(styleInfo.getRecordingtime()) + 1);

		if (a_2.isValid(styleInfo.stylephoto)) {
			photoUrls = styleInfo.stylephoto.split("::");

			int length = photoUrls.length;

			// split drops trailing empty strings, so a stylephoto of just :: yields length 0, and
			// neither the count nor the main photo is set.
			if (length > 0) {
				views.countView
						.setText(new StringBuilder(String.valueOf(length))
								.toString());

				// A URL containing upload gets Const.BASE_URL prefixed; any other URL is used as
				// it is, since the http and fallback branches do the same thing. The test is
				// substring containment, not a prefix check.
				if (photoUrls[0].contains("upload"))
					loadImage(Const.BASE_URL + photoUrls[0], views.imageView);
				else if (photoUrls[0].contains("http")) {
					loadImage(photoUrls[0], views.imageView);
				} else {
					loadImage(photoUrls[0], views.imageView);
				}
			}

			// Lengths 1 to 4 reveal and load that many thumbnails in order; five or more fall to
			// default, so no thumbnail is touched although the count and main photo were set.
			switch (length) {
			case 1: {
				imageLayout.photo1.setVisibility(View.VISIBLE);
				if (photoUrls[0].contains("upload")) {
					imageLoader.displayImage(Const.BASE_URL + photoUrls[0],
							imageLayout.photo1, displayOptions);
				} else if (photoUrls[0].contains("http")) {
					imageLoader.displayImage(photoUrls[0], imageLayout.photo1,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[0], imageLayout.photo1,
							displayOptions);
				}
				break;
			}
			case 2: {
				imageLayout.photo1.setVisibility(View.VISIBLE);
				imageLayout.photo2.setVisibility(View.VISIBLE);

				if (photoUrls[0].contains("upload"))
					imageLoader.displayImage(Const.BASE_URL + photoUrls[0],
							imageLayout.photo1, displayOptions);
				else if (photoUrls[0].contains("http")) {
					imageLoader.displayImage(photoUrls[0], imageLayout.photo1,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[0], imageLayout.photo1,
							displayOptions);
				}

				if (photoUrls[1].contains("upload"))
					imageLoader.displayImage(Const.BASE_URL + photoUrls[1],
							imageLayout.photo2, displayOptions);
				else if (photoUrls[1].contains("http")) {
					imageLoader.displayImage(photoUrls[1], imageLayout.photo2,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[1], imageLayout.photo2,
							displayOptions);
				}
				break;
			}
			case 3: {
				imageLayout.photo1.setVisibility(View.VISIBLE);
				imageLayout.photo2.setVisibility(View.VISIBLE);
				imageLayout.photo3.setVisibility(View.VISIBLE);

				if (photoUrls[0].contains("upload"))
					imageLoader.displayImage(Const.BASE_URL + photoUrls[0],
							imageLayout.photo1, displayOptions);
				else if (photoUrls[0].contains("http")) {
					imageLoader.displayImage(photoUrls[0], imageLayout.photo1,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[0], imageLayout.photo1,
							displayOptions);
				}

				if (photoUrls[1].contains("upload"))
					imageLoader.displayImage(Const.BASE_URL + photoUrls[1],
							imageLayout.photo2, displayOptions);
				else if (photoUrls[1].contains("http")) {
					imageLoader.displayImage(photoUrls[1], imageLayout.photo2,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[1], imageLayout.photo2,
							displayOptions);
				}

				if (photoUrls[2].contains("upload"))
					imageLoader.displayImage(Const.BASE_URL + photoUrls[2],
							imageLayout.photo3, displayOptions);
				else if (photoUrls[2].contains("http")) {
					imageLoader.displayImage(photoUrls[2], imageLayout.photo3,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[2], imageLayout.photo3,
							displayOptions);
				}
				break;
			}
			case 4: {
				imageLayout.photo1.setVisibility(View.VISIBLE);
				imageLayout.photo2.setVisibility(View.VISIBLE);
				imageLayout.photo3.setVisibility(View.VISIBLE);
				imageLayout.photo4.setVisibility(View.VISIBLE);

				if (photoUrls[0].contains("upload"))
					imageLoader.displayImage(Const.BASE_URL + photoUrls[0],
							imageLayout.photo1, displayOptions);
				else if (photoUrls[0].contains("http")) {
					imageLoader.displayImage(photoUrls[0], imageLayout.photo1,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[0], imageLayout.photo1,
							displayOptions);
				}

				if (photoUrls[1].contains("upload"))
					imageLoader.displayImage(Const.BASE_URL + photoUrls[1],
							imageLayout.photo2, displayOptions);
				else if (photoUrls[1].contains("http")) {
					imageLoader.displayImage(photoUrls[1], imageLayout.photo2,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[1], imageLayout.photo2,
							displayOptions);
				}

				if (photoUrls[2].contains("upload"))
					imageLoader.displayImage(Const.BASE_URL + photoUrls[2],
							imageLayout.photo3, displayOptions);
				else if (photoUrls[2].contains("http")) {
					imageLoader.displayImage(photoUrls[2], imageLayout.photo3,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[2], imageLayout.photo3,
							displayOptions);
				}

				if (photoUrls[3].contains("upload"))
					imageLoader.displayImage(Const.BASE_URL + photoUrls[3],
							imageLayout.photo4, displayOptions);
				else if (photoUrls[3].contains("http")) {
					imageLoader.displayImage(photoUrls[3], imageLayout.photo4,
							displayOptions);
				} else {
					imageLoader.displayImage(photoUrls[3], imageLayout.photo4,
							displayOptions);
				}
				break;
			}
			default:
				break;
			}

			// Reached only when stylephoto passed a_2.isValid. The thumbnail grid becomes the
			// adapter's header, and FOCUS_AFTER_DESCENDANTS lets child views such as the input
			// field take focus before the list itself.
			adapter.setHeader(imageLayout);
			adapter.notifyDataSetChanged();
			listLayout.listView.setSelection(2);
			listLayout.listView
					.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		}

	}

	/**
	 * Online path, also triggered by message 0: it posts the style id and leaves the reply to
	 * CollectInfoHandler, without touching the views itself.
	 */
	protected void fetchCollectInfo() {

		final RequestParams params = new RequestParams();
		params.put("styleid", String.valueOf(styleId));

		Log.e("TaoFaXingDetailsActivity", "params############" + params);
		com.loopj.android.http.a_2.post(
				"/taofaxing/collect/getinfo", params,
				new CollectInfoHandler(this));
	}

	/**
	 * Handed to VoiceUtil.startPlaying by VoicePlayThread; its message codes drive the static
	 * timer and the progress bar.
	 */
	Handler voicePlayHandler = new VoicePlayHandler(this);

	/**
	 * Single listener for the title buttons, thumbnails, voice button, input field and the confirm
	 * dialog's buttons, so dialog clicks come back through the tv_cancel and tv_ok cases.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftButton:
			a_2.hideKeyboard(getActivity(), views.inputField.getWindowToken());
			getActivity().finish();
			break;
		case R.id.rightButton:
			a_2.hideKeyboard(getActivity(), views.inputField.getWindowToken());
			// The button's current label picks the action: a label containing 取消 asks for
			// confirmation before cancelling the collect, and any other label posts add-collect
			// with the current input as the remark.
			if (readText(listLayout.rightButton).contains("取消")) {
				cancelDialogView = new PopupViewHolder(getActivity());
				dialog = new DialogUtil(getActivity(),
						cancelDialogView.rootView);

				cancelDialogView.contentText
						.setText("温馨提示 取消收藏后，该发型将会从您的收藏列表中移除，确定取消吗？");
				cancelDialogView.cancelText.setOnClickListener(this);
				cancelDialogView.okText.setOnClickListener(this);
				dialog.show();
			} else {
				submitRemark("/faxingquan/index/addcollect");
			}
			break;
		case R.id.tv_cancel: // 关闭弹窗
			dialog.dismiss();
			break;
		case R.id.tv_ok: // 取消收藏
			dialog.dismiss();
			a_2.hideKeyboard(getActivity(), views.inputField.getWindowToken());
			submitRemark("/taofaxing/collect/cancel");
			break;

		// Only swaps the panels back: the typed text stays in inputField, and actionView keeps its
		// old text.
		case R.id.tv_cancel_edit: // 取消发型修改
			views.contentLayout.setVisibility(View.VISIBLE);
			views.commentLayout.setVisibility(View.GONE);
			a_2.hideKeyboard(getActivity(), views.inputField.getWindowToken());
			break;
		case R.id.tv_save:// 修改心得
			a_2.hideKeyboard(getActivity(), views.inputField.getWindowToken());
			editing = true;
			submitRemark("/taofaxing/collect/edit");
			break;

		// Toggles between showing the remark and editing it. Opening copies the shown remark into
		// the input, or leaves the input empty when the placeholder is shown. Closing copies the
		// input back, falling back to the placeholder when a_2.isValid rejects it.
		case R.id.tv_edit: // 发型修改
			if (views.contentLayout.getVisibility() == View.VISIBLE) {
				views.contentLayout.setVisibility(View.GONE);
				views.commentLayout.setVisibility(View.VISIBLE);

				// requestFocus returns false for a view that is not focusable, so focusability is
				// set first.
				views.inputField.setFocusable(true);
				views.inputField.clearFocus();

				views.inputField.requestFocus();
				String remark = readText(views.actionView);
				// Matched without the trailing dots, so the placeholder set by bindStyleInfo and
				// by the closing branch below is caught.
				if (a_2.isValid(remark)
						&& remark.contains("这款发型很不错,记录一些想法和经验吧")) {
					views.inputField.setText("");
				} else {
					views.inputField.setText(remark);
				}

			} else {
				views.contentLayout.setVisibility(View.VISIBLE);
				views.commentLayout.setVisibility(View.GONE);

				String remark = readText(views.inputField);
				if (a_2.isValid(remark)) {
					views.actionView.setText(remark);
				} else {
					views.actionView.setText("这款发型很不错,记录一些想法和经验吧...");
					views.actionView.setTextColor(UILApplication
							.getInstance().getResources()
							.getColor(R.color.textcolor_1));
				}
			}
			break;
		// Acts as play or stop depending on the static VoiceUtil.isPlaying flag.
		case R.id.iv_voice: // 录音
			if (VoiceUtil.isPlaying) {
				VoiceUtil.stopPlaying();

				// Stopping clears the static timer and task that VoicePlayHandler starts, and
				// resets both the counter and the bar to 0.
				if (timer != null) {
					timer.cancel();
					timer = null;
				}

				if (timerTask != null) {
					timerTask.cancel();
					timerTask = null;
				}
				playedProgress = 0;
				views.progressBar.setProgress(0);
			} else {
				if (styleInfo == null || !a_2.isValid(styleInfo.recording)) {
					return;
				}

				// The local copy is named by the MD5 of the recording value under fxq/uploadvoice
				// on external storage, so one recording maps to one file.
				String path = Environment.getExternalStorageDirectory()
						+ "/fxq/uploadvoice/" + MD5.md5(styleInfo.recording);
				File file = new File(path);
				// A file of 2 bytes or fewer counts as missing and goes to the download branch.
				if (file.exists() && file.length() > 2) {
					VoicePlayThread2 voicePlayThread2 = new VoicePlayThread2(
							this, path);
					voicePlayThread2.start();
					views.mediaLayout.setVisibility(View.GONE);
					views.thumbImage.setVisibility(View.VISIBLE);
					views.thumbImage.setImageResource(R.drawable.stopimg);
				} else {
					LogUtil.e("语音下载", "p = " + styleInfo.p + " info = "
							+ styleInfo);
					// Downloads only while the play thumbnail is visible and this info is not
					// marked as playing; otherwise only the stop image is shown.
					if (views.thumbImage.getVisibility() == View.VISIBLE
							&& !styleInfo.isPlaying) {

						// The progress handler is registered before the state check, so it is set
						// even when the method returns early for a download already running in
						// state 2.
						downloadManager = DownloadManager.getInstance();
						downloadManager.setHandler(voiceProgressHandler);

						// 2: 正在下载
						if (styleInfo.getFileState() == 2) {
							LogUtil.e("语音下载正在下载。。。。。",
									"p = " + "语音下载正在下载。。。。。");
							return;
						}

						views.mediaLayout.setVisibility(View.VISIBLE);
						// The info is marked and its progress zeroed before startDownload, so
						// VoiceProgressHandler shows this download's percentage starting from 0.
						styleInfo.isDownLoad = true;
						styleInfo.setFileState(4);
						styleInfo.progress = 0;

						downloadManager.startDownload(styleInfo);

						LogUtil.e("语音下载 info hashcode", styleInfo.hashCode() + "");
					} else {
						views.thumbImage.setImageResource(R.drawable.stopimg);
					}
				}
			}
			break;
		case R.id.et_content:
			views.inputField.setFocusable(true);
			views.inputField.setFocusableInTouchMode(true);
			views.inputField.requestFocus();
			views.inputField.setCursorVisible(true);
			break;
		// Opens the poster's personal center with styleInfo.userid as uid; ignored until styleInfo
		// is loaded.
		case R.id.comments_view_goodsnum_textview: if(styleInfo!=null){openActivity(PersonalCenterMainActivity.class,"uid",styleInfo.userid);}break;
		// Each thumbnail case borders its own photo, clears the other three backgrounds, shows its
		// 1-based index in sourceView and reloads the main photo with the same upload-prefix rule
		// as bindStyleInfo.
		case R.id.iv_1: {
			imageLayout.photo1
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.photoboder));
			imageLayout.photo2.setBackgroundDrawable(null);
			imageLayout.photo3.setBackgroundDrawable(null);
			imageLayout.photo4.setBackgroundDrawable(null);

			views.sourceView.setText("1");

			loadImage((photoUrls[0].contains("upload") ? Const.BASE_URL : "") + photoUrls[0], views.imageView);

			applyImagePadding();
			break;
		}
		case R.id.iv_2: {
			imageLayout.photo1.setBackgroundDrawable(null);
			imageLayout.photo2
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.photoboder));
			imageLayout.photo3.setBackgroundDrawable(null);
			imageLayout.photo4.setBackgroundDrawable(null);

			views.sourceView.setText("2");

			loadImage((photoUrls[1].contains("upload") ? Const.BASE_URL : "") + photoUrls[1], views.imageView);

			applyImagePadding();
			break;
		}
		case R.id.iv_3: {
			views.sourceView.setText("3");

			loadImage((photoUrls[2].contains("upload") ? Const.BASE_URL : "") + photoUrls[2], views.imageView);

			imageLayout.photo1.setBackgroundDrawable(null);
			imageLayout.photo3
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.photoboder));
			imageLayout.photo2.setBackgroundDrawable(null);
			imageLayout.photo4.setBackgroundDrawable(null);

			applyImagePadding();
			break;
		}
		case R.id.iv_4: {
			views.sourceView.setText("4");

			loadImage((photoUrls[3].contains("upload") ? Const.BASE_URL : "") + photoUrls[3], views.imageView);

			imageLayout.photo1.setBackgroundDrawable(null);
			imageLayout.photo4
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.photoboder));
			imageLayout.photo2.setBackgroundDrawable(null);
			imageLayout.photo3.setBackgroundDrawable(null);
			applyImagePadding();
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Runs before onCreateView, so an id kept in the arguments replaces the default before any
	 * request or lookup; with no arguments, the constructor's value stays.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null && args.getString("") != null)
			styleId = args.getString("");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		listLayout = new DetailViewHolder(getActivity());

		imageLayout = new PhotoGridHolder(getActivity());
		views = new LoadingViewHolder(getActivity());
		listLayout.headerLayout.setVisibility(View.VISIBLE);

		imageLoader = ImageLoader.getInstance();
		displayOptions = ImageOptionsHolder.displayOptions;

		ShareSDK.initSDK(getActivity());

		// styleInfo survives when the same instance builds its view again, and its id then takes
		// over as the key.
		if (styleInfo != null)
			styleId = styleInfo.id;

		views.thumbImage.setOnClickListener(this);
		imageLayout.photo1.setOnClickListener(this);
		imageLayout.photo2.setOnClickListener(this);
		imageLayout.photo3.setOnClickListener(this);
		imageLayout.photo4.setOnClickListener(this);

		views.replyCountView.setOnClickListener(this);
		views.footerView.setOnClickListener(this);
		views.rootView.findViewById(R.id.comments_view_goodsnum_textview).setOnClickListener(this);
		views.inputField.setOnClickListener(this);
		views.priceView.setOnClickListener(this);

		listLayout.rightButton.setOnClickListener(this);
		listLayout.leftButton.setOnClickListener(this);
		views.inputField.addTextChangedListener(new RemarkTextWatcher(this));

		comments = new ArrayList<Comment>();

		adapter = new CommentAdapter(getActivity(), views, comments);

		// The network check picks the source: the server request returns at once and is answered
		// later, while the local read binds the views before the list gets its adapter.
		if (a_2.isNetworkAvailable(getActivity())) {
			fetchCollectInfo();
		} else {
			loadStyleInfo();
		}

		// Pull refresh and load more are off on this list; the miss branch of loadStyleInfo turns
		// them off as well.
		listLayout.listView.setAdapter(adapter);
		listLayout.listView.setPullRefreshEnable(false);
		listLayout.listView.setPullLoadEnable(false);

		return listLayout.rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Stops any voice playback when the fragment leaves the screen.
	 */
	@Override
	public void onStop() {
		VoiceUtil.stopPlaying();
		super.onStop();
	}

	/**
	 * Static, so all instances share one timer and one task. VoicePlayHandler creates both for
	 * codes other than 22, 33 and 44 and clears both on 44; the voice stop tap also clears them.
	 */
	static Timer timer = null;

	static TimerTask timerTask = null;

	/**
	 * Shown by VoicePlayHandler on code 22; reset to 0 on code 44 and on a stop tap.
	 */
	int playedProgress = 0;

}
