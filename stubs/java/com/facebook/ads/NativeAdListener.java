package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's native-ad listener: an AdListener that also hears when
 * the ad's media has downloaded (never, here).
 */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
