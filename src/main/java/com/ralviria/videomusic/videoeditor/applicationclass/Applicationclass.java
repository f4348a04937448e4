/*
 * Runs AppInitializer.init() once when the application process is created, and logs when the
 * system reports low memory.
 */
package com.ralviria.videomusic.videoeditor.applicationclass;

import android.app.Application;
import android.util.Log;

import unnamed.AppInitializer;

public class Applicationclass extends Application {
    public static int launchCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.init();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e("Low_Memory", "Application class low memory jordan");
    }
}
