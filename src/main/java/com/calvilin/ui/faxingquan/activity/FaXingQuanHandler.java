/*
 * Runs page actions on the activity's main thread, keyed by message code. Code 100 comes from the
 * list reply and starts the ranking request. Code 999 comes from the ranking reply and builds the
 * pager and list adapters. Codes 3 and 5 record styleId, clickPosition and clickType, which
 * PraiseCollectResponseHandler reads, before a praise or collect request. Codes 6 and 7 open the
 * profile or detail page for the ranking item shown in the pager. The remaining codes show toasts.
 */
package com.calvilin.ui.faxingquan.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.ui.faxingquan.adapter.DetailPagerAdapter;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.personalcenter.activity.PersonalCenterMainActivity;

/**
 * 发型圈主页面Handler
 * 
 */
final class FaXingQuanHandler extends Handler{
	
	/**
	 * 发型圈主页面Activity
	 */
	private FaXingQuanModelActivity activity=null;
	
	/**
	 * 构造方法
	 * @param activity 发型圈主页面Activity
	 */
	FaXingQuanHandler(FaXingQuanModelActivity activity){
		this.activity=activity;
	}
	
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		
		// 排行榜作品-浏览大图
		case 7:
			// The pager's current page is used as an index into listPraise, so listPraise must
			// already hold the ranking reply.
			int currentItem = activity.pagerView.getCurrentItem();
			FXQInfo currentInfo = activity.listPraise.get(currentItem);

			Intent intent2 = new Intent(activity.getThis(), FaXingQuanViewPagerDetailsActivity.class);

			// Const.listAll is replaced with the ranking items, not the feed, before the detail
			// page starts.
			Const.listAll.clear();
			Const.listAll.addAll(activity.listPraise);

			intent2.putExtra("item", currentInfo.p);
			intent2.putExtra("styleid", currentInfo.id);

			activity.startActivity(intent2);

			break;
			
		// 查看别人的发型圈
		case 6:
			int currentItem2 = activity.pagerView.getCurrentItem();
			FXQInfo currentInfo2 = activity.listPraise.get(currentItem2);

			// 调转到个人中心
			Intent intent3 = new Intent(activity.getThis(),
					PersonalCenterMainActivity.class);
			intent3.putExtra("uid", currentInfo2.userid);
			activity.startActivity(intent3);

			break;
			
		case 999:
			Log.w("---doop---", "---handleMessage---999---");

			// A new pager adapter is built each time ranking data arrives, and it is given the
			// fresh listPraise.
			activity.pagerAdapter = new DetailPagerAdapter(activity.pageViews, activity, activity.mainHandler, activity.listPraise);

			activity.pagerView.setAdapter(activity.pagerAdapter);
			
			
			// Both branches replace fxqList with the first page in fxqInfoList and differ only in
			// the adapter installed.
			if (activity.isPictureModel) {
				activity.fxqList.clear();
				activity.fxqList.addAll(activity.fxqInfoList);
				activity.gridAdapter.loading = false;

				activity.listView.setAdapter(activity.gridAdapter);
			} else {
				activity.fxqList.clear();
				activity.fxqList.addAll(activity.fxqInfoList);
				activity.listAdapter.imagesLoaded = false;

				activity.listView.setAdapter(activity.listAdapter);
			}
			
			// BOTH turns pull-up back on after a previous empty page switched the list to
			// PULL_FROM_START.
			activity.listView.setMode(PullToRefreshBase.Mode.BOTH);

			Const.listAll.clear();
			Const.listAll.addAll(activity.fxqList);

			
			// The new pager starts on page 0, so the indicator is reset to match.
			activity.resetIndicator(0);
			break;
			
		case 100:
			Log.w("---doop---", "---handleMessage---100---");
			activity.loadRanking();
			break;
			
		case 0:
			activity.showToast("左侧图片");
			break;
		case 1:
			activity.showToast("正在播放中");
			break;
			
		case 2:
			activity.jump(PersonalCenterMainActivity.class, "uid", "");
			break;
			
		case 3:// 赞
			// clickType 0 marks a praise, and clickPosition is the item position that the response
			// handler passes to updateCount.
			activity.styleId = ((FXQInfo) msg.obj).id;
			activity.clickPosition = ((FXQInfo) msg.obj).p;

			activity.clickType = 0;

			FXQInfo info = ((FXQInfo) msg.obj);

			// 如果没有登录就显示未登录状态
			if (Const.user == null) {

				activity.showToast("请您先登录");
				return;
			}
			
			// 如果info对象不为空 且不为空字符串 并且属性值等于1的话
			if (info != null && a_2.isValid(info.myprise) && "1".equals(info.myprise)) {
				activity.showToast("每个账号只能赞一次");
				return;
			}

			activity.showDialog("正在操作中");
			// 发送分享作品赞的请求
			activity.addSharePraise("/faxingquan/index/addpraise");

			break;
			
		case 4:
			activity.currentFxq = (FXQInfo) msg.obj;
			activity.overlayLayout.setVisibility(View.VISIBLE);
			break;
			
		case 5:// 收藏

			activity.styleId = ((FXQInfo) msg.obj).id;

			FXQInfo info2 = ((FXQInfo) msg.obj);
			// 如果info对象不为空 且不为空字符串 并且属性值等于1的话
			if (info2 != null && a_2.isValid(info2.mycollect) && "1".equals(info2.mycollect)) {

				activity.showToast("每个账号只能收藏一次");
				return;
			}

			// Unlike praise, the position and type are recorded only after the duplicate check
			// passes.
			activity.clickPosition = ((FXQInfo) msg.obj).p;

			activity.clickType = 2;
			// 发送提示框
			activity.showDialog("正在操作中");
			// 发送收藏的请求
			activity.addSharePraise("/faxingquan/index/addcollect");

			break;
			
		case 55:
			activity.showToast("您还不是会员,暂时无法使用收藏功能");
			break;
			
		// Share results: code 11 is success, code 12 is cancel and code 10 is failure, and only
		// the last two close the dialog.
		case 11:
			activity.showToast("分享成功");
			break;
			
		case 12:
			activity.dismissDialog();
			activity.showToast("取消分享");
			break;
			
		case 10:
			activity.dismissDialog();
			activity.showToast("分享失败");
			break;
		
		}
	}


}
