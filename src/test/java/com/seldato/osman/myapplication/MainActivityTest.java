/*
 * Robolectric tests of the day list and of Main3Activity, run on fake time. The setup registers
 * the janji1 sound, and openDays reaches the list through the launcher. program taps a row and
 * returns the intent it started, and run advances the main looper's clock so the lesson's timers
 * fire. The tests check the labels and extras, that a full run marks the day done, reset, a long
 * first phase, closing mid-run and the quit dialog.
 */
package com.seldato.osman.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** The day list, opened as Fdersler's btnopen opens it, and the lesson a tapped day runs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void registerCue() {
        // ShadowMediaPlayer needs MediaInfo for a data source before a player can use it. This one
        // lasts 300 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://com.seldato.osman.myapplication/" + R.raw.janji1),
                new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    private static ListView openDays() throws Exception {
        MainActivity days = Main2ActivityTest.open(MainActivity.class,
                Main2ActivityTest.click(Main2ActivityTest.startApp(), R.id.btnopen));
        return days.findViewById(R.id.listView);
    }

    private static Intent program(ListView days, int day) {
        // The view may be null here. Position and id are both the zero-based row.
        days.performItemClick(null, day - 1, day - 1);
        // Read from the application's record of started activities, because the caller keeps no
        // reference to the list's activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Main3Activity openLesson(ListView days, int day) {
        return Main2ActivityTest.open(Main3Activity.class, program(days, day));
    }

    private static void run(long millis) {
        // Advances the paused main looper by that many milliseconds and runs every message that
        // falls due in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Main3Activity lesson, int id) {
        return ((TextView) lesson.findViewById(id)).getText().toString();
    }

    private static boolean shown(Main3Activity lesson, int id) {
        return lesson.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listShowsDoneDaysAndTapOpensTheDaysProgram() throws Exception {
        veritabani vt = new veritabani(RuntimeEnvironment.getApplication()).baglanticiac();
        // Setting day 5's name to "1" is what makes the list show it as done.
        vt.kaydiguncelle(5L, "1", "0");
        vt.baglantiyikapat();

        ListView days = openDays();
        assertEquals(90, days.getAdapter().getCount());
        assertEquals("Day 5 ✓", days.getAdapter().getItem(4));
        assertEquals("Day 6", days.getAdapter().getItem(5));

        Intent lesson = openLesson(days, 5).getIntent();
        assertEquals("5", lesson.getStringExtra("key"));
        assertEquals("5", lesson.getStringExtra("key_dersgunuint"));
        assertEquals("5400", lesson.getStringExtra("key_ib20"));
        assertEquals("10400", lesson.getStringExtra("key_ds1"));
        assertEquals("2814", lesson.getStringExtra("key_maxders"));
    }

    @Test
    public void lessonRunToItsEndMarksTheDayDone() throws Exception {
        Main3Activity lesson = openLesson(openDays(), 5);
        lesson.findViewById(R.id.button_start_pause).performClick();
        run(98_000);
        assertEquals("Day5", text(lesson, R.id.dersadi));
        assertEquals("Set 2", text(lesson, R.id.text_view_countdown5));
        assertFalse(shown(lesson, R.id.progresBar2));
        assertTrue(shown(lesson, R.id.progresBar3));

        // 298 s in total must reach past the lesson's end, since a fresh list then shows day 5
        // checked.
        run(200_000);
        assertEquals("Set 1", text(lesson, R.id.text_view_countdown5));
        assertEquals("Start", text(lesson, R.id.button_start_pause));
        assertTrue(shown(lesson, R.id.button_start_pause));
        assertEquals("Day 5 ✓", openDays().getAdapter().getItem(4));
    }

    @Test
    public void resetRunsTheLessonAgainFromItsFirstPhase() throws Exception {
        Main3Activity lesson = openLesson(openDays(), 1);
        lesson.findViewById(R.id.button_start_pause).performClick();
        run(4_600);
        assertTrue(shown(lesson, R.id.text_view_countdown3));
        lesson.findViewById(R.id.button_start_pause).performClick();
        // Pauses and then resets. The second run below must switch views at the same moment as a
        // fresh start, between 4.4 s and 4.6 s.
        lesson.findViewById(R.id.button_reset).performClick();

        lesson.findViewById(R.id.button_start_pause).performClick();
        run(4_400);
        assertTrue(shown(lesson, R.id.text_view_countdown2));
        run(200);
        assertTrue(shown(lesson, R.id.text_view_countdown3));
        assertFalse(shown(lesson, R.id.text_view_countdown2));
        assertEquals("Set 1", text(lesson, R.id.text_view_countdown5));
    }

    @Test
    public void phasesOfWholeMinutesRunTheirFullLength() throws Exception {
        Main3Activity lesson = Main2ActivityTest.open(Main3Activity.class,
                program(openDays(), 2).putExtra("key_ib1", "120000"));
        assertEquals("120", text(lesson, R.id.text_view_countdown));
        lesson.findViewById(R.id.button_start_pause).performClick();
        run(61_000);
        // 61 s into a 120 s phase, the lesson is still in its first phase.
        assertEquals("58", text(lesson, R.id.text_view_countdown));
        assertTrue(shown(lesson, R.id.text_view_countdown2));
        assertFalse(shown(lesson, R.id.text_view_countdown3));
    }

    @Test
    public void aLessonClosedMidRunStopsItsTimer() throws Exception {
        ActivityController<Main3Activity> lesson =
                Robolectric.buildActivity(Main3Activity.class, program(openDays(), 7)).setup();
        lesson.get().findViewById(R.id.button_start_pause).performClick();
        run(1_000);
        lesson.pause().stop().destroy();
        // 300 s is longer than the 298 s that finished day 5 in the full-run test, so only a timer
        // left running could mark day 7.
        run(300_000);
        assertEquals("Day 7", openDays().getAdapter().getItem(6));
    }

    @Test
    public void backAsksBeforeQuitting() throws Exception {
        Main3Activity lesson = openLesson(openDays(), 3);
        // A key down and a key up of the back key, as a real press delivers them.
        lesson.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        lesson.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to quit?",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // run(0) only drains messages that are already due and does not advance time.
        run(0);
        assertFalse(lesson.isFinishing());
        assertNull(shadowOf(lesson).getNextStartedActivity());

        lesson.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(lesson).getNextStartedActivity().getComponent().getClassName());

        lesson.finish();
        // The right-to-left enter slide comes from the CustomIntent stub.
        assertEquals(R.anim.right_to_left_enter, shadowOf(lesson).getPendingTransitionEnterAnimationResourceId());
    }
}
