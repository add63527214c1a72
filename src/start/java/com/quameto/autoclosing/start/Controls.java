package com.quameto.autoclosing.start;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start's reach into the controls a job uses, as a user's finger would: a list's rows (a RecyclerView, a
 * ListView or a dialog's item list, the topmost window's first, rows off screen brought into view), a view inside a
 * row, long presses, a spinner's entries, a date field's picker and a dialog's own toolbar menu.
 */
final class Controls {
    private static final Predicate<View> LIST = view -> view instanceof RecyclerView || view instanceof AbsListView;

    private Controls() {
    }

    /** The list of the topmost window that shows one. */
    static View list(List<View> windows) {
        View list = topmost(windows, LIST);
        if (list == null) throw new IllegalStateException("no list on the screen");
        return list;
    }

    /** The first shown view that matches, in the topmost window that has one. */
    private static View topmost(List<View> windows, Predicate<View> match) {
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = first(windows.get(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** The first shown view of this tree (the root first) that matches. */
    private static View first(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        return null;
    }

    /** The list's row at this position, brought into view. */
    private static View row(View list, int position) {
        if (list instanceof RecyclerView) {
            RecyclerView rows = (RecyclerView) list;
            if (rows.getAdapter() == null || position >= rows.getAdapter().getItemCount()) throw new IllegalArgumentException("no row " + position);
            rows.scrollToPosition(position);
            idleUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
            return rows.findViewHolderForAdapterPosition(position).itemView;
        }
        AbsListView rows = (AbsListView) list;
        if (rows.getAdapter() == null || position >= rows.getAdapter().getCount()) throw new IllegalArgumentException("no row " + position);
        if (position < rows.getFirstVisiblePosition() || position > rows.getLastVisiblePosition()) rows.setSelection(position);
        idleUntil(() -> rows.getChildAt(position - rows.getFirstVisiblePosition()) != null);
        return rows.getChildAt(position - rows.getFirstVisiblePosition());
    }

    /** The first view with this id in a row of the topmost window's list, its row brought into view; null if none. */
    static View inRows(List<View> windows, int id) {
        View list = topmost(windows, LIST);
        if (list == null) return null;
        for (int i = 0; i < count(list); i++) {
            View found = row(list, i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    /** How many rows the list (a RecyclerView or an AbsListView) has. */
    static int count(View list) {
        if (list instanceof RecyclerView) return ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
        return ((AbsListView) list).getAdapter() == null ? 0 : ((AbsListView) list).getAdapter().getCount();
    }

    /** The view with this id inside the list's row at this position, the row brought into view. */
    static View inRow(View list, int position, int id) {
        View inside = row(list, position).findViewById(id);
        if (inside == null) throw new IllegalArgumentException("row " + position + " holds no such view");
        return inside;
    }

    /** A tap on the row (as its list takes it), or on the view with this id inside it. */
    static void click(View list, int position, int id) {
        if (id != 0) inRow(list, position, id).performClick();
        else if (list instanceof AdapterView)
            ((AdapterView<?>) list).performItemClick(row(list, position), position, ((AdapterView<?>) list).getAdapter().getItemId(position));
        else row(list, position).performClick();
    }

    /** A long press on the row, as its list takes it. */
    static void hold(View list, int position) {
        View row = row(list, position);
        if (list instanceof AdapterView && ((AdapterView<?>) list).getOnItemLongClickListener() != null) {
            AdapterView<?> rows = (AdapterView<?>) list;
            rows.getOnItemLongClickListener().onItemLongClick(rows, row, position, rows.getAdapter().getItemId(position));
        } else row.performLongClick();
    }

    /** The screen print's line before a list's row, naming its position for `row`; empty for other views. */
    static String rowLabel(View parent, View child) {
        int position = parent instanceof RecyclerView ? ((RecyclerView) parent).getChildAdapterPosition(child)
                : parent instanceof AbsListView ? ((AbsListView) parent).getPositionForView(child) : -1;
        return position < 0 || child.getVisibility() != View.VISIBLE ? "" : "  row " + position + ":\n";
    }

    /** The spinner's entry at this position chosen. */
    static void pick(Spinner spinner, int position) {
        if (spinner.getAdapter() == null || position >= spinner.getAdapter().getCount())
            throw new IllegalArgumentException("the spinner has no entry " + position);
        spinner.setSelection(position);
    }

    /** The spinner as the screen print shows it: its choice, then its entries by number. */
    static String describe(Spinner spinner) {
        SpinnerAdapter entries = spinner.getAdapter();
        StringBuilder out = new StringBuilder("spinner: ").append(entries == null || spinner.getSelectedItemPosition() < 0 ? ""
                : text(entries, spinner.getSelectedItemPosition(), spinner)).append(" (");
        for (int i = 0; entries != null && i < entries.getCount(); i++) out.append(i == 0 ? "" : " | ").append(i).append(' ').append(text(entries, i, spinner));
        return out.append(")").toString();
    }

    private static String text(SpinnerAdapter entries, int position, ViewGroup parent) {
        View entry = entries.getDropDownView(position, null, parent);
        StringBuilder out = new StringBuilder();
        texts(entry, out);
        return out.length() > 0 ? out.toString() : String.valueOf(entries.getItem(position));
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(out.length() > 0 ? " " : "").append(((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    /** The date (month 1-12) chosen on the date picker showing, and confirmed. */
    static void date(Dialog picker, int year, int month, int day) {
        if (picker == null) throw new IllegalStateException("the field opened no date picker");
        View pickerView = first(picker.getWindow().getDecorView(),
                view -> view instanceof br.com.calbetor.utils.android.components.DatePicker.DatePicker || view instanceof android.widget.DatePicker);
        if (pickerView instanceof br.com.calbetor.utils.android.components.DatePicker.DatePicker)
            ((br.com.calbetor.utils.android.components.DatePicker.DatePicker) pickerView).updateDate(year, month - 1, day);
        else if (pickerView instanceof android.widget.DatePicker) ((android.widget.DatePicker) pickerView).updateDate(year, month - 1, day);
        else throw new IllegalStateException("no date picker on the screen");
        ((AlertDialog) picker).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** The phone's Back key, pressed and let go, as Android hands it to the topmost window (its views, then its owner). */
    static void back(List<View> windows) {
        View window = windows.get(windows.size() - 1);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) window.dispatchKeyEvent(new KeyEvent(now, now, action, KeyEvent.KEYCODE_BACK, 0));
    }

    /** The message of the snackbar showing in the topmost window that has one; null if none. */
    static TextView snackbar(List<View> windows) {
        View bar = topmost(windows, view -> view instanceof SnackbarContentLayout);
        return bar == null ? null : ((SnackbarContentLayout) bar).getMessageView();
    }

    /** A finger's tap as touch events, for the views that listen for touches rather than clicks. */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item of a toolbar's own menu in the topmost window that has one with this id; false if none has. */
    static boolean toolbarItem(List<View> windows, int id) {
        View toolbar = topmost(windows, view -> menu(view) != null && menu(view).findItem(id) != null);
        return toolbar != null && menu(toolbar).performIdentifierAction(id, 0);
    }

    private static Menu menu(View view) {
        return view instanceof androidx.appcompat.widget.Toolbar ? ((androidx.appcompat.widget.Toolbar) view).getMenu()
                : view instanceof android.widget.Toolbar ? ((android.widget.Toolbar) view).getMenu() : null;
    }

    /** Runs the main looper (layout, posted work) on until done, for two seconds at most. */
    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
        }
        throw new IllegalStateException("the screen did not get there");
    }
}
