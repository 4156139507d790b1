/*
 * Handles taps on FXQListAdapter rows, dispatching by view id. The left, middle and right layouts
 * turn the row's FXQInfo tag into adapter messages, and the left one also checks the login and vip
 * state first. The play icon stops any playing voice, then opens the detail pager after copying
 * the items into Const.listAll. The avatar opens the user's personal page. A tap on the cover
 * reads the countdown from the row's duration label, then either downloads the clip and toggles
 * remote playback, or toggles playback of the cached file on a new thread.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvilin.R;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.MD5;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.faxingquan.activity.FaXingQuanViewPagerDetailsActivity;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.faxingquan.download.DownloadManager;
import com.calvilin.ui.personalcenter.activity.PersonalCenterMainActivity;

import java.io.File;

final class ItemClickListener implements View.OnClickListener {
    /**
     * Package-visible so LocalVoicePlayThread can reach the adapter's completion listener and
     * timer handler.
     */
    FXQListAdapter adapter;

    ItemClickListener(FXQListAdapter adp) {
        adapter = adp;
    }

    @Override
    public final void onClick(View view) {
        FXQInfo info;
        switch (view.getId()) {
            case R.id.leftLayout:
                // No user, or not logged in, takes the same sendEmptyMessage(55) path as a non-VIP user.
                if (Const.user == null || !Const.isLoagin) {
                    FXQListAdapter.sendEmptyMessage(adapter, 55);
                    break;
                }
                // Only vip "1" opens dialog 5; any other value, including null, falls through to
                // sendEmptyMessage(55).
                if ("1".equals(Const.user.vip)) {
                    info = (FXQInfo) view.getTag();
                    FXQListAdapter.sendMessage(adapter, 5, info);
                } else {
                    FXQListAdapter.sendEmptyMessage(adapter, 55);
                }
                break;
            case R.id.middleLayout:
                // Each view carries its FXQInfo under its own tag key: the three layouts and the
                // cover use the default tag, the play icon uses viewHolderTag, and the avatar uses
                // viewHolder. Row binding must set matching keys, or the cast yields null.
                info = (FXQInfo) view.getTag();
                FXQListAdapter.sendMessage(adapter, 3, info);
                break;
            case R.id.rightLayout:
                info = (FXQInfo) view.getTag();
                FXQListAdapter.sendMessage(adapter, 4, info);
                break;
            case R.id.playIcon:
                info = (FXQInfo) view.getTag(R.id.viewHolderTag);
                // Stopping first keeps the voice and its countdown from running on after the
                // detail screen opens; the refresh redraws the row as not playing.
                if (VoiceUtil.isPlaying) {
                    VoiceUtil.stopPlaying();
                    info.isPlaying = false;
                    FXQListAdapter.cancelTimer(adapter);
                    adapter.notifyDataSetChanged();
                }
                Intent intDetail = new Intent(adapter.context,
                        FaXingQuanViewPagerDetailsActivity.class);
                // Const.listAll is replaced with this adapter's items before the detail screen
                // starts, and the screen receives info.p as the "item" extra.
                Const.listAll.clear();
                Const.listAll.addAll(adapter.items);
                intDetail.putExtra("item", info.p);
                adapter.context.startActivity(intDetail);
                break;
            case R.id.avatarImageBtn:
                info = (FXQInfo) view.getTag(R.id.viewHolder);
                Intent intent = new Intent(adapter.context,
                        PersonalCenterMainActivity.class);
                intent.putExtra("uid", info.userid);
                LogUtil.e("uid", "-------------uid = " + info.userid);
                adapter.context.startActivity(intent);
                break;

            // 点击语音事件处理
            case R.id.coverImageView:
                ImageView imgView = (ImageView) view;
                info = (FXQInfo) view.getTag();
                // playingTextView and elapsedSeconds are shared adapter state that
                // TimeUpdateHandler later hands to startTimer, so they are set before playback is
                // toggled.
                adapter.playingTextView = (TextView) view
                        .getTag(R.id.viewHolderTag_durtion);
                String temp = adapter.playingTextView.getText().toString();
                // The last character is dropped and the rest is parsed, e.g. "15s" gives 15; any
                // non-numeric text before that character makes Integer.valueOf throw
                // NumberFormatException.
                adapter.elapsedSeconds = Integer.valueOf(temp.substring(0, temp.length() - 1));
                // The cache file name is the MD5 of the recording URL under fxq/uploadvoice on
                // external storage, so one recording always maps to one file.
                String downloadPath = Environment.getExternalStorageDirectory()
                        + "/fxq/uploadvoice/" + MD5.md5(info.recording);
                File file = new File(downloadPath);
                // A missing file, or one of at most 2 bytes, counts as not cached, and any such
                // leftover is deleted before a new download.
                if (!file.exists() || file.length() <= 2) {
                    file.delete();
                    LogUtil.e("语音下载", "p = " + info.p + " info = " + info);
                    if ((imgView.getVisibility() == View.VISIBLE)
                            && (!info.isPlaying)) {
                        // With file state 2, the case breaks out before togglePlay, so neither a
                        // second download nor a playback toggle happens.
                        if (info.getFileState() == 2) {
                            LogUtil.e("语音下载正在下载。。。。。", "p = 语音下载正在下载。。。。。");
                            break;
                        }
                        // The item is marked as downloading with state 4 and progress 0 before the
                        // shared DownloadManager takes it, and the manager reports to the
                        // adapter's playHandler.
                        info.isDownLoad = true;
                        info.setFileState(4);
                        info.progress = (0);
                        adapter.downloadManager = DownloadManager.getInstance();
                        adapter.downloadManager.setHandler(adapter.playHandler);
                        adapter.downloadManager.startDownload(info);
                    }
                    String url = info.recording;
                    FXQListAdapter.togglePlay(adapter, info, false); //true:local, false:remote
                } else {
                    // With a local file, both branches call togglePlay(adapter, info, true); only the
                    // not-playing branch also starts a playback thread.
                    if (info.isPlaying) {
                        FXQListAdapter.togglePlay(adapter, info, true);
                        LogUtil.e("语音存在   正在播放", "正在播放，再次点击.   停止播放---------------");
                    } else {
                        LogUtil.e("语音存在", "path = " + file.getAbsolutePath());
                        FXQListAdapter.togglePlay(adapter, info, true); //true:local
                        // 本地方法开启新线程去执行
                        new LocalVoicePlayThread(this, downloadPath).start();
                    }
                }
                break;
        }
    }

}
