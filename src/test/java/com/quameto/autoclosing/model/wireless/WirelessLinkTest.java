/*
 * Runs the wireless stack end to end against a StandInTracker started with a serial and a
 * Bluetooth address. connect starts ProtoService for a provider and waits until the observer has
 * recorded CONNECTED. await issues one repository command and waits for its callback. Every wait
 * goes through ProtoServiceRunner, which hands started-service intents to ProtoService and idles
 * the main looper each round, for up to WAIT_MILLIS of wall-clock time. The observer keeps a list
 * of distinct connection states, so a test can check the whole sequence from connect to stop.
 * setUp and tearDown attach and detach the observer and stop the service and tracker between
 * tests.
 */
package com.quameto.autoclosing.model.wireless;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.model.domain.wireless.OnCommandResponse;
import com.quameto.autoclosing.model.domain.wireless.fileHolder.GenericFileHolder;
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder;
import com.quameto.autoclosing.model.domain.woState.tests.TestsProviderDescriptor;
import com.quameto.autoclosing.model.wireless.bases.AckNackCommandResponse;
import com.quameto.autoclosing.model.wireless.repositories.fileTransfer.FileChunkCommandResponse;
import com.quameto.autoclosing.model.wireless.repositories.fileTransfer.FileTransferCommandRepository;
import com.quameto.autoclosing.model.wireless.repositories.logs.LogsCommandRepository;
import com.quameto.autoclosing.model.wireless.repositories.position.PositionCommandRepository;
import com.quameto.autoclosing.model.wireless.repositories.position.PositionCommandResponse;
import com.quameto.autoclosing.model.wireless.repositories.setup.SetupCommandRepository;
import com.quameto.autoclosing.model.wireless.repositories.setup.SetupCommandResponse;
import com.quameto.autoclosing.model.wireless.repositories.status.StatusCommandRepository;
import com.quameto.autoclosing.model.wireless.repositories.status.StatusCommandResponse;
import com.quameto.autoclosing.model.wireless.utils.ConnectionState;
import com.quameto.autoclosing.model.wireless.utils.WirelessConnectionState;
import com.quameto.autoclosing.model.wireless.utils.WirelessTimeoutException;
import com.quameto.autoclosing.standin.StandInTracker;
import com.quameto.autoclosing.ui.notifications.WirelessConnectionNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observer;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import br.com.lantavex.LantavexDebug;
import br.com.lantavex.LantavexFiletransfer.DownloadState;
import br.com.lantavex.LantavexFiletransfer.FileInfo;
import br.com.lantavex.LantavexFiletransfer.FileType;
import br.com.lantavex.LantavexGps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wireless stack end to end: ProtoService, WirelessHandler, the providers and the command
 * repositories against the stand-in tracker, found by its serial over Robolectric's Bluetooth.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = QuametoApplication.class)
public class WirelessLinkTest {

    /**
     * The tracker's serial is used both to start it and, as text, to address it from the
     * repositories.
     */
    private static final long SERIAL = 860012345L;
    private static final String SERIAL_TEXT = Long.toString(SERIAL);
    /**
     * The upper bound for every wait, in wall-clock milliseconds; reaching it fails the test with
     * "timed out".
     */
    private static final long WAIT_MILLIS = 15000;

    private Application app;
    private StandInTracker tracker;
    private ProtoServiceRunner runner;
    /** The connection states ProtoService publishes, each change once. */
    private final List<ConnectionState> states = new ArrayList<>();
    /**
     * The last state recorded. states grows only when the published state differs from it, so
     * repeated notifications of one state add nothing.
     */
    private ConnectionState published;
    private final Observer observer = (observable, data) -> {
        ConnectionState state = ((WirelessConnectionState) observable).getConnectionState();
        if (state != published) states.add(published = state);
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        tracker = StandInTracker.start(app, SERIAL, "00:1A:7D:DA:71:13");
        // With a zero step, each round runs only what is already due on the main looper and leaves
        // its clock where it is.
        runner = new ProtoServiceRunner(app, Duration.ZERO);
        // Seeding published with the current state keeps whatever state was left before the test
        // out of states.
        published = ProtoService.Companion.getWirelessConnectionState().getConnectionState();
        // The state object sits on ProtoService.Companion and outlives this test instance, so
        // tearDown must remove the observer again.
        ProtoService.Companion.getWirelessConnectionState().addObserver(observer);
    }

    @After
    public void tearDown() {
        // Stops only a service the runner built, so a test that already stopped it is not stopped
        // twice.
        if (runner.isRunning()) stopService();
        tracker.close();
        ProtoService.Companion.getWirelessConnectionState().deleteObserver(observer);
    }

    @Test
    public void classicLinkFindsTheTrackerBySerialAnswersReportsAndKeepsItsConfiguration() {
        connect(TestsProviderDescriptor.CLASSIC_BLUETOOTH);
        // Once connected, the CONNECTED state's description carries the tracker's name, and the
        // notification title shows that same name after "Conectado a".
        assertEquals(StandInTracker.getName(SERIAL), ConnectionState.CONNECTED.getDescription());
        assertEquals("Conectado a " + StandInTracker.getName(SERIAL), notificationTitle());

        StatusCommandResponse status = await(r -> new StatusCommandRepository().requestStatusCommand(SERIAL_TEXT, r));
        // The status report must carry the serial as its LoraID and show the firmware file as
        // applied.
        assertEquals(SERIAL, status.getReportStatus().getLoraID());
        assertEquals(DownloadState.DS_APPLIED, file(status, FileType.FT_FIRMWARE_APP).getDownloadState());

        PositionCommandResponse position = await(r -> new PositionCommandRepository().requestPositionCommand(SERIAL_TEXT, r));
        assertEquals(LantavexGps.FixState.FS_FIX_3D, position.getMultipleReportData().getNewReportData().getGps().getFixState());

        AckNackCommandResponse logs = await(r -> new LogsCommandRepository().requestDisableLogsCommand(SERIAL_TEXT, r));
        assertEquals(8L, logs.getAck().getCommandID());
        // The setup read after the disable-logs command must show the trace channel disabled, so
        // the tracker kept what that command set.
        SetupCommandResponse setup = await(r -> new SetupCommandRepository().requestSetupCommand(SERIAL_TEXT, r));
        assertEquals(LantavexDebug.TraceChannel.TRC_DISABLE,
                setup.getReportMaxConfig().getConfig().getSystem().getDebug().getTrace().getChannel());

        stopService();
        // Exactly two recorded states: the link came up once and went down once on stop. After
        // that, its notification must be gone.
        assertEquals(Arrays.asList(ConnectionState.CONNECTED, ConnectionState.DISCONNECTED), states);
        assertNull(shadowOf(notifications()).getNotification(WirelessConnectionNotification.INSTANCE.getBLUETOOTH_CONNECTION_ID()));
    }

    @Test
    public void fileGoesInOrderedChunksEachAcknowledgedOverTheClassicLink() {
        connect(TestsProviderDescriptor.CLASSIC_BLUETOOTH);
        // 2500 bytes, which the test expects to travel in more than one chunk.
        sendFileAndCheckItIsApplied(2500);
    }

    @Test
    public void lowEnergyLinkConnectsWritesFramesInPartsAndReadsNotifications() {
        connect(TestsProviderDescriptor.LOW_ENERGY_BLUETOOTH);
        assertEquals(StandInTracker.getName(SERIAL), ConnectionState.CONNECTED.getDescription());
        StatusCommandResponse status = await(r -> new StatusCommandRepository().requestStatusCommand(SERIAL_TEXT, r));
        assertEquals(SERIAL, status.getReportStatus().getLoraID());
        // Each 1 KB chunk frame is more than the tracker's MTU and goes in several writes.
        sendFileAndCheckItIsApplied(3000);
    }

    @Test
    public void aCommandTheTrackerLeavesUnansweredEndsInTheRepositoryTimeout() {
        connect(TestsProviderDescriptor.CLASSIC_BLUETOOTH);
        // With answering off, the tracker ignores the request, so the only answer can come from
        // the repository's timeout.
        tracker.setAnswering(false);
        long sent = System.currentTimeMillis();
        StatusCommandResponse status = await(r -> new StatusCommandRepository().requestStatusCommand(SERIAL_TEXT, r));
        // The answer must not come before WirelessHandler's timeout has passed.
        assertTrue(System.currentTimeMillis() - sent >= WirelessHandler.TIMEOUT_MILLISECONDS);
        assertNull(status.getReportStatus());
        assertFalse(status.getAcPayloadResult().getSuccess());
        assertTrue(status.getException() instanceof WirelessTimeoutException);
    }

    private void sendFileAndCheckItIsApplied(int size) {
        byte[] bytes = new byte[size];
        // Seeding Random with the size gives the same bytes on every run.
        new Random(size).nextBytes(bytes);
        GenericFileHolder holder = new GenericFileHolder(FileType.FT_CUSTOM_REPORT_DATA);
        holder.setFileBytes(bytes);
        List<WirelessFileHolder.FileChunk> chunks = new ArrayList<>();
        FileTransferCommandRepository repository = new FileTransferCommandRepository();

        AckNackCommandResponse started = await(r -> repository.requestFileTransferCommand(SERIAL_TEXT, holder,
                (FileChunkCommandResponse chunk) -> chunks.add(chunk.getFileChunk()), r));
        assertEquals(43L, started.getAck().getCommandID());
        // The transfer callback reports each chunk as it is sent; the one marked last ends the
        // wait.
        waitFor(() -> !chunks.isEmpty() && chunks.get(chunks.size() - 1).isLastFileChunk());

        // Each chunk must start where the previous one ended and carry exactly those bytes of the
        // file, so together the chunks cover it with no gap or overlap. If 2500 bytes went as
        // 1000, 1000 and 500, the offsets would read 0, 1000 and 2000, and the sum would end at
        // 2500.
        int offset = 0;
        for (WirelessFileHolder.FileChunk chunk : chunks) {
            assertEquals(offset, chunk.getOffset());
            assertTrue(Arrays.equals(Arrays.copyOfRange(bytes, offset, offset + chunk.getSize()), chunk.getBytesChunk()));
            offset += chunk.getSize();
        }
        assertEquals(size, offset);
        assertTrue(chunks.size() > 1);

        // The listener hears of the last chunk as the app sends it; the tracker applies the file
        // once it has checked it, which the status report then shows.
        FileInfo applied = null;
        // Polls the status report up to 20 times, 200 ms apart, until the file shows as applied. A
        // null from file means the report does not list that file yet, so polling goes on.
        for (int request = 0; applied == null || applied.getDownloadState() != DownloadState.DS_APPLIED; request++) {
            assertTrue("file not applied", request < 20);
            pause(200);
            applied = file(await(r -> new StatusCommandRepository().requestStatusCommand(SERIAL_TEXT, r)),
                    FileType.FT_CUSTOM_REPORT_DATA);
        }
        // The holder's CRC is cast to int to match the report's field, and the two must agree.
        assertEquals((int) holder.getCrc32(), applied.getFileCrc32());
        repository.clear();
    }

    private void connect(TestsProviderDescriptor provider) {
        ProtoService.Companion.start(app, provider, SERIAL_TEXT);
        // The wait checks the latest recorded state rather than any earlier one, so it ends only
        // while the link is up.
        waitFor(() -> !states.isEmpty() && states.get(states.size() - 1) == ConnectionState.CONNECTED);
    }

    private void stopService() {
        runner.stop();
    }

    private static FileInfo file(StatusCommandResponse status, FileType type) {
        // Returns the first file of that type in the report, or null when there is none.
        for (FileInfo file : status.getReportStatus().getFilesList()) if (file.getFileType() == type) return file;
        return null;
    }

    private String notificationTitle() {
        Notification notification = shadowOf(notifications())
                .getNotification(WirelessConnectionNotification.INSTANCE.getBLUETOOTH_CONNECTION_ID());
        assertNotNull(notification);
        // String.valueOf turns a missing title into "null" instead of throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Calls a repository and waits for its one answer. */
    private <T extends Serializable> T await(Consumer<OnCommandResponse<T>> request) {
        AtomicReference<T> answer = new AtomicReference<>();
        // answer::set serves as the OnCommandResponse, so the repository's single callback stores
        // its answer.
        request.accept(answer::set);
        // Only a non-null answer ends the wait, so a null answer would run until the wait times
        // out.
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    private void pause(long millis) {
        long until = System.currentTimeMillis() + millis;
        // Waits by pumping rather than sleeping, so the service and the looper keep working while
        // the time passes.
        waitFor(() -> System.currentTimeMillis() >= until);
    }

    private void waitFor(BooleanSupplier condition) {
        // Every wait shares the same wall-clock limit.
        runner.waitFor(condition, WAIT_MILLIS);
    }
}
