package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook core SDK's start-up call (a sign-in/analytics service, not rebuilt
 * here): there is nothing to start.
 */
public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
