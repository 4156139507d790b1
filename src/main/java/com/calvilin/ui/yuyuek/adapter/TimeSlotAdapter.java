/*
 * Lists TiQianTimeBean options as rows of time text with a check icon shown only for beans whose
 * isSelect is true. The adapter keeps no selection of its own, so a changed isSelect flag appears
 * only when the rows are bound again.
 */
package com.calvilin.ui.yuyuek.adapter;

import com.calvilin.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.ui.yuyuek.bean.TiQianTimeBean;

import java.util.List;

public final class TimeSlotAdapter extends BaseAdapter
{
    private List<TiQianTimeBean> times;

    private Context context;

    public TimeSlotAdapter(List<TiQianTimeBean> times, Context context)
    {
        this.times = times;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return times.size();
    }

    @Override
    public Object getItem( int position )
    {
        return times.get( position );
    }

    @Override
    public long getItemId( int position )
    {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        TimeSlotViewHolder holder = null;
        if ( convertView == null )
        {
            convertView = View.inflate( context, R.layout.md_fxq_yuyuek_tiqiantime_item, null );
            holder = new TimeSlotViewHolder();
            holder.timeText = ( TextView ) convertView.findViewById( R.id.tv_tiqiantime );
            holder.checkIcon = ( ImageView ) convertView.findViewById( R.id.iv_tiqiantime_select );
            // The holder travels with the view so later binds of a recycled row skip findViewById.
            convertView.setTag( holder );
        }
        else
        {
            holder = ( TimeSlotViewHolder ) convertView.getTag();
        }
        TiQianTimeBean bean = times.get( position );
        // Logs each bound time on every getView call, including rebinds while scrolling.
        LogUtil.i( "bean.getTime()==" + bean.getTime() );
        holder.timeText.setText( bean.getTime() );
        // Both branches set visibility so a recycled row cannot keep the check of the row it
        // showed before; GONE also frees the icon's space.
        if ( bean.isSelect() )
        {
            holder.checkIcon.setVisibility( View.VISIBLE );
        }
        else
        {
            holder.checkIcon.setVisibility( View.GONE );
        }
        return convertView;
    }

}
