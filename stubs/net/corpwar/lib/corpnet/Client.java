// A small working stand-in for the CorpNet networking library, written for this app (CorpNet
// can't be had from a registry here). Only what the app calls is provided.
package net.corpwar.lib.corpnet;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Connects to a Server over TCP. startClient() returns at once: a background thread keeps trying
 * to connect until the server is up, and objects sent meanwhile are queued and delivered in order
 * once connected. Nothing here blocks the caller's thread.
 */
public class Client {
    private static final int RETRY_MILLIS = 200;
    private static final int CONNECT_TIMEOUT_MILLIS = 2000;

    private final BlockingQueue<byte[]> outbox = new LinkedBlockingQueue<>();
    private final ListenerSlot listeners = new ListenerSlot();
    private int port;
    private String ip;
    private boolean started;
    private volatile boolean stopped;
    private Connection connection;

    /** Sets the server's port and address (null means this machine). */
    public void setPortAndIp(int port, String ip) {
        this.port = port;
        this.ip = ip;
    }

    /** Starts connecting in the background. Later calls do nothing. */
    public synchronized void startClient() {
        if (started || stopped) {
            return;
        }
        started = true;
        Connection.startDaemon("CorpNet client " + ip + ":" + port, this::connectLoop);
    }

    /** Sets the listener. Messages that came earlier wait for it and are not lost. */
    public void registerClientListerner(DataReceivedListener listener) {
        listeners.set(listener);
    }

    /** Queues an object for the server. Ignored after the connection is killed or lost. */
    public void sendReliableDataObject(Object object) {
        if (!stopped) {
            outbox.add(Connection.serialise(object));
        }
    }

    /** Closes the connection (or stops trying to connect); the server sees it as disconnected. */
    public synchronized void killConnection() {
        stopped = true;
        if (connection != null) {
            connection.kill();
        }
    }

    /** Tries to connect until it succeeds or the client is killed, then reads on this thread. */
    private void connectLoop() {
        while (!stopped) {
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MILLIS);
                socket.setTcpNoDelay(true);
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                // The server names the connection first.
                UUID id = new UUID(in.readLong(), in.readLong());
                Connection c = new Connection(id, socket, in, outbox, listeners, closed -> stopped = true);
                synchronized (this) {
                    if (stopped) {
                        socket.close();
                        return;
                    }
                    connection = c;
                }
                c.run();
                return;
            } catch (IOException e) {
                try {
                    socket.close();
                    Thread.sleep(RETRY_MILLIS);
                } catch (IOException | InterruptedException ignored) {
                    // Try again.
                }
            }
        }
    }
}
