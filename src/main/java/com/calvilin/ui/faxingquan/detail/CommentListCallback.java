/*
 * Handles one page of comments requested by DetailsFragment.loadComments. When
 * fragment.loadingMore is set, the page is appended to fragment.comments and pull-to-load may be
 * turned off once curPage reaches the server's page count. Otherwise the list is replaced, the
 * list and photo header are bound to the adapter, and up to four thumbnails from info.stylephoto
 * fill the header. A failed request clears the loading flag and rolls curPage back, so the next
 * load-more asks for the same page again.
 */
package com.calvilin.ui.faxingquan.detail;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.a_2;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.calvilin.ui.faxingquan.bean.Comment;

import java.util.List;

import org.apache.http.Header;

/** 获取评论列表回调类 **/
final class CommentListCallback extends AsyncHttpResponseHandler {
	private DetailsFragment fragment;
	CommentListCallback(DetailsFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(int statusCode, String content) {
		Log.e("FaXingQuanDetailsActivity", 
						"statusCode=" + statusCode + "  onSuccess   getcommentlist" + content);
		fragment.dismissProgress();
		// A null parse result skips all handling; the progress dialog has already been dismissed
		// either way.
		JSONObject json = JSONObject.parseObject(content);
		if (json != null) {
			String status = json.getString("status");
			// A non-"0" status shows the server message and leaves the list and paging fields
			// unchanged.
			if (!status.equals("0")) {
				fragment.showToast(json.getString("msg"));
				return;
			} else {
				// 解析评论列表
				List<Comment> temp = com.alibaba.fastjson.JSON
						.parseArray(json.getJSONArray("data").toString(),
								Comment.class);
				Log.e("FaXingQuanDetailsActivity", "size=" + temp.size());
				// pages is compared as text with curPage, so curPage 3 matches pages "3".
				String pages = json.getString("pages");
				
				new StringBuilder(String.valueOf(fragment.curPage))
						.toString().equals(pages);
				// onLoadMore sets loadingMore before sending, which is how an appended page is
				// told apart from the first load.
				if (fragment.loadingMore) {
					fragment.comments.addAll(temp);
					fragment.loadingMore = false;

					// Pull-to-load is turned off when curPage equals pages or is one past it; with
					// pages "3" this happens on the replies for page 3 and for page 4.
					if (new StringBuilder(String.valueOf(fragment.curPage))
							.toString().equals(pages)
							|| new StringBuilder(String.valueOf(fragment.curPage - 1))
									.toString().equals(pages)) {
						fragment.showToast("没有更多评论");
						fragment.listViews.listView
								.setPullLoadEnable(false);
					}
					fragment.listViews.listView.stopLoadMore();
					fragment.adapter.notifyDataSetChanged();
				} else {
					// Clearing and refilling keeps fragment.comments the same list object that the
					// adapter received in onCreateView.
					fragment.comments.clear();
					fragment.comments.addAll(temp);
					fragment.adapter.setComments(fragment.comments);
					fragment.adapter.setHeaderView(fragment.photoViews);
					fragment.adapter.notifyDataSetChanged();
					fragment.listViews.listView.setSelection(2);
					
					// An empty first page turns pull-to-load off, so no load-more is offered for a
					// post without comments.
					if (fragment.comments.size() == 0) {
						fragment.listViews.listView
								.setPullLoadEnable(false);
					} else {
						fragment.listViews.listView
								.setPullLoadEnable(true);
					}
					
					// 最多显示4张发型图
					int photoLen = 4;
					// stylephoto holds photo URLs separated by "::"; "a::b::c::d::e" gives five
					// entries, photoLen is capped to 4, and the first entry loads into the large
					// view.
					if(a_2.isValid(fragment.info.stylephoto)) {
						fragment.photos = fragment.info.stylephoto.split("::");
						photoLen = fragment.photos.length;
						// The cap to 4 applies only when there is more than one photo; a single
						// photo sets the counter text to "1".
						if(photoLen > 1) {
							photoLen = photoLen > 4 ? 4 : photoLen;
							fragment.detailViews.commentList.setText(
									photoLen + "");
							fragment.loadImage(fragment.photos[0],
									fragment.detailViews.avatarProgress);
						} else {
							fragment.detailViews.commentList.setText(
									"1");
							fragment.loadImage(fragment.photos[0],
									fragment.detailViews.avatarProgress);
							photoLen = fragment.photos.length;
						}
						// Each case makes that many thumbnails visible and loads a_2.smallImageUrl
						// of the matching entry, so indexes stay below photoLen; thumbnails beyond
						// photoLen are not touched.
						switch (photoLen) {
						case 4:
							fragment.photoViews.photo1.setVisibility(View.VISIBLE);
							fragment.photoViews.photo2.setVisibility(View.VISIBLE);
							fragment.photoViews.photo3.setVisibility(View.VISIBLE);
							fragment.photoViews.photo4.setVisibility(View.VISIBLE);
							fragment.imageLoader.displayImage(a_2.smallImageUrl(fragment.photos[0]),
									fragment.photoViews.photo1, fragment.displayOptions);
							fragment.imageLoader.displayImage(
									a_2.smallImageUrl(fragment.photos[1]),
									fragment.photoViews.photo2, fragment.displayOptions);
							fragment.imageLoader.displayImage(a_2.smallImageUrl(fragment.photos[2]),
									fragment.photoViews.photo3, fragment.displayOptions);
							fragment.imageLoader.displayImage(a_2.smallImageUrl(fragment.photos[3]),
									fragment.photoViews.photo4, fragment.displayOptions);
						break;
						case 3:
							fragment.photoViews.photo1.setVisibility(View.VISIBLE);
							fragment.photoViews.photo2.setVisibility(View.VISIBLE);
							fragment.photoViews.photo3.setVisibility(View.VISIBLE);
							fragment.imageLoader.displayImage(a_2.smallImageUrl(fragment.photos[0]),
									fragment.photoViews.photo1, fragment.displayOptions);
							fragment.imageLoader.displayImage(a_2.smallImageUrl(fragment.photos[1]),
									fragment.photoViews.photo2, fragment.displayOptions);
							fragment.imageLoader.displayImage(a_2.smallImageUrl(fragment.photos[2]),
									fragment.photoViews.photo3, fragment.displayOptions);
						break;
						case 2:
							fragment.photoViews.photo1.setVisibility(View.VISIBLE);
							fragment.photoViews.photo2.setVisibility(View.VISIBLE);
							fragment.imageLoader.displayImage(a_2.smallImageUrl(fragment.photos[0]),
									fragment.photoViews.photo1, fragment.displayOptions);
							fragment.imageLoader.displayImage(a_2.smallImageUrl(fragment.photos[1]),
									fragment.photoViews.photo2, fragment.displayOptions);
						break;
						case 1:
							fragment.photoViews.photo1.setVisibility(View.VISIBLE);
							fragment.imageLoader.displayImage(a_2.smallImageUrl(fragment.photos[0]),
									fragment.photoViews.photo1, fragment.displayOptions);
						break;
						default:
						break;
						}
					}
				}
			}
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String content,
			Throwable arg) {
		Log.e("FaXingQuanDetailsActivity", "failure############" + content + "==="
						+ arg.getMessage());
		// Resets the load-more state so the list can trigger again; curPage is only stepped back
		// above 1, so a failed page 3 returns it to 2 and the next onLoadMore asks for 3 again.
		fragment.listViews.listView.stopLoadMore();
		fragment.loadingMore = false;
		fragment.dismissProgress();
		if (fragment.curPage != 1) {
			fragment.curPage--;
		}
	}
}
