package com.quameto.autoclosing.ui.tests;

import android.Manifest;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.quameto.autoclosing.model.domain.woState.equipments.DeviceEquipment;
import com.quameto.autoclosing.model.domain.woState.tests.Command;
import com.quameto.autoclosing.model.domain.woState.tests.TestsByConfiguration;
import com.quameto.autoclosing.model.domain.woState.tests.TestsProvider;
import com.quameto.autoclosing.model.domain.woState.tests.TestsProviderDescriptor;
import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse;
import com.quameto.autoclosing.model.wireless.ProtoServiceRunner;
import com.quameto.autoclosing.model.wireless.repositories.status.StatusCommandRepository;
import com.quameto.autoclosing.model.wireless.repositories.status.StatusCommandResponse;
import com.quameto.autoclosing.online.OnlineTestBase;
import com.quameto.autoclosing.standin.StandInTracker;
import com.quameto.autoclosing.ui.executeWorkOrder.SharedViewModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import br.com.lantavex.LantavexFiletransfer.FileInfo;
import br.com.lantavex.LantavexFiletransfer.FileType;
import br.com.lantavex.LantavexReport;

import static org.robolectric.Shadows.shadowOf;

/**
 * The wireless test screens against the stand-in tracker (and the back ends' stand-in, chosen as the app's server):
 * a device with a test plan whose tracker answers over the classic link, the screen shown in the activity.
 */
public abstract class WirelessScreenTestBase extends OnlineTestBase {
    protected static final long SERIAL = 860012345L;
    private static final long WAIT_MILLIS = 30000;

    protected Application app;
    protected StandInTracker tracker;
    protected SharedViewModel shared;
    private ProtoServiceRunner runner;

    @Before
    public void switchTheTrackerOn() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        tracker = StandInTracker.start(app, SERIAL, "00:1A:7D:DA:71:13");
        // The main looper's clock goes 4 times faster than the wall's: the screens' delays pass quickly.
        runner = new ProtoServiceRunner(app, Duration.ofMillis(20));
        shared = ViewModelProviders.of(activity).get(SharedViewModel.class);
    }

    @After
    public void switchOff() {
        runner.stop();
        tracker.close();
    }

    /** The tracker under test, tested over the classic link, with one group of these tests (server items as JSON). */
    protected static DeviceEquipment device(String... tests) {
        String plan = "{\"id_device\": 7, \"command\": {}, \"type_ignition\": [], \"group_test_list\": [{\"id_test_group\": 1,"
                + " \"label_test_group\": \"Rastreador\", \"teste_item_list\": [" + String.join(",", tests) + "]}]}";
        DeviceEquipment device = new DeviceEquipment(null, 1L, "QT-400");
        device.setSerialNumber(Long.toString(SERIAL));
        TestsProvider provider = new TestsProvider(TestsProviderDescriptor.CLASSIC_BLUETOOTH.getCode(), 1);
        provider.setSelected(true);
        device.setTestsProviders(new ArrayList<>(Collections.singletonList(provider)));
        device.setTestsByConfiguration(new TestsByConfiguration(
                new Gson().fromJson(plan, CheckTestsByConfigurationResponse.TestByConfiguration.class)));
        return device;
    }

    protected static Command command(DeviceEquipment device, int index) {
        return (Command) device.getTestsByConfiguration().getTestGroups().get(0).getTestItems().get(index);
    }

    /** Starts the link to the device, as the tests execution screen does before it opens a sub-screen. */
    protected void connect(DeviceEquipment device) {
        shared.setIDevice(device);
        shared.configWirelessStart(activity);
        waitFor(shared::isConnected);
    }

    /** The tracker's own report of its file of this type, asked for through the app's status command. */
    protected FileInfo trackerFile(FileType type) {
        AtomicReference<StatusCommandResponse> answer = new AtomicReference<>();
        new StatusCommandRepository().requestStatusCommand(Long.toString(SERIAL), answer::set);
        waitFor(() -> answer.get() != null);
        LantavexReport.ReportStatus status = answer.get().getReportStatus();
        if (status == null) throw new AssertionError("no status", answer.get().getException());
        List<FileInfo> files = new ArrayList<>(status.getFilesList());
        for (LantavexReport.AccessoryStatus accessory : status.getAccessoriesList()) files.addAll(accessory.getFilesList());
        for (FileInfo file : files) if (file.getFileType() == type) return file;
        return null;
    }

    protected void show(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    protected void waitFor(BooleanSupplier condition) {
        runner.waitFor(condition, WAIT_MILLIS);
    }
}
