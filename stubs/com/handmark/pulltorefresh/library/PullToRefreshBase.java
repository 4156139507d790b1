/*
 * Stands in for com.handmark.pulltorefresh.library.PullToRefreshBase (the Android-PullToRefresh
 * library, which no Maven registry serves). Written from this project's callers: a vertical
 * LinearLayout around one scrolling view (getRefreshableView()). Dragging down while that view is
 * at its top, or up while it is at its bottom, past a threshold starts a refresh from that end if
 * the Mode allows it; setRefreshing() does the same from code. The OnRefreshListener2 hears
 * onPullDownToRefresh / onPullUpToRefresh, and onRefreshComplete() ends the refresh.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Which ends of the view may be pulled to refresh. */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		/** The older name of PULL_FROM_START: pulling down at the top. */
		public static final Mode PULL_DOWN_TO_REFRESH = PULL_FROM_START;

		boolean allowsStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean allowsEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	/** Hears a refresh started from either end. */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final String LABEL_PULL_DOWN = "下拉刷新";
	private static final String LABEL_PULL_UP = "上拉加载更多";
	private static final String LABEL_RELEASE = "松开刷新";
	private static final String LABEL_REFRESHING = "正在加载...";

	private final T refreshableView;
	private final TextView startLabel;
	private final TextView endLabel;
	private final boolean built;

	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> refreshListener;
	private boolean refreshing;

	private final int touchSlop;
	private final int pullThreshold;
	private float downX, downY;
	/** Mode.PULL_FROM_START or PULL_FROM_END while a pull is under way, else null. */
	private Mode pulling;
	private boolean pastThreshold;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// A pull counts once the finger has moved a fixed 64dp, with no friction applied; the
		// library instead divides the drag by a friction factor and measures it against the height
		// of its header.
		pullThreshold = (int) (64 * getResources().getDisplayMetrics().density);
		refreshableView = createRefreshableView(context, attrs);
		// The attributes also reach the inner view (divider, numColumns, ...); the id, padding and
		// background stay with this outer view only.
		refreshableView.setId(View.NO_ID);
		refreshableView.setPadding(0, 0, 0, 0);
		refreshableView.setBackground(null);
		startLabel = createLabel(context);
		endLabel = createLabel(context);
		placeViews(refreshableView, startLabel, endLabel);
		built = true;
	}

	/** Makes the scrolling view this layout wraps. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * Adds the scrolling view with the start label above it and the end label below it. The labels
	 * are GONE until a pull or a refresh shows them.
	 */
	protected void placeViews(T view, View startIndicator, View endIndicator) {
		super.addView(startIndicator, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		super.addView(view, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		super.addView(endIndicator, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private static TextView createLabel(Context context) {
		TextView label = new TextView(context);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		label.setPadding(pad, pad, pad, pad);
		label.setGravity(Gravity.CENTER);
		label.setTextColor(Color.DKGRAY);
		label.setVisibility(GONE);
		return label;
	}

	/** Views inflated inside this layout in XML go into the scrolling view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (built && refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode == null ? Mode.DISABLED : mode;
	}

	public final Mode getMode() {
		return mode;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		refreshListener = listener;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/** Starts a refresh from the top, or from the bottom when the Mode allows only that end. */
	public final void setRefreshing() {
		setRefreshing(mode.allowsStart() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
	}

	/**
	 * Starts a refresh as a pull from the given end (PULL_FROM_START: down at the top,
	 * PULL_FROM_END: up at the bottom) would, if the Mode allows that end and no refresh is under
	 * way.
	 */
	public final void setRefreshing(Mode from) {
		if (refreshing) {
			return;
		}
		boolean fromStart = from == Mode.PULL_FROM_START;
		boolean allowed = fromStart ? mode.allowsStart() : from == Mode.PULL_FROM_END && mode.allowsEnd();
		if (!allowed) {
			return;
		}
		refreshing = true;
		TextView label = fromStart ? startLabel : endLabel;
		label.setText(LABEL_REFRESHING);
		label.setVisibility(VISIBLE);
		if (refreshListener != null) {
			if (fromStart) {
				refreshListener.onPullDownToRefresh(this);
			} else {
				refreshListener.onPullUpToRefresh(this);
			}
		}
	}

	/** Ends the refresh under way and hides its label. */
	public final void onRefreshComplete() {
		// Both labels are hidden at once, unlike the library, which smooth-scrolls its header or
		// footer back out of sight.
		refreshing = false;
		pulling = null;
		startLabel.setVisibility(GONE);
		endLabel.setVisibility(GONE);
	}

	private boolean atStart() {
		return !refreshableView.canScrollVertically(-1);
	}

	private boolean atEnd() {
		return !refreshableView.canScrollVertically(1);
	}

	/** Decides from the drag so far whether a pull begins; returns true if it does. */
	private boolean startPull(MotionEvent ev) {
		if (refreshing || pulling != null || mode == Mode.DISABLED) {
			return pulling != null;
		}
		float dy = ev.getY() - downY;
		float dx = ev.getX() - downX;
		if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
			return false;
		}
		if (dy > 0 && mode.allowsStart() && atStart()) {
			pulling = Mode.PULL_FROM_START;
		} else if (dy < 0 && mode.allowsEnd() && atEnd()) {
			pulling = Mode.PULL_FROM_END;
		} else {
			return false;
		}
		pastThreshold = false;
		showPullLabel();
		return true;
	}

	private void showPullLabel() {
		TextView label = pulling == Mode.PULL_FROM_START ? startLabel : endLabel;
		label.setText(pastThreshold ? LABEL_RELEASE
				: pulling == Mode.PULL_FROM_START ? LABEL_PULL_DOWN : LABEL_PULL_UP);
		label.setVisibility(VISIBLE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			pulling = null;
			return false;
		case MotionEvent.ACTION_MOVE:
			return startPull(ev);
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			pulling = null;
			return mode != Mode.DISABLED && !refreshing;
		case MotionEvent.ACTION_MOVE:
			if (!startPull(ev)) {
				return true;
			}
			// Only the label text changes during a pull, and the view stays in place, unlike the
			// library, which slides its header or footer in with the drag.
			float distance = Math.abs(ev.getY() - downY);
			boolean past = distance >= pullThreshold;
			if (past != pastThreshold) {
				pastThreshold = past;
				showPullLabel();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			Mode from = pulling;
			pulling = null;
			if (from == null) {
				return false;
			}
			(from == Mode.PULL_FROM_START ? startLabel : endLabel).setVisibility(GONE);
			if (pastThreshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
				setRefreshing(from);
			}
			return true;
		}
		default:
			return pulling != null;
		}
	}
}
