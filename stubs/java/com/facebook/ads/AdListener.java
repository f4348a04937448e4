package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's ad listener. With the stand-in NativeAd only onError
 * is ever called.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
