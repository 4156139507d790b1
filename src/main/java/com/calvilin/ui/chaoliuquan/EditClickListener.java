/*
 * Toggles BookLocalActivity between browsing and edit mode. Entering edit mode relabels the center
 * text and redraws the grid so delete icons show. Leaving it deletes the cached page images of
 * each book queued in pendingDeleteBooks and overwrites that book's saved entry with an empty
 * string. It then clears the queue and hides the toggle once no books remain.
 */
package com.calvilin.ui.chaoliuquan;

import android.util.Log;
import android.view.View;

import com.calvilin.lib.BaseFramework.UILApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

final class EditClickListener implements View.OnClickListener {
	private BookLocalActivity activity;

	EditClickListener(BookLocalActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!(this.activity.editMode)) {
			this.activity.titleBar.centerText.setText("保存");
			this.activity.editMode = true;
			// The redraw makes the adapter show delete icons, since it reads editMode on every
			// bind.
			this.activity.adapter.notifyDataSetChanged();
		} else {
			this.activity.titleBar.centerText.setText("编辑");
			this.activity.editMode = false;
			// 清理缓存
			for (int i = 0; i < this.activity.pendingDeleteBooks.size(); i++) {
				try {
					JSONObject book = new JSONObject(this.activity.pendingDeleteBooks.get(i));
					int totalPages = book.optInt("totalpage");
					String bookUrl = book.optString("bookurl");
					// Pages 0 to totalpage-1 are tried. A book with totalpage 3 loses bookUrl plus
					// "0.jpg", "1.jpg" and "2.jpg" from the disc cache.
					for (int t = 0; t < totalPages; t++) {
						String url = bookUrl + t + ".jpg";
						File imgfile = this.activity.imageLoader.getDiscCache().get(url);
						if (imgfile.exists()) {
							imgfile.delete();
						}
					}

					Log.w("---applog---", "---SharePrefUtil.delBook(bookurl);---" + bookUrl);
					// The saved entry is set to an empty string rather than removed.
					UILApplication.getInstance().saveBook(bookUrl, "");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Clearing the queue stops a later save from repeating these deletions.
			this.activity.pendingDeleteBooks.clear();
			if (this.activity.localBooks.size() == 0) {
				this.activity.titleBar.centerText.setVisibility(View.GONE);
			}
			this.activity.adapter.notifyDataSetChanged();
		}
	}
}
