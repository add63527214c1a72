package br.com.calbetor.utils.android.components;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * TextView that lowers its text size, down to MIN_TEXT_SIZE_SP, until the text fits its width,
 * height and max lines. The size it starts from is the one it had when created.
 */
public class TextViewResize extends AppCompatTextView {
	private static final float MIN_TEXT_SIZE_SP = 8f;
	private static final float STEP_PX = 1f;

	private float maxTextSize;
	private float minTextSize;

	public TextViewResize(Context context) {
		super(context);
		init();
	}

	public TextViewResize(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TextViewResize(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		maxTextSize = getTextSize();
		minTextSize = Math.min(maxTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics()));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw || h != oldh) {
			fitText(w, h);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		fitText(getWidth(), getHeight());
	}

	private void fitText(int width, int height) {
		// Also called from the TextView constructor, before init() has run.
		if (maxTextSize <= 0) {
			return;
		}
		final int availableWidth = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
		final int availableHeight = height - getCompoundPaddingTop() - getCompoundPaddingBottom();
		if (availableWidth <= 0) {
			return;
		}
		final CharSequence text = getText();
		final TextPaint paint = new TextPaint(getPaint());
		float size = maxTextSize;
		while (size > minTextSize && !fits(text, paint, size, availableWidth, availableHeight)) {
			size -= STEP_PX;
		}
		size = Math.max(size, minTextSize);
		if (size != getTextSize()) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	private boolean fits(CharSequence text, TextPaint paint, float size, int availableWidth, int availableHeight) {
		paint.setTextSize(size);
		final StaticLayout layout = new StaticLayout(text, paint, availableWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
		final int maxLines = TextViewCompat.getMaxLines(this);
		if (maxLines > 0 && layout.getLineCount() > maxLines) {
			return false;
		}
		// A height of zero or less means the height is not known yet, so only the width counts.
		return availableHeight <= 0 || layout.getHeight() <= availableHeight;
	}
}
