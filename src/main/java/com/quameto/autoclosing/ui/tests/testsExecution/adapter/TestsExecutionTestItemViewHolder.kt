package com.quameto.autoclosing.ui.tests.testsExecution.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quameto.autoclosing.R
import com.google.android.material.textfield.TextInputLayout

/**
 * The `ViewHolder` is a box that contains every visual element from `adapter_test_from_wireless.xml`
 * It will provide access to these views once every time the `onCreateViewHolder` is called
 */
class TestsExecutionTestItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val textViewDescription: TextView = itemView.findViewById(R.id.tvItemTestTitle)
    /**
     * Visible only while a command is executing, and hidden on every other bind.
     */
    val progressExecuting: ProgressBar = itemView.findViewById(R.id.progressItemTest)
    val imageResult: ImageView = itemView.findViewById(R.id.ivItemTest)
    /**
     * Its editText may be null, so the adapter reaches it with safe calls. It is shown only for
     * commands with an external parameter.
     */
    val txtItemTest: TextInputLayout = itemView.findViewById(R.id.txtItemTest)
}
