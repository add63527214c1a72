/*
 * Callback carrying the picker view and its new year, month and day.
 */
package br.com.calbetor.utils.android.components.DatePicker;

public interface OnDateChangedListener {
	void onDateChanged(DatePicker view, int year, int month, int dayOfMonth);
}
