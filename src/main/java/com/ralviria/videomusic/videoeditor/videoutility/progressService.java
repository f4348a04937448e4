package com.ralviria.videomusic.videoeditor.videoutility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralviria.videomusic.videoeditor.videoutility.BroadcastReciever.CompletionReciever;

import unnamed.AppTracker;

/**
 * Runs in the app's process beside VideoProcessTask while Service3 works in its own. It waits for
 * Service3's completion broadcast (CompletionReciever) and turns its result into the AppTracker
 * state VideoProcessTask waits for: 1 when the job is done, 2 when it failed.
 */
public class progressService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final AppTracker tracker = AppTracker.getInstance(this);
        new Thread() {
            @Override
            public void run() {
                while (!CompletionReciever.progressCompleted) {
                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                // CompletionReciever records 2 for success and 3 for failure.
                tracker.setState(tracker.getVideoConversionDone() == 2 ? 1 : 2);
                stopSelf();
            }
        }.start();
        return START_NOT_STICKY;
    }
}
