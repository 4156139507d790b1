/*
 * Shows one hairstyle and its paged comments. onCreate builds the view holders, wires clicks to
 * this activity, ShareClickListener and DismissClickListener, and requests the style info for the
 * intent's styleid. Comments then load ten per page, and onLoadMore advances the page. onClick
 * covers collecting, praising, sharing, thumbnail switching, commenting and voice playback. Voice
 * progress is driven by a static Timer and TimerTask that every instance of this class shares,
 * ticking once a second.
 */
package com.calvilin.ui.faxingquan.activity;

import com.calvilin.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.loopj.android.http.a_2;
import com.loopj.android.http.RequestParams;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.lib.BaseFramework.MD5;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.faxingquan.adapter.CommentListAdapter;
import com.calvilin.ui.faxingquan.bean.Comment;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.faxingquan.detail.DetailViewHolder;
import com.calvilin.ui.faxingquan.detail.PhotoGridHolder;
import com.calvilin.ui.faxingquan.detail.PlaceholderViewHolder;
import com.calvilin.ui.faxingquan.detail.SearchPanelHolder;
import com.calvilin.ui.faxingquan.view.XListViewListener;
import com.calvilin.ui.personalcenter.activity.EditorInfoActivity;
import com.calvilin.ui.personalcenter.activity.PersonalCenterMainActivity;
import com.calvilin.ui.setting.dialog.PopupViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FaXingQuanDetailsActivity extends BaseFrameActivity implements View.OnClickListener,XListViewListener{
	public CommentListAdapter adapter ;
	public List<Comment> comments = null;
	public FXQInfo info = null;
	private String styleId = "0";
	public boolean loadingMore = false;
	/**
	 * The comment page to request starts at 1 and only grows through onLoadMore.
	 */
	public int page = 1;
	/**当前的图片地址对象*/
	public String[] imageUrls = null;
	public FXQInfo cachedInfo = null;
	DetailViewHolder headerViews = null;
	PhotoGridHolder pictureLayout = null;
	SearchPanelHolder listLayout = null;
	PlaceholderViewHolder commentLayout = null;
	Handler innerHandler = new DetailsVoiceProgressHandler(this);
	/**
	 * Because it is static, a timer started by one instance is seen and cancelled by any other;
	 * the back and voice handlers cancel it before clearing the field.
	 */
	static Timer countdownTimer = null;
	static TimerTask countdownTask;
	/**
	 * Reset to 0, together with voiceProgress, when playback is stopped from the voice icon.
	 */
	int playProgress = 0;
	/**图片加载工具*/
	ImageLoader imageLoader;
	private PopupViewHolder profileDialogViews = null;
	/**通用图片加载组件*/
	DisplayImageOptions displayOptions;

	/**分享菜单*/
	OnekeyShare oneKeyShare = null;
	/**分享采集的文字内容*/
	String shareText = "我觉得这款发型非常不错，推荐你也来看看~http://www.app.example/faxingquan/?p=1&a=webview&r=";
	/**
	 * Set only in the tv_publish profile-prompt branch. The tv_ok and tv_cancel cases dismiss it
	 * and rely on that branch having run, since only that dialog routes those ids here.
	 */
	private DialogUtil dialogUtil;
	/**清空评论列表*/
	private void clearComments(int cid){
		// Replaces the list instead of emptying it, so only an adapter built after the last call
		// sees it; onCreate creates the adapter after both calls.
		comments = new ArrayList<Comment>();
	}
	static void clearCountdownTimer(Timer timer){
		// Only nulls the static field; cancelling the timer is left to the caller.
		countdownTimer = null;
	}
	static void clearCountdownTask(TimerTask task){
		countdownTask = null;
	}
	/**启动语音播放进度计时，每秒执行一次*/
	static void startProgressTimer(FaXingQuanDetailsActivity activity){
		countdownTimer = new Timer();
		countdownTask = new VoiceProgressTask(activity);
		// A zero delay makes the first tick run at once, then one every 1000 ms.
		countdownTimer.schedule(countdownTask, 0L, 1000L);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		headerViews = new DetailViewHolder(this);
		pictureLayout = new PhotoGridHolder(this);
		listLayout = new SearchPanelHolder(this);
		commentLayout = new PlaceholderViewHolder(this);

		// The holders must be built first, since rootView comes from listLayout.
		setContentView(listLayout.rootView);
		//分享初始化
		ShareSDK.initSDK(this);

		imageLoader = ImageLoader.getInstance();
		displayOptions = ImageOptionsHolder.photoOptions;
		clearComments(0);
		//获取intent的值
		styleId = this.getIntent().getStringExtra("styleid");
		if(!isNull(styleId))styleId = "";
		headerViews.loadingLayout.setVisibility(View.VISIBLE);
		// Pull-to-refresh is off and load-more is on, so the list only calls back into onLoadMore.
		listLayout.listView.setXListViewListener(this);
		listLayout.listView.setPullRefreshEnable(false);
		listLayout.listView.setPullLoadEnable(true);

		ShareSDK.initSDK(UILApplication.getInstance());

		imageLoader = ImageLoader.getInstance();
		displayOptions = ImageOptionsHolder.detailPhotoOptions;
		clearComments(0);
		styleId = this.getIntent().getStringExtra("styleid");
		if(!isNull(styleId))
			styleId = "";

		adapter = new CommentListAdapter(UILApplication.getInstance(),headerViews,commentLayout, comments);

		listLayout.listView.setAdapter(adapter);

		// 安装多种复合的事件监听器
		headerViews.voiceIcon.setOnClickListener(this);
		listLayout.hintView.setOnClickListener(this);

		listLayout.titleView.setOnClickListener(this);
		headerViews.sendButton.setOnClickListener(this);
		headerViews.sharePanel.setOnClickListener(this);
		headerViews.commentInput.setOnClickListener(this);

		headerViews.bottomBar.setOnClickListener(this);
		// tabClickListener is set by a field initializer, which runs at construction before
		// onCreate, so it is already set here even though it is declared further down.
		listLayout.previewView.setOnClickListener(tabClickListener);
		listLayout.closeIcon.setOnClickListener(tabClickListener);
		listLayout.avatarView.setOnClickListener(tabClickListener);

		listLayout.thumbView.setOnClickListener(tabClickListener);
		listLayout.moreIcon.setOnClickListener(tabClickListener);

		pictureLayout.photo1.setOnClickListener(this);
		pictureLayout.photo2.setOnClickListener(this);
		pictureLayout.photo3.setOnClickListener(this);
		pictureLayout.photo4.setOnClickListener(this);
		headerViews.avatarImage.setOnClickListener(this);
		// Taps on the share panel itself go to DismissClickListener rather than to onClick.
		listLayout.headerLayout.setOnClickListener(new DismissClickListener(this));
		//获取发型信息
		RequestParams params = new RequestParams();
		params.put("styleid", styleId + "");
		Log.e("FaXingQuanDetailsActivity", "params############" + params);
		a_2.post("/faxingquan/index/gethairinfo", params, new InfoLoadHandler(this));
	}
	/**
	 * Field initializers run when the instance is constructed, so these listeners and uiHandler
	 * exist before onCreate uses them.
	 */
	PlatformActionListener shareListener = new ShareActionListener(this);
	private View.OnClickListener tabClickListener = new ShareClickListener(this);
	Handler uiHandler = new DetailsUiHandler(this);
	/** 获取评论列表 */
	protected final void loadComments(){
		RequestParams params = new RequestParams();
		params.put("styleid", styleId + "");
		// For example, after two load-more calls this sends curpage 3 with pagesize 10.
		params.put("curpage", page + "");
		params.put("pagesize", "10");
		Log.e("FaXingQuanDetailsActivity", "params############" + params);
		a_2.post("/faxingquan/index/getcommentlist", params,new CommentListHandler(this));
	}
	/** 收藏、点赞请求 */
	protected final void postStyleAction(String url){
		RequestParams params = new RequestParams();
		params.put("styleid", styleId + "");
		Log.e("HttpRequestPraise_collect_share", "params############" + params);
		// Praise and collect send the same styleid request; the url is passed on to
		// PraiseCollectHandler along with the activity.
		a_2.post(url, params,new PraiseCollectHandler(this, url));
	}
	@Override
	public final void onLoadMore() {
		// The page is advanced before the request, so the first load-more after page 1 asks for
		// page 2.
		this.page += 1;
		loadingMore = true;
		this.loadComments();
	}

	public void onClick(View v){
		
		switch(v.getId()){
			case R.id.ll_collect:
				//如果没有登录提示登录
				if(Const.user!=null &&Const.isLoagin){
					//非会员不能收藏
					if("0".equals(Const.user.vip)){
						showToast("您不是会员暂时不能收藏");
						return;
					}
					showDialog("正在操作中");
					postStyleAction("/faxingquan/index/addcollect");
				}else{
					showToast("请您先登陆");
				}
				break;
			case R.id.ll_share:
				// Share only makes headerLayout visible; nothing in this method hides it.
				listLayout.headerLayout.setVisibility(View.VISIBLE);
				break;
			// Each thumbnail case highlights its own frame with background_layout, clears the
			// other three, shows its 1-based number in titleText and loads imageUrls at that
			// number minus 1. For example, iv_3 shows "3" and loads imageUrls[2].
			case R.id.iv_1:
				pictureLayout.photo1.setBackgroundResource(R.drawable.background_layout);
				pictureLayout.photo2.setBackgroundDrawable(null);
				pictureLayout.photo3.setBackgroundDrawable(null);
				pictureLayout.photo4.setBackgroundDrawable(null);
				this.headerViews.titleText.setText("1");
				imageLoader.displayImage(imageUrls[0], headerViews.avatarProgress.getImg(), displayOptions);
				break;
			case R.id.iv_2:
				pictureLayout.photo1.setBackgroundDrawable(null);
				pictureLayout.photo2.setBackgroundResource(R.drawable.background_layout);
				pictureLayout.photo3.setBackgroundDrawable(null);
				pictureLayout.photo4.setBackgroundDrawable(null);
				this.headerViews.titleText.setText("2");
				imageLoader.displayImage(imageUrls[1], headerViews.avatarProgress.getImg(), displayOptions);
				break;
			case R.id.iv_3:
				this.headerViews.titleText.setText("3");
				imageLoader.displayImage(imageUrls[2], headerViews.avatarProgress.getImg(), displayOptions);
				pictureLayout.photo1.setBackgroundDrawable(null);
				pictureLayout.photo3.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_layout));
				pictureLayout.photo2.setBackgroundDrawable(null);
				pictureLayout.photo4.setBackgroundDrawable(null);
				break;
			case R.id.iv_4:
				this.headerViews.titleText.setText("4");
				imageLoader.displayImage(imageUrls[3], headerViews.avatarProgress.getImg(), displayOptions);
				pictureLayout.photo1.setBackgroundDrawable(null);
				pictureLayout.photo4.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_layout));
				pictureLayout.photo2.setBackgroundDrawable(null);
				pictureLayout.photo3.setBackgroundDrawable(null);
				break;
			case R.id.tv_back:
				//返回
				VoiceUtil.stopPlaying();
				if(countdownTimer!=null){
					countdownTimer.cancel();
					countdownTask = null;
					countdownTimer=null;			
				}
				finish();
				break;
			case R.id.tv_publish:
				// Commenting needs a user. Name and photo must both pass a_2.isValid; otherwise the
				// profile prompt is shown instead.
				if (Const.user == null) {
					showToast("请登录");
					return;
				}
				if(a_2.isValid(Const.user.name) && a_2.isValid(Const.user.photo)){
					String content = listLayout.searchInput.getText().toString();
					if(!a_2.isValid(content)){
						showToast("请输入要评论的内容");
					}else{
						// The length bounds are inclusive: 2 to 255 characters pass, so a
						// one-character comment is rejected.
						if(content.length()<2||content.length()>255){
							showToast("评论的长度为2-255");
							return;
						}else{						
							// The keyboard is hidden before the progress dialog appears, and the
							// text is handed to CommentSubmitHandler with the request.
							a_2.hideKeyboard(this, listLayout.searchInput.getWindowToken());
							showDialog("正在发表评论");
							RequestParams params = new RequestParams();
							params.put("styleid", styleId + "");
							params.put("comment", content);
							Log.e("FaXingQuanDetailsActivity", "params############" + params);
							a_2.post("/faxingquan/index/addcomment", params,new CommentSubmitHandler(this, content));
						}
					}
				}else{
					// The prompt is built with the application context, and its ok and cancel
					// buttons point back to this onClick as tv_ok and tv_cancel.
					profileDialogViews=new PopupViewHolder(UILApplication.getInstance());
					dialogUtil=new DialogUtil(UILApplication.getInstance(),profileDialogViews.rootView);
					profileDialogViews.contentText.setText("为了让其他发型师更容易认识您，请先设置头像和昵称。");
					profileDialogViews.cancelText.setOnClickListener(this);
					profileDialogViews.okText.setOnClickListener(this);
					dialogUtil.show();
				}
				break;
				
			case R.id.tv_ok:
				dialogUtil.dismiss();
				startActivity(new Intent(UILApplication.getInstance(),EditorInfoActivity.class));
				break;
			case R.id.tv_cancel:
				dialogUtil.dismiss();
				break;
			case R.id.ll_praise:
				// Unlike collecting, praising has no login or vip check here.
				showDialog("正在操作中");
				postStyleAction("/faxingquan/index/addpraise");
				break;
			case R.id.iv_head:
				// Ignored until info has been loaded; the author's userid is passed under the key
				// uid.
				if(info != null){
					jump(PersonalCenterMainActivity.class, "uid", info.userid);
				}
				break;
			case R.id.iv_voice:
				// Works as a toggle: a tap while playing stops the audio, cancels both timer and
				// task, and resets progress to 0.
				if(VoiceUtil.isPlaying){
					VoiceUtil.stopPlaying();
					if(countdownTimer != null){
						countdownTimer.cancel();
						countdownTimer = null;
					}
					if(countdownTask != null){
						countdownTask.cancel();
						countdownTask = null;
					}
					playProgress = 0;
					headerViews.voiceProgress.setProgress(0);
				}else if(this.info != null && a_2.isValid(info.recording)){
					// A local copy is looked up under fxq/uploadvoice on external storage, named
					// by the MD5 of info.recording.
					String url = Environment.getExternalStorageDirectory()+"/fxq/uploadvoice/"+ MD5.md5(info.recording);
					File f = new File(url);
					// Only a file longer than 2 bytes counts as cached and is played from disk.
					// Otherwise PlayRecordingThread is started and the icon switches to play_end.
					if(f.exists() && f.length() > 2){
						PlayUrlThread playThread = new PlayUrlThread(this, url);
						playThread.start();
					}else{
						PlayRecordingThread recordThread = new PlayRecordingThread(this);
						recordThread.start();
						headerViews.voiceIcon.setImageResource(R.drawable.play_end);
					}
				}
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 停止分享SDK
		ShareSDK.stopSDK(this);
	}
}
