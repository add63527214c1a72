/*
 * An edit text that holds a date and, instead of taking typed input, opens a spinner date picker
 * dialog when a touch is released on it. The picked day, month and year go into fields, are
 * written back as text in the configured pattern, and getDate then parses that text for the
 * optional DateSetter callback. A dialogOpen flag, shared by the touch handler and the dialog
 * listeners, stops a second dialog from opening while one is shown.
 */
package br.com.calbetor.utils.android.components.DatePicker;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import br.com.calbetor.utils.android.androidtools.AndroidUtils;
import br.com.calbetor.utils.android.androidtools.DateFormatTextWatcher;
import br.com.calbetor.utils.java.DateUtils;
import br.com.calbetor.utils.java.StringUtils;
import br.com.projectlib.R;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class DateText extends AppCompatEditText implements android.app.DatePickerDialog.OnDateSetListener, View.OnTouchListener, Serializable {
	private static final String TAG = DateText.class.getSimpleName();
	
	/**
	 * Last picked date; the month is zero-based as in Calendar, so March is 2.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Transient, so the callback is left out when the view is serialized.
	 */
	private transient DateSetter dateSetter;
	private String format;
	/**
	 * Set just before the dialog is shown; cleared on cancel, on dismiss or in onDateSet.
	 */
	private boolean dialogOpen;

	public DateText(Context context) {
		super(context);
		this.format = "dd/MM/yyyy";
		init();
	}

	public DateText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.format = "dd/MM/yyyy";
		init();
	}

	public DateText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.format = "dd/MM/yyyy";
		init();
	}

	private void init() {
		addTextChangedListener(new DateFormatTextWatcher(this));
		// Not focusable, so touches reach onTouch and the picker instead of opening the keyboard.
		setFocusable(false);
		setSingleLine();
		setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(final View v, MotionEvent event) {
		// Only the release opens the dialog, and returning true consumes it; every other action
		// returns false.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Stops a second dialog from opening when another release arrives while one is
			// showing.
			if (dialogOpen) {
				return true;
			}
			AndroidUtils.hideVirtualKeyboard(getContext(), this);
			dialogOpen = true;
			final Calendar c = Calendar.getInstance();
			// Seeds the picker with the date already in the text, or with today when the text is
			// empty or doesn't parse.
			final Date date = getDate();
			if (date != null) {
				c.setTime(date);
			}
			this.mYear = c.get(Calendar.YEAR);
			this.mMonth = c.get(Calendar.MONTH);
			this.mDay = c.get(Calendar.DAY_OF_MONTH);
			// The latest selectable date is one year from today
			final Calendar maxCalendar = Calendar.getInstance();
			maxCalendar.add(Calendar.YEAR, 1);
			final DatePickerDialog d = new SpinnerDatePickerDialogBuilder()
					.context(getContext())
					.callback(new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
							mYear = year;
							mMonth = monthOfYear;
							mDay = dayOfMonth;
							updateDisplay();
							if (dateSetter != null) {
								dateSetter.onSetDate(getDate());
							}
						}
					})
					.spinnerTheme(R.style.NumberPickerStyle)
					.showTitle(true)
					.showDaySpinner(true)
					.defaultDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
					.maxDate(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH), maxCalendar.get(Calendar.DAY_OF_MONTH))
					.build();
			d.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					dialogOpen = false;
				}
			});
			d.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					dialogOpen = false;
				}
			});
			d.show();
			return true;
		}
		return false;
	}
	
	private void updateDisplay(){
		final String format = getFormat();
		// Calendar months start at 0, so day 5 with month 2 gives "5/3/" followed by the year, and
		// that string is then reformatted with the current pattern.
		final String dateStr = String.valueOf(mDay) + "/" + (mMonth + 1) + "/" + mYear;
		final Date date = DateUtils.toDate(dateStr);
		final String strDate = DateUtils.toString(date, format);
		setText(strDate);
	}

	private String getFormat() {
		return this.format;
	}

	/**
	 * The same pattern renders picked dates and parses them back in getDate, so text written under
	 * an earlier pattern may no longer parse.
	 */
	public void setFormat(String format){
		this.format = format;
	}

	@Override
	public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
		// Same flow as the spinner dialog's callback, plus clearing the open flag.
		this.dialogOpen = false;
		this.mYear = year;
		this.mMonth = month;
		this.mDay = day;
		updateDisplay();
		if (this.dateSetter != null) {
			this.dateSetter.onSetDate(getDate());
		}
	}

	public Date getDate(){
		final String text = getText().toString();
		// Empty text means no date, so the result is null; a parse failure is logged and also
		// gives null.
		if (StringUtils.isEmpty(text)) {
			return null;
		}
		Date date = null;
		try {
			date = DateUtils.toDate(text, this.format);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return date;
	}

	public void setDateSetter(DateSetter dateSetter){
		this.dateSetter = dateSetter;
	}

	public interface DateSetter extends Serializable {
		void onSetDate(Date date);
	}
}
