package br.com.calbetor.utils.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * AutoCompleteTextView whose suggestions can be opened on demand with executeFilter(), also
 * when the text is empty or shorter than the threshold.
 */
public class AutoFilterAutoCompleteTextView extends AppCompatAutoCompleteTextView {

	public AutoFilterAutoCompleteTextView(Context context) {
		super(context);
	}

	public AutoFilterAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoFilterAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Filters the adapter with the current text and shows the drop-down with the result. An empty
	 * text is passed to the filter as "", which for ArrayAdapter-like filters gives every item.
	 * Does nothing without an adapter or a filter.
	 */
	public void executeFilter() {
		final ListAdapter adapter = getAdapter();
		if (!(adapter instanceof Filterable)) {
			return;
		}
		final Filter filter = ((Filterable) adapter).getFilter();
		if (filter == null) {
			return;
		}
		final CharSequence text = getText() != null ? getText().toString() : "";
		// The listener runs on the UI thread after the adapter has received the results.
		filter.filter(text, new Filter.FilterListener() {
			@Override
			public void onFilterComplete(int count) {
				// showDropDown needs the view attached to a window.
				if (getWindowToken() == null) {
					return;
				}
				if (count > 0) {
					showDropDown();
				} else {
					dismissDropDown();
				}
			}
		});
	}
}
