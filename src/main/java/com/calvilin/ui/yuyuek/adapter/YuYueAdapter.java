/*
 * Binds appointment reminders to rows and holds the voice-playback state that several helper
 * classes share. Each row shows name, phone, time and reminder text, a status icon and text colour
 * chosen by type, and either the appointment text or a voice button labelled with the recording
 * length. YuYueClickListener toggles playback and starts a VoicePlayThread; VoiceHandler then runs
 * a once-per-second CountdownTask on timeView, and PlaybackCompletionListener cancels the timer
 * and clears the row's playing flag.
 */
package com.calvilin.ui.yuyuek.adapter;

import com.calvilin.R;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.ui.yuyuek.bean.YuYueManagerBean;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 预约管理
 */
public final class YuYueAdapter extends BaseAdapter
{
    /**
     * Used for inflation and resources, and cast to Activity by the helpers that post to the UI
     * thread, so it must be an Activity.
     */
    Context context;

    List<YuYueManagerBean> beans;

    private View.OnClickListener clickListener = new YuYueClickListener( this );

    /**
     * Static, so one countdown is shared by every YuYueAdapter instance; null when no countdown
     * runs. VoiceHandler creates it, while the click, completion and updater paths cancel it.
     */
    static Timer timer = null;

    /**
     * Created and cleared together with timer; the cancel paths test only timer for null before
     * calling timerTask.cancel().
     */
    static TimerTask timerTask = null;

    public TextView timeView = null;

    /**
     * Receives message 99 with the bean when a row or its action icon is tapped.
     */
    Handler uiHandler = null;

    /**
     * Built during field initialisation, so it uses the Looper of the thread that constructs the
     * adapter; its messages run there.
     */
    Handler voiceHandler = new VoiceHandler( this );

    /**
     * Countdown value: parsed from the tapped label, decremented once per 1000 ms tick, and reset
     * to 0 when playback stops; -1 ends the countdown.
     */
    int minute = 0;

    MediaPlayer.OnCompletionListener completionListener = new PlaybackCompletionListener( this );

    /**
     * Row index of the last tapped voice button, or -1 before any tap.
     */
    public int playingPosition = -1;

    public YuYueAdapter( Context context, List<YuYueManagerBean> beans, Handler uiHandler )
    {
        this.context = context;
        this.beans = beans;
        this.uiHandler = uiHandler;
    }

    @Override
    public int getCount()
    {
        return beans.size();
    }

    @Override
    public Object getItem( int position )
    {
        return beans.get( position );
    }

    @Override
    public long getItemId( int position )
    {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        YuYueViewHolder holder = null;
        if ( convertView == null )
        {
            holder = new YuYueViewHolder();
            convertView = LayoutInflater.from( context ).inflate( R.layout.md_fxq_yuyuek_yyremind_item, null );
            holder.aheadText = ( TextView ) convertView.findViewById( R.id.tv_remind );
            holder.appointTime = ( TextView ) convertView.findViewById( R.id.tv_time );
            holder.actionIcon = ( ImageView ) convertView.findViewById( R.id.iv_choise );
            holder.nameText = ( TextView ) convertView.findViewById( R.id.tv_name );
            holder.urgentIcon = ( ImageView ) convertView.findViewById( R.id.iv_over );
            holder.playButton = ( TextView ) convertView.findViewById( R.id.tv_voice );
            holder.mobileText = ( TextView ) convertView.findViewById( R.id.tv_number );
            convertView.findViewById( R.id.ll_right );
            holder.appointText = ( TextView ) convertView.findViewById( R.id.tv_content );
            holder.statusIcon = ( ImageView ) convertView.findViewById( R.id.iv_dot );
            convertView.findViewById( R.id.rl_left_line );
            holder.itemLayout = ( RelativeLayout ) convertView.findViewById( R.id.rl_choise );
            convertView.setTag( holder );
        }
        else
        {
            holder = ( YuYueViewHolder ) convertView.getTag();
        }
        holder.itemLayout.setOnClickListener( clickListener );
        holder.actionIcon.setOnClickListener( clickListener );
        holder.playButton.setOnClickListener( clickListener );
        YuYueManagerBean bean = beans.get( position );
        if ( bean != null )
        {
            // Records the row index on the bean, which the click listener uses to find it in beans
            // and to compare with playingPosition.
            bean.position = position;
            holder.itemLayout.setTag( bean );
            holder.actionIcon.setTag( bean );
            holder.playButton.setTag( bean );

            holder.nameText.setText( bean.name );
            holder.mobileText.setText( bean.mtel );
            // YuYueClickListener parses this label back into minute by dropping its last
            // character.
            holder.playButton.setText( bean.recordingtime + context.getString( R.string.common_quot ) );

            holder.appointText.setText( bean.yuyue );
            holder.appointTime.setText( bean.yuyuetime );
            // Set from aheadtime first; types 1 to 3 overwrite it below, so only other types show
            // aheadtime as it is.
            holder.aheadText.setText( bean.aheadtime );

            if ( bean.type == 3 )
            {
                holder.urgentIcon.setVisibility( View.VISIBLE );
            }
            else
            {
                holder.urgentIcon.setVisibility( View.GONE );
            }
            // Types other than 1, 2 and 3 set neither status icon nor text colour, so a recycled
            // row keeps the previous row's.
            switch ( bean.type )
            {
            case 1:
            {
                holder.statusIcon.setImageResource( R.drawable.yuyue_status_reminded );
                holder.aheadText.setText( "已提醒" );
                holder.aheadText.setTextColor( context.getResources().getColor( R.color.qingse ) );
                break;
            }
            case 2:
            {
                holder.statusIcon.setImageResource( R.drawable.yuyue_status_waiting );
                setAheadText( holder, bean );
                holder.aheadText.setTextColor( context.getResources().getColor( R.color.gray_next ) );
                break;
            }
            case 3:
            {
                setAheadText( holder, bean );
                holder.statusIcon.setImageResource( R.drawable.yuyue_status_done );
                holder.aheadText.setTextColor( context.getResources().getColor( R.color.gray_next ) );
                break;
            }
            default:
                break;
            }

            // The playing background follows isPlaying, which the click and completion listeners
            // change before calling notifyDataSetChanged.
            if ( bean.isPlaying )
            {
                holder.playButton.setBackgroundResource( R.drawable.yuyue_voice_playing_bg );
            }
            else
            {
                holder.playButton.setBackgroundResource( R.drawable.yuyue_voice_bg );
            }
            // When a_2.isValid accepts yuyue, the appointment text is shown instead of the play button;
            // otherwise the play button is shown.
            if ( a_2.isValid( bean.yuyue ) )
            {
                holder.playButton.setVisibility( View.GONE );
                holder.appointText.setVisibility( View.VISIBLE );
            }
            else
            {
                holder.playButton.setVisibility( View.VISIBLE );
                holder.appointText.setVisibility( View.GONE );
            }
        }
        return convertView;
    }

    /**
     * Shows "提前…提醒" around aheadtime, or an empty text when a_2.isValid rejects it or it equals "0分钟".
     */
    private static void setAheadText( YuYueViewHolder holder, YuYueManagerBean bean )
    {
        // Example: "10分钟" shows 提前10分钟提醒, while "0分钟" shows an empty text.
        if ( a_2.isValid( bean.aheadtime ) && !"0分钟".equals( bean.aheadtime ) )
        {
            holder.aheadText.setText( "提前" + bean.aheadtime + "提醒" );
        }
        else
        {
            holder.aheadText.setText( "" );
        }
    }
}
