/*
 * Each setter stores its option in a field and returns the same builder, so calls can be chained
 * in any order. build then checks that a context was given and passes every value to the
 * DatePickerDialog constructor. The two Calendars hold the start date and the upper limit, and
 * build reads only their year, month and day. Calendar.set is lenient here, so out-of-range values
 * roll over when build reads them: defaultDate(2024, 1, 30) comes out as 1 March 2024.
 */
package br.com.calbetor.utils.android.components.DatePicker;

import android.content.Context;

import java.util.Calendar;

/**
 * Collects the settings of a DatePickerDialog. Without defaultDate the picker starts at today;
 * without maxDate it stops at 31 Dec 2100. Months are zero-based.
 */
public class SpinnerDatePickerDialogBuilder {
	private Context context;
	private DatePickerDialog.OnDateSetListener callback;
	/**
	 * Stays 0 unless set, and DatePickerDialog takes 0 to mean the spinners keep the dialog's own
	 * theme.
	 */
	private int spinnerTheme;
	private boolean showTitle = true;
	private boolean showDaySpinner = true;
	private final Calendar defaultDate = Calendar.getInstance();
	private final Calendar maxDate = Calendar.getInstance();

	public SpinnerDatePickerDialogBuilder() {
		maxDate.set(2100, Calendar.DECEMBER, 31);
	}

	public SpinnerDatePickerDialogBuilder context(Context context) {
		this.context = context;
		return this;
	}

	public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) {
		this.callback = callback;
		return this;
	}

	/**
	 * Style resource applied to the spinners through a ContextThemeWrapper.
	 */
	public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) {
		this.spinnerTheme = spinnerTheme;
		return this;
	}

	public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) {
		this.showTitle = showTitle;
		return this;
	}

	public SpinnerDatePickerDialogBuilder showDaySpinner(boolean showDaySpinner) {
		this.showDaySpinner = showDaySpinner;
		return this;
	}

	public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) {
		defaultDate.set(year, monthOfYear, dayOfMonth);
		return this;
	}

	public SpinnerDatePickerDialogBuilder maxDate(int year, int monthOfYear, int dayOfMonth) {
		maxDate.set(year, monthOfYear, dayOfMonth);
		return this;
	}

	/**
	 * context must have been set.
	 */
	public DatePickerDialog build() {
		if (context == null) {
			throw new IllegalStateException("Context must be set");
		}
		return new DatePickerDialog(context, spinnerTheme, callback, showTitle, showDaySpinner,
				defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH),
				maxDate.get(Calendar.YEAR), maxDate.get(Calendar.MONTH), maxDate.get(Calendar.DAY_OF_MONTH));
	}
}
