// A small working stand-in for the CorpNet networking library, written for this app (CorpNet
// can't be had from a registry here). Only what the app calls is provided.
package net.corpwar.lib.corpnet;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.function.Consumer;

/**
 * One TCP connection. Each object travels as a frame: a 4-byte length, then the object's Java
 * serialised bytes. A writer thread sends the queued frames in order; the thread that calls
 * run() reads frames and hands them to the listener.
 */
final class Connection {
    private static final int MAX_FRAME = 64 * 1024 * 1024;

    final UUID id;
    private final Socket socket;
    private final DataInputStream in;
    private final BlockingQueue<byte[]> outbox;
    private final ListenerSlot listeners;
    private final Consumer<Connection> onClosed;
    private volatile boolean killed;
    private volatile Thread writer;

    Connection(UUID id, Socket socket, DataInputStream in, BlockingQueue<byte[]> outbox,
               ListenerSlot listeners, Consumer<Connection> onClosed) {
        this.id = id;
        this.socket = socket;
        this.in = in;
        this.outbox = outbox;
        this.listeners = listeners;
        this.onClosed = onClosed;
    }

    /** Serialises an object with an ObjectOutputStream. */
    static byte[] serialise(Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            throw new IllegalArgumentException("Can't serialise " + object, e);
        }
        return bytes.toByteArray();
    }

    /** Starts a daemon thread. */
    static Thread startDaemon(String name, Runnable task) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    boolean isKilled() {
        return killed;
    }

    /** Queues a frame; it is ignored once the connection is killed. */
    void send(byte[] frame) {
        if (!killed) {
            outbox.add(frame);
        }
    }

    /** Closes the connection from this side. Frames still queued are dropped. */
    void kill() {
        killed = true;
        closeSocket();
        listeners.wake();
        Thread w = writer;
        if (w != null) {
            w.interrupt();
        }
    }

    /**
     * Sends queued frames on a new thread and reads on this one until the connection ends, then
     * reports the loss to the listener, unless the connection was killed on this side.
     */
    void run() {
        writer = startDaemon("CorpNet writer " + id, this::writeLoop);
        try {
            while (true) {
                int length = in.readInt();
                if (length < 0 || length > MAX_FRAME) {
                    throw new IOException("Bad frame length " + length);
                }
                byte[] data = new byte[length];
                in.readFully(data);
                DataReceivedListener listener = listeners.await(this);
                if (listener == null) {
                    break;
                }
                try {
                    listener.receivedMessage(new Message(id, data));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            // The other side closed, or the connection was lost or killed.
        }
        closeSocket();
        writer.interrupt();
        onClosed.accept(this);
        if (!killed) {
            DataReceivedListener listener = listeners.await(this);
            if (listener != null) {
                listener.disconnected(id);
            }
        }
    }

    private void writeLoop() {
        try {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            while (!killed) {
                byte[] frame = outbox.take();
                out.writeInt(frame.length);
                out.write(frame);
                if (outbox.isEmpty()) {
                    out.flush();
                }
            }
        } catch (IOException | InterruptedException e) {
            // Closed; the reader notices and reports it.
        }
        closeSocket();
    }

    private void closeSocket() {
        try {
            socket.close();
        } catch (IOException e) {
            // Already closed.
        }
    }
}
