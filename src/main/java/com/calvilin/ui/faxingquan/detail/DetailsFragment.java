/*
 * Shows one hairstyle post. onCreateView builds the view holders, wires the clickable views to
 * onClick or to helper listeners, and posts gethairinfo with a HairInfoResponseHandler. Comments
 * are paged through loadComments: onLoadMore advances curPage, and CommentListCallback appends to
 * the list or replaces it. onClick handles photo switching, voice playback or download, posting
 * comments, praise and collect, checking login state before the server actions. The
 * package-visible fields are the state that the callbacks and handlers read and write, and the
 * play Timer and TimerTask are static, so all instances share one play timer.
 */
package com.calvilin.ui.faxingquan.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.loopj.android.http.a_2;
import com.loopj.android.http.RequestParams;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.MD5;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.faxingquan.adapter.CommentListAdapter;
import com.calvilin.ui.faxingquan.bean.Comment;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.faxingquan.download.DownloadManager;
import com.calvilin.ui.faxingquan.view.ProgressImageView;
import com.calvilin.ui.faxingquan.view.XListViewListener;
import com.calvilin.ui.personalcenter.activity.EditorInfoActivity;
import com.calvilin.ui.personalcenter.activity.PersonalCenterMainActivity;
import com.calvilin.ui.setting.dialog.PopupViewHolder;
import com.calvilin.ui.setting.fragment.BaseSettingFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 发型圈详情展示主界面
 */
@SuppressLint("ValidFragment")
public final class DetailsFragment extends BaseSettingFragment implements
		View.OnClickListener, XListViewListener {
	/** 图片异步加载类 */
	ImageLoader imageLoader;
	/** 图片加载配置信息 **/
	DisplayImageOptions displayOptions;
	/**
	 * Created only when commenting is blocked for a missing nickname or avatar; the tv_ok and
	 * tv_cancel branches of onClick dismiss it.
	 */
	private DialogUtil dialog;
	/** 发型圈Id */
	private String styleId = "";
	/** 放置列表头部视图元素的holder */
	DetailViewHolder detailViews = null;
	/** 发型圈图片 */
	PhotoGridHolder photoViews = null;
	// 列表holder类
	public SearchPanelHolder listViews = null;// 输入框视图元素holder
	// 底部视图元素holder
	private PlaceholderViewHolder footerViews = null;
	/** 发型圈详情实体类 */
	FXQInfo info = null;
	/**
	 * Comment items shown below the header; CommentListCallback is the only code here that fills
	 * it.
	 */
	public List<Comment> comments = null;// 评论列表
	/** 是否加载更多 */
	public boolean loadingMore = false;
	/**
	 * Page number sent as curpage; it starts at 1, onLoadMore raises it before sending, and a
	 * failed request lowers it again.
	 */
	public int curPage = 1;
	/**
	 * Filled from info.stylephoto by CommentListCallback on the first comment page; onClick's
	 * photo cases read entries 0 to 3.
	 */
	String[] photos = null;
	/** 发型圈实体类 **/
	public FXQInfo fxqInfo = null;
	/** 模块ID */
	int menuId = -1;
	/** 评论适配器 **/
	public CommentListAdapter adapter;
	/**
	 * Gets download progress once the voice click registers it with DownloadManager.setHandler.
	 */
	private Handler voiceHandler = new VoiceDownloadHandler(
			this);
	/**
	 * Passed to VoiceUtil.startPlaying by VoicePlayThread.
	 */
	Handler playHandler = new VoicePlayHandler(
			this);
	/**
	 * Static, so the play timer is shared by all DetailsFragment instances; the voice and back
	 * clicks cancel it.
	 */
	static Timer timer = null;
	static TimerTask timerTask;
	/**
	 * Playback progress counter; the voice click sets it back to 0 when it stops playback.
	 */
	int playProgress = 0;// 播放
	private PopupViewHolder promptViews = null;// 提示视图

	/** 分享框holder */
	OnekeyShare oneKeyShare = null;
	String shareText = "我觉得这款发型非常不错，推荐你也来看看~http://www.app.example/faxingquan/?p=1&a=webview&r=";
	/** 语音下载管理类 */
	private DownloadManager voiceDownloader;

	/**
	 * Used when the system recreates the fragment; menuId then stays -1.
	 */
	public DetailsFragment() {
	}

	/**
	 * info is kept only in a field. A fragment built through the public no-arg constructor has
	 * info null, and styleId is read back from the arguments.
	 */
	private DetailsFragment(FXQInfo fxqInfo) {
		this.info = fxqInfo;
		// menuId is later copied onto the collect and praise records that ActionResponseCallback
		// adds.
		menuId = info.getMenuID();
	}

	public static DetailsFragment newInstance(FXQInfo fxqInfo) {
		DetailsFragment fragment = new DetailsFragment(
				fxqInfo);
		Bundle bundle = new Bundle();
		// The id goes into the arguments so that onCreate can recover styleId when only the no-arg
		// constructor runs.
		bundle.putString("", fxqInfo.id);
		fragment.setArguments(bundle);
		return fragment;
	}

	final void loadImage(String url, ProgressImageView img) {
		// Shows url in the ProgressImageView's inner image with the shared display options; both
		// listeners are built with this fragment and the same view.
		imageLoader.displayImage(url, img.getImg(), displayOptions,
				new ProgressImageLoadListener(
						this, img), new ImageProgressListener(this, img));
	}

	/** 开始语音播放进度计时，每秒执行一次 */
	static void startPlayTimer(DetailsFragment fragment) {
		// The task runs at once and then every 1000 ms until the timer is cancelled.
		timer = new Timer();
		timerTask = new PlayProgressTask(fragment);
		timer.schedule(timerTask, 0L, 1000L);
	}

	private void setPhotoPadding() {
		// Sets all four thumbnails back to 2 px padding after a click has changed their
		// backgrounds.
		photoViews.photo1.setPadding(2, 2, 2, 2);
		photoViews.photo2.setPadding(2, 2, 2, 2);
		photoViews.photo3.setPadding(2, 2, 2, 2);
		photoViews.photo4.setPadding(2, 2, 2, 2);
	}

	private View.OnClickListener headerClickListener = new ShareClickListener(
			this);

	/** 加载评论列表 */
	protected final void loadComments() {
		// Asks for a fixed page size of 10 at the current curPage; CommentListCallback uses
		// loadingMore to decide whether the reply is appended or replaces the list.
		RequestParams params = new RequestParams();
		params.put("styleid", styleId + "");
		params.put("curpage", curPage + "");
		params.put("pagesize", "10");
		Log.e("FaXingQuanDetailsActivity", "params############" + params);
		a_2.post(
				"/faxingquan/index/getcommentlist",
				params, new CommentListCallback(this));
	}

	/**
	 * 取使用分享平台监听对象
	 */
	PlatformActionListener shareListener = new ShareActionListener(
			this);

	/** 提交点赞、收藏、分享 */
	protected final void submitAction(String url) {
		// Only styleId is sent; the URL is also given to ActionResponseCallback, which tells
		// praise, collect and share apart by it.
		RequestParams params = new RequestParams();
		params.put("styleid", styleId + "");
		Log.e("HttpRequestPraise_collect_share", "params############" + params);
		a_2.post(url, params, new ActionResponseCallback(this,
				url));
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request, and CommentListCallback.onFailure steps it
		// back.
		curPage++;
		loadingMore = true;
		loadComments();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	// 处理消息
	Handler commentHandler = new DetailMessageHandler(
			this);

	/**
	 * 处理点击事件
	 */
	public void onClick(View v) {
		String content;
		switch (v.getId()) {
		case R.id.iv_head: // 查看发布者的个人主页
			if (info != null)
				openActivity(PersonalCenterMainActivity.class,
						"uid", info.userid);
			break;
		case R.id.iv_1:// 发型图1
			// The photo clicks move the pager_focus background to the tapped thumbnail, clear it
			// on the other three, set titleText to the 1-based index and load that full photo into
			// the large view.
			photoViews.photo1.setBackgroundResource(R.drawable.pager_focus);
			photoViews.photo2.setBackgroundDrawable(null);
			photoViews.photo3.setBackgroundDrawable(null);
			photoViews.photo4.setBackgroundDrawable(null);
			detailViews.titleText.setText("1");
			loadImage(photos[0], detailViews.avatarProgress);
			setPhotoPadding();
			break;
		case R.id.iv_2:// 发型图2
			photoViews.photo1.setBackgroundDrawable(null);
			photoViews.photo2.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.pager_focus));
			photoViews.photo3.setBackgroundDrawable(null);
			photoViews.photo4.setBackgroundDrawable(null);
			detailViews.titleText.setText("2");
			loadImage(photos[1], detailViews.avatarProgress);
			setPhotoPadding();
			break;
		case R.id.iv_3:// 发型图3
			detailViews.titleText.setText("3");
			loadImage(photos[2], detailViews.avatarProgress);
			photoViews.photo1.setBackgroundDrawable(null);
			photoViews.photo3.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.pager_focus));
			photoViews.photo2.setBackgroundDrawable(null);
			photoViews.photo4.setBackgroundDrawable(null);
			setPhotoPadding();
			break;
		case R.id.iv_4:// 发型图4
			detailViews.titleText.setText("4");
			loadImage(photos[3], detailViews.avatarProgress);
			photoViews.photo1.setBackgroundDrawable(null);
			photoViews.photo4.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.pager_focus));
			photoViews.photo2.setBackgroundDrawable(null);
			photoViews.photo3.setBackgroundDrawable(null);
			setPhotoPadding();
			break;
		case R.id.iv_voice: // 播放语音介绍
			// A tap during playback stops the audio, cancels both timer objects and resets the
			// progress bar to 0.
			if (VoiceUtil.isPlaying) {
				VoiceUtil.stopPlaying();
				if (timer != null) {
					timer.cancel();
					timer = null;
				}
				if (timerTask != null) {
					timerTask.cancel();
					timerTask = null;
				}
				playProgress = 0;
				detailViews.voiceProgress.setProgress(0);
			} else {
				if (info != null && a_2.isValid(info.recording)) {
					// The local file is named by the MD5 of the recording value under
					// /fxq/uploadvoice on external storage; a file larger than 2 bytes counts as
					// downloaded and plays at once.
					String fileNamePath = Environment.getExternalStorageDirectory()
							+ "/fxq/uploadvoice/" + MD5.md5(info.recording);
					File file = new File(fileNamePath);
					if (file.exists() && file.length() > 2) {
						new VoicePlayerThread(this,
								fileNamePath).start();
						detailViews.downloadLayout.setVisibility(View.GONE);
						detailViews.voiceIcon.setVisibility(View.VISIBLE);
						detailViews.voiceIcon
								.setImageResource(R.drawable.play_end);
					} else {
						LogUtil.e("语音下载", "p = " + info.p + " info = "
								+ info);
						// 如果图标为可见状态并且没有在播放
						if (detailViews.voiceIcon.getVisibility() == View.VISIBLE
								&& !info.isPlaying) {
							voiceDownloader = DownloadManager.getInstance();
							voiceDownloader.setHandler(voiceHandler);
							// A file state of 2 only logs; any other state shows the progress
							// layout, sets state 4 with progress 0 and starts a download whose
							// updates reach voiceHandler.
							if (info.getFileState() == 2) {
								LogUtil.e("语音下载正在下载。。。。。",
										"p = 语音下载正在下载。。。。。");
							} else {
								detailViews.downloadLayout
										.setVisibility(View.VISIBLE);
								info.isDownLoad = true;
								info.setFileState(4);
								info.progress = 0;
								voiceDownloader.startDownload(info);
								LogUtil.e("语音下载 info hashcode", info.hashCode()
										+ "");
							}
						} else {
							detailViews.voiceIcon
									.setImageResource(R.drawable.play_end);
						}
					}
				}
			}
			break;
		case R.id.ll_share:
			// ActionResponseCallback hides this layout again after a successful share.
			listViews.headerLayout.setVisibility(View.VISIBLE);
			break;

		case R.id.tv_publish: // 提交评论
			// Posting a comment checks, in order, for a logged-in user, a name and photo,
			// non-empty text and a length from 2 to 255; the first failed check stops with a toast
			// or the prompt dialog.
			if (Const.user == null) {
				showToast("请您先登录");
				break;
			}
			if (!a_2.isValid(Const.user.name)
					|| !a_2.isValid(Const.user.photo)) {
				promptViews = new PopupViewHolder(
						UILApplication.getInstance());
				dialog = new DialogUtil(getActivity(), promptViews.rootView);
				promptViews.contentText.setText("为了让其他发型师更容易认识您，请先设置头像和昵称。");
				promptViews.cancelText.setOnClickListener(this);
				promptViews.okText.setOnClickListener(this);
				dialog.show();
				break;
			}
			content = listViews.searchInput.getText().toString();
			if (!a_2.isValid(content)) {
				showToast("请输入要评论的内容");
				break;
			}
			// For example, a comment of 1 character or of 256 characters is refused here.
			if (content.length() < 2 || content.length() > 255) {
				showToast("评论请超过2个字");
				break;
			}
			a_2.hideKeyboard(getActivity(),
					listViews.searchInput.getWindowToken());
			showLoading("正在发表评论");
			RequestParams params = new RequestParams();
			params.put("styleid", styleId + "");
			params.put("comment", content);
			Log.e("FaXingQuanDetailsActivity", "params############" + params);
			a_2.post("/faxingquan/index/addcomment", params,
					new CommentSubmitHandler(this, content));
			break;

		case R.id.ll_praise:// 点赞
			// Praise needs both Const.user and Const.isLoagin; a myprise of "1" blocks a second
			// praise before any request is sent.
			if (Const.user == null || !Const.isLoagin) {
				showToast("请您先登陆");
				break;
			}
			// 判断是否已经点赞
			if (info != null && a_2.isValid(info.myprise)) {
				if ("1".equals(info.myprise)) {
					showToast("每个账号只能赞一次");
					break;
				}
			}
			showLoading("正在操作中");
			submitAction("/faxingquan/index/addpraise");
			break;
		case R.id.ll_collect: // 传播圈详情界面的收藏按钮处理
			if (Const.user != null && Const.isLoagin) {
				// 判断是否收藏过
				if (info != null && a_2.isValid(info.mycollect)) {
					if ("1".equals(info.mycollect)) {
						showToast("每个账号只能收藏一次");
						break;
					}
				}

				// 判断是否是会员
				if ("0".equals(Const.user.vip)) {
					showToast("您还不是会员,暂时无法使用收藏功能 ");
					break;
				}
				showLoading("正在操作中");
				submitAction("/faxingquan/index/addcollect");

			} else {
				showToast("请您先登陆");
			}
			break;
		case R.id.tv_ok:// 去设置头像和昵称
			dialog.dismiss();
			startActivity(new Intent(UILApplication.getInstance(),
					EditorInfoActivity.class));
			break;
		case R.id.tv_cancel:// 取消
			dialog.dismiss();
			break;
		case R.id.tv_back:// 返回主页面
			// Leaving stops playback and cancels the static timer, so it stops firing once the
			// activity finishes.
			VoiceUtil.stopPlaying();
			if (timer != null) {
				timer.cancel();
				timerTask = null;
				timer = null;
			}
			getActivity().finish();
			break;
		default:
			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// styleId comes from the arguments set by newInstance; onCreateView overwrites it with
		// info.id when info is present.
		Bundle args = getArguments();
		if (args != null && args.getString("") != null)
			styleId = args.getString("");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The holders are rebuilt on each onCreateView, and the callbacks reach the new views
		// through detailViews, photoViews and listViews.
		detailViews = new DetailViewHolder(
				getActivity());
		photoViews = new PhotoGridHolder(getActivity());
		listViews = new SearchPanelHolder(
				getActivity());
		footerViews = new PlaceholderViewHolder(
				getActivity());
		detailViews.loadingLayout.setVisibility(View.VISIBLE);
		listViews.listView.setXListViewListener(this);
		// Only pull-to-load starts enabled; CommentListCallback switches it later based on the
		// comment count and pages.
		listViews.listView.setPullRefreshEnable(false);
		listViews.listView.setPullLoadEnable(true);

		ShareSDK.initSDK(UILApplication
				.getInstance());

		// 图片异步加载类
		imageLoader = ImageLoader.getInstance();
		// 图片显示配置信息
		displayOptions = ImageOptionsHolder.displayOptions;
		// 初始化评论列表
		comments = new ArrayList<Comment>();
		// Every request from this fragment sends styleId, which comes from info, or from the
		// arguments when the system recreates the fragment.
		if (info != null) {
			styleId = info.id;
		}
		adapter = new CommentListAdapter(UILApplication
				.getInstance(), detailViews, footerViews, comments);
		listViews.listView.setAdapter(adapter);
		// 设置监听事件
		detailViews.voiceIcon.setOnClickListener(this);
		listViews.hintView.setOnClickListener(this);
		listViews.titleView.setOnClickListener(this);
		detailViews.sendButton.setOnClickListener(this);
		detailViews.sharePanel.setOnClickListener(this);
		detailViews.commentInput.setOnClickListener(this);

		detailViews.bottomBar.setOnClickListener(this);
		// The share-related views of the list holder go to ShareClickListener instead of onClick.
		listViews.previewView.setOnClickListener(headerClickListener);
		listViews.closeIcon.setOnClickListener(headerClickListener);
		listViews.avatarView.setOnClickListener(headerClickListener);
		listViews.thumbView.setOnClickListener(headerClickListener);
		listViews.moreIcon.setOnClickListener(headerClickListener);

		// 设置图片监听点击事件
		photoViews.photo1.setOnClickListener(this);
		photoViews.photo2.setOnClickListener(this);
		photoViews.photo3.setOnClickListener(this);
		photoViews.photo4.setOnClickListener(this);
		detailViews.avatarImage.setOnClickListener(this);
		listViews.headerLayout
				.setOnClickListener(new TipCloseClickListener(this));
		// The detail request is sent only after styleId has been resolved above; loadComments is
		// not called from this method.
		RequestParams params = new RequestParams();
		params.put("styleid", styleId + "");
		Log.e("FaXingQuanDetailsActivity", "params############" + params);
		a_2
				.post("/faxingquan/index/gethairinfo",
						params, new HairInfoResponseHandler(this));
		// The list holder's root becomes the fragment's view, and the detail and photo holders
		// appear through the adapter.
		return this.listViews.rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.e("detailspager item fragment ", "onDestroy-------------");
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.e("fragment ", "--------------------------" + "menuId = "
				+ menuId + "  " + this.listViews.headerLayout.hashCode());
	}
}
