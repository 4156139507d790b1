/*
 * A custom View that draws a full rim ring, a progress arc over it starting at twelve o'clock, and
 * a centred label. Each setter stores its value and calls invalidate, so onDraw repaints with it.
 * The ring fits the smaller side of the padded area, and the stroke, radius and text size follow
 * from that.
 */
package com.calvilin.lib.BaseFramework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条（电子书下载）：灰色圆环上按进度画出进度弧，中间显示文字（下载/暂停/已下载）。
 * 进度单位为度，0到360，360为整圈
 */
public class ProgressWheel extends View {
	private static final int RIM_COLOR = 0xFFDDDDDD;
	private static final int BAR_COLOR = 0xFF26A69A;
	private static final int TEXT_COLOR = 0xFF555555;

	/** 进度（度） */
	private int progress = 0;
	private String text = "";

	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF circleBounds = new RectF();
	/** 圆环宽度（像素） */
	private final float barWidth;

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A 3 dp stroke is 6 px at density 2. Both paints use it, so the arc lies exactly over the
		// rim.
		barWidth = 3 * getResources().getDisplayMetrics().density;
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(barWidth);
		rimPaint.setColor(RIM_COLOR);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);
		barPaint.setColor(BAR_COLOR);
		textPaint.setColor(TEXT_COLOR);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * 设置进度（度），超出0到360的部分按0或360画
	 */
	public void setProgress(int progress) {
		// Stored unclamped; onDraw limits the sweep when drawing.
		this.progress = progress;
		invalidate();
	}

	/**
	 * 进度加1度，超过360从0开始
	 */
	public void incrementProgress() {
		progress++;
		// 361 wraps to 0, so repeated calls cycle through 0 to 360, with 360 drawn as a full ring.
		if (progress > 360) {
			progress = 0;
		}
		invalidate();
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		invalidate();
	}

	public String getText() {
		return text;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		float size = Math.min(width, height);
		// With a 6 px stroke the area must be larger than 12 px; otherwise the ring would have no
		// inner space and nothing is drawn.
		if (size <= barWidth * 2) {
			return;
		}
		float cx = getPaddingLeft() + width / 2f;
		float cy = getPaddingTop() + height / 2f;
		// The stroke is centred on the path, so half of it is taken off the radius. Size 100 with
		// a 6 px stroke gives radius 47, which puts the outer edge at 50.
		float radius = (size - barWidth) / 2f;
		circleBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
		// A 360° sweep draws the whole rim whatever the start angle.
		canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
		// 从12点方向顺时针画进度弧
		int sweep = Math.max(0, Math.min(progress, 360));
		// After clamping, -20 draws nothing and 400 draws a full circle.
		canvas.drawArc(circleBounds, -90, sweep, false, barPaint);
		// 文字大小随控件大小变化，三个字能放进圆内
		textPaint.setTextSize(size / 5f);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// Ascent is negative and descent positive. Taking away half their sum centres the glyphs
		// on cy: ascent -18 and descent 5 put the baseline at cy + 6.5.
		canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
	}
}
