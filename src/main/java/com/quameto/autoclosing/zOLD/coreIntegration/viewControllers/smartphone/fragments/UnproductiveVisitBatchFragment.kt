/*
 * Shows a selectable, searchable list of work orders that the user ticks before leaving through
 * the conclude button. newInstance packs the response, the request body and the item list into
 * arguments under their qualified class names, and onCreate reads them back. onViewCreated wires
 * the views and calls onUpdateRecyclerView, which toggles the empty text from the response's
 * acWorkOrderList and installs a fresh adapter from getAdapter. getAdapter fills workOrderItems
 * from the response only when the list is empty, then sorts it by scheduling date. Refresh resends
 * the stored body, swaps the response, clears the items and rebuilds the list, while search
 * filters the adapter on submit.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.AnimUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.interfaces.OnItemClickListener
import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItems
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrdersByTechnicalRepresentative.ListWorkOrdersByTechnicalRepresentativeBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrdersByTechnicalRepresentative.ListWorkOrdersByTechnicalRepresentativeCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrdersByTechnicalRepresentative.ListWorkOrdersByTechnicalRepresentativeResponse
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment

import java.io.Serializable
import java.util.Arrays
import java.util.Locale

class UnproductiveVisitBatchFragment : BaseFragment(), View.OnClickListener {
    // region ================== Variable Region ==================
    @Transient
    private var adapter: LibRecyclerViewAdapter<WorkOrderItem, WOItemViewHolder>? = null

    @Transient
    private var recyclerView: RecyclerView? = null

    @Transient
    private var tvEmptyWOList: TextView? = null

    /**
     * Source response: its acWorkOrderList drives the empty-state toggle and refills
     * workOrderItems whenever they are empty, and each successful refresh replaces it.
     */
    private var listWorkOrdersPayload: ListWorkOrdersByTechnicalRepresentativeResponse? = null
    /**
     * Request body kept so refreshWOList can resend the same query; refresh dereferences it with
     * !!, so it must be set before a refresh runs.
     */
    private var woByTechnicalRepresentativeBody: ListWorkOrdersByTechnicalRepresentativeBody? = null
    /**
     * Rows shown by the adapter. Each item's selected flag holds the user's tick, and getAdapter
     * sorts this list in place.
     */
    private var workOrderItems: WorkOrderItems? = null

    // endregion

    // region ================== Methods Region ==================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each key is the qualified class name that newInstance used when storing that value.
        arguments?.let { bundle ->
            val responseKey = ListWorkOrdersByTechnicalRepresentativeResponse::class.qualifiedName!!
            listWorkOrdersPayload = bundle.getSerializable(responseKey) as ListWorkOrdersByTechnicalRepresentativeResponse?

            val bodyKey = ListWorkOrdersByTechnicalRepresentativeBody::class.qualifiedName!!
            woByTechnicalRepresentativeBody = bundle.getSerializable(bodyKey) as ListWorkOrdersByTechnicalRepresentativeBody?

            val itemsKey = WorkOrderItems::class.qualifiedName!!
            // Cast to a non-null type, so this argument must be present; newInstance always stores
            // one because its woItems parameter is non-null.
            workOrderItems = bundle.getSerializable(itemsKey) as WorkOrderItems
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_unproductive_visit_batch, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seta o título do fragment no ActionBar
        setActionBarTitle(R.string.unproductive_visit_batch_title)
        toolbarRemoveBackArrow()

        recyclerView = findViewById(view, R.id.rcvWOBatchList) as RecyclerView?
        recyclerView?.layoutManager = LinearLayoutManager(projectActivity, RecyclerView.VERTICAL, false)

        tvEmptyWOList = findViewById(view, R.id.tvEmptyWOBatchList) as TextView?
        requireView().findViewById<Button>(R.id.btConcludeSelectBatch).setOnClickListener(this@UnproductiveVisitBatchFragment)

        // Must run after the views are looked up, since it toggles their visibility and assigns
        // the adapter to recyclerView.
        onUpdateRecyclerView()
    }

    /**
     * Visibility follows the response's acWorkOrderList, while the rows come from workOrderItems;
     * each call replaces the adapter with a new one.
     */
    private fun onUpdateRecyclerView() {
        if (ListUtils.isEmpty(listWorkOrdersPayload?.acWorkOrderList)) {
            showView(tvEmptyWOList)
            goneView(recyclerView)
        } else {
            goneView(tvEmptyWOList)
            showView(recyclerView)
        }

        adapter = getAdapter()
        recyclerView?.adapter = adapter
    }

    private fun getAdapter(): LibRecyclerViewAdapter<WorkOrderItem, WOItemViewHolder> {
        // The response is converted only when no items were supplied or a refresh cleared them, so
        // supplied items take precedence. For example, after refreshWOList clears the list, the
        // empty check passes and addAll loads the new result.
        if (workOrderItems?.isEmpty() == true && ListUtils.isNotEmpty(listWorkOrdersPayload?.acWorkOrderList)) {
            workOrderItems?.addAll(WorkOrderItems.createFrom(listWorkOrdersPayload!!.acWorkOrderList!!))
        }

        // Sorts the shared list in place, in the order SchedulingDateComparator gives.
        if (workOrderItems?.size ?: 0 > 0) {
            workOrderItems?.sortWith(SchedulingDateComparator)
        }

        return LibRecyclerViewAdapter<WorkOrderItem, WOItemViewHolder>(
            projectActivity, workOrderItems,
            object : LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<WorkOrderItem, WOItemViewHolder>() {
                override fun getViewHolder(
                    convertView: View,
                    onGetUpdatedList: LibRecyclerViewAdapter.OnGetUpdatedList<WorkOrderItem>,
                    viewType: Int
                ): WOItemViewHolder = WOItemViewHolder(projectActivity, convertView,
                    object : OnItemClickListener {
                        // Flips the item's selected flag and mirrors it on the row's checkbox.
                        // Setting isChecked also runs the listener installed in onBindViewHolder,
                        // which writes the same value back.
                        override fun onItemClicked(view: View, position: Int) {
                            ViewUtils.blockClickView(convertView)
                            val item = onGetUpdatedList.list[position]
                            item.selected = !item.selected
                            val cbWOBatchSelected = view.findViewById<CheckBox>(R.id.cbWOBatchSelected)
                            cbWOBatchSelected.isChecked = item.selected
                        }
                    }
                )

                override fun getAdapterLayoutId(viewType: Int): Int = R.layout.adapter_wo_batch_list

                override fun onBindViewHolder(holder: WOItemViewHolder?, position: Int, list: ArrayList<WorkOrderItem>) {
                    val item = list[position]
                    // Detach the old listener first: this holder may be recycled from another
                    // item, and setting isChecked while that listener is attached would write this
                    // state into the other item.
                    holder?.cbWOBatchSelected?.setOnCheckedChangeListener(null)
                    holder?.cbWOBatchSelected?.isChecked = item.selected
                    holder?.cbWOBatchSelected?.setOnCheckedChangeListener { _, isChecked ->
                        item.selected = isChecked
                    }

                    // A sequence suffix is added only for `isQuametoCore` items, e.g. number 123
                    // with sequence 2 shows "123.2".
                    setText(holder?.tvWONumber, "${item.woNumber}${if (item.isQuametoCore) ".${item.woSequenceNumber}" else ""}")
                    val schedulingDatetime = item.schedulingDatetime
                    // Placeholder text shown for an empty chassis or plate.
                    val na = getStringFromId(R.string.wo_list_unavailable)

                    val vehicle = item.vehicle
                    // A non-empty chassis is masked through applySecretChassis before display.
                    setText(holder?.tvChassis, if (StringUtils.isEmpty(vehicle?.chassis)) na else (vehicle?.chassis ?: "").applySecretChassis())
                    setText(holder?.tvPlate, if (StringUtils.isEmpty(vehicle?.licensePlate)) na else vehicle?.licensePlate)
                }

                // Matches case-insensitively, using the default locale, when the work order
                // number, licence plate or vehicle model contains the query. A null vehicle or
                // field counts as no match for that field. An empty query matches every item,
                // because every string contains the empty string.
                override fun isMatch(item: WorkOrderItem, query: CharSequence): Boolean {
                    val queryString = query.toString().lowercase(Locale.getDefault())

                    if (!"${item.woNumber}"
                            .lowercase(Locale.getDefault()).contains(queryString)) {
                        if (item.vehicle
                                ?.licensePlate?.lowercase(Locale.getDefault())
                                ?.contains(queryString) != true) {
                            if (item.vehicle
                                    ?.model?.lowercase(Locale.getDefault())
                                    ?.contains(queryString) != true) return false
                            else return true
                        } else return true
                    } else return true
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen-open event on each resume.
        FirebaseUtils.logEventOpenScreen("SCREEN_WO_LIST")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_wo_list, menu)

        // Search filters only on submit; returning false from onQueryTextChange leaves typing
        // unfiltered.
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem?.actionView as SearchView?

        searchItem?.setOnActionExpandListener(SearchViewExpandListener(projectActivity, Runnable { searchWO("") }))
        searchItem?.actionView = searchView
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean = true.apply { searchWO(s) }
            override fun onQueryTextChange(s: String): Boolean = false
        })
        // Closing the search view or collapsing its menu item resets the filter with an empty
        // query, which matches every item.
        searchView?.setOnCloseListener { true.apply { searchWO("") } }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Refresh re-runs the list request with the stored body.
        R.id.action_refresh -> true.apply { refreshWOList() }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        ViewUtils.blockClickView(v, 0.4)
        AnimUtils.animTargetSlightlyCompressExpandXY(v)
        AndroidUtils.hideVirtualKeyboard(this@UnproductiveVisitBatchFragment)

        with (requireView()) {
            // Only the conclude button is handled. It leaves through onBackPressed, and the
            // selections stay on each item's selected flag.
            when (v) {
                findViewById<Button>(R.id.btConcludeSelectBatch) -> onBackPressed()
            }
        }
    }

    /**
     * Replaces a middle span with asterisks: it keeps the first 30% of characters and masks the
     * next 45%, both rounded down. For length 17, fixedBefore is 5 and asterisksQty is 7, so
     * indices 5 to 11 become '*' and the last 5 characters stay visible.
     */
    private fun String.applySecretChassis(): String = run {
        var asterisksQty = (length * 0.45f).toInt()
        val fixedBefore = (length * 0.3f).toInt()

        if ((fixedBefore + asterisksQty) > length)
            asterisksQty = length - fixedBefore
        val asterisksArray = CharArray(asterisksQty)
        Arrays.fill(asterisksArray, '*')

        StringBuilder(this).replace(fixedBefore, fixedBefore + asterisksQty, String(asterisksArray)).toString()
    }

    private fun refreshWOList() {
        // The callbacks show the progress view before the request and hide it on completion or
        // error.
        ListWorkOrdersByTechnicalRepresentativeCommand(projectActivity, woByTechnicalRepresentativeBody!!,
            object : ITaskResult<ListWorkOrdersByTechnicalRepresentativeResponse> {
                override fun onPreExecute() {
                    requireView().findViewById<View>(R.id.progressWOBatchList)?.visibility = View.VISIBLE
                }

                override fun onComplete(result: ListWorkOrdersByTechnicalRepresentativeResponse?) {
                    // Uses the nullable view, so a result that arrives after the view is gone
                    // skips the progress update.
                    view?.findViewById<View>(R.id.progressWOBatchList)?.visibility = View.GONE

                    listWorkOrdersPayload = result
                    // Clearing the items makes getAdapter rebuild them from the new result instead
                    // of keeping the old rows.
                    workOrderItems?.clear()
                    onUpdateRecyclerView()
                }

                override fun onError(result: ListWorkOrdersByTechnicalRepresentativeResponse?): Boolean {
                    view?.findViewById<View>(R.id.progressWOBatchList)?.visibility = View.GONE

                    val exception = result?.exception
                    // Only a UserMessageException is shown to the user and reported as handled
                    // with true; any other error returns false.
                    if (exception is UserMessageException) {
                        toast(exception.message)
                        return true
                    }
                    return false
                }
            }).execute()
    }

    private fun searchWO(text: String) {
        adapter?.filter?.filter(if (text.isEmpty()) "" else text)
    }
    // endregion

    // region ================== Search View and OnItemClickListener Region ==================
    private class SearchViewExpandListener(
        @Transient private val projectActivity: ProjectActivity?,
        @Transient private val runnable: Runnable?
    ) : MenuItem.OnActionExpandListener, Serializable {
        /**
         * Expanding the search shows the home icon in the support action bar, and returning true
         * lets the expansion proceed.
         */
        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            projectActivity?.also {
                it.supportActionBar?.setDisplayShowHomeEnabled(true)
            }
            return true
        }

        /**
         * Collapsing hides the home icon and runs the reset runnable. With a null activity it
         * returns false, which keeps the action view expanded.
         */
        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            projectActivity?.also {
                it.supportActionBar?.setDisplayShowHomeEnabled(false)
                runnable?.run()
                return true
            }
            return false
        }
    }

    // Classe ViewHolder do RecyclerView
    class WOItemViewHolder(context: ProjectActivity?, convertView: View?, onItemClickListener: OnItemClickListener)
        : LibRecyclerViewHolder(context, convertView, onItemClickListener) {
        companion object {
            /**
             * Same layout that getAdapterLayoutId returns for every view type.
             */
            const val LAYOUT_ID = R.layout.adapter_wo_batch_list
        }

        @Transient
        var tvWONumber: TextView? = null

        @Transient
        var tvChassis: TextView? = null

        @Transient
        var tvPlate: TextView? = null

        @Transient
        var cbWOBatchSelected: CheckBox? = null

        /**
         * Looks up the four row views once per holder so onBindViewHolder can set them directly.
         */
        override fun initViews(view: View?) {
            tvWONumber = view?.findViewById(R.id.tvItemWOBatchNumber)
            tvChassis = view?.findViewById(R.id.tvItemWOBatchChassis)
            tvPlate = view?.findViewById(R.id.tvItemWOBatchPlate)
            cbWOBatchSelected = view?.findViewById(R.id.cbWOBatchSelected)
        }
    }

    // endregion

    // region ================== Companion Region ==================
    companion object {
        /**
         * Qualified class name, also returned by getThisTag.
         */
        val TAG: String = UnproductiveVisitBatchFragment::class.qualifiedName!!

        fun newInstance(woList: ListWorkOrdersByTechnicalRepresentativeResponse?,
                        woByTRBody: ListWorkOrdersByTechnicalRepresentativeBody?,
                        woItems: WorkOrderItems): UnproductiveVisitBatchFragment =
            UnproductiveVisitBatchFragment().apply {
                // Stores each value under its qualified class name, the same keys onCreate reads;
                // a null response or body is stored as null.
                arguments = Bundle().apply {
                    val responseKey = ListWorkOrdersByTechnicalRepresentativeResponse::class.qualifiedName!!
                    putSerializable(responseKey, woList)

                    val bodyKey = ListWorkOrdersByTechnicalRepresentativeBody::class.qualifiedName!!
                    putSerializable(bodyKey, woByTRBody)

                    val itemsKey = WorkOrderItems::class.qualifiedName!!
                    putSerializable(itemsKey, woItems)
                }
            }
    }

    // endregion

    override fun getThisTag(): String =
        TAG
}
