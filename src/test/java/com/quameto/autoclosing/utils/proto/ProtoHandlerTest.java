/*
 * Feeds ProtoHandler device replies for three test items built from server JSON and records the
 * StatusTest the handler hands to its callback. judge runs one reply and returns the class of the
 * newest recorded status, so each assertion reads only what its own call added. Acks and Nacks are
 * checked against the blocker and GPS items. Report data is checked against the blocker's output 1
 * state and against the version of the firmware file.
 */
package com.quameto.autoclosing.utils.proto;

import com.google.gson.Gson;
import com.quameto.autoclosing.model.domain.wireless.StatusTest;
import com.quameto.autoclosing.model.domain.woState.tests.Command;
import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse.TestByConfiguration.TestGroup.Test;

import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

import br.com.lantavex.LantavexCommands;
import br.com.lantavex.LantavexFiletransfer;
import br.com.lantavex.LantavexGpio;
import br.com.lantavex.LantavexReport;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;

/** ProtoHandler turns a device reply into the state of the test that asked for it. */
public class ProtoHandlerTest {

    // Server test items, numbered as ProtoCommand documents: GSM_ENABLE_BLOCKER (type 1, sub_type 16)
    // checked by BLOCKER_ON (category 17) on port 1; GPS_ON (category 6); FIRMWARE_VERSION (category 2).
    private static final Command BLOCKER = command("\"type\":1,\"sub_type\":16,\"test_category_id\":17,"
            + "\"accessory_setup\":{\"port\":1,\"port_type\":2,\"serial_number\":\"77\",\"accessory_type\":1}");
    /**
     * Only a test category is set, so this item carries neither an accessory setup nor a file.
     */
    private static final Command GPS = command("\"test_category_id\":6");
    /**
     * The file's version 2.1.0 is what the firmware reports are measured against. Versions 2.1.3
     * and 3.0.0 are expected to pass and 2.0.9 to fail.
     */
    private static final Command FIRMWARE = command("\"test_category_id\":2,"
            + "\"file\":{\"versao\":\"2.1.0\",\"id\":1,\"crc\":1,\"type\":\"FT_FIRMWARE_APP\"}");

    /**
     * Every status the callback receives, in order. JUnit builds a new instance for each test
     * method, so each test starts with an empty list.
     */
    private final List<StatusTest> judged = new ArrayList<>();
    private ProtoHandler handler;

    @Before
    public void setUp() {
        // The callback ignores its command and postValidation arguments; it keeps only the status.
        handler = new ProtoHandler((command, status, postValidation) -> {
            judged.add(status);
            return Unit.INSTANCE;
        });
    }

    @org.junit.Test
    public void acksAndNacksJudgeOnlyTheCommandsThatAwaitThem() {
        assertEquals(StatusTest.Success.class, judge(BLOCKER, LantavexCommands.Ack.newBuilder().setCommandID(31).build()));
        assertEquals(StatusTest.Failed.class, judge(BLOCKER, LantavexCommands.Nack.newBuilder().setCommandID(31).build()));
        assertEquals(StatusTest.Error.class, judge(GPS, LantavexCommands.Ack.newBuilder().setCommandID(3).build()));
        assertEquals(StatusTest.Failed.class, judge(GPS, "not a device message"));
    }

    @org.junit.Test
    public void reportsAreJudgedByTheTestsEvent() {
        assertEquals(StatusTest.Success.class, judge(BLOCKER, output1(LantavexGpio.OutputState.OS_HIGH)));
        assertEquals(StatusTest.Failed.class, judge(BLOCKER, output1(LantavexGpio.OutputState.OS_LOW)));
        assertEquals(StatusTest.Success.class, judge(FIRMWARE, firmware(2, 1, 3)));
        assertEquals(StatusTest.Failed.class, judge(FIRMWARE, firmware(2, 0, 9)));
        assertEquals(StatusTest.Success.class, judge(FIRMWARE, firmware(3, 0, 0)));
    }

    /**
     * Calls execute with postValidation false and reads the last entry. If nothing has been
     * recorded yet, get(-1) throws IndexOutOfBoundsException.
     */
    private Class<?> judge(Command command, Object reply) {
        handler.execute(command, reply, false);
        return judged.get(judged.size() - 1).getClass();
    }

    private static Command command(String fields) {
        // Adds test_format_id 1 ahead of the given fields, which are spliced in as raw JSON text.
        return new Command(new Gson().fromJson("{\"test_format_id\":1," + fields + "}", Test.class));
    }

    private static LantavexReport.MultipleReportData output1(LantavexGpio.OutputState state) {
        // A position report whose only set field is output 1's state; the assertions expect HIGH
        // to pass the blocker item and LOW to fail it.
        return LantavexReport.MultipleReportData.newBuilder().setNewReportData(LantavexReport.PositionInfo.newBuilder()
                .setIos(LantavexGpio.IOsInfo.newBuilder().setOutputInfo(LantavexGpio.OutputsInfo.newBuilder()
                        .setOutput1State(state)))).build();
    }

    private static LantavexReport.ReportStatus firmware(int major, int minor, int patch) {
        // A status report with one firmware-app file, already applied, carrying only the given
        // major, minor and patch numbers.
        return LantavexReport.ReportStatus.newBuilder().addFiles(LantavexFiletransfer.FileInfo.newBuilder()
                .setFileType(LantavexFiletransfer.FileType.FT_FIRMWARE_APP)
                .setDownloadState(LantavexFiletransfer.DownloadState.DS_APPLIED)
                .setMajor(major).setMinor(minor).setPatch(patch)).build();
    }
}
