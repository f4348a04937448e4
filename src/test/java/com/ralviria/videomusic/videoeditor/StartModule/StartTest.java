/*
 * Drives the start flow under Robolectric. The launch intent opens SplashFirst, which starts a
 * LauncherScreen that is finishing once the main looper has run five seconds ahead; tapping start
 * then opens FirstActivity. Both tests end on FirstActivity's back key, which shows an exit dialog
 * when online and starts ActivityExitApp when there is no active network.
 */
package com.ralviria.videomusic.videoeditor.StartModule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ralviria.videomusic.videoeditor.R;
import com.ralviria.videomusic.videoeditor.activity.ActivityExitApp;
import com.ralviria.videomusic.videoeditor.activity.LauncherScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import host.Host;
import host.HostRunner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Host.phone();
    }

    /** Launcher, animated splash, "start", the main menu; back asks, yes ends the app. */
    @Test
    public void launcherLeadsToMenuWhoseExitDialogEndsTheApp() {
        Intent launch = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        SplashFirst splash = Robolectric.buildActivity(SplashFirst.class, launch).setup().get();
        LauncherScreen animated = Host.startNextActivity();
        // Idling the main looper for five seconds runs the animated screen's delayed callbacks,
        // after which it is expected to be finishing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(animated.isFinishing());

        splash.findViewById(R.id.start).performClick();
        assertTrue(splash.isFinishing());
        FirstActivity menu = Host.startNextActivity();
        assertTrue(menu.findViewById(R.id.trimviewLayout).isShown());

        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_exit_yes).performClick();
        assertTrue(menu.isFinishing());
    }

    /** Offline, where no exit dialog is built, the back key opens the exit screen; its button ends the app. */
    @Test
    public void offlineBackOpensTheExitScreen() {
        ConnectivityManager cm = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared before FirstActivity is built, so its setup already sees no
        // connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        FirstActivity menu = Robolectric.buildActivity(FirstActivity.class).setup().get();

        menu.onBackPressed();
        ActivityExitApp exit = Host.startNextActivity();
        exit.findViewById(R.id.btn_rate).performClick();
        assertTrue(exit.isFinishing());
        // The rate button is expected to close the exit screen and the menu beneath it together.
        assertTrue(menu.isFinishing());
    }
}
