// A small working stand-in for the CorpNet networking library, written for this app (CorpNet
// can't be had from a registry here). Only what the app calls is provided.
package net.corpwar.lib.corpnet;

import java.util.UUID;

/** One object received over a connection. */
public class Message {
    private final UUID connectionId;
    private final byte[] data;

    Message(UUID connectionId, byte[] data) {
        this.connectionId = connectionId;
        this.data = data;
    }

    /** The object as written by an ObjectOutputStream; read it back with an ObjectInputStream. */
    public byte[] getData() {
        return data;
    }

    /** The UUID of the connection the message came over (on a server: the sending client's). */
    public UUID getConnectionID() {
        return connectionId;
    }
}
