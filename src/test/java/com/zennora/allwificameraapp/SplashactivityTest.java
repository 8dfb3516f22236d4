/*
 * Tests the launcher screen, Splashactivity. On launch it reads remote values into the static
 * Utils fields and checks the network. It may then show App's app-open ad, and it opens
 * MainActivity about 1.5 s after launch. Each test writes the fetched values through launch and
 * then moves the main looper's clock by hand, so every delay is checked in virtual time.
 */
package com.zennora.allwificameraapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static java.util.concurrent.TimeUnit.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashactivityTest {
    /** Points Remote Config at a file of these values (null: none) and starts the launcher. */
    private Activity launch(String remoteValues) throws Exception {
        // For null the temp file is deleted at once, leaving a path that does not exist, so the
        // stubbed fetch fails and earlier values answer.
        File file = File.createTempFile("remote", ".properties");
        file.deleteOnExit();
        if (remoteValues == null) {
            file.delete();
        } else {
            Files.writeString(file.toPath(), remoteValues);
        }
        // Set before the activity is built, because the fetch runs during its creation.
        System.setProperty("remoteconfig.file", file.getPath());
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(Splashactivity.class, launcher).setup().get();
        // Runs only tasks already due, such as posted completions, without advancing the clock, so
        // delayed steps wait for the test.
        idleMainLooper();
        return splash;
    }

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void offlineShowsTheErrorAndOpensNothing() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network the splash must take its offline path.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity splash = launch("is_ads=false");
        // Ten seconds is far past the 1.5 s navigation delay, so a null next screen shows that
        // nothing opens while offline.
        idleMainLooper(10, SECONDS);
        TextView errortv = splash.findViewById(R.id.errortv);
        assertEquals(View.VISIBLE, errortv.getVisibility());
        assertEquals(context.getString(R.string.no_internet), errortv.getText().toString());
        assertNull(nextScreen(splash));
    }

    @Test
    public void onlineLandsRemoteValuesThenOpensMain() throws Exception {
        // A stale value that the launch must overwrite, even though the fetched file has no key
        // for it.
        Utils.AD_UNIT_ID_Native = "stale";
        // Booleans parse case-insensitively: no gives false, while ON and yes give true, so ADS is
        // off and both quiz flags are on.
        Activity splash = launch("google_banner=banner-7\nis_ads=no\nQuizzop_game=ON\nQuizzopgamelayout=yes\n");
        assertEquals("banner-7", Utils.AD_UNIT_ID_Banner);
        assertEquals("AD_UNIT_ID_Native", Utils.AD_UNIT_ID_Native);
        assertFalse(Utils.ADS);
        assertTrue(Utils.Quizzopgame);
        assertTrue(Utils.Quizzopgamelayout);
        // Nothing has started at 1400 ms, and MainActivity has by 1500 ms, so the splash's delay
        // lies between the two.
        idleMainLooper(1400, MILLISECONDS);
        assertNull(nextScreen(splash));
        idleMainLooper(100, MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void appOpenAdShowsOnALaterLaunchBeforeMain() throws Exception {
        // is_ads=1 turns ads on. This first launch finds no ad held, so App reports at once and
        // starts loading open-1, which the stubbed load answers 500 ms later.
        Activity first = launch("is_ads=1\ngoogle_appOpen=open-1\n");
        idleMainLooper(1500, MILLISECONDS);
        assertEquals("none ready: straight on", MainActivity.class.getName(), nextScreen(first));
        // The extra second lets that load land in App, where the ad waits for the next launch.
        idleMainLooper(1, SECONDS);

        // The fetch fails now, so the values activated before still answer.
        Activity second = launch(null);
        assertTrue(Utils.ADS);
        // At about 1.5 s the splash asks App to show the held ad, which the stub closes 500 ms
        // later, so MainActivity appears only by 2.5 s.
        idleMainLooper(1500, MILLISECONDS);
        assertNull("the ad is on screen", nextScreen(second));
        idleMainLooper(1, SECONDS);
        assertEquals(MainActivity.class.getName(), nextScreen(second));
        assertTrue(second.isFinishing());
    }
}
