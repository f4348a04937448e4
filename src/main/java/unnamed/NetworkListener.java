/*
 * Called by NetworkMonitor's receiver when a connectivity change finds the device online.
 */
package unnamed;

public interface NetworkListener {
    void onConnected();
}
