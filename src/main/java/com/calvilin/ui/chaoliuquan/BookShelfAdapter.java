/*
 * Adapts the JSON array of shelf entries to a grid of covers, with each position mapping directly
 * to the same array index. getView binds the entry's title and cover URL into either a recycled
 * row or a newly inflated one. The cover size is recalculated on every bind from the static screen
 * width on the activity.
 */
package com.calvilin.ui.chaoliuquan;

import com.calvilin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BookShelfAdapter extends BaseAdapter {
    private BookShelfActivity activity;
    private JSONArray data;

    public BookShelfAdapter(BookShelfActivity activity, JSONArray jArray) {
        this.activity = activity;
        this.data = jArray;
    }

    public final int getCount() {
        return data.length();
    }

    /**
     * JSONArray.get throws for an index outside the array, so this returns null after printing the
     * trace.
     */
    public final Object getItem(int id) {
        Object obj = null;
        try {
            obj = data.get(id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public final long getItemId(int pos) {
        return pos;
    }

    public final View getView(int position, View convertView,
            ViewGroup parent) {
        BookItemHolder holder;
        // A row is inflated and its holder built only when no recycled view is passed, so the two
        // findViewById lookups run once per row view; reused rows take the holder from their tag.
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater()
                    .inflate(R.layout.item_book_shelf, null);
            holder = new BookItemHolder(this, (byte) 0);
            holder.title = (TextView) convertView
                    .findViewById(R.id.title);
            holder.cover = (ImageView) convertView
                    .findViewById(R.id.cover);
            convertView.setTag(holder);
        } else {
            holder = (BookItemHolder) convertView.getTag();
        }
        try {
            JSONObject book = data.getJSONObject(position);
            holder.title.setText(book.optString("title"));
            this.activity.imageLoader.displayImage(
                    book.optString("lastestcover"), holder.cover,
                    this.activity.displayOptions);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.cover
                    .getLayoutParams();
            // Keeps a 7:5 height-to-width ratio: on a 720 px wide screen, height is 720*7/15 = 336
            // and width is 720/3 = 240.
            params.height = BookShelfActivity.screenWidth * 7 / 15;
            params.width = BookShelfActivity.screenWidth / 3;
            holder.cover.setLayoutParams(params);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
