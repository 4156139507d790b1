/*
 * Stands in for com.jeremyfeinstein.slidingmenu.lib.SlidingMenu (the SlidingMenu library, which no
 * Maven registry serves). Written from this project's callers: a FrameLayout holding a menu view
 * behind the content view. Showing the menu moves the content aside by the menu's width, with no
 * animation; a horizontal drag (from anywhere, or from the edge only, after setTouchModeAbove)
 * opens it, and a tap or drag on the moved content closes it.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	/** The menu lies at the left edge; the content moves right to show it. */
	public static final int LEFT = 0;
	/** The menu lies at the right edge; the content moves left to show it. */
	public static final int RIGHT = 1;

	/** A drag must start within the edge margin to open the menu. */
	public static final int TOUCHMODE_MARGIN = 0;
	/** A drag anywhere on the content opens the menu. */
	public static final int TOUCHMODE_FULLSCREEN = 1;
	/** Only code opens the menu. */
	public static final int TOUCHMODE_NONE = 2;

	public interface OnOpenListener {
		void onOpen();
	}

	public interface OnCloseListener {
		void onClose();
	}

	private final FrameLayout behind;
	private final FrameLayout above;
	private View menu;
	private View content;

	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private float fadeDegree;
	private float behindScrollScale = 0.33f;
	private OnOpenListener openListener;
	private OnCloseListener closeListener;

	/** 0 = content in place, 1 = menu fully shown. */
	private float openFraction;
	private boolean menuShowing;

	private final int touchSlop;
	private final int edgeMargin;
	private float downX, downY;
	private float startFraction;
	private boolean dragging;
	private boolean tracking;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		edgeMargin = (int) (48 * getResources().getDisplayMetrics().density);
		behindOffset = (int) (60 * getResources().getDisplayMetrics().density);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		behind.setVisibility(INVISIBLE);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setWillNotDraw(false);
	}

	/** Puts view behind the content as the menu, replacing any earlier menu. */
	public void setMenu(View view) {
		menu = view;
		place(behind, view);
	}

	/** Makes view the only child of layer, full size unless it has layout params of its own. */
	private static void place(FrameLayout layer, View view) {
		layer.removeAllViews();
		if (view != null) {
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			layer.addView(view, lp != null ? lp
					: new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}

	public void setMenu(int layoutResId) {
		setMenu(LayoutInflater.from(getContext()).inflate(layoutResId, behind, false));
	}

	public View getMenu() {
		return menu;
	}

	/** Puts view in front as the content, replacing any earlier content. */
	public void setContent(View view) {
		content = view;
		place(above, view);
	}

	public void setContent(int layoutResId) {
		setContent(LayoutInflater.from(getContext()).inflate(layoutResId, above, false));
	}

	public View getContent() {
		return content;
	}

	public void setMode(int mode) {
		// Any value other than RIGHT gives LEFT here, unlike the library, which takes 2 as
		// LEFT_RIGHT (a menu on each side) and throws for any other value.
		this.mode = mode == RIGHT ? RIGHT : LEFT;
		requestLayout();
	}

	public int getMode() {
		return mode;
	}

	public void setTouchModeAbove(int touchMode) {
		// A value outside the three touch modes acts as TOUCHMODE_MARGIN here, unlike the library,
		// which throws IllegalStateException.
		touchModeAbove = touchMode;
	}

	public int getTouchModeAbove() {
		return touchModeAbove;
	}

	/** How much of the content stays in sight while the menu is shown, in pixels. */
	public void setBehindOffset(int px) {
		behindOffset = px;
		requestLayout();
	}

	public void setBehindOffsetRes(int dimenResId) {
		setBehindOffset(getResources().getDimensionPixelSize(dimenResId));
	}

	/** How far the menu lags behind the content while moving: 0 keeps it still. */
	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
		applyOffset();
	}

	public void setShadowWidth(int px) {
		shadowWidth = px;
		invalidate();
	}

	public void setShadowWidthRes(int dimenResId) {
		setShadowWidth(getResources().getDimensionPixelSize(dimenResId));
	}

	public void setShadowDrawable(Drawable drawable) {
		shadowDrawable = drawable;
		invalidate();
	}

	public void setShadowDrawable(int drawableResId) {
		setShadowDrawable(getResources().getDrawable(drawableResId));
	}

	/** How dark the menu is while it is only partly shown, 0 to 1. */
	public void setFadeDegree(float degree) {
		fadeDegree = Math.max(0f, Math.min(1f, degree));
		invalidate();
	}

	public void setOnOpenListener(OnOpenListener listener) {
		openListener = listener;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		closeListener = listener;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	public void showMenu() {
		boolean changed = !menuShowing;
		menuShowing = true;
		setFraction(1f);
		if (changed && openListener != null) {
			openListener.onOpen();
		}
	}

	public void showContent() {
		boolean changed = menuShowing;
		menuShowing = false;
		setFraction(0f);
		if (changed && closeListener != null) {
			closeListener.onClose();
		}
	}

	private int menuWidth() {
		int w = getWidth() - getPaddingLeft() - getPaddingRight();
		return Math.max(0, w - behindOffset);
	}

	/** +1 when the content moves right to show the menu, -1 when it moves left. */
	private int direction() {
		return mode == RIGHT ? -1 : 1;
	}

	private void setFraction(float fraction) {
		openFraction = Math.max(0f, Math.min(1f, fraction));
		applyOffset();
	}

	private void applyOffset() {
		int width = menuWidth();
		behind.setVisibility(openFraction > 0f ? VISIBLE : INVISIBLE);
		above.setTranslationX(direction() * openFraction * width);
		behind.setTranslationX(-direction() * (1f - openFraction) * width * behindScrollScale);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		int innerW = Math.max(0, width - getPaddingLeft() - getPaddingRight());
		int innerH = Math.max(0, height - getPaddingTop() - getPaddingBottom());
		int menuW = Math.max(0, innerW - behindOffset);
		behind.measure(MeasureSpec.makeMeasureSpec(menuW, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.EXACTLY));
		above.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(innerH, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int behindLeft = mode == RIGHT ? left + above.getMeasuredWidth() - behind.getMeasuredWidth() : left;
		behind.layout(behindLeft, top, behindLeft + behind.getMeasuredWidth(), top + behind.getMeasuredHeight());
		above.layout(left, top, left + above.getMeasuredWidth(), top + above.getMeasuredHeight());
		applyOffset();
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean result = super.drawChild(canvas, child, drawingTime);
		if (child == behind && openFraction > 0f && openFraction < 1f && fadeDegree > 0f) {
			int alpha = (int) (255 * fadeDegree * (1f - openFraction));
			canvas.save();
			canvas.translate(behind.getTranslationX(), 0);
			canvas.clipRect(behind.getLeft(), behind.getTop(), behind.getRight(), behind.getBottom());
			canvas.drawColor(Color.argb(alpha, 0, 0, 0));
			canvas.restore();
		}
		return result;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (shadowDrawable != null && shadowWidth > 0 && openFraction > 0f) {
			int edge = (int) (mode == RIGHT ? above.getRight() + above.getTranslationX()
					: above.getLeft() + above.getTranslationX());
			if (mode == RIGHT) {
				shadowDrawable.setBounds(edge, above.getTop(), edge + shadowWidth, above.getBottom());
			} else {
				shadowDrawable.setBounds(edge - shadowWidth, above.getTop(), edge, above.getBottom());
			}
			shadowDrawable.draw(canvas);
		}
	}

	/** True when x lies on the part of the content still in sight while the menu is out. */
	private boolean onMovedContent(float x) {
		float left = above.getLeft() + above.getTranslationX();
		return x >= left && x < left + above.getWidth();
	}

	/** True when a drag starting at x may open the menu under the current touch mode. */
	private boolean mayOpenFrom(float x) {
		if (touchModeAbove == TOUCHMODE_FULLSCREEN) {
			return true;
		}
		if (touchModeAbove == TOUCHMODE_NONE) {
			return false;
		}
		return mode == RIGHT ? x >= getWidth() - edgeMargin : x <= edgeMargin;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			startFraction = openFraction;
			dragging = false;
			// While the menu is out, the moved content takes no touches of its own.
			tracking = menuShowing ? onMovedContent(downX) : mayOpenFrom(downX);
			return menuShowing && tracking;
		case MotionEvent.ACTION_MOVE:
			if (!tracking && !menuShowing) {
				return false;
			}
			float dx = (ev.getX() - downX) * direction();
			float dy = ev.getY() - downY;
			boolean horizontal = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
			if (horizontal && (menuShowing ? dx < 0 : dx > 0)) {
				dragging = true;
				tracking = true;
				return true;
			}
			return false;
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
			startFraction = openFraction;
			dragging = false;
			tracking = menuShowing ? onMovedContent(downX) : mayOpenFrom(downX);
			return tracking;
		case MotionEvent.ACTION_MOVE: {
			if (!tracking) {
				return false;
			}
			float dx = (ev.getX() - downX) * direction();
			if (!dragging && Math.abs(dx) > touchSlop) {
				dragging = true;
			}
			if (dragging && menuWidth() > 0) {
				setFraction(startFraction + dx / menuWidth());
			}
			return true;
		}
		case MotionEvent.ACTION_UP:
			if (!tracking) {
				return false;
			}
			tracking = false;
			if (dragging) {
				dragging = false;
				// Only the position decides where the menu settles; the library also lets a fast
				// fling open or close the menu whatever the position.
				if (openFraction > 0.5f) {
					showMenu();
				} else {
					showContent();
				}
			} else if (menuShowing) {
				showContent();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (tracking) {
				tracking = false;
				dragging = false;
				setFraction(menuShowing ? 1f : 0f);
			}
			return true;
		default:
			return tracking;
		}
	}
}
