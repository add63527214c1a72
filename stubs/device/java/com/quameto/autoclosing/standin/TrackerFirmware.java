package com.quameto.autoclosing.standin;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.quameto.autoclosing.model.domain.wireless.CommandIdentifier;
import com.quameto.autoclosing.utils.proto.BlePackage;
import com.quameto.autoclosing.utils.proto.MT;
import com.quameto.autoclosing.utils.proto.MxtPackageHandler;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import br.com.lantavex.LantavexCommands;
import br.com.lantavex.LantavexConfig;
import br.com.lantavex.LantavexFiletransfer.DownloadState;
import br.com.lantavex.LantavexFiletransfer.FileCommand;
import br.com.lantavex.LantavexFiletransfer.FileErase;
import br.com.lantavex.LantavexFiletransfer.FileInfo;
import br.com.lantavex.LantavexFiletransfer.FileTransfer;
import br.com.lantavex.LantavexFiletransfer.FileType;
import br.com.lantavex.LantavexGpio;
import br.com.lantavex.LantavexGps;
import br.com.lantavex.LantavexNetwork;
import br.com.lantavex.LantavexReport;
import br.com.lantavex.LantavexTelemetry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN, not app code: the firmware side of the vehicle tracker that the app talks to, for
 * {@link StandInTracker}. It reads each frame the app sends with the app's own protocol classes
 * (MxtPackageHandler's frame decoder, the br.com.lantavex messages) and answers from its content:
 * Ack or Nack echoing the commandID, status, position and setup reports from the state it keeps,
 * configuration writes merged into that state, and file transfers pulled chunk by chunk, in order.
 * Written from what the app's code sends and expects (ProtoCommandBuilder, MxtPackageHandler,
 * ProtoService, the wireless repositories), not from any vendor source.
 */
final class TrackerFirmware {

    /**
     * Bytes asked for in each file-transfer request: the app's chunk frame (these bytes and about 50 more) then fits
     * the 1 KB pipe behind Robolectric's RFCOMM socket, so the app's write never waits for the tracker to read.
     */
    static final int CHUNK_SIZE = 960;
    /** A chunk request that gets no answer is repeated after this long, up to the command's maxTries. */
    static final long RETRY_MILLIS = 1000;
    /** Time taken to get ready for a file before asking for its first chunk. */
    static final long PREPARE_MILLIS = 300;

    private static final Method NEXT_BYTE;

    static {
        try {
            NEXT_BYTE = MxtPackageHandler.class.getDeclaredMethod("handleNewByte", byte.class, Function1.class);
            NEXT_BYTE.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private interface Command {
        void answer(byte[] payload, List<byte[]> replies) throws InvalidProtocolBufferException;
    }

    private final long serial;
    private final Map<Integer, Command> commands = new HashMap<>();
    private final Map<FileType, FileInfo> files = new LinkedHashMap<>();
    private final Map<Integer, LantavexGpio.OutputState> outputs = new HashMap<>();
    private LantavexConfig.MaxConfig config = LantavexConfig.MaxConfig.getDefaultInstance();
    private Transfer transfer;
    private volatile boolean answering = true;
    /** Bytes of a file after which the transfer pauses (0: none), so that a cancel can reach it midway. */
    private volatile int holdAt;
    private volatile boolean refusing;
    private volatile int rpmPulses;

    TrackerFirmware(long serial) {
        this.serial = serial;
        files.put(FileType.FT_FIRMWARE_APP, FileInfo.newBuilder().setFileType(FileType.FT_FIRMWARE_APP)
                .setMajor(1).setMinor(0).setPatch(0).setDownloadState(DownloadState.DS_APPLIED).build());

        MT mt = MT.INSTANCE;
        // The app answers a device keep-alive and then pings on its own: the tracker never answers one.
        commands.put(mt.getLANTAVEX_CMD_KEEP_ALIVE(), (p, r) -> { });
        commands.put(mt.getLANTAVEX_CMD_REQUEST_STATUS(), (p, r) -> {
            LantavexCommands.BasicCommand.parseFrom(p);
            r.add(frame(mt.getLANTAVEX_CMD_STATUS(), status()));
        });
        commands.put(mt.getLANTAVEX_CMD_REQUEST_POSITION_IN_RAM(), (p, r) -> {
            LantavexCommands.BasicCommand.parseFrom(p);
            r.add(frame(mt.getLANTAVEX_CMD_POSITION(), position()));
        });
        commands.put(mt.getLANTAVEX_CMD_REQUEST_SETUP(), (p, r) -> r.add(frame(mt.getLANTAVEX_CMD_SETUP_DATA(),
                LantavexConfig.ReportMaxConfig.newBuilder().setDeviceID(serial)
                        .setCommandID(LantavexCommands.BasicCommand.parseFrom(p).getCommandID()).setConfig(config).build())));
        commands.put(mt.getLANTAVEX_CMD_CHANGE_SETUP(), (p, r) -> {
            LantavexConfig.ChangeMaxConfig change = LantavexConfig.ChangeMaxConfig.parseFrom(p);
            if (refused(change.getCommandID(), r)) return;
            config = LantavexConfig.MaxConfig.newBuilder(config).mergeFrom(change.getConfig()).build();
            r.add(ack(change.getCommandID()));
        });
        commands.put(mt.getLANTAVEX_CMD_ACQUIRE_VEHICLE_SIGNATURE(), this::vehicleSignature);
        commands.put(mt.getLANTAVEX_CMD_SET_VARIABLES(), (p, r) -> r.add(ack(LantavexCommands.Variables.parseFrom(p).getCommandID())));
        commands.put(mt.getLANTAVEX_CMD_SET_OUTPUT(), this::setOutput);
        commands.put(mt.getLANTAVEX_CMD_WRITE_RS232(), (p, r) -> r.add(ack(LantavexCommands.WriteRs232.parseFrom(p).getCommandID())));
        // A routed frame carries a whole frame for the serial port behind the tracker: it is
        // answered as if it had come directly.
        commands.put(mt.getLANTAVEX_CMD_ROUTER(), (p, r) ->
                r.addAll(receive(new MxtPackageHandler(), LantavexNetwork.RoutePack.parseFrom(p).getData().toByteArray())));
        commands.put(mt.getLANTAVEX_CMD_FILE_ERASE(), (p, r) -> {
            FileErase erase = FileErase.parseFrom(p);
            if (refused(erase.getCommandID(), r)) return;
            files.remove(erase.getFileType());
            r.add(ack(erase.getCommandID()));
        });
        commands.put(mt.getLANTAVEX_CMD_FILE_CHANGE(), this::startTransfer);
        commands.put(mt.getLANTAVEX_CMD_FILE_DATA(), this::chunk);
        commands.put(mt.getLANTAVEX_CMD_FILE_CANCEL(), this::cancelTransfer);
    }

    /** While not answering the tracker keeps the link but stays silent, as when it sleeps. */
    void setAnswering(boolean answering) {
        this.answering = answering;
    }

    /**
     * Decodes the bytes with the link's own decoder (frames may span calls) and returns the frames
     * that answer every frame they complete, in order. Unknown types and unreadable payloads get
     * no answer: without a commandID there is nothing to echo.
     */
    synchronized List<byte[]> receive(MxtPackageHandler decoder, byte[] bytes) {
        List<BlePackage> frames = new ArrayList<>();
        Function1<BlePackage, Unit> keep = frame -> {
            frames.add(frame);
            return Unit.INSTANCE;
        };
        try {
            for (byte b : bytes) NEXT_BYTE.invoke(decoder, b, keep);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        List<byte[]> replies = new ArrayList<>();
        for (BlePackage frame : frames) {
            Command command = commands.get(frame.getMessageType());
            if (!answering || command == null) continue;
            try {
                byte[] payload = frame.getByteArray();
                command.answer(payload == null ? new byte[0] : payload, replies);
            } catch (InvalidProtocolBufferException e) {
                // Unreadable: no answer.
            }
        }
        return replies;
    }

    /** While refusing the tracker answers with a Nack every command it would acknowledge, and applies none. */
    void setRefusing(boolean refusing) {
        this.refusing = refusing;
    }

    /** A command refused (while refusing) gets its Nack here, before it changes anything. */
    private boolean refused(long commandId, List<byte[]> replies) {
        if (refusing) replies.add(nack(commandId));
        return refusing;
    }

    /** The engine speed the tracker's RPM pulse input reads, reported in each position (0: no pulses). */
    void setRpmPulses(int pulses) {
        this.rpmPulses = pulses;
    }

    /** The transfer pauses once it holds this many bytes of the file, until set again (0: no pause). */
    void setHold(int bytes) {
        this.holdAt = bytes;
    }

    private boolean held() {
        return holdAt > 0 && transfer.received.size() >= holdAt;
    }

    /** A chunk request that went unanswered is repeated; after maxTries the transfer fails. */
    synchronized List<byte[]> tick() {
        List<byte[]> replies = new ArrayList<>();
        if (transfer != null && answering && !held() && System.currentTimeMillis() >= transfer.dueAt) {
            if (transfer.tries >= transfer.maxTries) {
                finish(DownloadState.DS_FAILED_RETRIES);
            } else {
                replies.add(request());
            }
        }
        return replies;
    }

    /** MaxIO configuration files are the MaxIO's, reported as its accessory's (the accessory's ID follows the tracker's). */
    private LantavexReport.ReportStatus status() {
        LantavexReport.ReportStatus.Builder status = LantavexReport.ReportStatus.newBuilder()
                .setLoraID(serial)
                .setIdentificationPack(LantavexReport.IDPack.newBuilder().setUniqueID(ByteString.copyFromUtf8(Long.toString(serial))));
        LantavexReport.AccessoryStatus.Builder maxIO = LantavexReport.AccessoryStatus.newBuilder().setDeviceID(serial + 1);
        for (FileInfo file : files.values()) {
            if (file.getFileType() == FileType.FT_MAXIO_CONFIG) maxIO.addFiles(file);
            else status.addFiles(file);
        }
        if (maxIO.getFilesCount() > 0) status.addAccessories(maxIO);
        return status.build();
    }

    private LantavexReport.MultipleReportData position() {
        LantavexGpio.OutputsInfo.Builder outputInfo = LantavexGpio.OutputsInfo.newBuilder()
                .setOutput1State(output(1)).setOutput2State(output(2)).setOutput3State(output(3)).setOutput4State(output(4))
                .setOutput5State(output(5)).setOutput6State(output(6)).setOutput7State(output(7)).setOutput8State(output(8));
        return LantavexReport.MultipleReportData.newBuilder().setNewReportData(LantavexReport.PositionInfo.newBuilder()
                .setFlags(LantavexReport.FlagsInfo.newBuilder().setDeviceInfo(
                        LantavexReport.DeviceFlags.newBuilder().setExtPowerValue(12800).setExtPowerState(true)))
                .setGps(LantavexGps.GpsInfo.newBuilder().setFixState(LantavexGps.FixState.FS_FIX_3D).setSvn(8))
                .setTelemetry(LantavexTelemetry.TelemetryInfo.newBuilder()
                        .setFlags(LantavexTelemetry.TelemetryFlags.newBuilder().setMoving(false))
                        .setRpm(LantavexTelemetry.RpmInfo.newBuilder().setPulse(rpmPulses)
                                .setMain(LantavexTelemetry.TelemetryDataSource.TDS_PULSE)))
                .setIos(LantavexGpio.IOsInfo.newBuilder()
                        .setIgnitionState(LantavexGpio.InputState.IST_DIGITAL_LOW).setOutputInfo(outputInfo)))
                .build();
    }

    private LantavexGpio.OutputState output(int number) {
        LantavexGpio.OutputState state = outputs.get(number);
        return state == null ? LantavexGpio.OutputState.OS_LOW : state;
    }

    /** Both MaxIO steps share this type: the embedded-action variables carry a commandID, the MaxIO configuration none. */
    private void vehicleSignature(byte[] payload, List<byte[]> replies) throws InvalidProtocolBufferException {
        LantavexCommands.Variables variables = LantavexCommands.Variables.parseFrom(payload);
        if (variables.hasCommandID()) {
            replies.add(ack(variables.getCommandID()));
            return;
        }
        if (refused(CommandIdentifier.CONFIG_MAXIO.getId(), replies)) return;
        LantavexConfig.MaxIOConfig maxIO = LantavexConfig.MaxIOConfig.parseFrom(payload);
        LantavexConfig.MaxConfig.Builder merged = LantavexConfig.MaxConfig.newBuilder(config);
        if (maxIO.hasIos()) merged.mergeIos(maxIO.getIos());
        if (maxIO.hasSystem()) merged.mergeSystem(maxIO.getSystem());
        if (maxIO.hasTelemetry()) merged.mergeTelemetry(maxIO.getTelemetry());
        config = merged.build();
        replies.add(ack(CommandIdentifier.CONFIG_MAXIO.getId()));
    }

    private void setOutput(byte[] payload, List<byte[]> replies) throws InvalidProtocolBufferException {
        LantavexCommands.SetOutput setOutput = LantavexCommands.SetOutput.parseFrom(payload);
        if (!setOutput.hasCommandID()) return;
        List<LantavexGpio.OutputControl> controls = new ArrayList<>(setOutput.getOutputsList());
        controls.addAll(setOutput.getAccessoriesOutputsList());
        if (controls.isEmpty()) {
            replies.add(nack(setOutput.getCommandID()));
            return;
        }
        if (refused(setOutput.getCommandID(), replies)) return;
        for (LantavexGpio.OutputControl control : controls) outputs.put(control.getOutput().getNumber(), control.getState());
        replies.add(ack(setOutput.getCommandID()));
    }

    private void startTransfer(byte[] payload, List<byte[]> replies) throws InvalidProtocolBufferException {
        FileCommand command = FileCommand.parseFrom(payload);
        if (command.getFileInfoCount() == 0 || command.getFileInfo(0).getFileSize() <= 0) {
            replies.add(nack(command.getCommandID()));
            return;
        }
        if (refused(command.getCommandID(), replies)) return;
        transfer = new Transfer(command.getFileInfo(0), Math.max(1, command.getMaxTries()));
        replies.add(ack(command.getCommandID()));
    }

    /**
     * Chunks must come in order: a repeated one is ignored, one at another offset or of another
     * size gets a Nack (FILE_TRANSFER_CHUNK's id) and the expected chunk is asked for again. The
     * next request acknowledges a chunk; the last one is acknowledged with an Ack once the CRC-32
     * of the whole file matches, and the file is then reported applied.
     */
    private void chunk(byte[] payload, List<byte[]> replies) throws InvalidProtocolBufferException {
        FileTransfer chunk = FileTransfer.parseFrom(payload);
        long chunkId = CommandIdentifier.FILE_TRANSFER_CHUNK.getId();
        if (transfer == null) {
            replies.add(nack(chunkId));
            return;
        }
        int expected = transfer.received.size();
        if (chunk.getOffset() < expected) return;
        if (chunk.getOffset() != expected || chunk.getData().size() != transfer.requested) {
            replies.add(nack(chunkId));
            replies.add(request());
            return;
        }
        transfer.received.write(chunk.getData().toByteArray(), 0, chunk.getData().size());
        transfer.tries = 0;
        if (transfer.received.size() < transfer.info.getFileSize()) {
            if (!held()) replies.add(request());
            return;
        }
        CRC32 crc = new CRC32();
        crc.update(transfer.received.toByteArray());
        boolean intact = (int) crc.getValue() == transfer.info.getFileCrc32();
        finish(intact ? DownloadState.DS_APPLIED : DownloadState.DS_FAILED_CRC);
        replies.add(intact ? ack(chunkId) : nack(chunkId));
    }

    private void cancelTransfer(byte[] payload, List<byte[]> replies) throws InvalidProtocolBufferException {
        FileCommand command = FileCommand.parseFrom(payload);
        if (command.getFileInfoCount() == 0) {
            replies.add(nack(command.getCommandID()));
            return;
        }
        if (refused(command.getCommandID(), replies)) return;
        FileType type = command.getFileInfo(0).getFileType();
        if (transfer != null && (type == FileType.FT_ALL || type == transfer.info.getFileType())) {
            finish(DownloadState.DS_CANCELED);
        }
        replies.add(ack(command.getCommandID()));
    }

    private byte[] request() {
        int offset = transfer.received.size();
        transfer.requested = Math.min(CHUNK_SIZE, transfer.info.getFileSize() - offset);
        transfer.tries++;
        transfer.dueAt = System.currentTimeMillis() + RETRY_MILLIS;
        FileInfo info = FileInfo.newBuilder(transfer.info).setDownloadState(DownloadState.DS_DOWNLOADING)
                .setDownloadProgress((int) (100L * offset / transfer.info.getFileSize())).build();
        return frame(MT.INSTANCE.getLANTAVEX_CMD_FILE_REQUEST_DATA(), FileTransfer.newBuilder().setDeviceID(serial)
                .setFileInfo(info).setOffset(offset).setSize(transfer.requested).build());
    }

    private void finish(DownloadState state) {
        int progress = (int) (100L * transfer.received.size() / transfer.info.getFileSize());
        files.put(transfer.info.getFileType(), FileInfo.newBuilder(transfer.info)
                .setDownloadState(state).setDownloadProgress(progress).build());
        transfer = null;
    }

    private byte[] ack(long commandId) {
        if (refusing) return nack(commandId);
        return frame(MT.INSTANCE.getLANTAVEX_CMD_ACK(), LantavexCommands.Ack.newBuilder().setCommandID(commandId).build());
    }

    private static byte[] nack(long commandId) {
        return frame(MT.INSTANCE.getLANTAVEX_CMD_NACK(), LantavexCommands.Nack.newBuilder().setCommandID(commandId).build());
    }

    private static byte[] frame(int type, com.google.protobuf.MessageLite message) {
        return MxtPackageHandler.Companion.formatLantavex(message.toByteArray(), type);
    }

    /** One file being pulled from the app: what the FileCommand announced and what has arrived. */
    private static final class Transfer {
        final FileInfo info;
        final int maxTries;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();
        int requested;
        int tries;
        long dueAt = System.currentTimeMillis() + PREPARE_MILLIS;

        Transfer(FileInfo info, int maxTries) {
            this.info = info;
            this.maxTries = maxTries;
        }
    }
}
