package com.calvilin.ui.yuyuek.adapter;

import com.calvilin.R;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.loopj.android.http.a_2;
import com.calvilin.ui.yuyuek.bean.BirthdayBean;

/**
 * Dispatches clicks from the birthday rows by the id of the tapped view.
 */
final class BirthdayClickListener implements View.OnClickListener
{
	private BirthdayAdapter adapter;

	BirthdayClickListener( BirthdayAdapter adapter )
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick( View v )
	{
		switch( v.getId() )
		{
		// Same id as the photo view in BirthdayAdapter; message 99 with no bean opens no dialog.
		case R.id.iv_head:
		{
			adapter.handler.sendEmptyMessage( 99 );
			break;
		}

		case R.id.iv_phone_number:
		{
			BirthdayBean bean = ( BirthdayBean ) v.getTag();
			// The dial screen opens only when a_2.isValid accepts mtel; ACTION_DIAL fills in the number
			// without placing the call.
			if( a_2.isValid( bean.mtel ) )
			{
				Intent intent = new Intent( Intent.ACTION_DIAL, Uri.parse( "tel:" + bean.mtel ) );
				adapter.context.startActivity( intent );
			}
			break;
		}
		default:
			break;
		}
	}
}
