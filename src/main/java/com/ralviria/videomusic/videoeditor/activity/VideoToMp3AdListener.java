/*
 * Ad callback for the video-to-MP3 screen: once an ad has loaded, it renders a native ad view 100
 * units tall from the activity's placementId and appends it to the given container. Click, error
 * and impression callbacks do nothing.
 */
package com.ralviria.videomusic.videoeditor.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAdView;

final class VideoToMp3AdListener implements AdListener {

    final VideoToMp3Activity activity;

    final Context context;
    final LinearLayout adContainer;
    VideoToMp3AdListener(VideoToMp3Activity activity, Context context, LinearLayout adContainer) {
        this.activity = activity;
        this.context = context;
        this.adContainer = adContainer;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        try {
            // Any exception from rendering or adding the view is swallowed, so an ad problem never
            // escapes the callback.
            View adView = NativeAdView.render(context, activity.placementId, NativeAdView.Type.HEIGHT_100);
            adContainer.addView(adView);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onError(Ad ad, AdError error) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
