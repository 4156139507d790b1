/*
 * Renders FXQInfo posts in a list and tracks which one is downloading or playing a voice clip.
 * Taps on a row's controls go to one shared ItemClickListener. togglePlay updates the isPlaying
 * and isDownLoad flags of the affected items, stops current playback and the shared static timer,
 * records selectedPosition and redraws. getView then renders those flags: it shows a percentage
 * while downloading and, once getFileState returns 3, hides the progress container, marks the item
 * playing and starts a RemoteVoicePlayThread. updateCount bumps praise, share and collect counts
 * kept as numeric strings, and imagesLoaded keeps such redraws from reloading images.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.RoundImageView;
import com.calvilin.lib.BaseFramework.VoiceUtil;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.faxingquan.bean.FXQInfo;
import com.calvilin.ui.faxingquan.download.DownloadManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class FXQListAdapter extends BaseAdapter {
	Context context;
	/**
	 * Held by reference; updateCount and togglePlay edit its elements in place, indexed by each
	 * item's p value.
	 */
	public List<FXQInfo> items; 
	/**
	 * Host handler that receives the messages sent by sendMessage and sendEmptyMessage.
	 */
	Handler handler; 

	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * The timer and its task are static, so every adapter instance shares one playback timer; the
	 * cancel paths below cancel and null both together.
	 */
	static TimerTask playTimerTask; 
	static Timer playTimer = null;
	DownloadManager downloadManager;
	
	private Drawable vipIcon = null;
	private Drawable normalIcon = null;
	/**
	 * Index of the last item passed to togglePlay, or -1 before any call.
	 */
	public int  selectedPosition  =  -1;
	/**
	 * When true, getView skips loading the style photo and avatar; togglePlay and updateCount set
	 * it so their redraws keep the images already shown.
	 */
	public boolean imagesLoaded =  false;
	public TextView playingTextView = null;
	/**
	 * Holder of the most recently bound row, reassigned on every getView call.
	 */
	private ViewHolder holder =  null;	
	/**
	 * One instance serves every clickable view of every row; getView attaches the row's FXQInfo as
	 * tags on each view it is set on.
	 */
	private View.OnClickListener itemClickListener = new ItemClickListener(this);

	MediaPlayer.OnCompletionListener completionListener = new PlayCompletionListener(this);
	/**
	 * Seconds counter seeded by startTimer and reset to 0 when playback stops.
	 */
	int elapsedSeconds = 0;
	Handler timerHandler = new TimeUpdateHandler(this);
	Handler playHandler = new VoiceStartHandler(this);
	
	/**
	 * Unlike cancelTimer, this resets elapsedSeconds and stops VoiceUtil even when no timer is
	 * running.
	 */
	public final void stopPlaying() {
		this.elapsedSeconds = 0;
		VoiceUtil.stopPlaying();
		if (this.playTimer != null) {
			this.playTimerTask.cancel();
			this.playTimer.cancel();
			this.playTimerTask = null;
			this.playTimer = null;
		}
	}

	public FXQListAdapter(Context context, List<FXQInfo> items, Handler handler) {
		this.context = context;
		this.items = items;
		this.handler = handler;
		this.imageLoader = ImageLoader.getInstance();
		

		displayOptions = ImageOptionsHolder.stylePhotoOptions;
		vipIcon =  context.getResources().getDrawable(R.drawable.vip);
		normalIcon =  context.getResources().getDrawable(R.drawable.renzheng);

		context.getResources().getStringArray(R.array.pbpositon);
	}

	/**
	 * Changes state only when a timer exists, so elapsedSeconds keeps its value if none is
	 * running.
	 */
	static void cancelTimer(FXQListAdapter adapter) {
		if (playTimer != null) {
			playTimerTask.cancel();
			playTimer.cancel();
			playTimerTask = null;
			playTimer = null;
			adapter.elapsedSeconds = 0;
			LogUtil.e("取消计时器", "cancelTimer--------------------");
		}
	}

	/**
	 * Wraps what and obj in a message from the host handler and posts it there.
	 */
	static void sendMessage(FXQListAdapter adapter, int what, Object obj) {
		adapter.handler.sendMessage(adapter.handler.obtainMessage(what, obj));
	}

	// Ticks once per second, updating the given text view
	static void startTimer(FXQListAdapter adapter, TextView textView, int seconds) {
		// The static timer fields are overwritten, so any running timer should be cancelled first;
		// the zero delay makes the first tick run at once.
		adapter.elapsedSeconds = seconds;
		playTimer = new Timer();
		playTimerTask = new PlayTimerTask(adapter, textView);
		playTimer.schedule(playTimerTask, 0L, 1000L);
	}

	/**
	 * Redraws every row; the info argument plays no part.
	 */
	static void refresh(FXQListAdapter adapter, FXQInfo info) {
		adapter.notifyDataSetChanged();
	}

	// Stops the item if it is playing, otherwise switches playback to it
	static void togglePlay(FXQListAdapter adapter, FXQInfo info, boolean downloaded) {
		// Stop path. If another item was selected, info.p is marked playing and the old selection
		// is stopped; if info itself is the selection, it is stopped. Both items lose isDownLoad,
		// playback and the timer stop, and PlayStoppedRunnable runs on the UI thread, which
		// requires context to be an Activity.
		if (info.isPlaying) {
			if (adapter.selectedPosition != -1 && adapter.selectedPosition != info.p) {
				adapter.items.get(info.p).isPlaying = true;
				adapter.items.get(adapter.selectedPosition).isPlaying = false;
			} else if (adapter.selectedPosition != -1) {
				adapter.items.get(adapter.selectedPosition).isPlaying = false;
			} else {
				adapter.items.get(info.p).isPlaying = false;
			}
			adapter.items.get(info.p).isDownLoad = false;
			if (adapter.selectedPosition != -1) {
				adapter.items.get(adapter.selectedPosition).isDownLoad = false;
			}
			adapter.elapsedSeconds = 0;
			VoiceUtil.stopPlaying();
			if (playTimer != null) {
				playTimerTask.cancel();
				playTimer.cancel();
				playTimerTask = null;
				playTimer = null;
			}
			((Activity) adapter.context).runOnUiThread(new PlayStoppedRunnable(adapter));
		} else {
			// Start path. With selectedPosition 2 and info.p 5, item 5 becomes playing and item 2
			// stops. When downloaded is false, the download flag moves from item 2 to item 5 and
			// the download at position 2 is cancelled.
			if (adapter.selectedPosition != -1 && adapter.selectedPosition != info.p) {
				if (adapter.selectedPosition != -1) {
					adapter.items.get(info.p).isPlaying = true;
					adapter.items.get(adapter.selectedPosition).isPlaying = false;
					if (!downloaded) {
						adapter.items.get(adapter.selectedPosition).isDownLoad = false;
						adapter.items.get(info.p).isDownLoad = true;
						DownloadManager.getInstance().cancelDownload(adapter.selectedPosition);
					}
				}
			} else {
				// With no other selection, or on re-tapping the selected item, info is marked
				// playing and, if not yet downloaded, downloading; getView picks up isDownLoad on
				// the redraw.
				adapter.items.get(info.p).isPlaying = true;
				if (!downloaded) {
					adapter.items.get(info.p).isDownLoad = true;
				}
			}
			// Any voice still playing and its timer are stopped before the new item starts.
			VoiceUtil.stopPlaying();
			if (playTimer != null) {
				playTimerTask.cancel();
				playTimer.cancel();
				playTimerTask = null;
				playTimer = null;
			}
		}
		// Recording the selection last lets the next call compare against this item.
		adapter.selectedPosition = info.p;
		adapter.imagesLoaded = true;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Drops the shared static reference without cancelling the timer.
	 */
	static void clearTimer(Timer timer) {
		playTimer = null;
	}

	/**
	 * Drops the shared static task reference without cancelling it.
	 */
	static void clearTimerTask(TimerTask task) {
		playTimerTask = null;
	}

	/**
	 * Sends the fixed code 55; the position does not reach the message.
	 */
	static void sendEmptyMessage(FXQListAdapter adapter, int position) {
		adapter.handler.sendEmptyMessage(55);
	}

	/**
	 * Type 0 marks praise and adds one to praise, 1 adds one to share, and 2 marks collect and
	 * adds one to collect. Other values change nothing but still redraw. Counts are strings, so
	 * "12" becomes "13".
	 */
	public final void updateCount(int type,int position){
		switch (type) {
		
		case 0:
				// The mark is set before parsing, so it stays even when the count is not a number
				// and the caught NumberFormatException leaves the count unchanged.
				items.get(position).myprise = "1";
				try {
					items.get(position).praise = Integer.valueOf(items.get(position).praise)+1+"";
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			break;
		case 1:
				try {
					items.get(position).share = Integer.valueOf(items.get(position).share)+1+"";
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			break;
		case 2:
				items.get(position).mycollect = "1";
				try {
					items.get(position).collect = Integer.valueOf(items.get(position).collect)+1+"";
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			break;

		default:
			break;
		}
		// Set before redrawing so the refresh does not reload images.
		imagesLoaded = true;
		notifyDataSetChanged();
	}

	public final void attachListView(PullToRefreshListView listView) {
		listView.getRefreshableView();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {  
		
	    // A fresh row is inflated and its views looked up once; the holder then rides on the row
	    // as its tag.
	    if (convertView  ==  null) {    
	        this.holder  =  new ViewHolder(this);

	        convertView =  LayoutInflater.from(this.context).inflate(R.layout.faxingquanitem,  null);      
	        this.holder.coverImage = (ImageView) convertView.findViewById(R.id.coverImageView);
	      
	        this.holder.avatar = (RoundImageView) convertView.findViewById(R.id.avatarImageBtn);
	        this.holder.commentText = (TextView) convertView.findViewById(R.id.commentTextView);
	        this.holder.shareText = (TextView) convertView.findViewById(R.id.shareTextView);
	        this.holder.playIcon = (ImageView) convertView.findViewById(R.id.playIcon);
	        this.holder.likeText = (TextView) convertView.findViewById(R.id.likeTextView);
	        this.holder.countText = (TextView) convertView.findViewById(R.id.countTextView);
	        this.holder.distanceText = (TextView) convertView.findViewById(R.id.distanceTextView);
	        this.holder.durationText = (TextView) convertView.findViewById(R.id.durationTextView);
	        this.holder.timeText = (TextView) convertView.findViewById(R.id.timeTextView);
	        
	        
	        convertView.findViewById(R.id.locText);
	        convertView.findViewById(R.id.vipImg);
	        this.holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.rightLayout);
	        this.holder.middleLayout = (LinearLayout) convertView.findViewById(R.id.middleLayout);
	        this.holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.leftLayout);
	        // priceText is the timeText view, which later shows the recording time.
	        this.holder.priceText = (TextView) convertView.findViewById(R.id.timeText);
	        
	        this.holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
	        convertView.findViewById(R.id.pbDownload);
	        // nameText is the progressText view; download percentages are written into it.
	        this.holder.nameText = (TextView) convertView.findViewById(R.id.progressText);
	        
	        convertView.setTag(this.holder);   
	    }else{
	    	if(convertView.getTag() == null){
	    		convertView.setTag(this.holder);
	    	}
	    	this.holder =  (ViewHolder) convertView.getTag();    
	    }  
	    
	    holder = (ViewHolder) convertView.getTag();
	    FXQInfo item =  (FXQInfo) items.get(position);

	    // While an item downloads, its progress shows as a percentage, so 45 becomes "45%".
	    if (item.isDownLoad) {
			holder.nameText.setText(new StringBuilder().append(item.progress)
					.append("%").toString());
			
			
			// When progress equals getMenuSize, the counter goes back to 0.
			if (item.progress == item.getMenuSize()) {
				
				LogUtil.e("下载完毕", "-------" + item.FileState + " p = " + item.p);
				item.progress = 0;
			}
			// File state 3 switches the item from downloading to playing: the container hides, a
			// RemoteVoicePlayThread starts for it, and the list redraws so every row reflects the
			// change. Other states leave the row showing progress.
			switch (item.getFileState()) {
			case 3:
				LogUtil.e("下载完毕", "----------------------------");
				holder.container.setVisibility(View.GONE);
				item.isDownLoad = false;
				item.isPlaying = true;
				new RemoteVoicePlayThread(this,item).start();
				notifyDataSetChanged();
				break;

			default:
				break;
			}
		}
	    
	    
	    // All six views share itemClickListener; the tags set below give it the row's FXQInfo.
	    holder.playIcon.setOnClickListener(this.itemClickListener);
	    holder.coverImage.setOnClickListener(this.itemClickListener);
	    holder.avatar.setOnClickListener(this.itemClickListener);
	    holder.middleLayout.setOnClickListener(this.itemClickListener);
	    holder.rightLayout.setOnClickListener(this.itemClickListener);
	    holder.leftLayout.setOnClickListener(this.itemClickListener);
	    FXQInfo info =  (FXQInfo) items.get(position);
	    if (info  !=  null) {
		      
	    	// Rewritten on every bind so each item's p matches its current index, which togglePlay
	    	// uses to index items.
	    	info.p = position;
	    	info.setMenuID(position);
	    	
			holder.playIcon.setTag(R.id.viewHolderTag, info);
			holder.avatar.setTag(R.id.viewHolder, info);
			holder.middleLayout.setTag(info);
			holder.rightLayout.setTag(info);
			holder.leftLayout.setTag(info);
			holder.coverImage.setTag(info);
			// The cover also carries the row's priceText view under its own key.
			holder.coverImage.setTag(R.id.viewHolderTag_durtion, holder.priceText);
			
			// Visibility and cover image are set in both branches because recycled rows keep the
			// previous item's state.
			if (info.isDownLoad) {
				holder.container.setVisibility(View.VISIBLE);
			} else {
				holder.container.setVisibility(View.GONE);
			}
			
			if (info.isPlaying) {
				holder.coverImage.setImageResource(R.drawable.avendens_fjxx_s);
			} else {
				holder.coverImage.setImageResource(R.drawable.avendens_fjxx_n);
			}
			if (this.imagesLoaded == false) {
			      this.imageLoader.displayImage(a_2
			        .smallImageUrl(info.stylephoto), holder.playIcon,
			        this.displayOptions);
			      if (a_2.isValid(info.photo)
			        && info.photo.contains("http"))
			       this.imageLoader.displayImage(
			         a_2.smallImageUrl(info.photo),
			         holder.avatar, ImageOptionsHolder.roundAvatarOptions);
			       else
			       this.imageLoader.displayImage(
			         a_2.smallImageUrl("http://" + info.photo),
			         holder.avatar, ImageOptionsHolder.roundAvatarOptions);
	      }	
	    
			// praise goes to countText, collect to likeText, share to distanceText, and the
			// recording time plus the R.string.ren text to priceText.
			holder.countText.setText(info.praise);
			holder.likeText.setText(info.collect);
			holder.distanceText.setText(info.share);
			holder.priceText.setText(info.recordingtime+context.getResources().getString(R.string.ren));
		    
			// A "1" mark highlights the count in #8FB700. Otherwise the views are re-enabled and
			// grey #696969 is restored, because a recycled row may still carry a highlight.
			if (a_2.isValid(info.myprise) && "1".equals(item.myprise)) {
				holder.timeText.setSelected(true);
				holder.countText.setTextColor(Color.parseColor("#8FB700"));
			} else {
				holder.timeText.setEnabled(true);
				holder.countText.setEnabled(true);
				holder.middleLayout.setEnabled(true);
		        holder.timeText.setSelected(false);
		        holder.countText.setTextColor(Color.parseColor("#696969"));
			}

			// The collect mark and its count follow the same rule.
			if (a_2.isValid(info.mycollect) && "1".equals(item.mycollect)) {
				holder.durationText.setSelected(true);
				holder.likeText.setTextColor(Color.parseColor("#8FB700"));
			} else {
				holder.durationText.setSelected(false);
				holder.durationText.setEnabled(true);
				holder.leftLayout.setEnabled(true);
				holder.likeText.setEnabled(true);
				holder.likeText.setTextColor(Color.parseColor("#696969"));
			}
		    
			if (a_2.isValid(info.name)) {
				holder.shareText.setText(info.name);
			} else {
				holder.shareText.setText("");
			}
			if(!a_2.isValid(info.name)) {
				holder.shareText.setText("");
			}

			// The vip drawable sits on the right of the name unless vip fails a_2.isValid or is "0".
			if (a_2.isValid(info.vip) && !info.vip.equals("0")) {
				holder.shareText.setCompoundDrawablesWithIntrinsicBounds(
						null, null, this.vipIcon, null);
			} else {
				holder.shareText.setCompoundDrawablesWithIntrinsicBounds(
						null, null, this.normalIcon, null);
			}
			a_2.showStyle(info.style, holder.commentText);
	 }
		return convertView;
	}
}
