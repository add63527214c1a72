package br.com.calbetor.utils.interfaces;

import android.view.View;

/**
 * Click on a list row (see LibRecyclerViewHolder).
 */
public interface OnItemClickListener {
    void onItemClicked(View view, int position);
}
