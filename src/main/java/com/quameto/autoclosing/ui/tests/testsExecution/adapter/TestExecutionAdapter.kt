/*
 * Shows a flat list in which String entries become header rows and TestItem entries become test
 * rows, each test row with a status icon or progress bar. Commands with an external parameter get
 * an input field. While the command's status is not Success, FloatNumberTextWatcher reformats what
 * is typed in that field and records it in externalParametersMap, keyed by wocActivationTestId.
 * Clicking a row stores that field's text in the map and hands the whole map to
 * viewModel.putCommandExternalParameters before calling clickedItem. Because holders are recycled,
 * each bind resets visibilities and detaches the previous watcher.
 */
package com.quameto.autoclosing.ui.tests.testsExecution.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import br.com.calbetor.utils.android.androidtools.ColorUtils
import br.com.calbetor.utils.java.StringUtils

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.wireless.StatusTest
import com.quameto.autoclosing.model.domain.wireless.TypeTest.HEADER
import com.quameto.autoclosing.model.domain.wireless.TypeTest.TEST_ITEM
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.domain.woState.tests.TestItem
import com.quameto.autoclosing.ui.tests.testsExecution.TestsExecutionViewModel

import java.text.DecimalFormat
import java.util.LinkedHashMap
import java.util.regex.Pattern

class TestExecutionAdapter(
    private val viewModel: TestsExecutionViewModel,
    private val clickedItem: (itemTest: Any, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds headers (String) and tests (TestItem) in display order; setTestsList swaps in the
     * caller's list.
     */
    private var tests: List<Any> = mutableListOf()
    /**
     * Shared with every watcher and with putExternalValue; values may be null when a command has
     * no stored value.
     */
    val externalParametersMap = LinkedHashMap<Long, String?>()

    class FloatNumberTextWatcher(
        private val editText: EditText?,
        private val command: Command,
        private val externalParametersMap: LinkedHashMap<Long, String?>,
    ) : TextWatcher {
        // Not read in isolation: it only widens the reformat condition in onTextChanged.
        private val pattern = Pattern.compile("[0-9]*(.|,)?[0-9]")
        private val decimalFormat = DecimalFormat("#0.0")
        // Last formatted text; used to restore the field when a change is not reformatted.
        private var currentText: String = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No implementation needed
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            var newText: String
            // Reformat when the text changed or matches the pattern; otherwise the field is reset
            // to currentText.
            if (s.toString() != currentText || pattern.matcher(s).matches()) {
                val containsDecimalSeparator = s.contains("[,.]".toRegex())
                // Digits are shifted rather than parsed: with "5,0" shown, typing 7 gives "5,07",
                // cleaned "507", divided by 10 gives 50.7 and becomes "50,7"; deleting back to
                // "50," gives 5.0 and "5,0".
                val cleanInput = s.replace("[,.]".toRegex(), "")

                newText = if (cleanInput.isEmpty()) {
                    currentText = "0,0"
                    "0,0"
                } else {
                    val divisor = if (containsDecimalSeparator) 10.0 else 1.0
                    val inputNumber = cleanInput.toDouble() / divisor
                    // DecimalFormat may use the locale's separator; replacing "." makes the shown
                    // value use a comma either way.
                    decimalFormat.format(inputNumber).replace(".", ",")
                        .also { currentText = it }
                }
            } else {
                newText = currentText
            }

            // Goes through setText so that writing the field does not fire this watcher again.
            setText(newText)
            // The whole text was replaced, so the cursor is moved to the end to keep typing after
            // the last digit.
            editText?.setSelection(newText.length)
            // Updated on every keystroke; a null wocActivationTestId throws here.
            externalParametersMap[command.wocActivationTestId!!] = newText
        }

        override fun afterTextChanged(s: Editable?) {
            // No implementation needed
        }

        /**
         * Function to prevent error of this class self event create a loop in textWatcher
         */
        fun setText(text: String) {
            // The listener must be re-added afterwards, or later typing would no longer be
            // reformatted or recorded.
            editText?.removeTextChangedListener(this)
            editText?.setText(text)
            editText?.addTextChangedListener(this)
        }

        // Equality by field and command lets a newly built watcher match one already attached for
        // the same row and command.
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other !is FloatNumberTextWatcher) return false
            return this.editText == other.editText && this.command == other.command
        }

        override fun hashCode(): Int {
            var result = editText?.hashCode() ?: 0
            result = 31 * result + command.hashCode()
            return result
        }
    }


    //region Recycler View Adapter Basic
    @SuppressLint("NotifyDataSetChanged")
    fun setTestsList(tests: ArrayList<Any>) {
        this.tests = tests
        // Rebinds every row, so watchers and field text are set up again for all visible items.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return tests.size
    }

    override fun getItemViewType(position: Int): Int {
        val test = tests[position]
        // Any entry that is neither String nor TestItem is also given the header layout.
        return if (test is String) HEADER.typeLayout
        else if (test is TestItem) TEST_ITEM.typeLayout
        else HEADER.typeLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // Unknown view types fall back to a header holder.
        return when (viewType) {
            HEADER.typeLayout -> {
                val view = inflater.inflate(R.layout.adapter_test_header, parent, false)
                TestsExecutionHeaderViewHolder(view)
            }

            TEST_ITEM.typeLayout -> {
                val view = inflater.inflate(R.layout.adapter_test_from_wireless, parent, false)
                TestsExecutionTestItemViewHolder(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.adapter_test_header, parent, false)

                TestsExecutionHeaderViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder type that matches the same
        // view type.
        when (getItemViewType(position)) {
            HEADER.typeLayout -> configViewHeader(holder as TestsExecutionHeaderViewHolder, position)
            TEST_ITEM.typeLayout -> configViewTestItem(
                holder as TestsExecutionTestItemViewHolder,
                position
            )
        }
    }
    //endregion


    //region Config view
    private fun configViewHeader(holder: TestsExecutionHeaderViewHolder, position: Int) {
        val textViewHeader: String = tests[position] as String
        holder.header.text = textViewHeader
        // Hides the divider above the first row only.
        holder.line.visibility = if (position == 0) GONE else VISIBLE
    }

    private fun configViewTestItem(holder: TestsExecutionTestItemViewHolder, position: Int) {
        val test: TestItem = tests[position] as TestItem
        // Alternates row shading: even positions white, odd positions grey.
        holder.itemView.setBackgroundColor(
            ColorUtils.getColor(
                holder.itemView.context,
                if (position % 2 == 0) R.color.whiteLib else R.color.grey_100
            )
        )
        // The input field of the TextInputLayout; may be null, hence the safe calls below.
        val editText = holder.txtItemTest.editText
        // Detaches the watcher left on this recycled field by its previous bind.
        (editText?.tag as? FloatNumberTextWatcher)?.let { editText?.removeTextChangedListener(it) }
        // Cleared so that a row that gets no new watcher does not point at the old one.
        editText?.tag = null
        // The field text is read at click time and stored before clickedItem runs, so the view
        // model already has the value when the click is handled.
        holder.itemView.setOnClickListener {
            val value = editText?.text?.toString()
            putExternalValue(test, value)
            clickedItem(test, position)
        }
        // Description plus a space, followed for Commands by their status value in parentheses
        // unless that value is "OK" or "NOT_OK".
        holder.textViewDescription.text = buildString {
            append(test.description)
            append(' ')
            append(
                if ((test is Command) &&
                    (StringUtils.notEquals(test.statusTest.value, "OK") &&
                            StringUtils.notEquals(test.statusTest.value, "NOT_OK"))
                ) {
                    "( ${test.statusTest.value} )"
                } else {
                    ""
                }
            )
        }

        // Reset first because a recycled holder may still show a spinner from an earlier item.
        holder.progressExecuting.visibility = GONE
        if (test is Command) {
            if (test.externalParameter != null) {
                // The field is editable and reformatted only until the command succeeds; after
                // Success it is disabled and left as stored.
                if (test.statusTest !is StatusTest.Success) {
                    val editTextWatcher =
                        FloatNumberTextWatcher(editText, test, externalParametersMap)
                    editText?.run {
                        // Removing before adding keeps a rebind from stacking a second watcher on
                        // the same field; the tag lets the next bind detach it.
                        removeTextChangedListener(editTextWatcher)
                        addTextChangedListener(editTextWatcher)
                        tag = editTextWatcher
                    }
                    editText?.isEnabled = true
                } else {
                    editText?.isEnabled = false
                }
                // A value already typed for this command is kept; otherwise the stored value, which
                // may be null, is used.
                val currentValue =
                    if (externalParametersMap.containsKey(test.wocActivationTestId!!))
                        externalParametersMap[test.wocActivationTestId!!]
                    else test.value
                // Writes the value back so every bound command with an external parameter has a
                // map entry, even a null one.
                externalParametersMap[test.wocActivationTestId!!] = currentValue
                // If a watcher was attached above, this passes through onTextChanged, so the shown
                // and mapped text is the reformatted one, e.g. a stored "3" becomes "3,0". A null
                // value shows "0,0".
                editText?.setText(currentValue ?: "0,0")

                // Each of 1, 2 and 3 makes the field visible; no other value changes its
                // visibility here.
                when (test.externalParameter) {
                    1 -> {
                        holder.txtItemTest.visibility = VISIBLE
                    }

                    2 -> {
                        holder.txtItemTest.visibility = VISIBLE
                    }

                    3 -> {
                        holder.txtItemTest.visibility = VISIBLE
                    }
                }
            } else {
                // Commands without an external parameter hide the field.
                holder.txtItemTest.visibility = GONE
            }

            // Every branch sets both the spinner and the icon visibility, since the holder may
            // carry state from another item.
            when (test.statusTest) {
                is StatusTest.Pending -> {
                    holder.progressExecuting.visibility = GONE
                    holder.imageResult.visibility = VISIBLE
                    holder.imageResult.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.imageResult.context,
                            R.drawable.selector_send_command
                        )
                    )
                }

                is StatusTest.Success -> {
                    holder.progressExecuting.visibility = GONE
                    holder.imageResult.visibility = VISIBLE
                    holder.imageResult.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.imageResult.context,
                            R.drawable.selector_executed_command
                        )
                    )
                }

                is StatusTest.Failed -> {
                    holder.progressExecuting.visibility = GONE
                    holder.imageResult.visibility = VISIBLE
                    holder.imageResult.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.imageResult.context,
                            R.drawable.selector_failed_command
                        )
                    )
                }

                is StatusTest.Error -> {
                    holder.progressExecuting.visibility = GONE
                    holder.imageResult.visibility = VISIBLE
                    holder.imageResult.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.imageResult.context,
                            R.drawable.selector_error_command
                        )
                    )
                }

                is StatusTest.Executing -> {
                    // Executing is the only status that shows the spinner, and it hides the icon.
                    holder.progressExecuting.visibility = VISIBLE
                    holder.imageResult.visibility = GONE
                    holder.imageResult.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.imageResult.context,
                            R.drawable.selector_send_command
                        )
                    )
                }

                is StatusTest.Timeout -> {
                    holder.progressExecuting.visibility = GONE
                    holder.imageResult.visibility = VISIBLE
                    holder.imageResult.setImageDrawable(
                        ContextCompat.getDrawable(
                            holder.imageResult.context,
                            R.drawable.selector_timeout_command
                        )
                    )
                }
            }
        } else {
            // TestItems that are not Commands always get the send icon; field visibility is left
            // untouched.
            holder.progressExecuting.visibility = GONE
            holder.imageResult.visibility = VISIBLE
            holder.imageResult.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.imageResult.context,
                    R.drawable.selector_send_command
                )
            )
        }
    }
    //endregion

    private fun putExternalValue(test: TestItem, value: String?) {
        // Only Commands with an external parameter store a value; for other items the click passes
        // straight to clickedItem.
        if (test is Command) {
            if (test.externalParameter != null) {
                this.externalParametersMap[test.wocActivationTestId!!] = value
                // The whole map, not only this entry, is handed to the view model.
                viewModel.putCommandExternalParameters(this.externalParametersMap)
            }
        }
    }
}
