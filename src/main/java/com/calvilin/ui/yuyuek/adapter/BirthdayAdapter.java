/*
 * Binds a list of BirthdayBean items to rows showing a photo, name, sex text, a number computed
 * from the birth year, and a call icon. Row views are cached in a BirthdayViewHolder kept as the
 * row tag and reused for recycled rows. A single BirthdayClickListener serves all rows and reads
 * each row's bean back from the tapped view's tag. Photos load through the application's shared
 * ImageLoader.
 */
package com.calvilin.ui.yuyuek.adapter;

import com.calvilin.R;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.RoundImageView;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.yuyuek.bean.BirthdayBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class BirthdayAdapter extends BaseAdapter
{
	Context context;

	/**
	 * One instance serves every row; it tells photo and call taps apart by view id and finds the
	 * item through the view's tag.
	 */
	private View.OnClickListener clickListener = new BirthdayClickListener( this );

	private ImageLoader imageLoader;

	/**
	 * Package-private so BirthdayClickListener can send message 99 to it when a photo is tapped.
	 */
	Handler handler;

	private List<BirthdayBean> birthdays;

	public BirthdayAdapter( Context context, List<BirthdayBean> birthdays, Handler handler )
	{
		this.context = context;
		this.birthdays = birthdays;
		this.handler = handler;
		// Taken from the UILApplication singleton, so the adapter uses the application's loader
		// rather than building its own.
		this.imageLoader = UILApplication.getInstance().getImageLoader();
	}

	@Override
	public int getCount()
	{
		return birthdays.size();
	}

	@Override
	public Object getItem( int position )
	{
		return birthdays.get( position );
	}

	@Override
	public long getItemId( int position )
	{
		return position;
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent )
	{
		BirthdayViewHolder holder = null;
		// A row is inflated and its views looked up only when no recycled view is passed in.
		if( convertView == null )
		{
			holder = new BirthdayViewHolder();
			convertView = LayoutInflater.from( context ).inflate( R.layout.md_fxq_yuyuek_birthday_item, null );
			holder.photo = ( RoundImageView ) convertView.findViewById( R.id.iv_head );
			holder.nameText = ( TextView ) convertView.findViewById( R.id.tv_name );
			holder.sexText = ( TextView ) convertView.findViewById( R.id.tv_sex );
			convertView.findViewById( R.id.ll_name );
			holder.ageText = ( TextView ) convertView.findViewById( R.id.tv_age );
			holder.callIcon = ( ImageView ) convertView.findViewById( R.id.iv_phone_number );
			convertView.findViewById( R.id.rl_top );

			convertView.setTag( holder );
		}
		else
		{
			holder = ( BirthdayViewHolder ) convertView.getTag();
		}
		holder.photo.setOnClickListener( clickListener );
		holder.callIcon.setOnClickListener( clickListener );

		BirthdayBean bean = birthdays.get( position );
		// For a null bean nothing below runs, so the row keeps the texts, image and tags of
		// whatever item it last showed.
		if( bean != null )
		{
			// The bean goes into both tags because the click listener reads it from the tapped
			// view, which is reused across positions.
			holder.photo.setTag( bean );
			holder.callIcon.setTag( bean );

			holder.nameText.setText( bean.name );
			holder.sexText.setText( a_2.sexName( bean.sex ) );

			Calendar calendar = Calendar.getInstance( Locale.CHINA );
			Date date = new Date();
			calendar.setTime( date );
			int year = calendar.get( Calendar.YEAR );
			int age = 0;
			try
			{
				// age receives the parsed birth year; unparsable or null text is logged and leaves
				// it at 0.
				age = Integer.valueOf( bean.birthyear );
			}
			catch( NumberFormatException e )
			{
				e.printStackTrace();
			}
			// Shows the current year minus the birth year, so a failed parse displays the current
			// year itself; adding "" turns the int into text.
			holder.ageText.setText( year - age + "" );

			imageLoader.displayImage( bean.photo, holder.photo, ImageOptionsHolder.birthdayPhotoOptions );
		}
		return convertView;
	}
}
