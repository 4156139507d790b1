/*
 * Binds a list of FocusedUser beans to recycled list rows and forwards row clicks to the Handler
 * the caller passes in. getView fills each row from its bean and tags the clickable views with it.
 * The click listeners send that bean as a Message: what 3 from the follow button and the row
 * wrapper, 4 from the avatar. The caller changes the list through markConcerned, markUnconcerned,
 * appendUsers and removeUser, each of which ends with notifyDataSetChanged, and may set keyword to
 * switch on the count label.
 */
package com.calvilin.ui.personalcenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.PhoneInfoUtil;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.personalcenter.bean.FocusedUser;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 关注用户列表的适配器
 */
public final class FocusedUserAdapter extends BaseAdapter {

	/**
	 * Shown left of the name: vipDrawable when user.vip passes a_2.isValid and is not "0",
	 * nonVipDrawable otherwise.
	 */
	private Drawable vipDrawable = null;
	private Drawable nonVipDrawable = null;

	/* 关注按钮 */
	private Drawable followDrawable;
	/**
	 * Left icons for the follow button: followed when concern is "1", mutual when concern and
	 * concerned are both "1", follow otherwise.
	 */
	private Drawable followedDrawable;
	private Drawable mutualDrawable;

	/**
	 * 视图元素组件的容器
	 */
	class ViewHolder {
		private TextView focusButton;
		private TextView signView;
		private TextView typeView;
		private TextView nameView;
		private TextView sexView;
		private TextView countView;
		private ImageView avatarView;
		private LinearLayout wrapperLayout;
	}

	private Context context;
	/**
	 * Held by reference, not copied, so the mutators change the caller's list in place.
	 */
	private List<FocusedUser> users;
	/**
	 * Package-visible so the three click listeners can post Messages to it.
	 */
	Handler handler;// 消息处理
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Empty means not searching; any other value makes getView write the user count into
	 * countView.
	 */
	public String keyword = "";

	public FocusedUserAdapter(Context context, List<FocusedUser> users,
			Handler handler) {
		super();
		this.context = context;
		this.users = users;
		this.handler = handler;
		this.imageLoader = ImageLoader.getInstance();
		this.displayOptions = ImageOptionsHolder.userPhotoOptions;
		followedDrawable = context.getResources().getDrawable(
				R.drawable.aase_button_card_focused);
		followDrawable = context.getResources().getDrawable(
				R.drawable.aase_button_card_focus);
		mutualDrawable = context.getResources().getDrawable(
				R.drawable.aase_button_card_mutual);

		/** 加V标签 **/
		this.vipDrawable = context.getResources().getDrawable(
				R.drawable.name_vip_v);
		this.nonVipDrawable = context.getResources().getDrawable(
				R.drawable.name_vip_null);
	}

	/**
	 * 标记为已关注
	 */
	public final void markConcerned(int index) {
		// An index of -1 skips the change but still refreshes the list; any other out-of-range
		// index throws from List.get.
		if (index != -1) {
			FocusedUser user = users.get(index);
			user.concern = "1";
		}
		notifyDataSetChanged();
	}

	/**
	 * 增加用户
	 */
	public final void appendUsers(List<FocusedUser> fus) {
		// A null or empty list adds nothing, but the refresh still runs.
		if (fus != null && fus.size() > 0) {
			users.addAll(fus);
		}

		notifyDataSetChanged();
	}

	/**
	 * 删除用户
	 */
	public final void removeUser(int index) {
		if (index != -1) {
			// remove(int) drops by position, so each later row moves up one, and its p is
			// rewritten on the next getView.
			users.remove(index);
		}
		notifyDataSetChanged();
	}

	/**
	 * 标记为已取消关注
	 */
	public final void markUnconcerned(int index) {
		if (index != -1) {
			FocusedUser user = users.get(index);
			user.concern = "0";
		}
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return users.size();
	}

	@Override
	public final Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflate and look up the child views only for a fresh row; a recycled row brings its
		// ViewHolder in its tag.
		if (view == null) {
			holder = new ViewHolder();// 创建当前视图元素的容器
			view = LayoutInflater.from(context).inflate(
					R.layout.usermember_focuslist_item, null);
			holder.focusButton = (TextView) view.findViewById(R.id.focusBtn);
			view.findViewById(R.id.rl_middle);
			holder.signView = (TextView) view.findViewById(R.id.lastContentView);
			holder.typeView = (TextView) view.findViewById(R.id.findPeopleTypeView);
			holder.nameView = (TextView) view.findViewById(R.id.nameView);
			holder.sexView = (TextView) view.findViewById(R.id.sexView);
			holder.countView = (TextView) view.findViewById(R.id.countLabelView);
			holder.avatarView = (ImageView) view.findViewById(R.id.avatarView);
			holder.wrapperLayout = (LinearLayout) view.findViewById(R.id.deftWrapper);
			view.setTag(holder);// 保存视图元素容器
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// 只在第一行显示用户总数标签
		if (position == 0) {
			// Visibility is set in both branches because a recycled row may have been used at
			// position 0.
			holder.countView.setVisibility(View.VISIBLE);
			holder.typeView.setVisibility(View.VISIBLE);
		} else {
			holder.countView.setVisibility(View.GONE);
			holder.typeView.setVisibility(View.GONE);
		}

		FocusedUser user = users.get(position);
		if (user != null) {
			// 处于搜索状态
			if (!"".equals(keyword)) {
				// The count is users.size(), the number of rows loaded into this adapter; for 12
				// rows the label is built around 12.
				holder.countView.setText("\u5171" + users.size() + "\u4e2a\u7528\u6237");
			}
			// The row position is stored on the bean, so the Message a listener sends carries the
			// index that the mutators take.
			user.p = position;
			// All three clickable views share the bean as their tag, and each listener reads it
			// back from the clicked view.
			holder.focusButton.setTag(user);
			holder.wrapperLayout.setTag(user);
			holder.avatarView.setTag(user);

			holder.nameView.setText(user.name);
			holder.signView.setText(user.sign);
			// 加载头像
			if (a_2.isValid(user.photo)) {
				if (user.photo.contains("http")) {
					imageLoader.displayImage(user.photo, holder.avatarView,
							displayOptions);
				} else {
					imageLoader.displayImage("http://" + user.photo, holder.avatarView,
							displayOptions);
				}
			}
			if (!a_2.isValid(user.name)) {
				holder.nameView.setText("");
			} else {
				// On screens 480 or 540 pixels wide, a name over 8 characters shows its first 7
				// plus "...". A 10-character name becomes 7 characters and the dots, while an
				// 8-character name stays whole.
				if (PhoneInfoUtil.widthPixels == 480
						|| PhoneInfoUtil.widthPixels == 540) {
					if (user.name.length() > 8) {
						holder.nameView.setText(user.name.substring(0, 7) + "...");
					} else {
						holder.nameView.setText(user.name);
					}
				} else {
					holder.nameView.setText(user.name);
				}

			}
			// Any sex value other than "1", null included, takes the second label.
			if ("1".equals(user.sex)) {
				holder.sexView.setText("\u7537");
			} else {
				holder.sexView.setText("\u5973");
			}

			// 是否关注
			if ("1".equals(user.concern)) {
				holder.focusButton.setText("\u5df2\u5173\u6ce8");
				holder.focusButton.setTextColor(context.getResources().getColor(
						R.color.cell_button_disable_text));
				holder.focusButton
						.setCompoundDrawablesWithIntrinsicBounds(
								followedDrawable, null,
								null, null);
			} else {
				holder.focusButton.setText("\u5173\u6ce8");
				holder.focusButton.setTextColor(context.getResources().getColor(
						R.color.cell_button_text));
				holder.focusButton
						.setCompoundDrawablesWithIntrinsicBounds(
								followDrawable, null,
								null, null);
			}

			// 是否被关注&&关注
			if ("1".equals(user.concern) && "1".equals(user.concerned)) {
				// Runs after the single-follow styling and overwrites its text, color and icon
				// when the follow is mutual.
				holder.focusButton.setText("\u76f8\u4e92\u5173\u6ce8");
				holder.focusButton.setTextColor(context.getResources().getColor(
						R.color.cell_button_disable_text));
				holder.focusButton
						.setCompoundDrawablesWithIntrinsicBounds(
								mutualDrawable, null,
								null, null);
			}
		}

		// Sits outside the null check, so a recycled row always gets its name icon reset.
		if (user != null && a_2.isValid(user.vip) && !user.vip.equals("0")) {
			holder.nameView.setCompoundDrawablesWithIntrinsicBounds(vipDrawable, null,
					null, null);
		} else {
			holder.nameView.setCompoundDrawablesWithIntrinsicBounds(nonVipDrawable,
					null, null, null);
		}

		// New listener objects are attached on every bind; each keeps only the adapter and reads
		// the user from the clicked view.
		holder.focusButton.setOnClickListener(new ConcernButtonListener(this));
		holder.wrapperLayout.setOnClickListener(new ItemClickListener(this));
		holder.avatarView.setOnClickListener(new AvatarClickListener(this));
		return view;
	}
}
