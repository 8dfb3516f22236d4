/*
 * Tests the guide screen, secondactivity, opening it exactly as the home button does and reading
 * its public views and its private interstitialAd field. The Utils flags are static, so setUp
 * turns ads and the quiz game off and each test switches on only what it checks. The ad SDKs here
 * are the stubbed ones. AdView records its calls, AdMob full-screen loads and closes answer 500 ms
 * later, and IronSource answers on the next looper turn. Tests therefore drive time with
 * idleMainLooper.
 */
package com.zennora.allwificameraapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static java.util.concurrent.TimeUnit.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class secondactivityTest {
    /**
     * Needed because tests here switch these static flags on and they would otherwise carry into
     * the next test.
     */
    @Before
    public void setUp() {
        Utils.ADS = false;
        Utils.Quizzopgame = false;
    }

    /** Opens the guide as the home screen's button does. */
    private static ActivityController<secondactivity> openGuide() {
        return Robolectric.buildActivity(secondactivity.class, openGuideIntent()).setup();
    }

    /**
     * Clicks the real button, so the intent and its datas extra come from MainActivity's own code.
     */
    private static Intent openGuideIntent() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.open_guide).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static int shownImage(ImageView view) {
        // getCreatedFromResId gives the drawable's resource id, so the shown image compares
        // directly with an R.drawable id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void assertQuizLinkOpened(Activity activity) {
        // Pops the oldest started activity not yet read; each call must match one quiz opening,
        // since a null intent would throw here.
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.quizzoplink, tab.getDataString());
    }

    @Test
    public void homeOpensTheGuideWithItsImages() {
        Intent intent = openGuideIntent();
        assertEquals(secondactivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList(R.drawable.guide1, R.drawable.guide2, R.drawable.guide3), intent.getSerializableExtra("datas"));
        assertTrue(MainActivity.quizzoplink.startsWith("https://"));
    }

    @Test
    public void nextStepsThroughTheImagesThenHidesOrOpensTheQuiz() {
        secondactivity guide = openGuide().get();
        // Each next click advances one image; on the third image next is hidden, and with the quiz
        // game off nothing opens.
        assertEquals(R.drawable.guide1, shownImage(guide.Image));
        guide.next.performClick();
        assertEquals(R.drawable.guide2, shownImage(guide.Image));
        assertEquals(View.VISIBLE, guide.next.getVisibility());
        guide.next.performClick();
        assertEquals(R.drawable.guide3, shownImage(guide.Image));
        assertEquals(View.GONE, guide.next.getVisibility());
        assertNull(shadowOf(guide).getNextStartedActivity());

        // With the quiz game on, the click that reaches the last image opens the quiz link
        // instead, and next stays visible.
        Utils.Quizzopgame = true;
        guide = openGuide().get();
        guide.next.performClick();
        guide.next.performClick();
        assertQuizLinkOpened(guide);
        assertEquals(View.VISIBLE, guide.next.getVisibility());
    }

    @Test
    public void bannerLoadsAndFollowsTheScreen() {
        Utils.ADS = true;
        // The spaces around the id check that the screen trims it, as the assert on banner-1
        // shows.
        Utils.AD_UNIT_ID_Banner = " banner-1 ";
        ActivityController<secondactivity> controller = openGuide();
        AdView banner = (AdView) controller.get().linearLayout.getChildAt(0);
        assertSame(AdSize.BANNER, banner.getAdSize());
        assertEquals("banner-1", banner.getAdUnitId());
        // Setup already resumed once, so the expected calls are loadAd, then resume from setup,
        // then pause, resume and pause from the controller, and destroy; stop adds nothing.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("loadAd", "resume", "pause", "resume", "pause", "destroy"), banner.calls);
    }

    @Test
    public void quizTilesShowTheirImagesAndOpenTheQuiz() throws Exception {
        secondactivity guide = openGuide().get();
        ImageView[] tiles = {guide.main_gamezop, guide.main_gamezop2, guide.main_gamezop3};
        int[] images = {R.drawable.gif1, R.drawable.q2, R.drawable.gif1};
        // The tiles fill in real time, not looper time, so the loop polls up to 50 times at 100
        // ms, about 5 s, until the last tile has an image.
        for (int i = 0; i < 50 && tiles[2].getDrawable() == null; i++) {
            Thread.sleep(100);
            idleMainLooper();
        }
        for (int i = 0; i < 3; i++) {
            // The tiles hold bitmaps, so each one is matched to its resource by the top-left
            // pixel; gif1 is expected on both the first and the third tile.
            int expected = BitmapFactory.decodeResource(guide.getResources(), images[i]).getPixel(0, 0);
            assertEquals(expected, ((BitmapDrawable) tiles[i].getDrawable()).getBitmap().getPixel(0, 0));
            tiles[i].performClick();
            assertQuizLinkOpened(guide);
        }
    }

    @Test
    public void backImageAndSystemBackFinishOrOpenTheQuiz() {
        secondactivity guide = openGuide().get();
        Utils.Quizzopgame = true;
        // With the quiz game on, the back image opens the quiz without finishing, while system
        // back both finishes and opens it.
        guide.back.performClick();
        assertQuizLinkOpened(guide);
        assertFalse(guide.isFinishing());
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
        assertQuizLinkOpened(guide);

        Utils.Quizzopgame = false;
        guide = openGuide().get();
        // With the quiz game off, system back and the back image both just finish, opening
        // nothing.
        guide.onBackPressed();
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());
        guide = openGuide().get();
        guide.back.performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void homeImageGoesHome() {
        secondactivity guide = openGuide().get();
        guide.home.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    private static InterstitialAd loadedAd(secondactivity guide) {
        // The field is private, so it is read by reflection; null means no ad is held.
        return ReflectionHelpers.getField(guide, "interstitialAd");
    }

    @Test
    public void admobInterstitialIsKeptShownAndReloaded() {
        Utils.ADS = true;
        // A blank id fails every stubbed load, so no ad is held after 2 s. The screen keeps
        // retrying, because once the id becomes inter-1 an ad arrives within a further second.
        Utils.AD_UNIT_ID_Instital = " ";
        secondactivity guide = openGuide().get();
        idleMainLooper(2, SECONDS);
        assertNull(loadedAd(guide));
        Utils.AD_UNIT_ID_Instital = "inter-1";
        idleMainLooper(1, SECONDS);
        InterstitialAd first = loadedAd(guide);
        assertNotNull(first);

        // Next shows the held ad but the field keeps it. The stub's dismissal 500 ms later clears
        // the field and starts a load that lands 500 ms after that.
        guide.next.performClick();
        assertSame(first, loadedAd(guide));
        idleMainLooper(500, MILLISECONDS);
        assertNull(loadedAd(guide));
        idleMainLooper(500, MILLISECONDS);
        assertNotNull(loadedAd(guide));
        assertNotSame(first, loadedAd(guide));

        // Showing the used ad again fails at once, and the screen treats that too by clearing the
        // field and reloading.
        first.show(guide);
        assertNull(loadedAd(guide));
        idleMainLooper(500, MILLISECONDS);
        assertNotNull(loadedAd(guide));

        // With ads off, the dismissal clears the field but no reload follows.
        Utils.ADS = false;
        loadedAd(guide).show(guide);
        idleMainLooper(2, SECONDS);
        assertNull(loadedAd(guide));
    }

    @Test
    public void ironSourceListenerReloadsAfterCloseAndFailedShow() {
        secondactivity guide = openGuide().get();
        idleMainLooper();
        guide.next.performClick();
        guide.next.performClick();
        idleMainLooper(1, SECONDS);
        // Each readyyyyy log under tag TAG marks one IronSource ready. Three means the first load,
        // a reload after the first click's ad closes 500 ms later, and a reload after the second
        // click's show fails because the first show had used the ready ad.
        long readies = ShadowLog.getLogsForTag("TAG").stream().filter(l -> l.msg.endsWith("readyyyyy")).count();
        assertEquals(3, readies);
    }
}
