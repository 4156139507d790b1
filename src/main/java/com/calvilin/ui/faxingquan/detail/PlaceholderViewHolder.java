/*
 * Inflates the empty list row layout and keeps only its root view; the lookup of R.id.empty keeps
 * no reference.
 */
package com.calvilin.ui.faxingquan.detail;

import com.calvilin.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public final class PlaceholderViewHolder {
    public View rootView;

    public PlaceholderViewHolder(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.md_fxq_model_listview_item_empty, null);
        rootView.findViewById(R.id.empty);
    }

}
