package br.com.calbetor.utils.android.components.DatePicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * AlertDialog holding a spinner DatePicker with OK and Cancel buttons. OK passes the picked
 * date (month zero-based) to the OnDateSetListener; Cancel cancels the dialog. Built by
 * SpinnerDatePickerDialogBuilder.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener, OnDateChangedListener {
	private final DatePicker datePicker;
	private final OnDateSetListener callback;
	private final boolean showTitle;

	/**
	 * spinnerTheme 0 keeps the dialog's own theme for the spinners.
	 */
	DatePickerDialog(Context context, int spinnerTheme, OnDateSetListener callback, boolean showTitle, boolean showDaySpinner,
					 int year, int monthOfYear, int dayOfMonth, int maxYear, int maxMonth, int maxDay) {
		super(context);
		this.callback = callback;
		this.showTitle = showTitle;
		final Context pickerContext = spinnerTheme != 0 ? new ContextThemeWrapper(getContext(), spinnerTheme) : getContext();
		datePicker = new DatePicker(pickerContext, showDaySpinner);
		datePicker.setMaxDate(maxYear, maxMonth, maxDay);
		datePicker.updateDate(year, monthOfYear, dayOfMonth);
		datePicker.setOnDateChangedListener(this);
		setView(datePicker);
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
		setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
		updateTitle();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == BUTTON_POSITIVE) {
			// Commits a value typed into a spinner that still has focus.
			datePicker.clearFocus();
			if (callback != null) {
				callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
			}
		} else if (which == BUTTON_NEGATIVE) {
			cancel();
		}
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
		updateTitle();
	}

	/**
	 * With showTitle the title is the picked date in the default medium format.
	 */
	private void updateTitle() {
		if (!showTitle) {
			return;
		}
		final Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
		setTitle(DateFormat.getDateInstance(DateFormat.MEDIUM).format(calendar.getTime()));
	}

	public interface OnDateSetListener {
		void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
	}
}
