package br.com.calbetor.utils.android.components.DatePicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Day, month and year spinners (NumberPicker) side by side. Months are zero-based, as in
 * Calendar. Dates after the max date are moved back to it. The day spinner can be hidden.
 */
public class DatePicker extends LinearLayout {
	private static final int MIN_YEAR = 1900;

	private final NumberPicker daySpinner;
	private final NumberPicker monthSpinner;
	private final NumberPicker yearSpinner;
	private final String[] monthNames;
	private final Calendar current = Calendar.getInstance();
	private final Calendar maxDate = Calendar.getInstance();
	private OnDateChangedListener onDateChangedListener;

	/**
	 * The spinners take their look from the theme of the given context.
	 */
	public DatePicker(Context context, boolean showDaySpinner) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		// getShortMonths may hold a 13th, empty name.
		monthNames = Arrays.copyOf(DateFormatSymbols.getInstance().getShortMonths(), 12);
		maxDate.set(2100, Calendar.DECEMBER, 31);
		daySpinner = addSpinner(context);
		monthSpinner = addSpinner(context);
		yearSpinner = addSpinner(context);
		daySpinner.setVisibility(showDaySpinner ? VISIBLE : GONE);
		final NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				setDate(yearSpinner.getValue(), monthSpinner.getValue(), daySpinner.getValue());
				if (onDateChangedListener != null) {
					onDateChangedListener.onDateChanged(DatePicker.this, getYear(), getMonth(), getDayOfMonth());
				}
			}
		};
		daySpinner.setOnValueChangedListener(listener);
		monthSpinner.setOnValueChangedListener(listener);
		yearSpinner.setOnValueChangedListener(listener);
		updateSpinners();
	}

	private NumberPicker addSpinner(Context context) {
		final NumberPicker spinner = new NumberPicker(context);
		final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = params.rightMargin = (int) (8 * getResources().getDisplayMetrics().density);
		addView(spinner, params);
		return spinner;
	}

	/**
	 * Does not call the OnDateChangedListener.
	 */
	public void updateDate(int year, int month, int dayOfMonth) {
		setDate(year, month, dayOfMonth);
	}

	/**
	 * Moves the current date back when it is after the new max date.
	 */
	public void setMaxDate(int year, int month, int dayOfMonth) {
		maxDate.clear();
		maxDate.set(year, month, 1);
		maxDate.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, maxDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
		setDate(getYear(), getMonth(), getDayOfMonth());
	}

	public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
		this.onDateChangedListener = onDateChangedListener;
	}

	public int getYear() {
		return current.get(Calendar.YEAR);
	}

	public int getMonth() {
		return current.get(Calendar.MONTH);
	}

	public int getDayOfMonth() {
		return current.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * The day is cut to the length of the month, then the date is kept between 1 Jan MIN_YEAR
	 * and the max date.
	 */
	private void setDate(int year, int month, int dayOfMonth) {
		current.clear();
		current.set(Math.max(year, MIN_YEAR), month, 1);
		current.set(Calendar.DAY_OF_MONTH, Math.max(1, Math.min(dayOfMonth, current.getActualMaximum(Calendar.DAY_OF_MONTH))));
		if (current.after(maxDate)) {
			current.setTimeInMillis(maxDate.getTimeInMillis());
		}
		updateSpinners();
	}

	/**
	 * Ranges shrink in the max date's year and month, so later months and days cannot be picked.
	 */
	private void updateSpinners() {
		final boolean inMaxYear = getYear() == maxDate.get(Calendar.YEAR);
		final boolean inMaxMonth = inMaxYear && getMonth() == maxDate.get(Calendar.MONTH);

		yearSpinner.setMinValue(MIN_YEAR);
		yearSpinner.setMaxValue(maxDate.get(Calendar.YEAR));
		yearSpinner.setValue(getYear());

		final int lastMonth = inMaxYear ? maxDate.get(Calendar.MONTH) : Calendar.DECEMBER;
		// Displayed values must match the range, so they are dropped while the range changes.
		monthSpinner.setDisplayedValues(null);
		monthSpinner.setMinValue(Calendar.JANUARY);
		monthSpinner.setMaxValue(lastMonth);
		monthSpinner.setDisplayedValues(Arrays.copyOfRange(monthNames, 0, lastMonth + 1));
		monthSpinner.setValue(getMonth());

		daySpinner.setMinValue(1);
		daySpinner.setMaxValue(inMaxMonth ? maxDate.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH));
		daySpinner.setValue(getDayOfMonth());
	}
}
