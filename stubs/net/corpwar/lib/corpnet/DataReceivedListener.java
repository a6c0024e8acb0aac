// A small working stand-in for the CorpNet networking library, written for this app (CorpNet
// can't be had from a registry here). Only what the app calls is provided.
package net.corpwar.lib.corpnet;

import java.util.UUID;

/**
 * Receives what arrives on a Client or Server. Calls come from the library's own background
 * threads, one per connection, so the messages of one connection arrive in the order they were
 * sent.
 */
public interface DataReceivedListener {

    /** Called for each object received; message.getData() holds its serialised bytes. */
    void receivedMessage(Message message);

    /**
     * Called once when the other side closes the connection or is lost. It is not called for a
     * connection closed on this side with Client.killConnection().
     */
    void disconnected(UUID connectionId);
}
