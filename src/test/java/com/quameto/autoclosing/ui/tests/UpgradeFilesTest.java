/*
 * Drives the upgrade-files screen end to end against the tracker set up by WirelessScreenTestBase.
 * open builds a plan whose only item is a file-sending command, connects, registers that command
 * as the current test entry and shows the fragment for it. One test lets the transfer run through
 * a recreation and compares the saved download with the tracker's own file report. The other
 * cancels as soon as the view model reports a transfer in progress.
 */
package com.quameto.autoclosing.ui.tests;

import androidx.lifecycle.ViewModelProviders;

import com.quameto.autoclosing.model.domain.woState.equipments.DeviceEquipment;
import com.quameto.autoclosing.ui.tests.upgradeFiles.UpgradeFilesFragment;
import com.quameto.autoclosing.ui.tests.upgradeFiles.UpgradeFilesViewModel;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.CRC32;

import br.com.lantavex.LantavexFiletransfer.DownloadState;
import br.com.lantavex.LantavexFiletransfer.FileInfo;
import br.com.lantavex.LantavexFiletransfer.FileType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The upgrade screen downloads the command's file from the chosen server, then sends it to the tracker. */
public class UpgradeFilesTest extends WirelessScreenTestBase {

    /**
     * Builds one server test item as JSON, marked as a command and naming its file by id and type.
     * The first test expects the download of id 501 at 501.bin in the files directory.
     */
    private static String sendFile(long fileId, String type) {
        return "{\"woc_activation_teste_id\": 1, \"activation_procedure_id\": 11, \"description\": \"Enviar arquivo\", \"enable\": true,"
                + " \"execution_order\": 1, \"type\": 1, \"sub_type\": 1, \"is_command\": true, \"file\": {\"id\": " + fileId
                + ", \"type\": \"" + type + "\"}}";
    }

    /**
     * The link is started and waited for before anything else, so the fragment starts on a live
     * connection. The same index-0 command is both the shared current entry and the fragment's
     * argument.
     */
    private UpgradeFilesFragment open(String test) {
        DeviceEquipment device = device(test);
        connect(device);
        shared.startTestEntry(command(device, 0));
        UpgradeFilesFragment fragment = UpgradeFilesFragment.Companion.newInstance(command(device, 0));
        show(fragment);
        return fragment;
    }

    @Test
    public void theDownloadedFileIsSentInFullAndTheScreenClosesWhenTheTrackerHasIt() throws Exception {
        open(sendFile(501, "FT_FIRMWARE_APP"));
        // The screen is rotated during the transfer: the new one is the one that closes.
        controller.recreate();
        // After recreate the controller holds the new activity, so the wait below watches the
        // screen that must finish, not the destroyed one.
        activity = controller.get();
        waitFor(activity::isFinishing);

        byte[] downloaded = Files.readAllBytes(new File(app.getFilesDir(), "501.bin").toPath());
        CRC32 crc = new CRC32();
        crc.update(downloaded);
        FileInfo sent = trackerFile(FileType.FT_FIRMWARE_APP);
        assertEquals(DownloadState.DS_APPLIED, sent.getDownloadState());
        assertEquals(downloaded.length, sent.getFileSize());
        // CRC32 gives an unsigned value in a long. The cast keeps its low 32 bits, so a checksum
        // of 0xFFFFFFFF compares as -1 against the tracker's int field.
        assertEquals((int) crc.getValue(), sent.getFileCrc32());
        assertTrue(shared.getCurrentTestEntry().isExecuted());
    }

    @Test
    public void aCancelStopsTheTransfer() {
        UpgradeFilesFragment fragment = open(sendFile(502, "FT_CUSTOM_REPORT_DATA"));
        UpgradeFilesViewModel viewModel = ViewModelProviders.of(fragment).get(UpgradeFilesViewModel.class);
        // The tracker has acknowledged the transfer and gets ready to pull the file's chunks.
        waitFor(viewModel::isTransferring);

        viewModel.cancelFileTransfer();
        // trackerFile returns null when the status lists no file of this type, so the query is
        // repeated until one appears before its state is read.
        waitFor(() -> trackerFile(FileType.FT_CUSTOM_REPORT_DATA) != null);
        FileInfo stopped = trackerFile(FileType.FT_CUSTOM_REPORT_DATA);
        assertEquals(DownloadState.DS_CANCELED, stopped.getDownloadState());
        assertTrue(stopped.getDownloadProgress() < 100);
    }
}
