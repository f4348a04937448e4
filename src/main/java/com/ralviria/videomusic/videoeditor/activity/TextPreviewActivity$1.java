package com.ralviria.videomusic.videoeditor.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAdView;

/**
 * Ad listener for TextPreviewActivity: when the native ad loads, it renders it at the 100 height
 * type into the given layout. Any rendering failure is swallowed and leaves the layout empty.
 */
final class TextPreviewActivity$1 implements AdListener {

	final TextPreviewActivity activity;
	final Context context;
	final LinearLayout layout;

	TextPreviewActivity$1(TextPreviewActivity activity, Context context, LinearLayout layout) {
		this.activity = activity;
		this.context = context;
		this.layout = layout;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		try {
			View adView = NativeAdView.render(this.context, this.activity.nativeAd, NativeAdView.Type.HEIGHT_100);
			this.layout.addView(adView);
		} catch (Exception e) {
		}

	}

	@Override
	public void onError(Ad ad, AdError adError) {
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}
}
