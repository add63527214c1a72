package com.quameto.autoclosing.ui.tests.testsExecution

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.calbetor.utils.java.StringUtils

import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.domain.wireless.ProtoCommand
import com.quameto.autoclosing.model.domain.wireless.StatusTest
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.domain.woState.tests.TestGroup
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.EquipmentType
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.testDescriptors.RpmSensorDescriptor
import com.quameto.autoclosing.model.wireless.repositories.blocker.BlockerCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.buzzer.BuzzerCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.configIgnition.ConfigIgnitionCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.driverIdentifier.DriverIdentifierCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.ecuSensor.EcuSensorCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.inputOutput.InputOutputCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.logs.LogsCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.maxio.MaxIOCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.odometerPulses.OdometerPulsesCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.position.PositionCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.rainSensor.RainSensorCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.setup.SetupCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.siren.SirenCommandRepository
import com.quameto.autoclosing.model.wireless.repositories.status.StatusCommandRepository
import com.quameto.autoclosing.ui.base.ScopedViewModel
import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel
import com.quameto.autoclosing.utils.proto.ProtoHandler

import java.text.MessageFormat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The wireless test plan of the shared view model's device: the planned list, the button state, and each test run
 * over the link. executeProtoCommand hands each kind of test to its helper in this package; the device's replies
 * come back through protoHandler as a status on the command.
 */
class TestsExecutionViewModel(
    val sharedViewModel: SharedViewModel,
    var navigate: (TestsExecutionNavigate) -> Unit
) : ScopedViewModel() {

    internal val _iDeviceEquipment = MutableLiveData<IDeviceEquipment>(sharedViewModel.iDevice)
    val iDeviceEquipment: LiveData<IDeviceEquipment> get() = _iDeviceEquipment

    /** Each group's label followed by its items, commands in execution order: the rows of the screen. */
    val plannedTestList = ArrayList<Any>().apply {
        sharedViewModel.iDevice.testsByConfiguration?.testGroups?.forEach { group ->
            add(group.testGroupLabel ?: "")
            val items = group.testItems.orEmpty()
            addAll(items.filterIsInstance<Command>().sortedWith(CommandExecutionOrderComparator()))
            addAll(items.filter { it !is Command })
        }
    }

    internal val _buttonState = MutableLiveData<Boolean>()
    /** True once every test passed: the button then leaves the screen. */
    val buttonState: LiveData<Boolean> get() = _buttonState

    internal val _isWaitingDisableLog = MutableLiveData<Boolean>()
    val isWaitingDisableLog: LiveData<Boolean> get() = _isWaitingDisableLog

    internal var tryToSendLogCommandCount = 5

    internal val communicationScope = CoroutineScope(Job() + Dispatchers.Main)

    internal val protoHandler = ProtoHandler(ProtoHandlerCallback(this))

    internal val buzzerCommandRepository = BuzzerCommandRepository()
    internal val sirenCommandRepository = SirenCommandRepository()
    internal val maxIOCommandRepository = MaxIOCommandRepository()
    internal val inputOutputCommandRepository = InputOutputCommandRepository()
    internal val driverIdentifierCommandRepository = DriverIdentifierCommandRepository()
    internal val rainSensorCommandRepository = RainSensorCommandRepository()
    internal val ecuSensorCommandRepository = EcuSensorCommandRepository()
    internal val blockerCommandRepository = BlockerCommandRepository()
    internal val configIgnitionCommandRepository = ConfigIgnitionCommandRepository()
    internal val odometerPulsesCommandRepository = OdometerPulsesCommandRepository()
    internal val positionCommandRepository = PositionCommandRepository()
    internal val statusCommandRepository = StatusCommandRepository()
    internal val setupCommandRepository = SetupCommandRepository()
    internal val logsCommandRepository = LogsCommandRepository()

    /** The item executeTestItem runs; one runs at a time, and the steps below read it. */
    internal lateinit var testItemExecution: TestItemExecution
    private val executionLock = Mutex()

    override fun onCleared() {
        communicationScope.cancel()
        super.onCleared()
    }

    private fun commands() = plannedTestList.filterIsInstance<Command>()

    fun getToolbarTitle(context: Context): String = MessageFormat.format(
        context.getString(R.string.tests_execution_title),
        sharedViewModel.iDevice.productServiceDescription ?: "", sharedViewModel.deviceSerialNumber
    )

    /** Failed tests may be run again. */
    fun normalizeFailedTests() {
        commands().filter { it.statusTest is StatusTest.Failed }.forEach { it.statusTest = StatusTest.Pending() }
    }

    fun executeTestItem(command: Command) {
        communicationScope.launch {
            executionLock.withLock {
                testItemExecution = TestItemExecution(command, this@TestsExecutionViewModel)
                executeTestItemCoroutine(command)
            }
        }
    }

    /** Runs the first test not passed yet, or leaves the screen once all passed. */
    fun executeTestFirstNoSuccessItem(onMissingValue: () -> Unit) {
        if (_buttonState.value == true) return navigate(TestsExecutionNavigate.HYBRID_TESTS)
        commands().firstOrNull { it.statusTest !is StatusTest.Success }?.let {
            if (it.externalParameter != null && StringUtils.isEmpty(it.value)) onMissingValue() else executeTestItem(it)
        }
    }

    fun putCommandExternalParameters(parameters: LinkedHashMap<Long, String?>) {
        commands().filter { parameters.containsKey(it.wocActivationTestId) }.forEach { it.value = parameters[it.wocActivationTestId] }
    }

    fun handleConnected() {
        communicationScope.launch { handleConnectedAlsoLambda() }
    }

    internal suspend fun sendRequestDisableLog() = SendRequestDisableLog(this).execute()

    fun handleDisconnected() {
        _isWaitingDisableLog.postValue(false)
        normalizeExecutingTests()
    }

    fun handleTimeout() = replaceExecuting { StatusTest.Timeout() }

    fun normalizeExecutingTests() = replaceExecuting { StatusTest.Pending() }

    private fun replaceExecuting(status: () -> StatusTest) {
        commands().filter { it.statusTest is StatusTest.Executing }.forEach { it.statusTest = status() }
        updateStatusTestList()
    }

    fun setCommandError(command: Command) {
        command.statusTest = StatusTest.Error()
        updateDeviceTest(command)
    }

    /** The command is the device's own object: the list only needs redrawing. */
    fun updateDeviceTest(@Suppress("UNUSED_PARAMETER") command: Command) = updateStatusTestList()

    internal suspend fun displayPerformedTest(command: Command) = updateDeviceTest(command)

    // The steps of executeTestItemCoroutine, on the item being run.
    internal suspend fun testGroupCommandItems(testGroup: TestGroup) = TestGroupCommandItems(testGroup)()

    internal fun changeStatusTestLambda(status: StatusTest?, viewModel: TestsExecutionViewModel): ChangeTestState =
        CommandStatusUpdater(status ?: StatusTest.Pending(), viewModel.testItemExecution)

    internal suspend fun List<Command>.findTestCommand() = ActivationTestCommandLookup(this, testItemExecution)()

    internal suspend fun shouldSkipTest(status: StatusTest?, commandsList: List<Command>, changeStatusTest: (Boolean) -> Unit) =
        ExecutingCommandCheck(status ?: StatusTest.Pending(), commandsList, changeStatusTest, testItemExecution)()

    internal suspend fun List<Command>.finishTestItem(changeStatusTestUseCase: (Boolean) -> Unit) =
        FirstUnsuccessfulCommandCheck(this, changeStatusTestUseCase)()

    /**
     * Sends one test to the device, by its kind: a command goes to its helper, an event is read from a status, setup
     * or position report (postValidation is handed on), a file goes through the upgrade screen and is then checked
     * in the status report, the RPM sensor through its screen.
     */
    internal suspend fun executeProtoCommand(command: Command, protoCommand: ProtoCommand, postValidation: Boolean) {
        when (protoCommand) {
            ProtoCommand.GSM_CONFIG_PHYSIC_IGNITION -> SendPhysicIgnitionCommand(this, command).execute()
            ProtoCommand.GSM_CONFIG_MOVING_VIRTUAL_IGNITION -> VirtualIgnitionRequest(this, command).send()
            ProtoCommand.GSM_ACTIVATE_MAXIO -> sendActivateMaxIOCommand(command)
            ProtoCommand.GSM_CONFIG_MAXIO -> sendConfigMaxIOCommand(command)
            ProtoCommand.GSM_ACTIVATE_BUZZER -> sendActivateBuzzerCommand(command)
            ProtoCommand.GSM_DEACTIVATE_BUZZER -> sendDeactivateBuzzerCommand(command)
            ProtoCommand.GSM_SET_ODOMETER_PULSES -> command.value?.replace(',', '.')?.toDoubleOrNull()
                ?.let { kilometres -> OdometerPulsesRequest(this, (kilometres * 1000).toInt(), command).send() }
                ?: setCommandError(command)
            ProtoCommand.GSM_ENABLE_DRIVER_IDENTIFIER -> sendConfigDriverIdentifier(command)
            ProtoCommand.GSM_DELETE_ALL_DRIVER_CARD -> sendDeleteDriverListCommand(command)
            ProtoCommand.GSM_ENABLE_BLOCKER -> sendEnableBlockerCommand(command)
            ProtoCommand.GSM_ACTIVATE_OUTPUT_1, ProtoCommand.GSM_ACTIVATE_OUTPUT_2 -> sendActivateOutputCommand(command)
            ProtoCommand.GSM_DEACTIVATE_OUTPUT_1, ProtoCommand.GSM_DEACTIVATE_OUTPUT_2 -> sendDeactivateOutputCommand(command)
            ProtoCommand.GSM_ENABLE_ECU_SENSOR -> SendEnableEcuSensorCommand(this, command).execute()
            ProtoCommand.GSM_DISABLE_ECU_SENSOR -> sendDisableEcuSensorCommand(command)
            // Without a MaxIO the rain sensor is a configuration command; behind one, a configuration file.
            ProtoCommand.GSM_ENABLE_RAIN_SENSOR ->
                if (command.coreAccessorySetup?.equipmentType == EquipmentType.ACCESSORY) sendFileOrCheckIt(command, postValidation)
                else sendConfigRainSensorWithoutMaxioCommand(command)
            ProtoCommand.GSM_ENABLE_RPM_PULSES -> navigate(TestsExecutionNavigate.RPM_SENSOR.apply { this.command = command })
            ProtoCommand.PROFILE, ProtoCommand.FIRMWARE_VERSION, ProtoCommand.GSM_SEND_FILE,
            ProtoCommand.GSM_ENABLE_ODOMETER_PULSES, ProtoCommand.GSM_CONFIG_ODOMETER_PORT_PULSES,
            ProtoCommand.GSM_CONFIG_HEADLIGHTS_SENSOR -> sendFileOrCheckIt(command, postValidation)
            ProtoCommand.RPM_ENABLED -> StatusRequest(this, command, postValidation).send()
            ProtoCommand.LORAWAN_KEY -> SetupRequest(this, command, postValidation).send()
            ProtoCommand.UNKNOWN ->
                if (command.testDescriptor is RpmSensorDescriptor) navigate(TestsExecutionNavigate.RPM_SENSOR.apply { this.command = command })
                else setCommandError(command)
            // The remaining kinds are events of the position report.
            else -> SendRequestPosition(this, command, postValidation).execute()
        }
    }

    /** A file the upgrade screen has not sent yet is sent there; once it has, the status report tells if it was applied
     *  (one not applied, as after a cancel, is sent again on the next run). */
    private fun sendFileOrCheckIt(command: Command, postValidation: Boolean) {
        if (sharedViewModel.getCurrentTestEntry()?.takeIf { it.command === command }?.isExecuted == true) {
            sharedViewModel.getCurrentTestEntry()?.isExecuted = false
            StatusRequest(this, command, postValidation).send()
        } else {
            sharedViewModel.startTestEntry(command)
            navigate(TestsExecutionNavigate.UPGRADE_FILE.apply { this.command = command })
        }
    }
}

/** The button state and the device's tested flag from the statuses of its tests. */
internal fun updateStatusTestListWork(viewModel: TestsExecutionViewModel) = StatusTestListUpdate(viewModel).update()
