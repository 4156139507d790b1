package com.calvilin.ui.faxingquan.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Keeps only the inflated root view. The single lookup stores no result.
 */
public final class PlaceholderViewHolder {
    public View rootView;

    public PlaceholderViewHolder(Context context) {
        rootView = LayoutInflater.from(context).inflate(2130903172, null);
        rootView.findViewById(2131165490);
    }

}
