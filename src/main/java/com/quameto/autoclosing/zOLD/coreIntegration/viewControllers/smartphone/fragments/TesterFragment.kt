/*
 * Runs and shows the event and command tests for one device equipment of a work order.
 * EventCommandTest.factory turns the equipment's test configuration into a flat list of rows.
 * While it builds, two callbacks hand the fragment a guide command and, when no spinner row is
 * built, an ignition type. A RecyclerView shows the rows, with one view holder per testType. On
 * each resume and on the test button, executeTestCommand posts every row id in one
 * PerformTestsCommand, writes each returned result back into its row and sets
 * deviceEquipment.tested from the combined outcome. A row's send button posts one
 * SendCommandCommand and then reruns the full test when its prerequisites are set; while either
 * request runs, isCancelable stays false and back presses are dropped.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.calbetor.utils.android.androidtools.AnimUtils
import br.com.calbetor.utils.android.androidtools.ColorUtils
import br.com.calbetor.utils.android.androidtools.ViewUtils
import br.com.calbetor.utils.android.devtools.AbsListViewArrayAdapter
import br.com.calbetor.utils.android.devtools.LogsDroid
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewAdapter
import br.com.calbetor.utils.android.devtools.recyclerviewhelper.LibRecyclerViewHolder
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.interfaces.ITask
import br.com.calbetor.utils.interfaces.ITaskResult
import br.com.calbetor.utils.interfaces.OnItemClickListener
import br.com.calbetor.utils.java.ExceptionUtils
import br.com.calbetor.utils.java.ListUtils
import br.com.calbetor.utils.java.NumberUtils
import br.com.calbetor.utils.java.StringUtils
import br.com.calbetor.viewcontroller.ProjectActivity

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.domain.woState.tests.Event
import com.quameto.autoclosing.model.domain.woState.tests.TestsByConfiguration
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.CommandStatus
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.utils.MockUtils
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.performTests.PerformTestsBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.performTests.PerformTestsCommand
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.performTests.PerformTestsResponse
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.sendCommand.SendCommandBody
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.tests.sendCommand.SendCommandCommand
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseFragment
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.TesterFragment.EventCommandTest.CommandTest
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.TesterFragment.EventCommandTest.EventTest
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.TesterFragment.EventCommandTest.IgnitionTypes
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.TesterFragment.EventCommandTest.IgnitionTypes.IgnitionType

import java.io.Serializable
import java.text.MessageFormat

/**
 * Needs the arguments bundle written by newInstance; without it every field keeps its default, the
 * configuration is null and the row list stays empty.
 */
class TesterFragment : BaseFragment(), View.OnClickListener {

	/**
	 * Guide command handed over by factory through getIGuideCommand and sent as the command id of
	 * the full test; its operation result starts isAllSuccess. It stays null when the
	 * configuration has no commandStatus, and then executeTestCommand only toasts an error.
	 */
	private var command: CommandTest? = null
	/**
	 * Built once in onViewCreated. The adapter, the send-click handler and the result mapping all
	 * index or walk this same list, so its positions must match the adapter's.
	 */
	private var eventCommandTests: ArrayList<EventCommandTest>? = null
	private var woState: WOState? = null
	private var deviceEquipment: IDeviceEquipment? = null
	/**
	 * Stored in the arguments bundle, so it must be Serializable; it is called with
	 * positionToUpdate only after a fully successful test.
	 */
	private var onUpdateTestList: OnUpdateTestList? = null
	private var positionToUpdate: Int = 0
	/**
	 * Set by factory when no spinner row is built and one valid type exists; otherwise set by the
	 * spinner, which sends null for the placeholder at position 0.
	 */
	private var selectedIgnitionType: IgnitionTypes.IgnitionType? = null
	private var adapter: LibRecyclerViewAdapter<EventCommandTest, TestEventCommandViewHolder>? = null
	/**
	 * False while a perform-tests or send-command request runs; onBackPressed ignores the back
	 * press until it is true again.
	 */
	private var isCancelable = true

	//region Interfaces
	private val iSelectedIgnitionType: ISelectedIgnitionType
		get() = object : ISelectedIgnitionType {
			// A new callback object is built on every read of the property, but each one writes
			// the same fragment field, so factory and every spinner row share one selection.
			override fun selectIgnitionType(selectedIgnitionType: IgnitionTypes.IgnitionType?) {
				this@TesterFragment.selectedIgnitionType = selectedIgnitionType
			}
		}

	/**
	 * Passed only to factory, which calls it at most once with the guide command built from
	 * commandStatus.
	 */
	private fun getIGuideCommand(): IGuideCommand {
		return object : IGuideCommand {
			override fun guideCommand(guideCommand: CommandTest?) {
				this@TesterFragment.command = guideCommand
			}
		}
	}

	/**
	 * Used by every SendCommandViewHolder. The clicked position is looked up in eventCommandTests,
	 * so it works only while that list and the adapter list hold the same rows in the same order.
	 * Rows that are not CommandTest are ignored, and an out-of-range position throws inside the
	 * try and is only logged.
	 */
	private fun getSendCommandOnItemClicked(): OnItemClickListener {
		return object : OnItemClickListener {
			override fun onItemClicked(view: View, position: Int) {
				try {
					val eventCommandTest = eventCommandTests?.get(position)

					if (eventCommandTest is CommandTest) {
						executeSendCommand(eventCommandTest, position)
					}
				} catch (ex: Exception) {
					LogsDroid.error(ex)
				}
			}
		}
	}

	//endregion

	//region Methods Life Cycle
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val arguments = arguments

		// Keys are the qualified class names written by newInstance; the position has its own
		// extra key.
		if (arguments != null) {
			woState = arguments.getSerializable(WOState::class.qualifiedName!!) as WOState?
			deviceEquipment = arguments.getSerializable(IDeviceEquipment::class.qualifiedName!!) as IDeviceEquipment?
			onUpdateTestList = arguments.getSerializable(OnUpdateTestList::class.qualifiedName!!) as OnUpdateTestList?
			positionToUpdate = arguments.getInt(EXTRA_POSITION)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {

		return inflater.inflate(R.layout.fragment_tester, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		toolbarCreateBackArrow()
		// Title argument is the product description, " - " and the new serial number when it is
		// non-empty, else the old one; for example description "Sensor", new serial "" and serial
		// "A1" give "Sensor - A1".
		setActionBarTitle(
				MessageFormat.format(getStringFromId(R.string.test_event_command_title),
						(deviceEquipment?.productServiceDescription
								+ " - "
								+ (if (StringUtils.isNotEmptyOrNull(deviceEquipment?.newSerialNumber))
									deviceEquipment?.newSerialNumber
								else
									deviceEquipment?.serialNumber))))

		requireView().findViewById<RecyclerView>(R.id.rvTestEventCommand)?.layoutManager = LinearLayoutManager(projectActivity,
				LinearLayoutManager.VERTICAL, false)

		setOnClickListener(requireView().findViewById<Button>(R.id.btTest), this)

		// factory calls both callbacks while it builds, so command and selectedIgnitionType are
		// already settled before onResume runs the first test.
		eventCommandTests = EventCommandTest.factory(deviceEquipment?.testsByConfiguration,
				getIGuideCommand(), iSelectedIgnitionType)
		adapter = getAdapter()
		requireView().findViewById<RecyclerView>(R.id.rvTestEventCommand)?.adapter = adapter

		val tvWONumberSequence = view.findViewById<TextView>(R.id.tvWONumberSequence)

		if (tvWONumberSequence != null) {
			if (woState != null) {
				// Example: woNumber 1234 and woSequenceNumber 2 give "1234.2"; the row is hidden
				// when there is no work order state.
				val sequence = (woState?.woNumber.toString() + '.'.toString()
						+ woState?.woSequenceNumber.toString())
				tvWONumberSequence.text = MessageFormat.format(
						getString(R.string.wo_info_work_order_number_sequence), sequence)
			} else {
				tvWONumberSequence.visibility = View.GONE
			}
		}
	}

	override fun onResume() {
		super.onResume()

		FirebaseUtils.logEventOpenScreen("SCREEN_TEST_EVENT_COMMAND")

		// Runs the full test on every resume. In mock mode autoDismiss is false, so a successful
		// run keeps the screen open and only hides the blocker. With more than one ignition type
		// no type is chosen yet, so the first resume only toasts the missing-ignition message.
		executeTestCommand(!MockUtils.isMockEnable(activity))
	}

	//endregion

	//region Methods
	override fun onBackPressed() {
		// The success path sets isCancelable to true before it calls this, so its auto-dismiss is
		// not swallowed here.
		if (isCancelable) {
			super.onBackPressed()
		}
	}

	/**
	 * Maps each row's testType to a view type, and each view type to a holder class and a layout.
	 * An unknown testType gets a null holder and layout id 0. Outside onViewCreated it is called
	 * again only when adapter is null after a failed test.
	 */
	fun getAdapter(): TestEventCommandAdapter {
		return TestEventCommandAdapter(projectActivity, eventCommandTests,
				object : LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<EventCommandTest, TestEventCommandViewHolder>() {

					override fun onBindViewHolder(libRecyclerViewHolder: TestEventCommandViewHolder,
					                              position: Int, list: ArrayList<EventCommandTest>) {

						val eventCommandTest = list[position]

						libRecyclerViewHolder.bind(eventCommandTest, position)
					}

					override fun getViewType(list: ArrayList<EventCommandTest>, position: Int): Int {

						// The view type is the row's testType, so the TestType constants must
						// match the branches of the two methods below.
						return list[position].testType
					}

					override fun getViewHolder(view: View, onGetUpdatedList: LibRecyclerViewAdapter.OnGetUpdatedList<EventCommandTest>, viewType: Int): TestEventCommandViewHolder? {

						return when (viewType) {

							EventCommandTest.TestType.COMMAND -> {
								SendCommandViewHolder(projectActivity, view, getSendCommandOnItemClicked())

							}

							EventCommandTest.TestType.EVENT -> {
								TestEventViewHolder(projectActivity, view)

							}

							EventCommandTest.TestType.IGNITION_TYPE -> {
								TestIgnitionTypeViewHolder(projectActivity, view, iSelectedIgnitionType)

							}

							else -> {
								null
							}
						}
					}

					override fun getAdapterLayoutId(viewType: Int): Int {

						return when (viewType) {

							EventCommandTest.TestType.COMMAND -> SendCommandViewHolder.LAYOUT_ID

							EventCommandTest.TestType.EVENT -> TestEventViewHolder.LAYOUT_ID

							EventCommandTest.TestType.IGNITION_TYPE -> TestIgnitionTypeViewHolder.LAYOUT_ID

							else -> 0
						}
					}
				})
	}

	override fun onClick(view: View) {
		AnimUtils.animTargetSlightlyCompressExpandXY(view)
		ViewUtils.blockClickView(view, 1.0)

		val btTest = requireView().findViewById<Button>(R.id.btTest)

		// Only the test button is handled. It runs the full test with autoDismiss true, and does
		// nothing while the row list is empty.
		when {
			view === btTest -> {
				if (ListUtils.isNotEmpty(eventCommandTests)) {
					executeTestCommand()
				}
			}
		}
	}

	/**
	 * Sends one command row to the device. Setting the row's progress flag and refreshing only its
	 * adapter position shows a spinner on that row alone, not the full-screen blocker.
	 */
	private fun executeSendCommand(commandTest: CommandTest, position: Int) {
		if (!isResumed) return

		try {
			SendCommandCommand(projectActivity,
					SendCommandBody(woState?.woNumber, woState?.woSequenceNumber,
					                deviceEquipment?.id, commandTest.type,
					                commandTest.activationProcedureId),
					object : ITaskResult<BaseResponse> {

						override fun onPreExecute() {
							// The flag must be set before notifyItemChanged so the rebind shows
							// the progress bar.
							commandTest.isShowProgress = true

							requireView().findViewById<RecyclerView>(R.id.rvTestEventCommand)?.adapter?.notifyItemChanged(position)
							isCancelable = false
						}

						override fun onComplete(result: BaseResponse?) {
							commandTest.isShowProgress = false

							commandTest.isSuccess = result?.acPayloadResult?.success
							commandTest.message = result?.acPayloadResult?.message
							// A finished send marks the row only as sent. Only a later
							// perform-tests result can move it to executed, and isCommandSent
							// needs executed.
							commandTest.setStatus(CommandTest.VALUE_COMMAND_SENT)

							requireView().findViewById<RecyclerView>(R.id.rvTestEventCommand)?.adapter?.notifyItemChanged(position)
							toast(commandTest.message)

							// Reruns the full test with autoDismiss true. Checking the
							// prerequisites here first keeps a missing guide command or ignition
							// type silent, instead of letting executeTestCommand toast its error
							// after every send.
							if (selectedIgnitionType != null && command != null && ListUtils.isNotEmpty(eventCommandTests)) {
								executeTestCommand()
							}

							isCancelable = true
						}

						override fun onError(result: BaseResponse?): Boolean {
							commandTest.isShowProgress = false

							// Message order: the payload message when it is non-empty; else the
							// exception message for a UserMessageException; else the row keeps its
							// previous message. The status is not changed on error.
							commandTest.message = (if (StringUtils.isNotEmptyOrNull(result?.acPayloadResult?.message))
								result?.acPayloadResult?.message
							else (if ((result?.exception !is UserMessageException))
								commandTest.message
							else
								result?.exception?.message))

							requireView().findViewById<RecyclerView>(R.id.rvTestEventCommand)?.adapter?.notifyItemChanged(position)
							isCancelable = true

							// Device-not-ready errors show a dialog naming the model and serial
							// and return true; any other error returns false.
							if ((result?.exception != null
											&& (result.exception is UserMessageException))) {
								alertDialog(MessageFormat.format(getStringFromId(R.string.test_event_command_device_not_ready_msg),
										ExceptionUtils.getMessage(result.exception), deviceEquipment?.modelName,
										deviceEquipment?.serialNumber))
								return true
							}

							return false
						}
					}).execute()
		} catch (ex: Exception) {
			// Covers exceptions thrown while the request is built or started; errors the request
			// reports go to onError.
			toast(R.string.error_send_command)
		}
	}

	/**
	 * Used by the test button and by the rerun after a send, so a full success always closes the
	 * screen.
	 */
	private fun executeTestCommand() {
		executeTestCommand(true)
	}

	/**
	 * Checks the prerequisites, posts one perform-tests request with every event and command row
	 * id, then maps the response back onto the rows. With autoDismiss true a full success closes
	 * the screen; otherwise the screen stays and only the blocker is hidden.
	 */
	private fun executeTestCommand(autoDismiss: Boolean) {
		if (!isResumed) return

		// Checks run in order and only the first missing prerequisite is toasted: guide command,
		// then rows, then ignition type.
		val resIdError: Int?

		resIdError = if (command == null) {
			R.string.test_event_command_error_no_command
		} else {
			if (ListUtils.isEmpty(eventCommandTests)) {
				R.string.test_event_command_error_no_info
			} else {
				if (selectedIgnitionType == null) {
					R.string.test_event_command_error_no_ignition
				} else {
					null
				}
			}
		}

		if (resIdError != null) {
			toast(resIdError)
			return
		}

		// Event and command ids are gathered in two lists; IgnitionTypes rows are neither and are
		// skipped. The guide command is not in the row list, so it is sent only as the command
		// argument.
		val eventTestIds = ArrayList<Long?>()
		val commandTestIds = ArrayList<Long?>()

		for (eventCommandTest in eventCommandTests!!) {
			if (eventCommandTest is EventTest) {
				eventTestIds.add(eventCommandTest.activationProcedureId)
			} else {
				if (eventCommandTest is CommandTest) {
					commandTestIds.add(eventCommandTest.activationProcedureId)
				}
			}
		}

		try {
			PerformTestsCommand(projectActivity,
					PerformTestsBody(woState?.woNumber, woState?.woSequenceNumber,
					                 command?.activationProcedureId, deviceEquipment?.id,
					                 selectedIgnitionType?.id, 0L, commandTestIds,
					                 eventTestIds), object : ITaskResult<PerformTestsResponse?> {

				override fun onPreExecute() {
					// The blocker stays up until onComplete, onAnyError or onError hides it.
					showProgressBlocker(R.id.progressBlockerTestEventCommand)
					isCancelable = false
				}

				override fun onComplete(result: PerformTestsResponse?) {
					// The mapping runs as a separate task; isAllSuccess carries the outcome from
					// onExecute to onComplete.
					startAsyncOffline(object : ITask {

						private var isAllSuccess: Boolean = false

						override fun onPreExecute() {
						}

						override fun onExecute() {
							// When both result lists are null or empty nothing can be mapped: the
							// test counts as failed and every row keeps its previous state.
							if (((result == null)
											|| (result.resultStateCommands == null)
											|| result.resultStateCommands!!.isEmpty())
									&& ((result == null)
									|| (result.resultTestEvents == null)
									|| result.resultTestEvents!!.isEmpty())) {

								toast(MessageFormat.format(getStringFromId(R.string.msg_error_io)))
								isAllSuccess = false

								return
							}

							if (command != null) {
								command?.isSuccess = result?.resultOperation?.successOperation
							}
							if (command != null) {
								command?.message = result?.resultOperation?.messageOperation
							}

							// The guide command's result starts the overall outcome, so a false or
							// null successOperation fails the test even when every row matches.
							isAllSuccess = command?.isSuccess == true

							val resultTestEvents = ArrayList<PerformTestsResponse.ResultTestEvent>(
									result?.resultTestEvents ?: emptyList())
							val resultStateCommands = ArrayList<PerformTestsResponse.ResultStateCommand>(
									result?.resultStateCommands ?: emptyList())

							// Each row takes the first response entry with its id, and that entry
							// is removed once used. So two rows with id 7 take two successive
							// entries for 7 instead of both reading the first. A row with no
							// matching entry keeps its state and does not change isAllSuccess.
							for (eventCommandTest in eventCommandTests!!) {
								if (eventCommandTest is EventTest) {
									if (ListUtils.isNotEmpty(resultTestEvents)) {
										for ((i, responseTestEvent) in resultTestEvents
												.withIndex()) {

											if (NumberUtils.equals(eventCommandTest.activationProcedureId,
													responseTestEvent.eventTestId)) {

												eventCommandTest.message = responseTestEvent.messageOperation
												eventCommandTest.isSuccess = responseTestEvent.successOperation == true

												isAllSuccess = isAllSuccess && eventCommandTest.isSuccess

												// Removing inside the indexed loop holds only
												// because break follows at once.
												resultTestEvents.removeAt(i)
												break
											}
										}
									}
								} else {
									if (eventCommandTest is CommandTest) {
										if (ListUtils.isNotEmpty(resultStateCommands)) {
											for ((i, responseStateCommand) in resultStateCommands.withIndex()) {
												if (NumberUtils.equals(eventCommandTest.activationProcedureId,
														responseStateCommand.commandId)) {

													eventCommandTest.message = responseStateCommand.messageOperation
													eventCommandTest.setStatus(responseStateCommand.resultExecutionCommand)
													eventCommandTest.setEnabled(responseStateCommand.commandEnabled)

													// A command row passes only when its new status is
													// VALUE_COMMAND_EXECUTED; for example
													// resultExecutionCommand 2 sets the row to sent and
													// fails the test.
													isAllSuccess = (isAllSuccess
															&& eventCommandTest.isCommandSent())

													resultStateCommands.removeAt(i)
													break
												}
											}
										}
									}
								}
							}
						}

						override fun onComplete() {
							// Written on every path through a mapped result; onError also writes
							// false, onAnyError leaves it alone.
							deviceEquipment?.tested = isAllSuccess

							if (isAllSuccess) {
								toast(MessageFormat.format(
										getStringFromId(R.string.test_event_command_tests_success),
										(deviceEquipment?.productServiceDescription
												+ " - "
												+ deviceEquipment?.serialNumber)))
								// The listener gets the position passed to newInstance, so the
								// caller can refresh that entry.
								onUpdateTestList?.onUpdate(positionToUpdate)
								isCancelable = true
								// isCancelable was set just above, so the back press here is not
								// dropped by onBackPressed.
								if (autoDismiss) {
									onBackPressed()
								} else {
									goneProgressBlocker(R.id.progressBlockerTestEventCommand)
								}
							} else {
								// Rows were changed in place, so the adapter is refreshed with the
								// same list to show each row's new message and state.
								if (adapter != null) {
									adapter?.setListAndNotify(eventCommandTests)
								} else {
									adapter = getAdapter()

									requireView().findViewById<RecyclerView>(R.id.rvTestEventCommand)?.adapter = adapter
								}

								goneProgressBlocker(R.id.progressBlockerTestEventCommand)
								isCancelable = true
							}
						}

						// Hides the blocker and re-enables back on any task failure;
						// deviceEquipment.tested is not touched on this path.
						override fun onAnyError(exception: Exception): Boolean {
							goneProgressBlocker(R.id.progressBlockerTestEventCommand)
							isCancelable = true

							return true
						}
					})
				}

				override fun onError(result: PerformTestsResponse?): Boolean {
					// Only a UserMessageException gets the device-not-ready dialog; other errors
					// just close the blocker.
					if ((result?.exception != null && (result.exception is UserMessageException))) {
						this@TesterFragment.alertDialog(
								MessageFormat.format(
										getStringFromId(R.string.test_event_command_device_not_ready_msg),
										ExceptionUtils.getMessage(result.exception), deviceEquipment?.modelName,
										deviceEquipment?.serialNumber))
					}

					goneProgressBlocker(R.id.progressBlockerTestEventCommand)
					deviceEquipment?.tested = false
					isCancelable = true

					// Returns true on every error, unlike the send-command handler, which returns
					// false when there is no UserMessageException.
					return true
				}
			}).execute()
		} catch (ex: Exception) {
			// Covers exceptions thrown while the request is built or started; the blocker was not
			// shown yet at that point.
			toast(R.string.error_perform_tests)
		}
	}

	override fun getThisTag(): String {
		return TAG
	}

	//endregion

	//region Interfaces
	interface OnUpdateTestList : Serializable {
		fun onUpdate(position: Int)
	}

	/**
	 * Lets factory hand over the guide command without adding it to the row list.
	 */
	interface IGuideCommand : Serializable {
		fun guideCommand(guideCommand: CommandTest?)
	}

	/**
	 * Shared by factory and the spinner rows; null means no ignition type is chosen, which blocks
	 * the full test.
	 */
	interface ISelectedIgnitionType : Serializable {
		fun selectIgnitionType(selectedIgnitionType: IgnitionTypes.IgnitionType?)
	}

	//endregion

	abstract class TestEventCommandViewHolder(context: ProjectActivity, viewItem: View) : LibRecyclerViewHolder(context, viewItem) {

		@Transient
		var tvTitle: TextView? = null
		@Transient
		var tvDescription: TextView? = null
		@Transient
		var vBottomLine: View? = null

		override fun initViews(viewItem: View?) {
			tvDescription = viewItem?.findViewById<TextView>(R.id.tvDescription)
			tvTitle = viewItem?.findViewById<TextView>(R.id.tvTitle)
			vBottomLine = viewItem?.findViewById<View>(R.id.vBottomLine)
		}

		abstract fun bind(eventCommandTest: EventCommandTest, position: Int)
	}

	/**
	 * Shows one event row: the group title only on a group's first row, the bottom line on its
	 * last row, and a tested or testable badge driven by isSuccess, which only perform-tests
	 * results set.
	 */
	private class TestEventViewHolder(context: ProjectActivity, viewItem: View) : TestEventCommandViewHolder(context, viewItem) {

		@Transient
		var tvTest: TextView? = null

		override fun initViews(viewItem: View?) {
			super.initViews(viewItem)

			tvTest = viewItem?.findViewById<TextView>(R.id.tvTest)
		}

		override fun bind(eventCommandTest: EventCommandTest, position: Int) {
			if (eventCommandTest is EventTest) {

				if (StringUtils.isNotEmptyOrNull(eventCommandTest.title)) {
					activity.showView(tvTitle)
					activity.setText(tvTitle, eventCommandTest.title)
				} else {
					activity.goneView(tvTitle)
				}

				if (eventCommandTest.isDisplayBottomLine) {
					activity.showView(vBottomLine)
				} else {
					activity.goneView(vBottomLine)
				}

				activity.setText(tvDescription, eventCommandTest.description)

				if (eventCommandTest.isSuccess) {
					activity.setText(tvTest, R.string.test_event_command_tested_label)
					ViewUtils.setBackgroundResource(R.drawable.shape_disable, tvTest)
					ViewUtils.setTextColor(ColorUtils.getColor(activity, R.color.whiteLib), tvTest)
				} else {
					activity.setText(tvTest, R.string.test_event_command_testable_label)
					ViewUtils.setBackgroundResource(R.drawable.shape_enable, tvTest)
					ViewUtils.setTextColor(ColorUtils.getColor(activity, R.color.redDarkLib), tvTest)
				}
			}
		}

		companion object {
			/**
			 * Layout picked for EventCommandTest.TestType.EVENT in getAdapterLayoutId.
			 */
			var LAYOUT_ID = R.layout.item_test_event
		}
	}

	/**
	 * Spinner row for choosing the ignition type; factory builds it only when the configuration
	 * lists more than one type, with the placeholder at index 0.
	 */
	private class TestIgnitionTypeViewHolder(context: ProjectActivity, viewItem: View,
	                                         private val iSelectedIgnitionType: ISelectedIgnitionType?) : TestEventCommandViewHolder(context, viewItem) {

		@Transient
		private var spnIgnitionTypes: Spinner? = null

		//region Methods Life Cycle
		override fun initViews(viewItem: View?) {
			super.initViews(viewItem)

			val find = viewItem?.findViewById<View>(R.id.spnIgnitionTypes) as Spinner
			this.spnIgnitionTypes = find
		}

		//endregion

		override fun bind(eventCommandTest: EventCommandTest, position: Int) {
			if (eventCommandTest is IgnitionTypes) {

				activity.showView(tvTitle)

				// IgnitionTypes sets isDisplayBottomLine in its init and factory never changes it,
				// so rows from factory always show the line.
				if (eventCommandTest.isDisplayBottomLine || StringUtils.isEmpty(eventCommandTest.title)) {
					activity.showView(vBottomLine)
				} else {
					activity.goneView(vBottomLine)
				}

				this.configIgnitionTypesSpinner(eventCommandTest)
			}
		}

		//region Methods
		private fun configIgnitionTypesSpinner(ignitionTypes: IgnitionTypes) {
			// A new adapter is made on every bind. It reuses the recycled item view when one is
			// given, else inflates resId, and shows each type's name.
			spnIgnitionTypes?.setAdapter(AbsListViewArrayAdapter(activity,
					ignitionTypes.ignitionTypes,
					R.layout.simple_spinner_item,
					object : AbsListViewArrayAdapter.ViewGetterAbsListViewArrayAdapter<IgnitionType>() {

						override fun getView(i: Int, view: View?, viewGroup: ViewGroup,
						                     ignitionType: IgnitionType?, resId: Int): View? {

							var view: View? = view

							if (view == null) {
								view = LayoutInflater.from(activity).inflate(resId, viewGroup, false)
							}

							val tvText = view?.findViewById<TextView>(R.id.text)

							activity.setText(tvText, ignitionType?.name)

							return view
						}
					},
					R.layout.simple_dropdown_spinner_item))

			// A new adapter starts at the placeholder, so a rebound row gets its chosen type back.
			val selectedPosition = ignitionTypes.ignitionTypes?.indexOf(ignitionTypes.selectedIgnitionType) ?: -1
			// Index 0 is the placeholder and -1 means no choice or not found, so both leave the
			// spinner on its first entry.
			if (selectedPosition > 0) {
				spnIgnitionTypes?.setSelection(selectedPosition)
			}

			spnIgnitionTypes?.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
				override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
					// Position 0 is the placeholder, so picking it clears the choice to null, and
					// the next full test only toasts the missing-ignition message.
					ignitionTypes.selectedIgnitionType = if ((position > 0))
						ignitionTypes.ignitionTypes?.get(position)
					else
						null

					// Pushed to the fragment, whose selectedIgnitionType id goes into the
					// perform-tests body.
					iSelectedIgnitionType?.selectIgnitionType(ignitionTypes.selectedIgnitionType)
				}

				override fun onNothingSelected(adapterView: AdapterView<*>?) {}
			})
		}

		//endregion

		companion object {

			var LAYOUT_ID = R.layout.adapter_test_ignition_type
		}
	}

	/**
	 * Shows one command row with its status text, an optional numeric input, a progress bar and a
	 * send button that reports the row's position to the fragment.
	 */
	class SendCommandViewHolder(context: ProjectActivity, view: View,
	                            private val onItemClickListener: OnItemClickListener?) : TestEventCommandViewHolder(context, view) {

		@Transient
		private var progress: ProgressBar? = null
		@Transient
		private var tvInfoLabel: TextView? = null
		@Transient
		private var tvInfo: TextView? = null
		@Transient
		private var etSend: EditText? = null
		@Transient
		private var btSend: ImageView? = null

		//region Methods Life Cycle
		override fun initViews(viewItem: View?) {
			super.initViews(viewItem)

			tvInfoLabel = viewItem?.findViewById<TextView>(R.id.tvInfoLabel)
			tvInfo = viewItem?.findViewById<TextView>(R.id.tvInfo)
			etSend = viewItem?.findViewById<EditText>(R.id.etSend)
			btSend = viewItem?.findViewById<ImageView>(R.id.ivSend)
			progress = viewItem?.findViewById<ProgressBar>(R.id.progressLib)
		}

		//endregion
		override fun bind(eventCommandTest: EventCommandTest, position: Int) {
			if (eventCommandTest is CommandTest) {
				if (StringUtils.isNotEmptyOrNull(eventCommandTest.title)) {
					activity.showView(tvTitle)
					activity.setText(tvTitle, eventCommandTest.title)
				} else {
					activity.goneView(tvTitle)
				}

				if (eventCommandTest.isDisplayBottomLine) {
					activity.showView(vBottomLine)
				} else {
					activity.goneView(vBottomLine)
				}

				// The input and the send button both follow the enabled flag; a null flag counts
				// as disabled.
				activity.setEnabled(eventCommandTest.getEnabled() == true, etSend, btSend)

				// Only command types 2 and 5 set isShowEditText; their input takes decimal numbers
				// and shows auxCommand2 as the hint.
				if (eventCommandTest.isShowEditText) {
					activity.showView(etSend)
					etSend?.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
					etSend?.setHint(eventCommandTest.auxCommand2.toString())
				} else {
					activity.goneView(etSend)
				}

				if (eventCommandTest.isShowProgress) {
					activity.showView(progress)
				} else {
					activity.goneView(progress)
				}

				activity.setText(tvDescription, eventCommandTest.description)
				activity.setText(tvInfoLabel,
						MessageFormat.format(activity.getStringFromId(R.string.test_event_command_command_info),
								eventCommandTest.description))

				// Defaults are red text and the send drawable; only the executed status turns the
				// text green.
				var colorResId = R.color.redDarkLib
				var drawable = R.drawable.selector_send_command

				val info: String

				// getStatus reads an unset status as waiting validation, and any value outside 1
				// to 3 falls to the else branch, which looks the same as waiting validation. In
				// every branch a non-empty row message replaces the default text; for example
				// status 2 with no message shows the waiting-execution text.
				when (eventCommandTest.getStatus()) {

					CommandTest.VALUE_COMMAND_WAITING_VALIDATION -> {
						if (eventCommandTest.getEnabled() != true) {
							drawable = R.drawable.selector_send_command_disabled
						}
						info = if (StringUtils.isNotEmpty(eventCommandTest.message))
							eventCommandTest.message!!
						else
							activity.getStringFromId(R.string.test_event_command_command_waiting_validation)!!
					}

					CommandTest.VALUE_COMMAND_SENT -> {
						drawable = R.drawable.selector_sent_command
						info = if (StringUtils.isNotEmpty(eventCommandTest.message))
							eventCommandTest.message!!
						else
							activity.getStringFromId(
									R.string.test_event_command_waiting_command_execution)!!
					}

					CommandTest.VALUE_COMMAND_EXECUTED -> {
						colorResId = R.color.greenLib
						drawable = if (eventCommandTest.getEnabled() == true)
							R.drawable.selector_executed_command
						else
							R.drawable.selector_send_command_disabled
						info = if (StringUtils.isNotEmpty(eventCommandTest.message))
							eventCommandTest.message!!
						else
							activity.getStringFromId(R.string.test_event_command_executed_command)!!
					}

					else -> {
						if (eventCommandTest.getEnabled() != true) {
							drawable = R.drawable.selector_send_command_disabled
						}
						info = if (StringUtils.isNotEmpty(eventCommandTest.message))
							eventCommandTest.message!!
						else
							activity.getStringFromId(
									R.string.test_event_command_command_waiting_validation)!!
					}
				}

				activity.setText(tvInfo, info)
				ViewUtils.setTextColor(ColorUtils.getColor(activity, colorResId), tvInfo)

				btSend?.let { it.setImageDrawable(ContextCompat.getDrawable(it.context, drawable)) }
				// Rebuilt on each bind so the listener holds the row and position now bound to
				// this holder.
				btSend?.setOnClickListener(getOnClickSendCommand(eventCommandTest, position))
			}
		}

		/**
		 * Copies the typed text into editTextParams before notifying the fragment, which then
		 * sends the row at that position. A holder built without a listener only blocks the view
		 * on tap.
		 */
		private fun getOnClickSendCommand(commandTest: CommandTest, position: Int): View.OnClickListener {
			return object : View.OnClickListener {
				override fun onClick(view: View) {
					ViewUtils.blockClickView(view)
					if (onItemClickListener != null) {
						commandTest.editTextParams = activity.getText(etSend)

						onItemClickListener.onItemClicked(view, position)
					}
				}
			}
		}

		companion object {
			/**
			 * Layout picked for EventCommandTest.TestType.COMMAND in getAdapterLayoutId.
			 */
			var LAYOUT_ID = R.layout.adapter_test_send_command
		}
	}

	//region Nested Classes
	class TestEventCommandAdapter(projectActivity: ProjectActivity,
	                              list: ArrayList<EventCommandTest>?,
	                              viewGetterRecyclerViewAdapter: LibRecyclerViewAdapter.ViewGetterRecyclerViewAdapter<EventCommandTest,
			                              TestEventCommandViewHolder>)
		: LibRecyclerViewAdapter<EventCommandTest, TestEventCommandViewHolder>(projectActivity, list,
			viewGetterRecyclerViewAdapter)

	//endregion

	//region Nested Classes
	sealed class EventCommandTest : Serializable {
		/**
		 * Picks the view holder and must hold one of the TestType values; title is set only on a
		 * group's first row and isDisplayBottomLine on its last.
		 */
		var testType: Int = 0
		var title: String? = null
		var isDisplayBottomLine: Boolean = false
		var isShowProgress: Boolean = false

		/**
		 * Values match the view types in getAdapter. 0 is also the default testType, so a row
		 * whose constructor set nothing still reads as COMMAND.
		 */
		object TestType : Serializable {
			const val COMMAND = 0
			const val EVENT = 1
			const val IGNITION_TYPE = 2
		}

		/**
		 * Spinner row model holding the valid types and the current choice, which the holder
		 * restores on rebind.
		 */
		class IgnitionTypes : EventCommandTest() {
			var ignitionTypes: ArrayList<IgnitionType>? = null
			var selectedIgnitionType: IgnitionType? = null

			init {
				this.ignitionTypes = ArrayList<IgnitionType>()
				this.testType = EventCommandTest.TestType.IGNITION_TYPE
				this.isDisplayBottomLine = true
			}

			/**
			 * One entry of the spinner list, copied from the domain type; a null source leaves id
			 * and name null, so isValid rejects it.
			 */
			class IgnitionType : Serializable {
				var id: Long? = null
				var name: String? = null

				constructor(ignitionType: com.quameto.autoclosing.model.domain.woState.tests.IgnitionTypes.Type?) {
					if (ignitionType != null) {
						this.id = ignitionType.ignitionTypeId
						this.name = ignitionType.ignitionTypeName
					}
				}

				/**
				 * Example: a type with id 4 and a name passes; the placeholder with id -1 fails.
				 */
				fun isValid(): Boolean {
					return (id != null) && (id!! > 0L) && name?.isNotEmpty() == true

				}

				companion object {
					/**
					 * Placeholder put at index 0 of a spinner list. Its negative id fails isValid,
					 * and the spinner maps its position to null.
					 */
					fun createDummy(): IgnitionType {
						val ignitionType = IgnitionType(null)
						ignitionType.name = "- - -"
						ignitionType.id = -1L

						return ignitionType
					}
				}
			}
		}

		class EventTest : EventCommandTest {
			var activationProcedureId: Long? = null
			var description: String? = null
			var isSuccess: Boolean = false
			var message: String? = null

			/**
			 * With a null event nothing is set, so the row keeps testType 0 and a null id, isValid
			 * returns false and factory drops it.
			 */
			constructor(eventTest: Event?, title: String?, isDisplayBottomLine: Boolean) : super() {
				if (eventTest != null) {
					this.testType = EventCommandTest.TestType.EVENT
					this.title = title
					this.isDisplayBottomLine = isDisplayBottomLine
					this.activationProcedureId = eventTest.id
					this.description = eventTest.description
				}
			}

			constructor(eventTest: Event, isDisplayBottomLine: Boolean)
					: this(eventTest, null, isDisplayBottomLine)

			/**
			 * factory keeps only rows with a positive id and a non-empty description.
			 */
			fun isValid(): Boolean {
				return ((activationProcedureId != null)
						&& (activationProcedureId!! > 0L)
						&& description?.isNotEmpty() == true)
			}
		}

		/**
		 * Command row, also used for the guide command. Its status goes from unset (read as
		 * waiting validation) to sent after a single send, and to whatever resultExecutionCommand
		 * reports after a perform-tests run.
		 */
		class CommandTest : EventCommandTest {
			var activationProcedureId: Long? = null
			var auxCommand1: Long? = null
			var auxCommand2: Long? = null
			var description: String? = null
			var editTextParams: String? = null
			private var enabled: Boolean? = false
			var message: String? = null
			private var status: Int? = null
			var type: Int? = null

			var isShowEditText: Boolean = false
			/**
			 * Written by a finished send and, for the guide command, by the perform-tests
			 * operation result; SendCommandViewHolder does not read it.
			 */
			var isSuccess: Boolean? = false

			constructor() : super()

			/**
			 * Builds the guide command from commandStatus, taking type as it comes.
			 */
			constructor(commandStatus: CommandStatus?, title: String?, isDisplayBottomLine: Boolean) : super() {
				if (commandStatus != null) {
					this.testType = EventCommandTest.TestType.COMMAND
					this.title = title
					this.activationProcedureId = commandStatus.id
					this.isDisplayBottomLine = isDisplayBottomLine
					this.description = commandStatus.description
					this.type = commandStatus.type
					this.auxCommand1 = commandStatus.assistantCommand1
					this.auxCommand2 = commandStatus.assistantCommand2
					this.enabled = commandStatus.enabled

					val type = this.type

					this.isShowEditText = ((type == 2) || (type == 5))
				}
			}

			/**
			 * Builds a row from a test item. type is testDescriptor.value turned into an Int and
			 * stays null without a descriptor, which also hides the input.
			 */
			constructor(command: Command?, title: String?, isDisplayBottomLine: Boolean) : super() {
				if (command != null) {
					this.testType = EventCommandTest.TestType.COMMAND
					this.title = title
					this.activationProcedureId = command.id
					this.isDisplayBottomLine = isDisplayBottomLine
					this.description = command.description
					val testDescriptor = command.testDescriptor
					if (testDescriptor != null) {
						this.type = testDescriptor.value.toInt()
					}
					this.auxCommand1 = command.assistantCommand1
					this.auxCommand2 = command.assistantCommand2
					this.enabled = command.enabled

					val type = this.type

					this.isShowEditText = ((type == 2) || (type == 5))
				}
			}

			constructor(command: Command, isDisplayBottomLine: Boolean)
					: this(command, null, isDisplayBottomLine)

			constructor(commandStatus: CommandStatus, isDisplayBottomLine: Boolean)
					: this(commandStatus, null, isDisplayBottomLine)

			/**
			 * An unset status reads as VALUE_COMMAND_WAITING_VALIDATION, which picks the waiting
			 * text and drawable in bind.
			 */
			fun getStatus(): Int? {
				return if (status != null) status else VALUE_COMMAND_WAITING_VALIDATION

			}

			fun setStatus(status: Int?) {
				this.status = status
			}

			/**
			 * A null flag reads as false, so the row's input and send button stay disabled.
			 */
			fun getEnabled(): Boolean? {
				return if (enabled != null) enabled else false
			}

			fun setEnabled(enabled: Boolean?) {
				this.enabled = enabled
			}

			fun isValid(): Boolean {
				return (activationProcedureId != null)
						&& (activationProcedureId!! > 0L)
						&& description?.isNotEmpty() == true
			}

			fun isCommandSent(): Boolean {
				// Compares the raw field, so an unset status counts as not sent even though
				// getStatus reports VALUE_COMMAND_WAITING_VALIDATION; it means executed, not
				// VALUE_COMMAND_SENT.
				return status == VALUE_COMMAND_EXECUTED
			}

			companion object {
				const val VALUE_COMMAND_WAITING_VALIDATION = 1
				const val VALUE_COMMAND_SENT = 2
				const val VALUE_COMMAND_EXECUTED = 3
			}
		}

		companion object {
			//region Methods
			fun factory(testsByConfiguration: TestsByConfiguration?,
			            iGuideCommand: IGuideCommand?, iSelectedIgnitionType: ISelectedIgnitionType?): ArrayList<EventCommandTest> {

				// Rows come out in configuration order: each group's valid commands and events,
				// then at most one IgnitionTypes row at the end.
				val eventCommandTests = ArrayList<EventCommandTest>()

				if (testsByConfiguration != null) {
					var commandTest: CommandTest
					var eventTest: EventTest
					var ignitionTypes: IgnitionTypes
					var ignitionType: IgnitionType
					var isFirstMotive: Boolean
					var isLastIteration: Boolean
					var i: Int
					val guideCommandStatus = testsByConfiguration.commandStatus
					if (iGuideCommand != null && guideCommandStatus != null) {
						// The guide command is handed out through the callback and is never added
						// to the returned list; with no commandStatus no guide command is set.
						commandTest = CommandTest(guideCommandStatus, false)
						iGuideCommand.guideCommand(commandTest)
					}

					if (ListUtils.isNotEmpty(testsByConfiguration.testGroups)) {
						for (itemGroupTest in testsByConfiguration.testGroups!!) {
							if (ListUtils.isNotEmpty(itemGroupTest.testItems)) {
								// Only the first test of each group carries the group label
								isFirstMotive = true
								i = 0
								for (iBasicTestTest in itemGroupTest.testItems!!) {
									// Example: a group of three items gives i = 0, 1, 2 and only i
									// = 2 is last, so only the third item's row gets the bottom
									// line; if that item fails isValid, no row of the group shows
									// it.
									isLastIteration = (i == (itemGroupTest.testItems?.size ?: 0) - 1)
									if (iBasicTestTest is Command) {
										if (isFirstMotive) {
											commandTest = CommandTest(iBasicTestTest,
													itemGroupTest.testGroupLabel,
													isLastIteration)

											isFirstMotive = false
										} else {
											commandTest = CommandTest(iBasicTestTest,
													isLastIteration)
										}

										// Items without a positive id or a description are dropped
										// and get no row.
										if (commandTest.isValid()) {
											eventCommandTests.add(commandTest)
										}
									} else {
										if (iBasicTestTest is Event) {
											if (isFirstMotive) {
												eventTest = EventTest(iBasicTestTest,
														itemGroupTest.testGroupLabel,
														isLastIteration)

												isFirstMotive = false
											} else {
												eventTest = EventTest(iBasicTestTest,
														isLastIteration)
											}

											if (eventTest.isValid()) {
												eventCommandTests.add(eventTest)
											}
										}
									}
									i++
								}
							}
						}
					}

					if (ListUtils.isNotEmpty(testsByConfiguration.ignitionTypes)) {
						ignitionTypes = IgnitionTypes()
						for (type in testsByConfiguration.ignitionTypes!!) {
							ignitionType = IgnitionType(type)
							// Only types with a positive id and a non-empty name are kept.
							if (ignitionType.isValid()) {
								ignitionTypes.ignitionTypes?.add(ignitionType)
							}
						}

						// The size check reads the raw configuration list, not the filtered one,
						// so two raw types with only one valid still build a spinner row holding
						// the placeholder and that one type.
						if (ListUtils.hasMoreThenOneItem(testsByConfiguration.ignitionTypes)
								&& ListUtils.isNotEmpty(ignitionTypes.ignitionTypes)) {

							val dummy = IgnitionType.createDummy()

							// Valid types have positive ids and the placeholder has -1, so the
							// placeholder goes in front and index 0 of a spinner row is the
							// placeholder.
							if (NumberUtils.notEquals(ignitionTypes.ignitionTypes?.get(0)?.id, dummy.id)) {
								ignitionTypes.ignitionTypes?.add(0, dummy)
							}

							eventCommandTests.add(ignitionTypes)
						} else {
							// With no spinner row, the single valid type is chosen at once; with
							// no valid type nothing is chosen, and the full test cannot run.
							if (ListUtils.isNotEmpty(ignitionTypes.ignitionTypes) && iSelectedIgnitionType != null) {
								iSelectedIgnitionType.selectIgnitionType(ignitionTypes.ignitionTypes?.get(0))
							}
						}
					}
				}

				return eventCommandTests
			}

			//endregion
		}
	}

	//endregion

	companion object {
		/**
		 * Returned by getThisTag.
		 */
		val TAG: String = TesterFragment::class.qualifiedName!!

		//region Extras
		private const val EXTRA_POSITION = "@EXTRA_POSITION"
		//endregion

		fun newInstance(woState: WOState?, deviceEquipment: IDeviceEquipment?, positionToUpdate: Int,
		                onUpdateTestList: OnUpdateTestList?): TesterFragment {

			val fragment = TesterFragment()
			val bundle = Bundle()

			// Keys must match those read in onCreate; putSerializable needs the listener to be
			// Serializable, and OnUpdateTestList extends Serializable.
			bundle.putSerializable(WOState::class.qualifiedName!!, woState)
			bundle.putSerializable(IDeviceEquipment::class.qualifiedName!!,
					deviceEquipment)
			bundle.putInt(EXTRA_POSITION, positionToUpdate)
			bundle.putSerializable(OnUpdateTestList::class.qualifiedName!!, onUpdateTestList)

			fragment.setArguments(bundle)

			return fragment
		}
	}
}
