package com.facebook.appevents;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's app-events logger (an analytics service, not rebuilt here):
 * activations are not reported anywhere.
 */
public final class AppEventsLogger {
    public static void activateApp(Context context) {
    }
}
