// A small working stand-in for the CorpNet networking library, written for this app (CorpNet
// can't be had from a registry here). Only what the app calls is provided.
package net.corpwar.lib.corpnet;

/**
 * Holds the listener of a Client or Server. Connection threads wait here until one is
 * registered, so nothing that arrives earlier is lost.
 */
final class ListenerSlot {
    private DataReceivedListener listener;

    synchronized void set(DataReceivedListener listener) {
        this.listener = listener;
        notifyAll();
    }

    /** Wakes waiting threads so they can see that their connection was killed. */
    synchronized void wake() {
        notifyAll();
    }

    /** Waits for a listener; returns null if the connection is killed first. */
    synchronized DataReceivedListener await(Connection connection) {
        while (listener == null && !connection.isKilled()) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return connection.isKilled() ? null : listener;
    }
}
