package unnamed;

/**
 * Stand-in for the interstitial-ad SDK's listener (see InterstitialAd): callbacks of an ad's life,
 * each empty unless a screen overrides it. Only onAdFailedToLoad is ever called here.
 */
public abstract class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
