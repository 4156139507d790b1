/*
 * Adapter that feeds the category grid one image per entry of the fragment's services array,
 * reading that field on every call rather than keeping its own copy.
 */
package com.calvilin.ui.service;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvilin.R;

final class ServiceImageAdapter extends BaseAdapter {
    private ServiceCategoryFragment fragment;

    ServiceImageAdapter(ServiceCategoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The count follows fragment.services directly; the response handler sets this adapter only
     * after checking that array is not null.
     */
    public final int getCount() {
        return fragment.services.length();
    }

    public final Object getItem(int position) {
    	return null;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view is reused when given; otherwise book_item is inflated, and its root must
        // be an ImageView for the cast to hold.
        if (convertView == null) {
            imageView = (ImageView) ((ServiceMenuMain) fragment.getActivity()).getLayoutInflater().inflate(
                    R.layout.book_item, parent, false);
        } else {
            imageView = (ImageView) convertView;
        }

        Log.w("---doop---", "---fuwuzhInfoArray---" + fragment.services.optJSONObject(position).optString("jiamubiao") + "------");

        String tmp = fragment.services.optJSONObject(position).optString("jiamubiao");
        if(!tmp.startsWith("http")) {
          tmp = "http://" + tmp;
        }
        fragment.imageLoader.displayImage(tmp, imageView, fragment.displayOptions);
        return imageView;
    }
}
