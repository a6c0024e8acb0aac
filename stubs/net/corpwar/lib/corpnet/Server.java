// A small working stand-in for the CorpNet networking library, written for this app (CorpNet
// can't be had from a registry here). Only what the app calls is provided.
package net.corpwar.lib.corpnet;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Accepts Clients over TCP. Each connection gets a UUID, which is the connection ID of the
 * messages it sends and the address for sendReliableObjectToClient.
 */
public class Server {
    private final Map<UUID, Connection> connections = new ConcurrentHashMap<>();
    private final ListenerSlot listeners = new ListenerSlot();
    private int port;
    private String ip;
    private boolean waitingQue;
    private boolean started;
    private volatile boolean killed;
    private ServerSocket serverSocket;

    /** Sets the port and the address to listen on; null or "0.0.0.0" means every interface. */
    public void setPortAndIp(int port, String ip) {
        this.port = port;
        this.ip = ip;
    }

    /**
     * Kept for the app. Connections and messages are always held until the server and its
     * listener are ready, so the flag changes nothing.
     */
    public void setWaitingQue(boolean waitingQue) {
        this.waitingQue = waitingQue;
    }

    /** Starts listening on a background thread. Later calls do nothing. */
    public synchronized void startServer() {
        if (started) {
            return;
        }
        started = true;
        Connection.startDaemon("CorpNet server " + ip + ":" + port, this::acceptLoop);
    }

    /** Stops listening and closes every connection; the clients see them as lost. */
    public synchronized void killServer() {
        killed = true;
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            // Already closed.
        }
        for (Connection c : connections.values()) {
            c.kill();
        }
    }

    /** Sets the listener. Messages that came earlier wait for it and are not lost. */
    public void registerServerListerner(DataReceivedListener listener) {
        listeners.set(listener);
    }

    /** Queues an object for one client. Does nothing for a null or unknown UUID. */
    public void sendReliableObjectToClient(Object object, UUID connectionId) {
        Connection c = connectionId == null ? null : connections.get(connectionId);
        if (c != null) {
            c.send(Connection.serialise(object));
        }
    }

    /** Queues an object for every connected client. */
    public void sendReliableObjectToAllClients(Object object) {
        if (connections.isEmpty()) {
            return;
        }
        byte[] frame = Connection.serialise(object);
        for (Connection c : connections.values()) {
            c.send(frame);
        }
    }

    private void acceptLoop() {
        try (ServerSocket serverSocket = new ServerSocket()) {
            synchronized (this) {
                if (killed) {
                    return;
                }
                this.serverSocket = serverSocket;
            }
            serverSocket.setReuseAddress(true);
            InetAddress address = ip == null ? null : InetAddress.getByName(ip);
            serverSocket.bind(new InetSocketAddress(address, port));
            while (true) {
                Socket socket = serverSocket.accept();
                Connection.startDaemon("CorpNet connection " + socket.getRemoteSocketAddress(),
                        () -> serve(socket));
            }
        } catch (IOException e) {
            if (!killed) {
                e.printStackTrace();
            }
        }
    }

    /** Names a new connection, tells the client its UUID, then reads on this thread. */
    private void serve(Socket socket) {
        UUID id = UUID.randomUUID();
        try {
            socket.setTcpNoDelay(true);
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeLong(id.getMostSignificantBits());
            out.writeLong(id.getLeastSignificantBits());
            out.flush();
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            Connection c = new Connection(id, socket, in, new LinkedBlockingQueue<>(), listeners,
                    closed -> connections.remove(closed.id, closed));
            synchronized (this) {
                if (killed) {
                    socket.close();
                    return;
                }
                connections.put(id, c);
            }
            c.run();
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }
    }
}
