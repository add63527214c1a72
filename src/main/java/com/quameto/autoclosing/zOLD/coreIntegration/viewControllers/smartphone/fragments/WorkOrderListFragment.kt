/*
 * Shows a technician's work orders for one selected day, merging two backend lists into a single
 * sorted, searchable RecyclerView. executeCommands fires WorkOrdersCommand and
 * ListWorkOrdersCommand. Each callback stores its payload and clears its running flag, and
 * onUpdateRecyclerView rebuilds the adapter only once neither flag is set. The day changes through
 * the date field, the previous/next arrows (held back by a timer), the refresh menu item or
 * onResume. While TechnicianTripService is running, the list opens on the trip's day and then
 * opens that trip's order, or stops the service if the order is absent.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.calbetor.utils.android.androidtools.ColorUtils
import br.com.calbetor.utils.android.androidtools.PermissionsUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.components.DatePicker.DateText
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.IRequestPermission
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.interfaces.OnItemClickListener
import br.com.calbetor.utils.java.DateUtils
import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.utils.java.NumberUtils
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.utils.java.TimerUtils
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.woState.unproductiveVisit.trip.TechnicianTrip
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItems
import com.quameto.autoclosing.ui.executeWorkOrder.ExecuteWorkOrderActivity
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersResponse
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrdersBody
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrdersCommand
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.workOrder.workOrders.WorkOrdersPayload
import com.quameto.autoclosing.zOLD.csoIntegration.viewControllers.fragments.WOInfoFragment

import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import java.util.Locale

class WorkOrderListFragment: BaseFragment() {

    /**
     * Real time of the latest arrow click. The timer in updateDateChanged measures the quiet
     * period from this value.
     */
    var pastRealTime     = 0L
    /**
     * True while a date-change timer is pending, so repeated arrow clicks arm at most one timer.
     */
    var processing       = false
    /**
     * Day whose work orders are requested; both commands send it as yyyy-MM-dd. It starts as today
     * unless a running trip overrides it in onViewCreated.
     */
    var selectedDate     = Date()

    /**
     * Merged and sorted list built by getAdapter; it is replaced on every rebuild.
     */
    private var workOrderItems          : WorkOrderItems? = null
    private var adapter                 : LibRecyclerViewAdapter<WorkOrderItem, WOItemViewHolder>? = null
    /**
     * Result of WorkOrdersCommand. It is reset to an empty payload when a request starts or fails,
     * so a previous day's orders are never merged into the new list.
     */
    private var oldWorkOrdersPayload    : WorkOrdersPayload? = null
    /**
     * Together with runningWebservice, it holds back onUpdateRecyclerView until both requests have
     * reported back.
     */
    private var runningOldWebservice    = false
    private var runningWebservice       = false

    @Transient
    var etDateText                      : DateText? = null

    @Transient
    var recyclerView                    : RecyclerView? = null

    /**
     * Result of ListWorkOrdersCommand. It can become null when a response carries no list, which
     * getAdapter and onUpdateRecyclerView treat like an empty list.
     */
    var listWorkOrdersPayload           : ArrayList<ListWorkOrdersResponse.WorkOrder>? = null
    /**
     * Progress indicator shown when either request starts; only onUpdateRecyclerView hides it
     * again.
     */
    @Transient
    var progress                        : View? = null
    @Transient
    var tvEmptyWOList                   : TextView? = null

    // ##############################################################################################
    // Create
    // ##############################################################################################

    companion object {
        val TAG: String = WorkOrderListFragment::class.qualifiedName!!
        /**
         * Day offsets handed to onChangeDate for the next and previous arrows.
         */
        private const val NUM_NEXT_DAY      = 1
        private const val NUM_PREVIOUS_DAY  = -1
        /**
         * Minutes after the scheduled time during which an order's time is tinted yellow; beyond
         * that it turns red.
         */
        private const val TIME_WO_DELAY     = 90
        /**
         * Creates the fragment with an empty argument bundle.
         */
        fun newInstance(): WorkOrderListFragment {
            val fragment = WorkOrderListFragment()
            val b = Bundle()
            fragment.arguments = b
            return fragment
        }
    }

    /**
     * Callback for a day picked in the date field. It always forces a reload, bypassing the
     * per-command time gates.
     */
    private fun getOnDateSetter(): DateText.DateSetter {
        return object : DateText.DateSetter {
            override fun onSetDate(date: Date?) {
                // A null date leaves selectedDate unchanged, so the forced reload repeats the
                // current day.
                date?.let { selectedDate = it } ?: Date()
                executeCommands(selectedDate, true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_work_order_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarTitle(R.string.wo_list_title)
        toolbarRemoveBackArrow()
        val ibPrevious = findViewById(view, R.id.ibWOListPrevious) as ImageButton?
        val ibNext = findViewById(view, R.id.ibWOListNext) as ImageButton?
        etDateText = findViewById(view, R.id.etWOListDate) as DateText?
        etDateText?.setDateSetter(getOnDateSetter())
        recyclerView = findViewById(view, R.id.rcvWOList) as RecyclerView?
        recyclerView?.setLayoutManager(LinearLayoutManager(projectActivity, RecyclerView.VERTICAL, false))
        progress = findViewById(view, R.id.progressWOList)
        tvEmptyWOList = findViewById(view, R.id.tvEmptyWOList) as TextView?
        ibPrevious?.setOnClickListener(onChangeDate(NUM_PREVIOUS_DAY))
        ibNext?.setOnClickListener(onChangeDate(NUM_NEXT_DAY))

        // With a trip in progress, the list opens on the trip's scheduled day. A missing trip or
        // an unparsable schedule falls back to today.
        val service = TechnicianTripService.running
        if (service) {
            val trip = TechnicianTrip.load(activity)
            val date = DateUtils.toDate(trip?.schedulingDatetime, "dd/MM/yyyy HH:mm")
            selectedDate = date ?: Date()
        }

        // Only the field text is set here. The first load happens in onResume, which runs after
        // this method.
        etDateText?.setText(DateUtils.getDate(selectedDate, "dd/MM/yyyy"))
    }

    // ##############################################################################################
    // Adapter
    // ##############################################################################################

    private fun getAdapter(): LibRecyclerViewAdapter<WorkOrderItem, WOItemViewHolder> {
        // Builds a fresh adapter from both payloads: WorkOrdersPayload items first, then
        // ListWorkOrdersResponse items, after which the combined list is sorted by scheduling date
        // and time.
        workOrderItems = WorkOrderItems()

        if (ListUtils.isNotEmpty(oldWorkOrdersPayload)) {
            workOrderItems?.addAll(WorkOrderItems.createFrom(oldWorkOrdersPayload as WorkOrdersPayload))
        }
        if (ListUtils.isNotEmpty(listWorkOrdersPayload)) {
            workOrderItems?.addAll(WorkOrderItems.createFrom(listWorkOrdersPayload as ArrayList<ListWorkOrdersResponse.WorkOrder>))
        }

        if ((workOrderItems?.size ?: 0) > 0) {
            // Core items carry dd/MM/yyyy HH:mm strings and the others yyyy-MM-dd'T'HH:mm:ss. Each
            // side is parsed with its own pattern before DateUtils.compareTo orders them.
            workOrderItems?.sortWith(Comparator<WorkOrderItem> { item1, item2 ->
                var compare = 0
                try {
                    compare = DateUtils.compareTo(
                        DateUtils.toDate(item1.schedulingDatetime, if (item1?.isQuametoCore == true) "dd/MM/yyyy HH:mm" else "yyyy-MM-dd'T'HH:mm:ss"),
                        DateUtils.toDate(item2.schedulingDatetime, if (item2?.isQuametoCore == true) "dd/MM/yyyy HH:mm" else "yyyy-MM-dd'T'HH:mm:ss"),
                        "yyyy/MM/dd HH:mm:ss"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // If parsing or comparing throws, the pair counts as equal (0) and the sort
                // carries on.
                compare
            })
        }
        return LibRecyclerViewAdapter<WorkOrderItem, WOItemViewHolder>(
                projectActivity,
                workOrderItems,
                object : LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<WorkOrderItem, WOItemViewHolder>() {

                    override fun getViewHolder(convertView: View, onGetUpdatedList: LibRecyclerViewAdapter.OnGetUpdatedList<WorkOrderItem>, viewType: Int): WOItemViewHolder {
                        return WOItemViewHolder(projectActivity, convertView, object : OnItemClickListener {
                            override fun onItemClicked(view: View?, position: Int) {
                                ViewUtils.blockClickView(convertView)
                                // The item is resolved against onGetUpdatedList.list, the
                                // adapter's current list, rather than against workOrderItems.
                                val item = onGetUpdatedList.list[position]
                                // Core orders need both coarse and fine location permission before
                                // opening; if either is denied, only an alert is shown. Other
                                // orders open directly.
                                if (item.isQuametoCore) {
                                    PermissionsUtils.requestGPS(this@WorkOrderListFragment, object : IRequestPermission {
                                        override fun permissionResponse(permissions: PermissionsUtils.PermissionMap) {
                                            if (permissions.isCoarseLocationAllowed && permissions.isFineLocationAllowed) {
                                                openWO(item)
                                            } else {
                                                alertDialogInstanceNoTitle(R.string.wo_list_location_permission)
                                            }
                                        }
                                    })
                                } else {
                                   openWO(item)
                                }
                            }
                        })
                    }

                    // Matches a case-insensitive substring of the order number, licence plate or
                    // vehicle model. A missing plate or model counts as no match, and an empty
                    // query matches every item.
                    override fun isMatch(item: WorkOrderItem, query: CharSequence): Boolean {
                        return item.woNumber.toString().toLowerCase(Locale.getDefault()).contains(query.toString().toLowerCase(Locale.getDefault()))
                                || item.vehicle?.licensePlate?.toLowerCase(Locale.getDefault())?.contains(query.toString().toLowerCase(Locale.getDefault())) ?: false
                                || item.vehicle?.model?.toLowerCase(Locale.getDefault())?.contains(query.toString().toLowerCase(Locale.getDefault())) ?: false
                    }

                    override fun getAdapterLayoutId(viewType: Int): Int {
                        return WOItemViewHolder.LAYOUT_ID
                    }

                    override fun onBindViewHolder(holder: WOItemViewHolder?, position: Int, list: ArrayList<WorkOrderItem>) {
                        val item = list[position]
                        // Core orders show number and sequence, e.g. woNumber 123 with
                        // woSequenceNumber 2 gives "123.2"; other orders show just "123".
                        setText(holder?.tvWONumber, item.woNumber.toString() + if (item.isQuametoCore) ".${item.woSequenceNumber}" else "")
                        val schedulingDatetime = item.schedulingDatetime
                        // For the time column, workOrderSource 1 is parsed as
                        // yyyy-MM-dd'T'HH:mm:ss and any other source as dd/MM/yyyy HH:mm; only
                        // HH:mm is displayed.
                        setText(holder?.tvDateTime, DateUtils.toString(DateUtils.toDate(schedulingDatetime, when (item.workOrderSource) {
                            1 -> "yyyy-MM-dd'T'HH:mm:ss"
                            else -> "dd/MM/yyyy HH:mm"
                        }), "HH:mm"))
                        // The time text is tinted by how late the order is compared with
                        // item.currentTime, as computed in getColorByDateTimeSchedule.
                        val color = getColorByDateTimeSchedule(item.workOrderSource, item.schedulingDatetime, item.currentTime)
                        // A null woType is treated as 1 (installation). Codes outside 1 to 3 show
                        // the unavailable text.
                        setText(holder?.tvType, when (item.woType ?: 1) {
                            1 -> getStringFromId(R.string.wo_list_item_os_type_installation)
                            2 -> getStringFromId(R.string.wo_list_item_os_type_maintence)
                            3 -> getStringFromId(R.string.wo_list_item_os_type_removal)
                            else -> getStringFromId(R.string.wo_list_unavailable)
                        })
                        // An empty or null model, and likewise plate, falls back to the
                        // unavailable text.
                        setText(holder?.tvModel, if (StringUtils.isEmpty(item.vehicle?.model)) getStringFromId(R.string.wo_list_unavailable) else item.vehicle?.model)
                        setText(holder?.tvPlate, if (StringUtils.isEmpty(item.vehicle?.licensePlate)) getStringFromId(R.string.wo_list_unavailable) else item.vehicle?.licensePlate)
                        ViewUtils.setTextColor(ColorUtils.getColor(projectActivity, color), holder?.tvDateTime)
                    }
                }
        )
    }

    // ##############################################################################################
    // Activity and fragment life cycle
    // ##############################################################################################

    override fun onResume() {
        super.onResume()
        FirebaseUtils.logEventOpenScreen("SCREEN_WO_LIST")
        // Every return to the screen forces a reload of the selected day, ignoring the 2000 ms
        // gates.
        executeCommands(selectedDate, true)
    }

    // ##############################################################################################
    // Events
    // ##############################################################################################

    private fun onChangeDate(value: Int): View.OnClickListener {
        // Returns an arrow listener that shifts selectedDate at once but delays the fetch until
        // clicks stop. Example: clicks at 0 ms and 500 ms arm one timer, which fires at 800 ms.
        // Since 800 − 500 = 300 is not over the 800 delay, it re-arms and fires at 1600 ms. There
        // 1100 exceeds the delay, so the day two steps away can load.
        return object : View.OnClickListener {
            private val DATE_CHANGED_DELAY = 800

            override fun onClick(view: View) {
                // Calendar.DATE arithmetic rolls across month and year ends, e.g. 31/12 plus one
                // gives 01/01 of the next year.
                Calendar.getInstance().apply {
                    time = selectedDate
                    add(Calendar.DATE, value)
                    selectedDate = getTime()
                }
                runOnUiThread(object : Runnable {
                    override fun run() {
                        etDateText?.setText(DateUtils.getDate(selectedDate, "dd/MM/yyyy"))
                    }
                })

                // Each click restarts the quiet period checked in updateDateChanged.
                pastRealTime = TimerUtils.getRealTime()
                updateDateChanged()
            }

            /**
             * processing is cleared when the timer fires, before deciding whether to fetch or to
             * re-arm by calling itself again.
             */
            fun updateDateChanged() {
                if (!processing) {
                    processing = true
                    TimerUtils.putTimer(object : TimerUtils.TimerListener {
                        override fun onTimeIsUp() {
                            processing = false
                            // The quiet period must exceed DATE_CHANGED_DELAY strictly, so a click
                            // exactly 800 ms earlier still re-arms the timer.
                            if (DATE_CHANGED_DELAY < (TimerUtils.getRealTime() - pastRealTime)
                                    && TimerUtils.isTimeIsUp(projectActivity, WorkOrdersCommand::class.qualifiedName, 2000)
                                    && TimerUtils.isTimeIsUp(projectActivity, ListWorkOrdersCommand::class.qualifiedName, 2000))
                                // Not forced: the timer re-arms until both per-command time gates
                                // are open, so the new day's orders always load.
                                executeCommands(selectedDate, false)
                            else
                                updateDateChanged()
                        }
                    }, DATE_CHANGED_DELAY)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_wo_list, menu)

        // The menu's own SearchView is taken from the action item and set back unchanged.
        val item : MenuItem? = menu.findItem(R.id.action_search)
        val searchView = item?.actionView as SearchView?

        item?.setOnActionExpandListener(
            SearchViewExpandListener(projectActivity, object : Runnable {
                override fun run() {
                    searchWO("")
                }
            })
        )
        item?.actionView = searchView

        // Filtering happens only on submit. onQueryTextChange returns false, so typing alone does
        // not filter.
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchWO(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean { return false }
        })

        // Closing the search view, like collapsing the menu item, clears the filter by passing an
        // empty query.
        searchView?.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                searchWO("")
                return true
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Refresh forces both commands regardless of the 2000 ms gates; other items go to the
            // superclass.
            R.id.action_refresh -> executeCommands(selectedDate, true)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Shows the action bar home element while the search item is expanded. On collapse it hides it
     * again and runs the given runnable, which clears the filter.
     */
    private class SearchViewExpandListener(@Transient private val projectActivity: ProjectActivity?, @Transient private val runnable: Runnable?): MenuItem.OnActionExpandListener, Serializable {
        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            projectActivity?.supportActionBar?.setDisplayShowHomeEnabled(true)
            return true
        }

        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            // Without an activity, collapse returns false, which under
            // MenuItem.OnActionExpandListener keeps the item expanded and skips the runnable.
            return projectActivity?.let { activity ->
                activity.supportActionBar?.setDisplayShowHomeEnabled(false)
                runnable?.run()
                true
            } ?: false
        }
    }

    private fun searchWO(value: String) {
        // Delegates to the adapter's Filter, which checks items with isMatch. Nothing happens
        // before the first adapter exists.
        adapter?.filter?.filter(if (value.isEmpty()) "" else value)
    }

    /**
     * Core orders start ExecuteWorkOrderActivity. Other orders replace the R.id.content container
     * with WOInfoFragment, tagged WOInfoFragment.TAG.
     */
    fun openWO(workOrderItem: WorkOrderItem) {
        if (workOrderItem.isQuametoCore) {
            ExecuteWorkOrderActivity.start(projectActivity, workOrderItem)
        } else {
           startFragTransaction(R.id.content, WOInfoFragment.newInstance(workOrderItem), WOInfoFragment.TAG)
        }
    }

    // ##############################################################################################
    // Commands
    // ##############################################################################################

    fun getColorByDateTimeSchedule(source: Int?, dateTimeSchedule: String?, currentTime: String?): Int {
        // Both strings are parsed with the same source-based pattern, and the minutes elapsed
        // since the schedule choose the colour. Example: now 10:00 against a schedule of 10:30
        // gives -30 (green), against 09:00 gives 60 (yellow), against 08:00 gives 120 (red). A
        // schedule 30 seconds ahead truncates to 0 minutes and shows yellow.
        val scheduleDate = DateUtils.toDate(dateTimeSchedule,when (source) {
            1 -> "yyyy-MM-dd'T'HH:mm:ss"
            else -> "dd/MM/yyyy HH:mm"
        })
        val currentDate = DateUtils.toDate(currentTime, when (source) {
            1 -> "yyyy-MM-dd'T'HH:mm:ss"
            else -> "dd/MM/yyyy HH:mm"
        })
        // Checar cor da data.
        return scheduleDate?.let {
            // An unparsable currentTime returns grey from the whole function through this
            // non-local return. An unparsable schedule yields grey through the outer elvis.
            val diffMinutes = ((currentDate ?: return R.color.greyDarkLib).time - it.time) / 1000 / 60

            if (diffMinutes < 0) {
                R.color.greenWOBackground
            } else if (diffMinutes < TIME_WO_DELAY) {
                R.color.yellowWOBackground
            } else {
                R.color.redWOBackground
            }
        } ?: R.color.greyDarkLib
    }

    /**
     * Starts both requests for the same date. The list is rebuilt by whichever callback finishes
     * last.
     */
    fun executeCommands(date: Date, forceRefresh: Boolean) {
        executeOldCommandWorkOrders(date, forceRefresh)
        executeCommandWorkOrders(date, forceRefresh)
    }

    private fun executeOldCommandWorkOrders(date: Date, forceRefresh: Boolean) {
        // Skipped unless the fragment is resumed, so calls arriving while paused are dropped, not
        // queued.
        if (!isResumed) return

        val qualifiedName = WorkOrdersCommand::class.qualifiedName
        // Without forceRefresh, the request runs only if TimerUtils reports the 2000 ms window for
        // this command as up. The stamp is saved before sending, so a second call inside the
        // window is skipped.
        if (forceRefresh || TimerUtils.isTimeIsUp(projectActivity, qualifiedName, 2000)) {
            TimerUtils.saveFlagTheTime(projectActivity, qualifiedName)
            try {
                WorkOrdersCommand(projectActivity, WorkOrdersBody.create(DateUtils.toString(date, "yyyy-MM-dd")), R.string.wo_list_error_work_orders, object: ITaskResult<WorkOrdersPayload> {
                    override fun onPreExecute() {
                        // Hides the list and the empty text behind the progress view, and empties
                        // the payload before any response arrives.
                        showView(progress)
                        goneViews(tvEmptyWOList, recyclerView)
                        runningOldWebservice = true
                        oldWorkOrdersPayload = WorkOrdersPayload()
                    }

                    override fun onComplete(result: WorkOrdersPayload) {
                        oldWorkOrdersPayload = result
                        runningOldWebservice = false
                        onUpdateRecyclerView()
                    }

                    // A failure leaves an empty payload so the other source can still be listed.
                    // Only UserMessageException messages are toasted.
                    override fun onError(result: WorkOrdersPayload?): Boolean {
                        oldWorkOrdersPayload = WorkOrdersPayload()
                        runningOldWebservice = false
                        onUpdateRecyclerView()
                        (result?.exception as? UserMessageException)?.let {
                            toast(it.message)
                        }
                        return true
                    }
                }).execute()
            } catch (e: Exception) {
                // Covers exceptions thrown while creating or starting the command; the running
                // flag is not touched here.
                toast(R.string.wo_list_error_work_orders)
            }
        }
    }

    private fun executeCommandWorkOrders(date: Date, forceRefresh: Boolean) {
        if (!isResumed) return

        val qualifiedName = ListWorkOrdersCommand::class.qualifiedName
        if (forceRefresh || TimerUtils.isTimeIsUp(projectActivity, qualifiedName, 2000)) {
            TimerUtils.saveFlagTheTime(projectActivity, qualifiedName)
            try {
                // The body carries the date as yyyy-MM-dd and the logged-in user's
                // representativeId converted to Long.
                ListWorkOrdersCommand(projectActivity, ListWorkOrdersBody(DateUtils.getDate(date, "yyyy-MM-dd"), NumberUtils.toLong(QuametoApplication.getInstance().user_2.representativeId)),
                    object : ITaskResult<ListWorkOrdersResponse> {
                        override fun onPreExecute() {
                            showView(progress)
                            goneViews(tvEmptyWOList, recyclerView)
                            runningWebservice = true
                            listWorkOrdersPayload = ArrayList()
                        }

                        override fun onComplete(result: ListWorkOrdersResponse?) {
                            listWorkOrdersPayload = result?.acWorkOrderList
                            // This deferred step clears the running flag and rebuilds the list. It
                            // runs on every path, after the trip lookup when that applies.
                            var runnable = object: Runnable {
                                override fun run() {
                                    runningWebservice = false
                                    onUpdateRecyclerView()
                                }
                            }
                            val trip = TechnicianTrip.load(activity)


                            println("------------------------------------------------")
                            println("TechnicianTripService ${TechnicianTripService.running} = ${trip?.schedulingDatetime}")
                            println("------------------------------------------------")

                            if (TechnicianTripService.running) {

                                // The order opens automatically only when DateUtils.equals judges
                                // the trip's scheduled date equal to the selected day; otherwise
                                // the list simply refreshes.
                                if (DateUtils.equals(DateUtils.toDate(trip?.schedulingDatetime, "dd/MM/yyyy HH:mm"), selectedDate)) {

                                    // Looks for the work order of the running trip and opens it
                                    startAsyncOffline(object : ITask {

                                        var position = -1
                                        // Captures the list when the task is built, so the search
                                        // scans this response's payload.
                                        var workOrdersPayloadList = listWorkOrdersPayload ?: arrayListOf()

                                        override fun onPreExecute() {}

                                        override fun onExecute() {
                                            // With no stored trip, position stays -1 and
                                            // onComplete stops the service.
                                            trip ?: return
                                            if (ListUtils.isNotEmpty(workOrdersPayloadList)) {
                                                // Orders are matched against the
                                                // "woNumber.woSequenceNumber" form, e.g. "123.2".
                                                // Because forEachIndexed is inline, return leaves
                                                // onExecute at the first match.
                                                workOrdersPayloadList.forEachIndexed { index, order ->
                                                    if (order.number == "${trip.woNumber}.${trip.woSequenceNumber}") {
                                                        position = index
                                                        return
                                                    }
                                                }
                                            }
                                        }

                                        override fun onComplete() {

                                            // If no order matched, the trip service is stopped;
                                            // otherwise the order opens through openWO. In both
                                            // cases the runnable then refreshes the list.
                                            if (position == -1) {

                                                TechnicianTripService.stop(activity)

                                            } else {

                                                openWO(WorkOrderItem(workOrdersPayloadList[position]))

                                            }

                                            runnable.run()

                                        }

                                        override fun onAnyError(e: java.lang.Exception?): Boolean {

                                            // Wraps the exception in a response so the same
                                            // UserMessageException toast applies as in onError.
                                            val response = ListWorkOrdersResponse()

                                            response.exception = e

                                            listWorkOrdersPayload = ArrayList()
                                            runningWebservice = false
                                            onUpdateRecyclerView()
                                            (response.exception as? UserMessageException)?.let {
                                                toast(it.message)
                                            }
                                            return true

                                        }

                                    })

                                } else runnable.run()

                            } else runnable.run()
                        }

                        override fun onError(result: ListWorkOrdersResponse?): Boolean {
                            // The payload is emptied, so the other source can still be listed.
                            listWorkOrdersPayload = ArrayList()
                            runningWebservice = false
                            onUpdateRecyclerView()
                            (result?.exception as? UserMessageException)?.let {
                                toast(it.message)
                            }
                            return true
                        }
                    }).execute()
            } catch (e: Exception) {
                toast(R.string.wo_list_error_work_orders)
            }
        }
    }

    // ##############################################################################################
    // Helpers
    // ##############################################################################################

    fun onUpdateRecyclerView() {
        // Returns while either request is in flight, so only the last callback to finish rebuilds
        // the list.
        if (isCommandRunning())
            return
        // The empty-state text shows only when both sources are null or empty.
        if (ListUtils.isEmpty(oldWorkOrdersPayload) && ListUtils.isEmpty(listWorkOrdersPayload)) {
            showView(tvEmptyWOList)
            goneView(recyclerView)
        } else {
            goneView(tvEmptyWOList)
            showView(recyclerView)
        }
        // A new adapter is built from the full merged list and replaces the old one, so an earlier
        // search filter is not carried over.
        adapter = getAdapter()
        recyclerView?.setAdapter(adapter)
        goneView(progress)
    }

    private fun isCommandRunning(): Boolean {
        return runningOldWebservice || runningWebservice
    }

    // ##############################################################################################
    // Default
    // ##############################################################################################

    override fun getThisTag(): String { return TAG }

    /**
     * Holds the five text views of one row of R.layout.adapter_wo_list. initViews looks them up by
     * id, and LAYOUT_ID tells the adapter which layout to inflate.
     */
    class WOItemViewHolder(context: ProjectActivity?, convertView: View?, onItemClickListener: OnItemClickListener) : LibRecyclerViewHolder(context, convertView, onItemClickListener) {
        @Transient var tvWONumber          : TextView? = null
        @Transient var tvDateTime          : TextView? = null
        @Transient var tvType              : TextView? = null
        @Transient var tvModel             : TextView? = null
        @Transient var tvPlate             : TextView? = null
        override fun initViews(convertView: View?) {
            tvWONumber          = convertView?.findViewById(R.id.tvItemWONumber)
            tvDateTime          = convertView?.findViewById(R.id.tvItemWODatetime)
            tvType              = convertView?.findViewById(R.id.tvItemWOType)
            tvModel             = convertView?.findViewById(R.id.tvItemWOModel)
            tvPlate             = convertView?.findViewById(R.id.tvItemWOPlate)
        }
        companion object {
            const val LAYOUT_ID = R.layout.adapter_wo_list
        }
    }

}
