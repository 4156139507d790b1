/*
 * A ListView that measures its height with an AT_MOST spec of a very large size. It grows to fit
 * every row instead of scrolling on its own, so it can sit inside a scrolling parent.
 */
package com.calvilin.ui.customer.statistics.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollListView extends ListView{
    public NoScrollListView(Context context , AttributeSet attributeset){
        super(context, attributeset);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        int expandSpec = android.view.View.MeasureSpec.makeMeasureSpec(0x1fffffff, android.view.View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
