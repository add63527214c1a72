/*
 * Checks the app's frame builder and MxtPackageHandler against each other. Each command the
 * builder offers is run byte by byte through the handler's private decoder. The test then checks
 * the frame's message type and the command id parsed from its payload with the matching protobuf
 * message. A second test goes through the public handle entry point with an Ack frame: where the
 * CRC sits and what it covers, a flipped CRC bit, two frames in one buffer, a cut-off frame and a
 * declared size too large for the buffer.
 */
package com.quameto.autoclosing.utils.proto;

import com.google.gson.Gson;
import com.quameto.autoclosing.model.domain.wireless.fileHolder.EnableRpmPulsesFileHolder;
import com.quameto.autoclosing.model.domain.wireless.fileHolder.FirmwareFileHolder;
import com.quameto.autoclosing.model.domain.wireless.fileHolder.base.WirelessFileHolder;
import com.quameto.autoclosing.model.domain.woState.tests.coreValues.CoreAccessorySetup;
import com.quameto.autoclosing.model.online.tests.CheckTestsByConfigurationResponse.TestByConfiguration.TestGroup.Test.AccessorySetup;
import com.quameto.autoclosing.utils.test.Crc16MaxTrack;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.com.lantavex.LantavexCommands;
import br.com.lantavex.LantavexConfig;
import br.com.lantavex.LantavexFiletransfer;
import br.com.lantavex.LantavexNetwork;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Frames the app sends decode back to their type and message; damaged frames are refused. */
public class FramingTest {

    /**
     * Builder singleton shared by every assertion; DEVICE is the device id given to each builder
     * call that takes one.
     */
    private static final ProtoCommandBuilder BUILD = ProtoCommandBuilder.INSTANCE;
    private static final long DEVICE = 123456L;

    /**
     * Reads a command id out of a payload. It is declared here, rather than taken from
     * java.util.function, so the lambdas may throw the checked exception of protobuf's parseFrom.
     */
    private interface CommandId {
        long of(byte[] payload) throws Exception;
    }

    @Test
    public void everyKindOfCommandFrameDecodesBack() throws Exception {
        // Accessory on port 2, reused by every builder call below that needs a port.
        CoreAccessorySetup port2 = new CoreAccessorySetup(new Gson().fromJson(
                "{\"port\":2,\"port_type\":1,\"serial_number\":\"77\",\"accessory_type\":1}", AccessorySetup.class));
        FirmwareFileHolder firmware = new FirmwareFileHolder();
        firmware.setVersion("1.2.3");
        firmware.setFileBytes(new byte[]{1, 2, 3});
        EnableRpmPulsesFileHolder rpm = new EnableRpmPulsesFileHolder();
        rpm.setFileBytes(EnableRpmPulsesFileHolder.Companion.getEnableRpmPulsesBytes(1.0f));
        // A device request for the slice at offset 3, size 2, which the chunk reply further down
        // answers.
        LantavexFiletransfer.FileTransfer request = LantavexFiletransfer.FileTransfer.newBuilder().setDeviceID(DEVICE)
                .setFileInfo(LantavexFiletransfer.FileInfo.newBuilder().setFileType(LantavexFiletransfer.FileType.FT_FIRMWARE_APP))
                .setOffset(3).setSize(2).build();

        // One parser per payload kind, several of them shared across message types; every 0x108
        // frame, for example, carries a ChangeMaxConfig.
        CommandId basic = p -> LantavexCommands.BasicCommand.parseFrom(p).getCommandID();
        CommandId file = p -> LantavexFiletransfer.FileCommand.parseFrom(p).getCommandID();
        CommandId change = p -> LantavexConfig.ChangeMaxConfig.parseFrom(p).getCommandID();
        CommandId variables = p -> LantavexCommands.Variables.parseFrom(p).getCommandID();
        CommandId output = p -> LantavexCommands.SetOutput.parseFrom(p).getCommandID();
        CommandId rs232 = p -> LantavexCommands.WriteRs232.parseFrom(p).getCommandID();

        assertFrame(BUILD.getKeepAliveCommand(DEVICE), 0, basic, 1);
        assertFrame(BUILD.getStatusCommand(DEVICE), 16, basic, 2);
        assertFrame(BUILD.getPositionCommand(DEVICE), 22, basic, 3);
        assertFrame(BUILD.getSetupCommand(DEVICE), 19, basic, 4);
        assertFrame(BUILD.getFirmwareFileTransferCommand(DEVICE, firmware), 6, file, 5);
        assertFrame(BUILD.getEnableRPMPulsesFileTransferCommand(DEVICE, rpm), 6, file, 15);
        assertFrame(BUILD.getFileTransferCancelCommand(DEVICE, LantavexFiletransfer.FileType.FT_PROFILE), 10, file, 7);
        assertFrame(BUILD.getLogChannelCommand(DEVICE, false), 0x108, change, 8);
        assertFrame(BUILD.getPhysicIgnitionConfig(DEVICE), 0x108, change, 9);
        assertFrame(BUILD.getActivateMaxIOStructure1(DEVICE), 0x108, change, 11);
        assertFrame(BUILD.getActivateMaxIOStructure2(DEVICE), 41, variables, 12);
        // This frame has no command id to compare, so the check reads input 1's debounce-on value
        // instead, expected as 2000 for an empty list.
        assertFrame(BUILD.getConfigMaxio(new ArrayList<>()), 41,
                p -> LantavexConfig.MaxIOConfig.parseFrom(p).getIos().getInputs().getInput1().getDebounceOn(), 2000);
        assertFrame(BUILD.getSetOdometerPulses(DEVICE, 500), 35, variables, 19);
        assertFrame(BUILD.getEnableEcuSensor(DEVICE, port2), 0x108, change, 20);
        assertFrame(BUILD.getDeleteDriverList(DEVICE), 9, p -> LantavexFiletransfer.FileErase.parseFrom(p).getCommandID(), 24);
        assertFrame(BUILD.getDriverIdentifierWithoutMaxio2(DEVICE), 23, rs232, 28);
        assertFrame(BUILD.getEnableBlocker(DEVICE, port2), 0x108, change, 31);
        assertFrame(BUILD.getActivateBuzzerWithMaxIO(DEVICE, port2), 49, output, 32);
        assertFrame(BUILD.getDeactivateOutput(DEVICE, port2), 49, output, 37);
        assertFrame(BUILD.getConfigRainSensor(DEVICE, port2), 0x108, change, 40);

        // A routed frame carries a whole inner frame for the device's serial port.
        BlePackage routed = decode(BUILD.getDriverIdentifierWithMaxio1(DEVICE));
        // The outer type is 25. Its payload is a RoutePack whose data is decoded again as a
        // type-23 WriteRs232 frame with command id 25.
        assertEquals(25, routed.getMessageType());
        assertFrame(LantavexNetwork.RoutePack.parseFrom(routed.getByteArray()).getData().toByteArray(), 23, rs232, 25);

        // A file chunk answers the device's request with the requested slice.
        BlePackage chunk = decode(BUILD.getFileTransferChunkCommand(firmware,
                new WirelessFileHolder.FileChunk(2, 3, new byte[]{9, 8}, 50.0, false), request));
        assertEquals(8, chunk.getMessageType());
        LantavexFiletransfer.FileTransfer data = LantavexFiletransfer.FileTransfer.parseFrom(chunk.getByteArray());
        // Offset 3 matches both the request and the chunk's second argument, and the chunk's 50.0
        // comes back as the integer progress 50.
        assertEquals(3, data.getOffset());
        assertEquals(50, data.getFileInfo().getDownloadProgress());
        assertTrue(Arrays.equals(new byte[]{9, 8}, data.getData().toByteArray()));
    }

    @Test
    public void repliesAreDeliveredAndDamagedFramesRefused() {
        // An Ack for command 31 framed by formatLantavex. Each damaged case below edits a clone,
        // so every case starts from this valid frame.
        byte[] ack = MxtPackageHandler.Companion.formatLantavex(
                LantavexCommands.Ack.newBuilder().setCommandID(31).build().toByteArray(), 2);
        MxtPackageHandler handler = new MxtPackageHandler();
        // CRC-16/XMODEM's check value, and the frame carries it over type, format and payload.
        assertEquals(0x31C3, Crc16MaxTrack.INSTANCE.calculate("123456789".getBytes(), 0, 9));
        // The CRC is stored little-endian in bytes 6 and 7 and covers everything from byte 8 to
        // the end of the frame.
        assertEquals(Crc16MaxTrack.INSTANCE.calculate(ack, 8, ack.length - 8), (ack[6] & 0xFF) | (ack[7] & 0xFF) << 8);

        byte[] wrongCrc = ack.clone();
        // Flipping bit 0 of the CRC's low byte must leave the handler delivering nothing.
        wrongCrc[6] ^= 1;
        assertTrue(handle(handler, wrongCrc).isEmpty());
        List<Object> delivered = handle(handler, ack);
        // Each delivery adds two entries: the command id as a long, then the parsed message.
        assertEquals(31L, delivered.get(0));
        assertTrue(delivered.get(1) instanceof LantavexCommands.Ack);
        byte[] twoInOneRead = Arrays.copyOf(ack, 2 * ack.length);
        System.arraycopy(ack, 0, twoInOneRead, ack.length, ack.length);
        // Two copies back to back must give two deliveries, so four entries; a fresh handler keeps
        // the earlier calls out of this count.
        assertEquals(4, handle(new MxtPackageHandler(), twoInOneRead).size());

        // One byte short, the frame never completes and nothing is delivered.
        assertTrue(handle(new MxtPackageHandler(), Arrays.copyOf(ack, ack.length - 1)).isEmpty());
        byte[] oversize = ack.clone();
        oversize[4] = (byte) 0xFB; // size 4091: more than the 4096-byte buffer can hold
        oversize[5] = 0x0F;
        assertTrue(handle(new MxtPackageHandler(), oversize).isEmpty());
    }

    private static void assertFrame(byte[] frame, int type, CommandId parse, long commandId) throws Exception {
        // decode returns null when no frame completes, which assertNotNull reports before the type
        // is compared.
        BlePackage decoded = decode(frame);
        assertNotNull(decoded);
        assertEquals(type, decoded.getMessageType());
        assertEquals(commandId, parse.of(decoded.getByteArray()));
    }

    /**
     * Collects each delivery into a flat list. The callback returns Unit because handle takes a
     * Kotlin function type.
     */
    private static List<Object> handle(MxtPackageHandler handler, byte[] bytes) {
        List<Object> delivered = new ArrayList<>();
        handler.handle(bytes, (id, message) -> {
            delivered.add(id);
            delivered.add(message);
            return Unit.INSTANCE;
        });
        return delivered;
    }

    /** Runs the bytes through the handler's frame decoder and keeps the last frame it completes. */
    private static BlePackage decode(byte[] frame) throws Exception {
        // handleNewByte is private, so reflection reaches it. Its second parameter is the Kotlin
        // Function1 that receives each finished BlePackage.
        Method next = MxtPackageHandler.class.getDeclaredMethod("handleNewByte", byte.class, Function1.class);
        next.setAccessible(true);
        MxtPackageHandler handler = new MxtPackageHandler();
        BlePackage[] decoded = new BlePackage[1];
        Function1<BlePackage, Unit> keep = blePackage -> {
            decoded[0] = blePackage;
            return Unit.INSTANCE;
        };
        // Each completed frame overwrites the slot, so the last one wins; if none completes, the
        // slot stays null.
        for (byte b : frame) next.invoke(handler, b, keep);
        return decoded[0];
    }
}
