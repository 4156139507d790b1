/*
 * Feeds a list view one or two fixed rows instead of one row per comment. Row 0 shows the header's
 * root view when setHeader has supplied one, and otherwise the loading holder's root view. Every
 * later row shows the loading holder's view. The same two views are returned on each call, and
 * convertView is never used.
 */
package com.calvilin.ui.taofaxing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.faxingquan.bean.Comment;
import com.calvilin.ui.faxingquan.detail.PhotoGridHolder;
import com.calvilin.ui.taofaxing.detail.LoadingViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class CommentAdapter extends BaseAdapter {

    /**
     * Its root view is shown for every row that is not the header.
     */
    private LoadingViewHolder holder;
    private List<Comment> comments;
    /**
     * Stays null until setHeader is called, and while it is null row 0 falls back to the loading
     * holder's view.
     */
    private PhotoGridHolder header;

    public CommentAdapter(final Context context, final LoadingViewHolder holder, final List<Comment> comments) {

        this.holder = holder;
        this.comments = comments;
        DisplayImageOptions displayOptions;
        ImageLoader.getInstance();
        displayOptions = ImageOptionsHolder.commentImageOptions;

    }

    /**
     * The list view learns of the change only after notifyDataSetChanged, because getCount and
     * getView read this field on each call.
     */
    public final void setHeader(final PhotoGridHolder header) {
        this.header = header;
    }

    @Override
    public final int getCount() {

        // With no comments and no header this gives 1, so only the loading view shows. Any other
        // case gives 2, for example 5 comments and no header still yields two rows, and both show
        // the loading holder.
        if (comments.size() == 0 && this.header == null) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public final Object getItem(final int location) {
        // Indexes the comment list directly, which is separate from the views that getView returns
        // for the same position.
        return comments.get(location);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {

        View item = null;
        if (position == 0) {
            if (this.header == null) {
                item = holder.rootView;
            } else {
                item = header.rootView;
            }
        } else {
            item = holder.rootView;
        }

        return item;
    }
}
