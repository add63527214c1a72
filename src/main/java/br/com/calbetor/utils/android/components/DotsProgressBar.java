package br.com.calbetor.utils.android.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Row of dots where one dot at a time is drawn enlarged, moving to the next dot every
 * STEP_MILLIS while the view is attached to a window.
 */
public class DotsProgressBar extends View {
	private static final long STEP_MILLIS = 300;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float dotRadius = 8f;
	private int numberOfDots = 3;
	private float dotScaleMultiplier = 1.5f;
	private float dotSpacing = 8f;
	private int activeDot;
	private boolean running;

	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			activeDot = numberOfDots > 0 ? (activeDot + 1) % numberOfDots : 0;
			invalidate();
			postDelayed(this, STEP_MILLIS);
		}
	};

	public DotsProgressBar(Context context) {
		super(context);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
	}

	public void setDotRadius(float dotRadius) {
		this.dotRadius = dotRadius;
		requestLayout();
		invalidate();
	}

	/**
	 * Negative values count as zero dots.
	 */
	public void setNumberOfDots(int numberOfDots) {
		this.numberOfDots = Math.max(0, numberOfDots);
		this.activeDot = 0;
		requestLayout();
		invalidate();
	}

	/**
	 * Factor applied to the radius of the dot currently highlighted.
	 */
	public void setDotScaleMultpiplier(float dotScaleMultiplier) {
		this.dotScaleMultiplier = dotScaleMultiplier;
		requestLayout();
		invalidate();
	}

	/**
	 * Gap between the edges of two neighbouring dots at their normal size.
	 */
	public void setDotSpacing(float dotSpacing) {
		this.dotSpacing = dotSpacing;
		requestLayout();
		invalidate();
	}

	public void setDotColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	private float getMaxRadius() {
		return dotRadius * Math.max(1f, dotScaleMultiplier);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final float maxRadius = getMaxRadius();
		// Room for the enlarged dot at either end, plus the normal pitch between centres.
		final float contentWidth = numberOfDots > 0 ? 2 * maxRadius + (numberOfDots - 1) * (2 * dotRadius + dotSpacing) : 0;
		final int width = (int) Math.ceil(contentWidth) + getPaddingLeft() + getPaddingRight();
		final int height = (int) Math.ceil(2 * maxRadius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		final float maxRadius = getMaxRadius();
		final float contentWidth = numberOfDots > 0 ? 2 * maxRadius + (numberOfDots - 1) * (2 * dotRadius + dotSpacing) : 0;
		final int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		final int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
		// The row is centred in the space left by the padding.
		final float startX = getPaddingLeft() + (innerWidth - contentWidth) / 2f + maxRadius;
		final float centerY = getPaddingTop() + innerHeight / 2f;
		for (int i = 0; i < numberOfDots; i++) {
			final float radius = i == activeDot ? dotRadius * dotScaleMultiplier : dotRadius;
			canvas.drawCircle(startX + i * (2 * dotRadius + dotSpacing), centerY, radius, paint);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		running = true;
		removeCallbacks(step);
		postDelayed(step, STEP_MILLIS);
	}

	@Override
	protected void onDetachedFromWindow() {
		running = false;
		removeCallbacks(step);
		super.onDetachedFromWindow();
	}
}
