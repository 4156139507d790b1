/*
 * Merges one page of the picture list into TaoFaXingActivity's state. An answer with status "0"
 * turns its data array into TFXBean entries, and their inner lists are flattened into allItems.
 * hasMore decides whether the page is appended or replaces earlier results. Status "99" starts an
 * automatic login through TitleBar. After a merge, allItems is copied into the static
 * Const.listAllTFX, which the pager details screen reads. A failed request rolls the page number
 * back.
 */
package com.calvilin.ui.taofaxing.activity;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.Tool;
import com.calvilin.ui.taofaxing.adapter.PictureGridAdapter;
import com.calvilin.ui.taofaxing.bean.TFXBean;
import com.calvilin.userCenter.TitleBar;

import java.util.ArrayList;

import org.apache.http.Header;

final class TaoFaXingListResponseHandler extends AsyncHttpResponseHandler {
    private TaoFaXingActivity activity;

    TaoFaXingListResponseHandler(TaoFaXingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, String responseBody) {
        Log.e("TaoFaXingActivity", "statusCode=" + statusCode + "  onSuccess"
                + responseBody);

        activity.dismissDialog();
        // The pull gesture is completed before any parsing, so the list's spinner stops even when
        // the body is invalid or carries an error status.
        activity.listView.onRefreshComplete();
        if (a_2.isValid(responseBody)) {
            JSONObject jsonObject = JSONObject.parseObject(responseBody);
            // Any status other than "0" or "99" shows the server's msg and stops processing.
            if (!jsonObject.getString("status").equals("0")
                    && !jsonObject.getString("status").equals("99")) {
                activity.showToast(jsonObject.getString("msg"));
                Log.e("TaoFaXingActivity", "statusCode=" + statusCode
                        + "  onSuccess" + responseBody);
            } else if (jsonObject.getString("status").equals("99")) {
                Log.e("PersonalCenterMainActivity", "statusCode=" + statusCode
                        + "-------------------------------");
                TitleBar.autoLogin(activity, activity.handler);
            } else {
                // isRefreshing marks the empty view shown for an empty collection; any later answer
                // clears it again and is handled as usual.
                if (activity.isRefreshing) {
                    activity.isRefreshing = false;
                    activity.sexLayout.setVisibility(View.GONE);
                }
                activity.pageItems = JSON.parseArray(jsonObject
                                .getJSONArray("data").toString(),
                        TFXBean.class);
                // "pages" is the server's total page count, which is compared against pageNumber
                // further down.
                int totalpages = jsonObject.getIntValue("pages");
                if (activity.pageItems.size() > 0) {

                    if (activity.allItems == null) {
                        activity.allItems = new ArrayList<>();
                    }
                    // hasMore is true only while a pull-up load is pending:
                    // TaoFaXingRefreshListener sets it and the code below clears it. Any other
                    // answer therefore replaces the earlier results.
                    if (!activity.hasMore) {
                        activity.allItems.clear();
                    }
                    for (int i = 0; i < activity.pageItems.size(); i++) {
                        TFXBean pictureBean = activity.pageItems.get(i);
                        pictureBean.addAll();
                        if (pictureBean != null && pictureBean.list.size() > 0) {
                            activity.allItems.addAll(pictureBean.list);
                        }
                    }
                    LogUtil.e("listPicture", "size = "
                            + activity.allItems.size());
                } else {
                    // An empty page switches off pull-up by leaving only pull-from-start enabled.
                    activity.listView
                            .setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // 没有更多数据了
                    if (!activity.hasMore) {
                        // isLoading is set by a filter choice in TaoFaXingSortItemClickListener.
                        // An empty first page for a filter clears the grid and returns early,
                        // skipping the cache update.
                        if (activity.isLoading) {
                            activity.showToast("没有该筛选条件的发型");
                            activity.allItems.clear();
                            activity.itemAdapter.notifyDataSetChanged();
                            return;
                        } else {
                            // An empty page outside a filter load steps pageNumber back by one.
                            activity.pageNumber--;
                            activity.itemAdapter.notifyDataSetChanged();
                        }
                    }
                }

                if (activity.hasMore) {
                    activity.itemAdapter.notifyDataSetChanged();
                    activity.hasMore = false;
                    // 已经加载到最后一页
                    if (activity.pageNumber == totalpages) {
                        // Example: pull-ups move pageNumber from 1 to 2 to 3. With pages = 3, the
                        // third page matches, so pull-up is switched off and the "no more" toast
                        // appears.
                        activity.listView
                                .setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        activity.showToast("没有更多数据");
                    }
                    // Clear-then-addAll keeps the same static list object, so anything already
                    // holding Const.listAllTFX sees the new contents.
                    Const.listAllTFX.clear();
                    Const.listAllTFX.addAll(activity.allItems);
                    activity.updateFXQCache();
                } else {
                    // A new PictureGridAdapter over allItems is built and attached only when
                    // isLocal is set; otherwise the current adapter is kept.
                    if (activity.isLocal) {
                        // With nothing to show, sexLayout is made visible and the method returns
                        // before the cache copy.
                        if (activity.allItems.size() <= 0) {
                            activity.isRefreshing = true;
                            activity.sexLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        activity.itemAdapter = new PictureGridAdapter(activity
                                .getThis(), activity.allItems);
                        activity.listView.setAdapter(activity.itemAdapter);
                        LogUtil.e("listPicture", "size = "
                                + activity.allItems.size());
                    }

                    // Fresh results turn both pull directions back on, undoing any pull-from-start
                    // lock set for an empty or last page.
                    activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
                    Const.listAllTFX.clear();
                    Const.listAllTFX.addAll(activity.allItems);
                    activity.updateFXQCache();
                }
            }
        }

    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseBody,
                                Throwable error) {
        Log.e("TaoFaXingActivity", "failure############" + responseBody + "==="
                + error.getMessage());
        activity.listView.onRefreshComplete();

        Tool.showToast(activity, "请求失败，请重试");
        activity.dismissDialog();
        // A failed pull-up gives up the page it had moved to, so pageNumber is stepped back; page
        // 1 is never lowered to 0.
        if (activity.pageNumber > 1) {
            activity.pageNumber--;
        }

        if (!a_2.isNetworkAvailable(activity.getThis())) {

            // When a_2.isNetworkAvailable(...) returns false, message 999 tells the handler to load the local list.
            activity.handler.sendEmptyMessage(999);

        }

    }
}
