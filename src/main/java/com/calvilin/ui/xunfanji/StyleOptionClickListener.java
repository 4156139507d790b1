/*
 * Handles taps on the six option images of a StyleOptionView, relying on the small ids that view
 * assigns: 0 to 2 for the first group and 3 to 5 for the second. A tap highlights the tapped
 * image, resets the other images in its group to the normal border, records the index and sets
 * that group's mark. When both groups have a selection, it asks the activity to submit and show
 * the result.
 */
package com.calvilin.ui.xunfanji;

import com.calvilin.R;
import android.view.View;

final class StyleOptionClickListener implements View.OnClickListener
{
	private StyleOptionView	optionView	= null;

	StyleOptionClickListener( StyleOptionView optionView )
	{
		this.optionView = optionView;
	}

	@Override
	public final void onClick( View v )
	{
		int id = v.getId();
		if ( id < 3 ) // 第一组风格
		{
			for ( int i = 0; i < optionView.firstGroupImages.length; i++ )
			{
				if ( i == id )
				{
					optionView.firstGroupImages[i].setBackgroundResource( R.drawable.image_border_selected );
					optionView.firstSelected = true;
					optionView.selectedFirstIndex = id;
					optionView.firstSelectedMark.setImageResource( R.drawable.icon_color );
				} else
				{
					optionView.firstGroupImages[i].setBackgroundResource( R.drawable.image_border_normal );
				}
			}

		} else
		// 第二组风格
		{
			for ( int i = 0; i < optionView.secondGroupImages.length; i++ )
			{
				// Second-group ids are shifted down by three, so id 4 selects index 1.
				if ( i == id - 3 )
				{
					optionView.secondGroupImages[i].setBackgroundResource( R.drawable.image_border_selected );
					optionView.secondSelected = true;
					optionView.selectedSecondIndex = id - 3;
					optionView.secondSelectedMark.setImageResource( R.drawable.icon_color );
				} else
				{
					optionView.secondGroupImages[i].setBackgroundResource( R.drawable.image_border_normal );
				}
			}
		}

		// The view's context must be a CefenggeActivity for these casts to succeed;
		// submitSelection runs before openResult.
		if ( optionView.firstSelected && optionView.secondSelected )
		{
			((CefenggeActivity) optionView.context).submitSelection();
			((CefenggeActivity) optionView.context).openResult();
		}
	}
}
