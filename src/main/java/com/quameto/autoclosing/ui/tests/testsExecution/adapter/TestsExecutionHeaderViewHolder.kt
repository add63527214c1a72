/*
 * Holds the header row's title TextView and divider line, looked up once per inflated view;
 * TestExecutionAdapter hides the divider at position zero.
 */
package com.quameto.autoclosing.ui.tests.testsExecution.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quameto.autoclosing.R

class TestsExecutionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val header: TextView = itemView.findViewById(R.id.textView_itemTest_header)
    val line: View = itemView.findViewById(R.id.view_itemTest_header_line)
}
