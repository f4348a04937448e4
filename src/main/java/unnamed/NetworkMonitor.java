package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Holds a connectivity receiver for a screen. The screen registers receiver on mContext with
 * intentFilter and tells listener when a connection comes up.
 */
public class NetworkMonitor {
    public Context mContext;
    public NetworkListener listener;
    public NetworkReceiver receiver;
    public IntentFilter intentFilter;

    public NetworkMonitor(Context context) {
        mContext = context;
        intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    }

    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener != null && AdIds.isOnline(context)) {
                listener.onConnected();
            }
        }
    }
}
