/*
 * Opens DownloadManagerActivity for a tapped shelf entry. The entry is read from the books array
 * of the activity held by the response handler, and its id and title are passed as book_shelf_id
 * and book_title extras.
 */
package com.calvilin.ui.chaoliuquan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

final class SortItemOpenListener implements AdapterView.OnItemClickListener {

    private BookShelfResponseHandler handler;

    SortItemOpenListener(BookShelfResponseHandler h) {
        this.handler = h;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes books directly, matching the adapter's one-to-one mapping.
        JSONObject temp = this.handler.activity.books.optJSONObject(position);
        Intent toup = new Intent(handler.activity,
                DownloadManagerActivity.class);
        Bundle b = new Bundle();
        b.putString("book_shelf_id", temp.optString("id"));
        b.putString("book_title", temp.optString("title"));
        toup.putExtras(b);
        handler.activity.startActivity(toup);
    }

}
