/*
 * Shows a full-screen dialog where the technician picks one of their phone numbers, then saves
 * that choice locally. Each time the dialog resumes, a remote command loads the numbers and turns
 * them into items held in technicianPhoneNumberItems. The list adapter, the row click listener and
 * the Next button all share that one list. The row listener changes the selected flags, and the
 * Next button reads them to send the chosen id to a second command. When that command succeeds,
 * the id is stored under a preference key built from the technician's CPF, the runnable from
 * newInstance runs, and the dialog closes.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.calbetor.utils.android.androidtools.PrefsUtils
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.interfaces.OnItemClickListener
import br.com.calbetor.utils.interfaces.SerializeRunnable
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.phoneNumbers.TechnicianPhoneNumberBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.phoneNumbers.TechnicianPhoneNumberCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.phoneNumbers.TechnicianPhoneNumberResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.selectPhoneNumber.SelectTechnicianPhoneNumberBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.selectPhoneNumber.SelectTechnicianPhoneNumberCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.technicianPhone.selectPhoneNumber.SelectTechnicianPhoneNumberResponse
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseDialogFragment

import java.io.Serializable

/**
 * Listens for clicks itself so that onClick can handle the Next button; the back arrow and the
 * rows have their own handlers.
 */
class TechnicianPhoneNumberDialogFragment : BaseDialogFragment(), View.OnClickListener {
    /**
     * Taken from the arguments in onCreate and run only after a selection is sent and saved; when
     * it is null, the dialog simply closes.
     */
    private var serializeRunnable: SerializeRunnable? = null
    /**
     * Stays null until the first fetch completes and is replaced by a new list on every fetch;
     * onClick treats null as "not loaded yet" and fetches again.
     */
    private var technicianPhoneNumberItems: ArrayList<TechnicianPhoneNumberItem>? = null

    companion object {
        val TAG: String = TechnicianPhoneNumberDialogFragment::class.qualifiedName!!
        private const val FLAG_TECHNICIAN_PHONE_NUMBER_ID = "FLAG_TECHNICIAN_PHONE_NUMBER_ID@"

        /**
         * Passes the runnable through the arguments Bundle rather than a field, so it can be read
         * back in onCreate after the fragment is recreated.
         */
        fun newInstance(serializeRunnable: SerializeRunnable?): TechnicianPhoneNumberDialogFragment {
            val fragment = TechnicianPhoneNumberDialogFragment().apply {
                val args = Bundle()
                args.putSerializable(SerializeRunnable::class.qualifiedName, serializeRunnable)
                arguments = args
            }
            return fragment
        }

        /**
         * Builds the same key that onClick uses when saving: the prefix plus the CPF, or the
         * prefix alone when the CPF is null or empty. A CPF value c gives
         * "FLAG_TECHNICIAN_PHONE_NUMBER_ID@c".
         */
        fun getUserPhoneNumberId(context: Context?): Long? {
            // Preference key is scoped by the technician's CPF when one is available
            val key = FLAG_TECHNICIAN_PHONE_NUMBER_ID
                .plus(if (StringUtils.isNotEmptyOrNull(QuametoApplication.getInstance()?.user_2?.technicianCpf)) {
                    QuametoApplication.getInstance()?.user_2?.technicianCpf
                } else ""
                )

            // A stored value of 0 is reported as null, so callers cannot tell id 0 apart from no
            // stored id.
            return PrefsUtils.getLong(context, key).takeIf { it != 0L }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the value with the same qualified-name key that newInstance used to store it.
        serializeRunnable = arguments?.getSerializable(SerializeRunnable::class.qualifiedName) as SerializeRunnable?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_technician_phone_number, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarCreateBackArrow(
            requireView().findViewById<Toolbar>(R.id.toolbarTechnicianPhoneNumber),
            onClickBtCancel()
        )
        // Only the layout manager is set here; the adapter is attached once the fetch completes,
        // so the list stays empty until then.
        requireView().findViewById<RecyclerView?>(R.id.rvTechnicianPhoneNumber)?.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        requireView().findViewById<Button?>(R.id.btTechnicianPhoneNumberNext)?.apply {
            setOnClickListener(this@TechnicianPhoneNumberDialogFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // Size, background and gravity are applied in onStart, once the dialog and its window
        // exist; the transparent background lets the layout's own drawing show as a full-screen
        // page.
        setLayoutParams(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setGravity(Gravity.TOP)
    }

    override fun onResume() {
        super.onResume()
        updateToolbar(requireView().findViewById(R.id.toolbarTechnicianPhoneNumber))
        // Runs on every resume, so coming back to the dialog fetches again and resets the
        // selection to the flags the server returns.
        executeTechnicianPhoneNumber()
    }

    //region EXECUTE TASK

    private fun executeTechnicianPhoneNumber() {
        // Requests the phone numbers for the current technician id; the callbacks below drive the
        // loading blocker and the cancelable state.
        val tc = TechnicianPhoneNumberCommand(
            getProjectActivity(),
            TechnicianPhoneNumberBody(
                QuametoApplication.getInstance().user_2.technicianId
            ),
            object : ITaskResult<TechnicianPhoneNumberResponse> {
                // Stops the dialog from being dismissed and shows the blocker while the request
                // runs.
                override fun onPreExecute() {
                    isCancelable = false
                    requireView().findViewById<View>(R.id.progressBlockerTechnicianPhoneNumber)?.visibility = View.VISIBLE
                }

                override fun onComplete(result: TechnicianPhoneNumberResponse?) {
                    // Starting selection comes from the server's selected flag on each number.
                    technicianPhoneNumberItems = TechnicianPhoneNumberItem.convert(result)
                    requireView()
                        .findViewById<RecyclerView?>(R.id.rvTechnicianPhoneNumber)?.apply {
                            // Builds a new adapter over the new list on each completion, so the
                            // adapter always points at the list that the click handlers change.
                            adapter = this@TechnicianPhoneNumberDialogFragment.getAdapter()
                        }
                    requireView().findViewById<View>(R.id.progressBlockerTechnicianPhoneNumber)?.visibility = View.GONE
                    isCancelable = true
                }

                override fun onError(result: TechnicianPhoneNumberResponse?): Boolean {
                    requireView().findViewById<View>(R.id.progressBlockerTechnicianPhoneNumber)?.visibility = View.GONE
                    isCancelable = true

                    // Only a UserMessageException gets a toast and a true result; any other
                    // exception, or no exception at all, returns false.
                    result?.exception?.apply {
                        when (this) {
                            is UserMessageException -> {
                                toast(message)
                                return true
                            }
                            else -> {
                                return false
                            }
                        }
                    }

                    return false
                }
            }
        )
        tc.execute()
    }


    /**
     * Sends the chosen phone number id for the current technician; block runs only on success, so
     * nothing is saved or dismissed when the call fails.
     */
    private fun executeSelectTechnicianPhoneNumberCommand(phoneNumberId: Long?, block: () -> Unit) {
        val tc = SelectTechnicianPhoneNumberCommand(
            getProjectActivity(),
            SelectTechnicianPhoneNumberBody(
                QuametoApplication.getInstance().user_2?.technicianId,
                phoneNumberId
            ),
            object : ITaskResult<SelectTechnicianPhoneNumberResponse> {
                override fun onPreExecute() {
                    isCancelable = false
                    requireView().findViewById<View>(R.id.progressBlockerTechnicianPhoneNumber)?.visibility = View.VISIBLE
                }

                override fun onComplete(result: SelectTechnicianPhoneNumberResponse?) {
                    // The caller's block runs before the blocker is hidden and before the dialog
                    // becomes cancelable again.
                    block.invoke()
                    requireView().findViewById<View>(R.id.progressBlockerTechnicianPhoneNumber)?.visibility = View.GONE
                    isCancelable = true
                }

                override fun onError(result: SelectTechnicianPhoneNumberResponse?): Boolean {
                    requireView().findViewById<View>(R.id.progressBlockerTechnicianPhoneNumber)?.visibility = View.GONE
                    isCancelable = true

                    result?.exception?.apply {
                        when (this) {
                            is UserMessageException -> {
                                toast(message)
                                return true
                            }
                            else -> {
                                return false
                            }
                        }
                    }

                    return false
                }
            }
        )
        tc.execute()
    }

    //endregion

    //region ADAPTER CONFIG

    private fun getAdapter(): LibRecyclerViewAdapter<TechnicianPhoneNumberItem, TechnicianPhoneNumberViewHolder> {
        // The adapter is given the same list reference that onItemClicked changes, so a change to
        // a selected flag shows up on the next bind.
        return LibRecyclerViewAdapter(
            getProjectActivity(),
            technicianPhoneNumberItems,
            object :
                LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<TechnicianPhoneNumberItem, TechnicianPhoneNumberViewHolder>() {

                override fun getAdapterLayoutId(viewType: Int): Int {
                    // The list has one row type, so every view type uses the same layout.
                    return TechnicianPhoneNumberViewHolder.LAYOUT_ID
                }

                override fun getViewHolder(
                    convertView: View?,
                    onGetUpdatedList: LibRecyclerViewAdapter.OnGetUpdatedList<TechnicianPhoneNumberItem?>?,
                    viewType: Int
                ): TechnicianPhoneNumberViewHolder {
                    return TechnicianPhoneNumberViewHolder(
                        getProjectActivity(),
                        convertView,
                        object : OnItemClickListener {
                            // Keeps a single selection. With items [A selected, B, C], a click at
                            // position 2 clears A, selects C and refreshes rows 2 and 0. Clicking
                            // A again skips it in the loop, keeps it selected and refreshes only
                            // row 0.
                            override fun onItemClicked(view: View?, position: Int) {
                                technicianPhoneNumberItems?.also {
                                    // Single selection: unselect the previous item and refresh both rows
                                    val itemIndexList = arrayListOf(position)
                                    for ((key, value) in it.withIndex()) {
                                        if (key != position && value.selected) {
                                            technicianPhoneNumberItems!![key].selected = false
                                            itemIndexList.add(key)
                                            // The loop stops at the first other selected item, so
                                            // if the server marked several numbers, only the first
                                            // of them is cleared.
                                            break
                                        }
                                    }

                                    technicianPhoneNumberItems!![position].selected = true
                                    itemIndexList.forEach { index ->
                                        requireView().findViewById<RecyclerView?>(R.id.rvTechnicianPhoneNumber)?.adapter?.notifyItemChanged(
                                            index
                                        )
                                    }
                                }
                            }
                        }
                    )
                }

                override fun onBindViewHolder(
                    holder: TechnicianPhoneNumberViewHolder?,
                    position: Int,
                    list: java.util.ArrayList<TechnicianPhoneNumberItem?>?
                ) {
                    // The check icon is visible only for the selected item; the number text may be
                    // null.
                    val item = list?.get(position)
                    holder?.ivTechnicianPhoneNumberSelected?.apply {
                        visibility = if (item?.selected == true) View.VISIBLE else View.GONE
                    }
                    holder?.tvTechnicianPhoneNumber?.apply {
                        text = item?.phoneNumber
                    }
                }
            }
        )
    }

    /**
     * Holds the views of one row; the adapter uses LAYOUT_ID to inflate the row, and initViews
     * fills the view fields from it.
     */
    class TechnicianPhoneNumberViewHolder(
        activity: ProjectActivity?,
        convertView: View?,
        listener: OnItemClickListener?
    ) : LibRecyclerViewHolder(activity, convertView, listener) {
        companion object {
            const val LAYOUT_ID = R.layout.adapter_technician_phone_number
        }

        /**
         * Marked transient so these view references are left out if the holder is serialized.
         */
        @Transient
        var ivTechnicianPhoneNumberSelected: ImageView? = null
        @Transient
        var tvTechnicianPhoneNumber: TextView? = null

        override fun initViews(convertView: View?) {
            ivTechnicianPhoneNumberSelected = convertView?.findViewById(R.id.ivTechnicianPhoneNumberSelected)
            tvTechnicianPhoneNumber = convertView?.findViewById(R.id.tvTechnicianPhoneNumber)
        }
    }

    //endregion

    //region UI CONFIG

    override fun onClick(v: View?) {
        // Matches the clicked view against the Next button found in the layout; a click on any
        // other view does nothing.
        when (v) {
            requireView().findViewById<Button?>(R.id.btTechnicianPhoneNumberNext) -> {
                // If the list has not been loaded, the click fetches it again instead of checking
                // for a selection.
                technicianPhoneNumberItems?.also {
                    var hasSelected = false
                    for (item in it) {
                        if (item.selected) {
                            hasSelected = true
                            item.phoneNumberId?.also { phoneNumberId ->
                                executeSelectTechnicianPhoneNumberCommand(phoneNumberId) {
                                    // Saves the id under the same CPF-based key that
                                    // getUserPhoneNumberId reads, and does so before the runnable
                                    // runs, so the runnable can read the new value.
                                    PrefsUtils.setLong(
                                        activity,
                                        FLAG_TECHNICIAN_PHONE_NUMBER_ID
                                            .plus(
                                                if (StringUtils.isNotEmptyOrNull(
                                                        QuametoApplication.getInstance()?.user_2?.technicianCpf
                                                    )
                                                ) {
                                                    QuametoApplication.getInstance()?.user_2?.technicianCpf
                                                } else ""
                                            ), phoneNumberId
                                    )
                                    serializeRunnable?.run()
                                    dismiss()
                                }
                            }
                            // Only the first selected item is used.
                            break
                        }
                    }

                    // Shows an alert when the list holds no selected item, which includes an empty
                    // list.
                    if (!hasSelected) {
                        alertDialog(R.string.technician_phone_number)
                    }
                } ?: executeTechnicianPhoneNumber()
            }
        }
    }

    /**
     * Serializable copy of one response phone number; a null source gives a null id, a null number
     * and no selection.
     */
    class TechnicianPhoneNumberItem(phoneNumber: TechnicianPhoneNumberResponse.PhoneNumber?) : Serializable {
        var phoneNumberId: Long? = phoneNumber?.phoneNumberId
        var phoneNumber: String? = phoneNumber?.phoneNumber
        var selected: Boolean = phoneNumber?.selected == true

        companion object {
            /**
             * Never returns null: a null response or a null phone list gives an empty list, and
             * items keep the response order.
             */
            fun convert(technicianPhoneNumberPayload: TechnicianPhoneNumberResponse?): ArrayList<TechnicianPhoneNumberItem> {
                val items: ArrayList<TechnicianPhoneNumberItem> = arrayListOf()
                technicianPhoneNumberPayload?.phoneNumbers?.forEach {
                    items.add(TechnicianPhoneNumberItem(it))
                }
                return items
            }
        }
    }

    //endregion

    override fun getThisTag(): String = TAG
}
