/*
 * Robolectric tests that drive the app from its launch intent. startApp finds and builds the
 * launcher activity, and click presses a view and returns the next activity it started. showPage
 * swipes the pager, and open checks an intent's target before building that activity;
 * MainActivityTest reuses these helpers. The tests cover the day-list and how-to buttons, the
 * ad-closed path and the reset page.
 */
package com.seldato.osman.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The app started from its launcher, and the screens its home pages open. */
@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /** Starts the activity that the launch intent names, as the host does. */
    @SuppressWarnings("unchecked")
    static Activity startApp() throws Exception {
        // This is null if the package declares no launcher activity, and the next line then fails.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.seldato.osman.myapplication");
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work posted to the main looper during setup, so it finishes before a test looks
        // for views on the pages.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Takes the intent off Robolectric's queue, so a later call sees only newer starts. It
        // gives null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * By default a ViewPager builds only the shown page and its neighbours. The reset page at
     * index 2 therefore has no views until it is selected and the looper idles.
     */
    static Activity showPage(Activity home, int page) {
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void homePagesOpenTheirScreens() throws Exception {
        Activity home = startApp();
        assertEquals(Main2Activity.class, home.getClass());

        assertEquals(MainActivity.class.getName(), click(home, R.id.btnopen).getComponent().getClassName());
        ((AdView) home.findViewById(R.id.adView1)).getAdListener().onAdClosed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        showPage(home, 2);
        assertEquals(Main6Activity.class.getName(),
                click(home, R.id.resetalllessons).getComponent().getClassName());
    }

    @Test
    public void howToPlaysTheBundledVideoOnceWithTheScreenOn() throws Exception {
        Main10Activity video = open(Main10Activity.class, click(startApp(), R.id.howto));

        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.videoView));
        assertEquals("android.resource://com.seldato.osman.myapplication/" + R.raw.deniz,
                player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertTrue((video.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void resetAllLessonsClearsEveryDay() throws Exception {
        veritabani vt = new veritabani(RuntimeEnvironment.getApplication()).baglanticiac();
        vt.kaydiguncelle(1L, "1", "1");
        vt.kaydiguncelle(90L, "1", "1");
        vt.baglantiyikapat();

        Main6Activity reset = open(Main6Activity.class, click(showPage(startApp(), 2), R.id.resetalllessons));
        // The content frame's first child is the layout root, and the test clicks that root's
        // first child, so the reset control must stay first in the layout.
        ViewGroup layout = (ViewGroup) ((ViewGroup) reset.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(0).performClick();

        assertEquals(" Welcome to new beginning :) ", ShadowToast.getTextOfLatestToast());
        vt.baglanticiac();
        assertEquals("0", vt.getname(1));
        assertEquals("0", vt.getyas(90));
        vt.baglantiyikapat();
        // A new MainActivity reads the labels again, so day 90 now shows no mark.
        ListView days = Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.listView);
        assertEquals("Day 90", days.getAdapter().getItem(89));

        reset.finish();
        // finish is expected to request the right-to-left slide, which the CustomIntent stub sets.
        assertEquals(R.anim.right_to_left_enter, shadowOf(reset).getPendingTransitionEnterAnimationResourceId());
    }
}
