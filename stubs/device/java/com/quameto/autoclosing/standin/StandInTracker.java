package com.quameto.autoclosing.standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.quameto.autoclosing.model.wireless.providers.bluetooth.BluetoothLowEnergyProvider;
import com.quameto.autoclosing.utils.proto.MxtPackageHandler;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * STAND-IN, not app code: the vehicle tracker the app connects to over Bluetooth, for runs under
 * Robolectric (tests, and a start command on the test class path). It stands behind Robolectric's
 * Bluetooth shadows as a bonded, dual-mode device named {@code TRK-<serial>}, the name the app
 * matches against the serial. Whenever the phone's adapter starts discovering, the tracker is
 * found (an ACTION_FOUND broadcast, which Robolectric's adapter does not send by itself). It
 * serves:
 * <ul>
 * <li>the RFCOMM (serial port profile) socket that {@code createRfcommSocketToServiceRecord}
 * hands the app, reading the socket's output and writing its input; when the app closes the
 * socket the tracker drops its side and a later connection gets a new socket;</li>
 * <li>a GATT server for the BLE provider, on the UUIDs that BluetoothLowEnergyProvider chose:
 * the app's writes of at most MTU - 3 bytes reach the tracker (longer ones are refused), its
 * answers go back as notifications of that size; it agrees to an MTU of {@link #GATT_MTU} at
 * most.</li>
 * </ul>
 * What it answers is {@link TrackerFirmware}'s. One thread of its own reads, writes and announces,
 * so the pipes behind the socket always have a live peer; {@link #close()} switches it off.
 */
public final class StandInTracker implements Closeable {

    /** The serial port profile UUID that BluetoothClassicProvider connects to. */
    public static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** The largest ATT MTU the tracker's BLE side agrees to. */
    public static final int GATT_MTU = 185;

    private static final long POLL_MILLIS = 2;
    private static final long DRAIN_MILLIS = 2000;

    private final Context context;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final BluetoothDevice device;
    private final TrackerFirmware firmware;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Queue<Runnable> radioTasks = new ConcurrentLinkedQueue<>();
    private final Thread radio;
    private volatile boolean on = true;
    private RfcommLink rfcomm;
    private volatile GattLink gatt;
    private Link lastLink;

    private StandInTracker(Context context, long serial, String address) {
        this.context = context.getApplicationContext();
        this.firmware = new TrackerFirmware(serial);
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setName(getName(serial));
        shadowDevice.setType(BluetoothDevice.DEVICE_TYPE_DUAL);
        shadowDevice.setBondState(BluetoothDevice.BOND_BONDED);
        shadowDevice.setGattConnectionInterceptor(this::onGattConnection);
        ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setBondedDevices(Collections.singleton(device));
        rfcomm = new RfcommLink();
        radio = new Thread(this::run, "stand-in tracker " + serial);
        radio.setDaemon(true);
        radio.start();
    }

    /** Switches on a tracker with this serial, at this Bluetooth address. */
    public static StandInTracker start(Context context, long serial, String address) {
        return new StandInTracker(context, serial, address);
    }

    /** The advertised name: the app connects to a device whose name contains the serial. */
    public static String getName(long serial) {
        return "TRK-" + serial;
    }

    /** The file transfer pauses once it holds this many bytes (0: it doesn't), as a busy tracker's does. */
    public void setHold(int bytes) {
        firmware.setHold(bytes);
    }

    /** While not answering the tracker keeps its links but stays silent, as a sleeping tracker does. */
    public void setAnswering(boolean answering) {
        firmware.setAnswering(answering);
    }

    /** While refusing the tracker answers with a Nack every command it would acknowledge, and applies none. */
    public void setRefusing(boolean refusing) {
        firmware.setRefusing(refusing);
    }

    /** The engine speed the tracker's RPM pulse input reads from now on, reported in each position. */
    public void setRpmPulses(int pulses) {
        firmware.setRpmPulses(pulses);
    }

    /** Switches the tracker off: the radio thread ends, a GATT client sees the link drop. */
    @Override
    public void close() {
        on = false;
        try {
            radio.join(DRAIN_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        GattLink link = gatt;
        if (link != null) link.shadow.notifyDisconnection(device.getAddress());
    }

    private void run() {
        boolean wasDiscovering = false;
        while (on) {
            boolean discovering = adapter.isDiscovering();
            if (discovering && !wasDiscovering) main.post(() -> context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_NAME, device.getName())));
            wasDiscovering = discovering;
            for (Runnable task = radioTasks.poll(); task != null; task = radioTasks.poll()) task.run();
            try {
                rfcomm.serve();
                GattLink link = gatt;
                if (link != null) link.serve();
                if (lastLink != null) lastLink.send(firmware.tick());
                Thread.sleep(POLL_MILLIS);
            } catch (IOException e) {
                // The app's side of a pipe is gone; the link is served again once it reconnects.
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Builds the tracker's GATT service for a new client and lets it connect from the radio thread. */
    private void onGattConnection(BluetoothGatt client) {
        BluetoothGattService service = new BluetoothGattService(BluetoothLowEnergyProvider.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BluetoothLowEnergyProvider.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BluetoothLowEnergyProvider.NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(BluetoothLowEnergyProvider.CCC_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt shadow = Shadow.extract(client);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        GattLink link = new GattLink(client, shadow, notify);
        shadow.setGattCallback(link.new Tap());
        gatt = link;
        radioTasks.add(() -> shadow.notifyConnection(device.getAddress()));
    }

    /** One connection to the app; replies go back over the link the last frame came in on. */
    private abstract class Link {
        MxtPackageHandler decoder = new MxtPackageHandler();

        abstract void send(byte[] frame) throws IOException;

        void received(byte[] bytes) throws IOException {
            lastLink = this;
            send(firmware.receive(decoder, bytes));
        }

        void send(Iterable<byte[]> frames) throws IOException {
            for (byte[] frame : frames) send(frame);
        }
    }

    private final class RfcommLink extends Link {
        private BluetoothSocket socket;
        private ShadowBluetoothSocket shadow;
        private boolean wasConnected;

        RfcommLink() {
            open();
        }

        /** Robolectric hands every createRfcommSocketToServiceRecord caller the same socket. */
        private void open() {
            try {
                socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            shadow = Shadow.extract(socket);
            decoder = new MxtPackageHandler();
        }

        void serve() throws IOException {
            if (socket.isConnected()) {
                wasConnected = true;
                PipedInputStream fromApp = shadow.getOutputStreamSink();
                int available = fromApp.available();
                if (available > 0) {
                    byte[] bytes = new byte[available];
                    received(Arrays.copyOf(bytes, fromApp.read(bytes, 0, available)));
                }
            } else if (wasConnected) {
                // The app closed the socket: its reader sees the end of the stream, and the next
                // connection gets a fresh socket.
                wasConnected = false;
                shadow.getInputStreamFeeder().close();
                if (lastLink == this) lastLink = null;
                ShadowBluetoothDevice.reset();
                open();
            }
        }

        /**
         * The app parses only the last frame completed in one read, so each frame is written once
         * the app has read everything before it.
         */
        @Override
        void send(byte[] frame) throws IOException {
            InputStream appReads = socket.getInputStream();
            long deadline = System.currentTimeMillis() + DRAIN_MILLIS;
            while (appReads.available() > 0 && System.currentTimeMillis() < deadline) sleep();
            OutputStream toApp = shadow.getInputStreamFeeder();
            toApp.write(frame);
            toApp.flush();
        }
    }

    private final class GattLink extends Link {
        final BluetoothGatt client;
        final ShadowBluetoothGatt shadow;
        final BluetoothGattCharacteristic notify;
        final BluetoothGattCallback app;
        final Queue<byte[]> written = new ConcurrentLinkedQueue<>();
        volatile int mtu = 23;
        volatile boolean subscribed;

        GattLink(BluetoothGatt client, ShadowBluetoothGatt shadow, BluetoothGattCharacteristic notify) {
            this.client = client;
            this.shadow = shadow;
            this.notify = notify;
            this.app = shadow.getGattCallback();
        }

        void serve() throws IOException {
            for (byte[] bytes = written.poll(); bytes != null; bytes = written.poll()) received(bytes);
        }

        @Override
        void send(byte[] frame) {
            if (!subscribed) return;
            for (int offset = 0; offset < frame.length; offset += mtu - 3) {
                byte[] part = Arrays.copyOfRange(frame, offset, Math.min(frame.length, offset + mtu - 3));
                notify.setValue(part);
                app.onCharacteristicChanged(client, notify, part);
            }
        }

        /** Sits between Robolectric's GATT client and the app's callback, seeing what the app does. */
        final class Tap extends BluetoothGattCallback {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED && gatt == GattLink.this) gatt = null;
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int requested, int status) {
                mtu = Math.min(requested, GATT_MTU);
                app.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                subscribed = Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, descriptor.getValue());
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                // A write longer than the MTU allows is refused, as ATT refuses it.
                byte[] value = characteristic.getValue();
                boolean fits = value.length <= mtu - 3;
                if (fits) written.add(value.clone());
                app.onCharacteristicWrite(g, characteristic, fits ? status : BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH);
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(POLL_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
