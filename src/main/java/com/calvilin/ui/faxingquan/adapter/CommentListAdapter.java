/*
 * Feeds a detail screen's list with a fixed detail header, an optional photo grid header above it,
 * then either a placeholder row or one row per Comment. getCount and getView follow the same
 * layout, so comment rows start at position 1 without a photo header and at position 2 with one.
 * Comment rows are inflated from detailcomment_item and cached through CommentViewHolder tags.
 * Their avatars carry the Comment for the click listeners, which open the author's personal
 * center. setHeaderView and setComments only swap references, so the list has to be redrawn
 * afterwards for the change to show.
 */
package com.calvilin.ui.faxingquan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.PhoneInfoUtil;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.faxingquan.bean.Comment;
import com.calvilin.ui.faxingquan.detail.DetailViewHolder;
import com.calvilin.ui.faxingquan.detail.PhotoGridHolder;
import com.calvilin.ui.faxingquan.detail.PlaceholderViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class CommentListAdapter extends BaseAdapter {
	/**
	 * Both badge drawables are loaded once in the constructor and reused for every row's name.
	 */
	private Drawable vipIcon = null;
	private Drawable normalIcon = null;
	/**
	 * Package-visible so the click listeners can start activities with it.
	 */
	Context context;
	private DetailViewHolder detailHeader;
	/**
	 * Its root view is the single row shown when there are no comments.
	 */
	private PlaceholderViewHolder emptyView;
	/**
	 * Null until setHeaderView is called; once set, it shifts every comment row down by one.
	 */
	private PhotoGridHolder headerView;
	private List<Comment> comments;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public CommentListAdapter(Context context,
			DetailViewHolder detailHeader, PlaceholderViewHolder emptyView,
			List<Comment> comments) {
		this.context = context;
		this.detailHeader = detailHeader;
		this.emptyView = emptyView;
		this.comments = comments;
		this.imageLoader = ImageLoader.getInstance();
		displayOptions = ImageOptionsHolder.commentAvatarOptions;

		vipIcon = context.getResources().getDrawable(R.drawable.vip);
		normalIcon = context.getResources().getDrawable(R.drawable.renzheng);
	}

	public final void setHeaderView(PhotoGridHolder headerView) {
		this.headerView = headerView;
	}

	public final void setComments(List<Comment> comments) {
		this.comments = comments;
	}

	/**
	 * Four cases. Without a photo header, n comments give n + 1 rows and zero comments give 2
	 * (detail header plus placeholder). With a photo header, zero comments give 3 and n comments
	 * give n + 2. For example, 3 comments and a photo header give 5 rows: photo grid, detail
	 * header, then comments 0 to 2 at positions 2 to 4.
	 */
	public final int getCount() {
		int itemCount = 0;
		if (headerView == null &&
		// comment size > 0
				comments.size() > 0) {
			itemCount = comments.size() + 1;
		} else if (headerView == null &&
		// comment size = 0
				comments.size() == 0) {
			itemCount = 2;
		} else if (comments.size() == 0 &&
		// comment size = 0
				headerView != null) {
			itemCount = 3;
		} else if (comments.size() > 0 &&
		// comment size > 0
				headerView != null) {
			itemCount = comments.size() + 2;
		} else {
			itemCount = comments.size() + 2;
		}
		return itemCount;
	}

	public final Object getItem(int position) {
		return comments.get(position);
	}
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View rootView = null;
		// Position 0 is the photo grid when one is set, otherwise the detail header.
		if (position == 0) {
			if (headerView == null) {
				rootView = detailHeader.rootView;
			} else {
				rootView = headerView.rootView;
			}
		} else if (position == 1) {
			if (headerView == null) {
				if (comments.size() == 0) {
					rootView = emptyView.rootView;
				} else {
					CommentViewHolder viewHolder;
					// A recycled view is reused only if it carries a CommentViewHolder tag; a view
					// without a tag is replaced by a freshly inflated comment row.
					if (convertView == null) {
						viewHolder = new CommentViewHolder(this);
						rootView = LayoutInflater.from(context).inflate(
								R.layout.detailcomment_item, null);
						bindViews(rootView, viewHolder);
						rootView.setTag(viewHolder);
					} else {
						viewHolder = (CommentViewHolder) convertView.getTag();
						if (viewHolder == null) {
							viewHolder = new CommentViewHolder(this);
							rootView = LayoutInflater.from(context).inflate(
									R.layout.detailcomment_item, null);
							bindViews(rootView, viewHolder);
							rootView.setTag(viewHolder);
						} else {
							rootView = convertView;
						}
					}
					// Without a photo header the first comment sits at position 1, hence position
					// - 1.
					Comment comment = comments.get(position - 1);
					if (comment != null) {
						viewHolder.nameText.setText(comment.nickname);
						// nameText is set first and then cleared whenever a_2.isValid(nickname) is
						// false.
						if (!a_2.isValid(comment.nickname)) {
							viewHolder.nameText.setText("");
						} else {
							// On screens 480 or 540 pixels wide, names longer than 8 characters
							// are cut to their first 7 plus "...". A 10-character name shows 7
							// characters and the ellipsis, while an 8-character name shows in
							// full.
							if (PhoneInfoUtil.widthPixels == 480
									|| PhoneInfoUtil.widthPixels == 540) {
								if (comment.nickname.length() > 8) {
									viewHolder.nameText
											.setText(comment.nickname.substring(
													0, 7)
													+ "...");
								} else {
									viewHolder.nameText
											.setText(comment.nickname);
								}
							} else {
								viewHolder.nameText.setText(comment.nickname);
							}

						}
						if (a_2.isValid(comment.comment)) {
							viewHolder.contentText
									.setText(comment.comment.trim());
						} else {
							viewHolder.contentText.setText("");
						}
						// The vip drawable shows unless a_2.isValid(vip) is false or vip is "0".
						// Otherwise the renzheng drawable shows. Both branches set it because rows
						// are recycled.
						if (a_2.isValid(comment.vip)
								&& !comment.vip.equals("0")) {
							viewHolder.nameText
									.setCompoundDrawablesWithIntrinsicBounds(
											vipIcon, null, null, null);
						} else {
							viewHolder.nameText
									.setCompoundDrawablesWithIntrinsicBounds(
											normalIcon, null, null, null);
						}
						viewHolder.timeText.setText(comment.createtimecase);
						if (a_2.isValid(comment.photo)
								&& comment.photo.contains("http")) {
							ImageLoader.getInstance().displayImage(
									a_2.smallImageUrl(comment.photo),
									viewHolder.avatar, displayOptions);
						} else {
							ImageLoader.getInstance().displayImage(
									a_2.smallImageUrl("http://" + comment.photo),
									viewHolder.avatar, displayOptions);
						}
						// The click listeners read this tag back to find the tapped comment's uid.
						viewHolder.avatar.setTag(R.id.viewHolder, comment);
					}
					// Only this row, the first comment in the layout without a photo header, uses
					// FirstCommentClickListener; every comment row at position 2 or later gets
					// CommentClickListener.
					viewHolder.avatar
							.setOnClickListener(new FirstCommentClickListener(
									this));
				}
			} else {
				rootView = detailHeader.rootView;
			}
		} else {
			LogUtil.i("list====" + comments);
			// Reached for positions 2 and above. With no comments this can only be position 2 in
			// the photo-header layout, which shows the placeholder.
			if (comments.size() == 0) {
				rootView = emptyView.rootView;
			} else {
				CommentViewHolder viewHolder;
				if (convertView == null) {
					viewHolder = new CommentViewHolder(this);
					rootView = LayoutInflater.from(context).inflate(
							R.layout.detailcomment_item, null);
					bindViews(rootView, viewHolder);
					rootView.setTag(viewHolder);
				} else {
					// As in the position-1 branch, a recycled view without a holder tag is
					// replaced by a fresh comment row.
					viewHolder = (CommentViewHolder) convertView.getTag();
					if (viewHolder == null) {
						viewHolder = new CommentViewHolder(this);
						rootView = LayoutInflater.from(context).inflate(
								R.layout.detailcomment_item, null);
						bindViews(rootView, viewHolder);
						rootView.setTag(viewHolder);
					} else
						rootView = convertView;
				}
				// The offset is 1 or 2 depending on whether the photo header occupies position 0;
				// for example, position 4 with a header reads comment 2.
				Comment comment = comments.get(headerView == null ? position - 1
						: position - 2);
				// Name truncation, content, badge and avatar follow the same rules as the
				// position-1 branch.
				if (comment != null) {
					viewHolder.nameText.setText(comment.nickname);
					if (!a_2.isValid(comment.nickname)) {
						viewHolder.nameText.setText("");
					} else {
						if (PhoneInfoUtil.widthPixels == 480
								|| PhoneInfoUtil.widthPixels == 540) {
							if (comment.nickname.length() > 8) {
								viewHolder.nameText.setText(comment.nickname
										.substring(0, 7) + "...");
							} else {
								viewHolder.nameText.setText(comment.nickname);
							}
						} else {
							viewHolder.nameText.setText(comment.nickname);
						}

					}

					if (a_2.isValid(comment.comment)) {
						viewHolder.contentText.setText(comment.comment.trim());
					} else {
						viewHolder.contentText.setText("");
					}
					if (a_2.isValid(comment.vip) && !comment.vip.equals("0")) {
						viewHolder.nameText
								.setCompoundDrawablesWithIntrinsicBounds(vipIcon,
										null, null, null);
					} else {
						viewHolder.nameText
								.setCompoundDrawablesWithIntrinsicBounds(
										normalIcon, null, null, null);
					}
					viewHolder.timeText.setText(comment.createtimecase);
					if (a_2.isValid(comment.photo)
							&& comment.photo.contains("http")) {
						ImageLoader.getInstance().displayImage(
								a_2.smallImageUrl(comment.photo), viewHolder.avatar,
								displayOptions);
					} else {
						ImageLoader.getInstance().displayImage(
								a_2.smallImageUrl("http://" + comment.photo),
								viewHolder.avatar, displayOptions);
					}
					viewHolder.avatar.setTag(R.id.viewHolder, comment);
				}
				viewHolder.avatar
						.setOnClickListener(new CommentClickListener(this));
			}
		}
		return rootView;
	}

	/**
	 * Looks the row's views up by id once, so recycled rows skip findViewById on later binds.
	 */
	private static void bindViews(View view, CommentViewHolder holder) {
		holder.timeText = (TextView) view.findViewById(R.id.timeText);
		holder.contentText = (TextView) view.findViewById(R.id.contentText);
		holder.nameText = (TextView) view.findViewById(R.id.nameText);
		view.findViewById(R.id.countText);
		view.findViewById(R.id.distanceText);
		view.findViewById(R.id.shareLayout);
		holder.avatar = (ImageView) view.findViewById(R.id.avatarImageBtn);
	}
}
