/*
 * Drives the tests step that ends a work order. It reads the devices marked for finish testing
 * from the shared work-order state and fetches test configurations for any that lack one. Before
 * the order can be finished, it checks that devices are tested and that wireless command results
 * have not expired. It then sends wireless results and finishes the order with the current GPS
 * location. Screen state goes out through LiveData fields, navigation is debounced by
 * `alreadyNavigated`, and `finishWorkOrderLock` keeps finish requests from overlapping.
 * `addCheckAndValidData` must run first, since the other checks read `_devices.value`, which stays
 * null until the posted list reaches the main thread.
 */
package com.quameto.autoclosing.ui.tests.hybridTests

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.calbetor.utils.exceptions.UserMessageException
import br.com.calbetor.utils.java.DateUtils
import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.bases.BaseResponse
import com.quameto.autoclosing.model.domain.wireless.StatusTest
import com.quameto.autoclosing.model.domain.woState.WOState
import com.quameto.autoclosing.model.domain.woState.equipments.IDeviceEquipment
import com.quameto.autoclosing.model.domain.woState.tests.Command
import com.quameto.autoclosing.model.domain.woState.tests.TestItem
import com.quameto.autoclosing.model.domain.woState.tests.TestsByConfiguration
import com.quameto.autoclosing.model.domain.woState.tests.TestsProviderDescriptor
import com.quameto.autoclosing.model.domain.woState.workOrder.FinishWorkOrderPicture
import com.quameto.autoclosing.model.online.finishWorkOrder.FinishInstallationWorkOrderBody
import com.quameto.autoclosing.model.online.finishWorkOrder.FinishMaintenanceWorkOrderBody
import com.quameto.autoclosing.model.online.sendWirelessTests.SendWirelessTestsBody
import com.quameto.autoclosing.model.online.sendWirelessTests.WirelessTest
import com.quameto.autoclosing.model.online.sendWirelessTests.WirelessTestResult
import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationBody
import com.quameto.autoclosing.model.online.tests.TestsRepository
import com.quameto.autoclosing.ui.base.ScopedViewModel
import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel
import com.quameto.autoclosing.utils.GPSTracker
import java.util.Date
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Destinations reach `navigate` only through `callNavigate`, so every navigation from this class
 * is debounced.
 */
class HybridTestsViewModel(
    val sharedViewModel: SharedViewModel,
    var navigate: (HybridTestsNavigate) -> Unit
) : ScopedViewModel() {
    /**
     * True for 400 ms after a navigation; any `callNavigate` in that window is dropped.
     */
    private var alreadyNavigated = false
    internal val repository = TestsRepository()

    /**
     * Holds only devices with `executeFinishTest`. Items are changed in place (`tested`,
     * `statusTest`, `testsByConfiguration`) and the same list is reposted so observers redraw.
     */
    internal var _devices = MutableLiveData<ArrayList<IDeviceEquipment>>()
    val devices: LiveData<ArrayList<IDeviceEquipment>> = _devices

    /**
     * Holds the next button label: the take-picture text while finish pictures are pending,
     * otherwise the finish text.
     */
    private var _btnNextStringRes = MutableLiveData<Int>()
    val btnNextStringRes: LiveData<Int> = _btnNextStringRes

    private var _btnEnabled = MutableLiveData<Boolean>()
    val btnEnabled: LiveData<Boolean> = _btnEnabled

    /**
     * Screen mode posted by this class: LOADING during requests, LIST after a good response, ERROR
     * on failure, and TRY_AGAIN when no device has a selected provider.
     */
    internal var _uiHandler = MutableLiveData<UIHandler>()
    val uiHandler: LiveData<UIHandler> = _uiHandler

    private var _errorStringRes = MutableLiveData<Int>()
    val errorStringRes: LiveData<Int> = _errorStringRes

    /**
     * Carries server messages or `UserMessageException` text, shown alongside the ERROR state.
     */
    internal var _msgError = MutableLiveData<String>()
    val msgError: LiveData<String> = _msgError

    /**
     * Held from the start of `requestFinishWorkOrder` until the GPS failure or the server reply is
     * handled. Unlocks are wrapped in try because `ReentrantLock.unlock` throws
     * `IllegalMonitorStateException` when the calling thread is not the holder.
     */
    internal var finishWorkOrderLock = ReentrantLock()

    /**
     * Does nothing without a `woState`. A single missing configuration triggers one request that
     * covers every finish-test device with a selected provider.
     */
    fun addCheckAndValidData() {
        sharedViewModel.woState?.let { woState ->
            val devices = ArrayList(woState.allDeviceEquipments.filter { it.executeFinishTest })
            devices.let {
                _devices.postValue(it)
                configBtnNext(woState.finishWorkOrderPictures)

                if (devices.isNotEmpty()) {
                    // Example: with three devices and one null `testsByConfiguration`, all three
                    // are sent in the check request, not only the missing one.
                    if (devices.any { it.testsByConfiguration == null }) {
                        prepareRequestCheckTestByConfiguration()
                    }
                }
            }
        }
    }

    /**
     * Returns false until `_devices` has a value. A device blocks finishing if it is untested and
     * either runs finish tests or has a selected SERVER provider.
     */
    fun canFinishWorkOrder(): Boolean {
        _devices.value?.let { devices ->
            if (devices.any {
                    if (it.executeFinishTest)
                        !it.tested
                    else {
                        it.testsProviders?.any {
                            it.provider == TestsProviderDescriptor.SERVER.code && it.selected
                        } == true && !it.tested
                    }
                })
                return false

            // Devices with a selected non-SERVER (wireless) provider must also pass
            // `validateExpireTime`, which can flip `tested` back to false as a side effect.
            _devices.value?.filter {
                it.testsProviders?.any { testsProvider ->
                    testsProvider.provider != TestsProviderDescriptor.SERVER.code && testsProvider.selected
                } == true
            }
                ?.let {
                    if (it.isNotEmpty())
                        // Example: all devices are tested, but one wireless command succeeded
                        // longer ago than `TestItem.EXPIRE_TIME`; that command resets to Pending
                        // and the result is false.
                        return validateExpireTime(it)
                }
        } ?: run {
            return false
        }

        // Reached when no device has a selected non-SERVER provider, so no command age needs
        // checking and every device is tested.
        return true
    }

    /**
     * Returns false when `woState` is null, when the picture list is null, or when it is empty.
     */
    fun hasPicturesToCapture() = sharedViewModel.woState?.finishWorkOrderPictures?.takeIf { it.isNotEmpty() }?.let { true } ?: false

    /**
     * Reposts the same list instance, so observers refresh after in-place edits; does nothing
     * while `_devices` has no value.
     */
    fun updateTestList() {
        _devices.value?.let { _devices.postValue(it) }
    }

    /**
     * Builds one `WirelessTest` per device with a selected non-SERVER provider, holding one result
     * per `Command` in its test groups. Nothing happens, not even navigation, while
     * `_devices.value` is null.
     */
    fun sendTestsResults() {
        superScope.launch {
            withContext(Dispatchers.IO) {
                _devices.value?.filter {
                    it.testsProviders?.any { testsProvider ->
                        testsProvider.provider != TestsProviderDescriptor.SERVER.code && testsProvider.selected
                    } == true
                }?.let { wirelessTests ->
                    if (wirelessTests.isEmpty()) {
                        // With no wireless devices nothing is sent, and the notes step follows as
                        // after a send.
                        callNavigate(HybridTestsNavigate.NOTES_TEXT)
                        return@withContext
                    }

                    // LOADING stays up through the send and the 3 s pause on success; it is
                    // replaced by LIST or ERROR.
                    _uiHandler.postValue(UIHandler.LOADING)

                    val wirelessTestData = arrayListOf<WirelessTest>()
                    wirelessTests.forEach { device ->
                        val wirelessTestsResult = arrayListOf<WirelessTestResult>()
                        device.testsByConfiguration?.testGroups?.forEach { group ->
                            group.testItems?.filterIsInstance<Command>()?.forEach { command ->
                                val date = Date()
                                command.statusTest.let { statusTest ->
                                    date.time = (statusTest as StatusTest.Success).successTime
                                    wirelessTestsResult.add(
                                        WirelessTestResult(
                                            command.wocActivationTestId ?: 0,
                                            command.statusTest.code,
                                            DateUtils.toString(date, "yyyy-MM-dd'T'HH:mm:ss"),
                                            command.statusTest.value
                                        )
                                    )
                                }
                            }
                        }

                        // A null device id is sent as 0, just as a null `wocActivationTestId` is
                        // sent as 0 in each result.
                        wirelessTestData.add(WirelessTest(device.id ?: 0, wirelessTestsResult))
                    }

                    // Requires a `woState` with a non-null number and sequence; otherwise the `!!`
                    // throws inside the coroutine.
                    val body = SendWirelessTestsBody(
                        sharedViewModel.woState?.woNumber!!, sharedViewModel.woState?.woSequenceNumber!!, wirelessTestData
                    )
                    repository.sendWirelessTests(body).let { response ->
                        if (response.acPayloadResult?.success == true) {
                            delay(3000)
                            // Navigation runs first and LIST is posted afterwards. `navigate` runs
                            // on the calling thread, here an IO dispatcher thread.
                            callNavigate(HybridTestsNavigate.NOTES_TEXT)
                            _uiHandler.postValue(UIHandler.LIST)
                        } else {
                            // The message is posted only when non-empty, but ERROR is always
                            // posted on failure.
                            if (!response.acPayloadResult?.message.isNullOrEmpty()) {
                                _msgError.postValue(response.acPayloadResult?.message)
                            }
                            _uiHandler.postValue(UIHandler.ERROR)
                        }
                    }
                }
            }
        }
    }

    /**
     * Lock, show LOADING, wait for a GPS fix, then send an installation or maintenance finish body
     * according to `isInstallation`. The outcome goes to `checkFinishOrderRequest`. A call made
     * while the lock is held returns without doing anything.
     */
    fun requestFinishWorkOrder() {
        superScope.launch {
            if (finishWorkOrderLock.isLocked)
                return@launch

            finishWorkOrderLock.lock()

            _uiHandler.postValue(UIHandler.LOADING)

            withContext(Dispatchers.IO) {
                startGPSTracker { lastLocation, exception ->
                    if (exception != null) {
                        // Only `UserMessageException` text reaches the user; any other GPS error
                        // shows ERROR without a message.
                        if (exception is UserMessageException)
                            _msgError.postValue(exception.message)

                        _uiHandler.postValue(UIHandler.ERROR)

                        try {
                            if (finishWorkOrderLock.isLocked)
                                finishWorkOrderLock.unlock()
                        } catch (e: Exception) {
                            // Ignored
                        }
                        return@startGPSTracker
                    }

                    // The request runs in a new coroutine because this callback is a plain lambda
                    // with no coroutine scope.
                    superScope.launch {
                        try {
                            val response = withContext(Dispatchers.IO) {
                                val response: BaseResponse = if (sharedViewModel.woState?.isInstallation == true) {
                                    val finishInstallationWorkOrderBody = getFinishInstallationBody(lastLocation)
                                    repository.finishInstallationWorkOrder(finishInstallationWorkOrderBody)
                                } else {
                                    val finishMaintenanceWorkOrderBody =
                                        getFinishMaintenanceBody(lastLocation)
                                    repository.finishMaintenanceWorkOrder(finishMaintenanceWorkOrderBody)
                                }
                                // Cleared only after the body has been built, since both bodies
                                // read `notesText` from it. It is skipped if the request throws.
                                sharedViewModel.customerFollowServiceAnswer.postValue(null)
                                response
                            }

                            checkFinishOrderRequest(response)
                        } catch (e: Exception) {
                            if (e is UserMessageException)
                                _msgError.postValue(e.message)

                            _uiHandler.postValue(UIHandler.ERROR)
                        }

                        // Unlocked whether the request succeeded or threw, so a later tap can
                        // retry.
                        try {
                            if (finishWorkOrderLock.isLocked)
                                finishWorkOrderLock.unlock()
                        } catch (e: Exception) {
                            // Ignored
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the configuration's `isValid()`. When it is invalid or missing, a new check request
     * is started as a side effect; a missing configuration returns false.
     */
    fun isTestsByConfigurationValid(deviceEquipment: IDeviceEquipment) = deviceEquipment.testsByConfiguration?.isValid()?.also {
        if (!it) prepareRequestCheckTestByConfiguration()
    } ?: run {
        prepareRequestCheckTestByConfiguration()
        false
    }

    // ========================================
    // Internal methods
    // ========================================
    internal fun callNavigate(navigate: HybridTestsNavigate) {
        if (!alreadyNavigated) {
            alreadyNavigated = true
            this.navigate.invoke(navigate)
            // Allow navigating again after a short delay
            superScope.launch {
                delay(400)
                alreadyNavigated = false
            }
        }
    }

    /**
     * A non-empty picture list selects the take-picture label; an empty list selects the finish
     * label.
     */
    private fun configBtnNext(finishWorkOrderPictures: ArrayList<FinishWorkOrderPicture>) = _btnNextStringRes.postValue(
        finishWorkOrderPictures.takeIf { it.isNotEmpty() }?.let {
            R.string.tests_take_picture
        } ?: R.string.tests_finish_work_order
    )

    /**
     * Uses the same filter as `addCheckAndValidData`, and returns an empty list when `woState` or
     * its equipments are null.
     */
    internal fun getDevices(woState: WOState?) = ArrayList(woState?.allDeviceEquipments?.filter { it.executeFinishTest } ?: listOf())

    // Marks devices whose test commands are not successful or have expired as untested
    private fun validateExpireTime(wirelessDeviceEquipments: List<IDeviceEquipment>): Boolean {
        var testsIsValid = true

        wirelessDeviceEquipments.forEach { device ->
            device.testsByConfiguration?.testGroups?.forEach { group ->
                group.testItems?.filterIsInstance<Command>()?.forEach { command ->
                    command.statusTest.let { statusTest ->
                        when (statusTest) {
                            is StatusTest.Success -> {
                                // 30 minutes
                                if (statusTest.isTimeout(TestItem.EXPIRE_TIME)) {
                                    device.tested = false
                                    testsIsValid = false
                                    command.statusTest = StatusTest.Pending()
                                }
                            }

                            else -> {
                                device.tested = false
                                testsIsValid = false
                            }
                        }
                    }
                }
            }
        }

        // The list is reposted only when something was marked untested.
        if (!testsIsValid)
            updateTestList()

        return testsIsValid
    }

    /**
     * Each finish-test device is sent with its first selected provider; devices with none selected
     * are left out. If none are left, the button is enabled and TRY_AGAIN is shown instead of
     * sending a request.
     */
    private fun prepareRequestCheckTestByConfiguration() {
        sharedViewModel.woState?.let { woState ->
            val devices = arrayListOf<CheckTestsByConfigurationBody.Device>()
            woState.allDeviceEquipments.forEach { deviceEquipment ->
                if (deviceEquipment.executeFinishTest) {
                    val provider = deviceEquipment.testsProviders?.firstOrNull {
                        it.selected
                    }
                    provider?.let {
                        devices.add(CheckTestsByConfigurationBody.Device(deviceEquipment.id, it.provider))
                    }
                }
            }
            if (devices.isNotEmpty()) {
                superScope.launch {
                    _uiHandler.postValue(UIHandler.LOADING)
                    val response = withContext(Dispatchers.IO) {
                        repository.requestCheckTestByConfiguration(
                            CheckTestsByConfigurationBody(
                                woState.woNumber, woState.woSequenceNumber, devices
                            )
                        )
                    }
                    if (response.acPayloadResult?.success == true) {
                        // Entries are matched to devices by `deviceId`; entries with no matching
                        // device are ignored.
                        response.testsByConfiguration?.forEach { data ->
                            getDevices(sharedViewModel.woState).find { deviceEquipment ->
                                deviceEquipment.id == data.deviceId
                            }?.let { deviceEquipment ->
                                deviceEquipment.testsByConfiguration = TestsByConfiguration(data)
                            }
                        }
                        _uiHandler.postValue(UIHandler.LIST)
                    } else {
                        // ERROR is posted only when the failure carries a message; otherwise the
                        // screen keeps showing LOADING.
                        response.acPayloadResult?.message?.let {
                            _uiHandler.postValue(UIHandler.ERROR)
                        }
                    }
                }
            } else {
                _btnEnabled.postValue(true)
                _uiHandler.postValue(UIHandler.TRY_AGAIN)
            }
        }
    }

    /**
     * Hands `locationFinish` to a new `GPSTracker` with a no-op first callback; the location or
     * the exception arrives through `locationFinish`.
     */
    internal fun startGPSTracker(locationFinish: (lastLocation: Location?, e: Exception?) -> Unit) {
        GPSTracker({}, locationFinish)
    }

    /**
     * With a null location, the provider, coordinates and accuracy are sent as null. The
     * installation body requires non-null `allEquipments` and throws otherwise.
     */
    internal fun getFinishInstallationBody(location: Location?) =
        FinishInstallationWorkOrderBody(
            sharedViewModel.woState?.woNumber,
            sharedViewModel.woState?.woSequenceNumber,
            location?.provider,
            location?.latitude,
            location?.longitude,
            sharedViewModel.woState?.odometerValue,
            location?.accuracy?.toDouble(),
            sharedViewModel.customerFollowServiceAnswer.value?.notesText,
            QuametoApplication.getInstance().user_2.technicianCpf,
            sharedViewModel.woState?.productSolutionId,
            sharedViewModel.woState?.customerFollowTheService,
            sharedViewModel.woState?.allEquipments!!
        )

    /**
     * Same fields as the installation body, except that `allEquipments` is passed as nullable.
     */
    internal fun getFinishMaintenanceBody(location: Location?) = FinishMaintenanceWorkOrderBody(
        sharedViewModel.woState?.woNumber,
        sharedViewModel.woState?.woSequenceNumber,
        location?.provider,
        location?.latitude,
        location?.longitude,
        sharedViewModel.woState?.odometerValue,
        location?.accuracy?.toDouble(),
        sharedViewModel.customerFollowServiceAnswer.value?.notesText,
        QuametoApplication.getInstance().user_2.technicianCpf,
        sharedViewModel.woState?.productSolutionId,
        sharedViewModel.woState?.customerFollowTheService,
        sharedViewModel.woState?.allEquipments
    )


    /**
     * On success, LOADING remains until the navigation takes effect. On failure, the message is
     * posted even when null, followed by ERROR.
     */
    internal fun checkFinishOrderRequest(response: BaseResponse) {
        if (response.acPayloadResult?.success == true) {
            callNavigate(HybridTestsNavigate.WORK_ORDER_LIST)
        } else {
            _msgError.postValue(response.acPayloadResult?.message)
            _uiHandler.postValue(UIHandler.ERROR)
        }
    }
}
