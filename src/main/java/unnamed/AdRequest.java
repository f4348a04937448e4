package unnamed;

/**
 * Stand-in for the interstitial-ad SDK's request (see InterstitialAd); it carries nothing.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
