package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the interstitial-ad SDK (the ad service is not rebuilt here): no ad ever fills.
 * loadAd answers onAdFailedToLoad on the main looper, as the SDK answers asynchronously, so the
 * listener set after loadAd hears it; delegate.isLoaded() stays false and show() shows nothing.
 */
public class InterstitialAd {
    private static final int ERROR_CODE_NO_FILL = 3;
    public final Delegate delegate = new Delegate();
    private AdEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void show() {
    }

    /** The loaded state of the ad. */
    public static final class Delegate {
        public boolean isLoaded() {
            return false;
        }
    }
}
