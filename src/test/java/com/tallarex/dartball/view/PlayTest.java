/*
 * Plays the game through MainActivity's buttons and the board's touch handler, checking level
 * setup, wins, losses, pause, share and drawing. Each test starts from saved level 0 with the
 * first run done. A throw sets the board's rotation and sends one ACTION_DOWN; results reach the
 * menu only after a one-second delay, which passResultDelay covers by idling the main looper.
 */
package com.tallarex.dartball.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tallarex.dartball.R;
import com.tallarex.dartball.activity.MainActivity;
import com.tallarex.dartball.physics.ScreenUtils;
import com.tallarex.dartball.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

/**
 * Plays levels through MainActivity. The board turns on a real Timer thread, so each level is held
 * still (its speed set to 0) and each dart is thrown at a chosen angle of the target.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {
    /**
     * Where the game is expected to save the screenshot of a won level; the win test deletes it
     * first so its length proves a new file.
     */
    private static final File SHOT = new File("/sdcard/GameShots/1.png");

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private DartView board;

    @Before
    public void openMainScreen() {
        AppPrefs.getInstance().setFirstRun(false);
        AppPrefs.getInstance().setLevel(0);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        board = main.findViewById(R.id.dartView);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void startHeld(int button) {
        click(button);
        // Zero speed keeps the Timer thread from turning the board, so the rotation set by throwAt
        // is still the board's when the tap is handled.
        board.currentDart.angularVelocity = 0;
    }

    /** Throws a dart that lands at the given angle of the target; true when the tap is ignored. */
    private boolean throwAt(double angle) {
        // Angle 90 gives (270 - 90 + 360) % 360 = 180 and angle 0 gives 270; the added 360 keeps
        // the result non-negative for any angle from 0 to 360.
        board.rotation = (270d - angle + 360d) % 360d;
        return board.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private void winLevelOne() {
        startHeld(R.id.btnRestart);
        // Throws at 18, 36 and on to 342, the 19 darts of level 1, each 18 degrees apart and clear
        // of the ball at 0.
        for (int angle = 18; angle < 360; angle += 18)
            throwAt(angle);
    }

    private String message() {
        return ((TextView) main.findViewById(R.id.tvMessage)).getText().toString();
    }

    private boolean shown(int id) {
        return main.findViewById(id).isShown();
    }

    private void passResultDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private int ticksOver(long millis) throws InterruptedException {
        Thread.sleep(40); // lets a tick already under way finish
        // elapsedTicks is written by the Timer thread, so the count is a real-time difference and
        // zero means the board has stopped.
        int before = board.elapsedTicks;
        Thread.sleep(millis);
        return board.elapsedTicks - before;
    }

    /** Counts the pixels of an area that differ from its background. */
    private static int marks(Bitmap bitmap, int background, int left, int top, int width, int height) {
        int found = 0;
        for (int x = left; x < left + width; x++)
            for (int y = top; y < top + height; y++)
                if (bitmap.getPixel(x, y) != background)
                    found++;
        return found;
    }

    @Test
    public void restartStartsNextLevelAndTurnsTheBoard() throws Exception {
        click(R.id.btnRestart);

        assertEquals(1, board.currentDart.ballCount);
        assertEquals(19, board.currentDart.dartCount);
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnPause).getVisibility());
        assertFalse(shown(R.id.tvMessage));
        double start = board.rotation;
        // Real time is needed because the board turns on its own Timer thread, not on the main
        // looper.
        Thread.sleep(100);
        assertTrue(board.rotation != start);
        click(R.id.btnPause);
    }

    @Test
    public void dartNearAnotherLosesAndMenuShowsFailedAfterOneSecond() throws Exception {
        startHeld(R.id.btnRestart);
        // A dart at 90 alone keeps the level going, so no message appears even after the delay.
        assertFalse(throwAt(90));
        passResultDelay();
        assertFalse(shown(R.id.tvMessage));

        assertFalse(throwAt(95));
        // A dart 5 degrees from the one at 90 loses: the board stops at once and the next tap
        // returns true because it is ignored.
        assertEquals(0, ticksOver(100));
        assertTrue(throwAt(200));
        assertFalse(shown(R.id.tvMessage));
        passResultDelay();

        assertEquals(main.getString(R.string.failed, 1), message());
        assertTrue(shown(R.id.btnRestart));
        assertFalse(shown(R.id.btnNext));
        assertFalse(shown(R.id.btnShare));
        assertEquals(0, AppPrefs.getInstance().getLevel());
    }

    @Test
    public void angleCheckSpansZeroAndThreeSixty() {
        startHeld(R.id.btnRestart);
        // Darts at 15 and 345 are 30 degrees apart across 0 and both land, so the check must wrap
        // around 360 rather than compare raw angles.
        assertFalse(throwAt(15));
        assertFalse(throwAt(345));
        assertFalse(throwAt(355));
        // The dart at 355 ends the level, shown by the tap at 180 being ignored.
        assertTrue(throwAt(180));
        passResultDelay();

        startHeld(R.id.btnRestart);
        // A lone dart at 5 also ends the level, the ball sitting at 0.
        assertFalse(throwAt(5));
        assertTrue(throwAt(180));
    }

    @Test
    public void landingEveryDartWinsSavesLevelAndScreenshot() throws Exception {
        SHOT.delete();
        winLevelOne();

        assertEquals(1, AppPrefs.getInstance().getLevel());
        assertEquals(0, ticksOver(100));
        assertFalse(shown(R.id.tvMessage));
        passResultDelay();

        assertTrue(SHOT.length() > 0);
        assertEquals(main.getString(R.string.succeed, 1), message());
        assertTrue(shown(R.id.btnNext));
        assertTrue(shown(R.id.btnShare));
    }

    @Test
    public void nextAfterWinStartsFollowingLevel() {
        winLevelOne();
        passResultDelay();

        startHeld(R.id.btnNext);
        assertEquals(2, board.currentDart.ballCount);
        assertFalse(shown(R.id.tvMessage));
        // A throw at 0, onto the ball, ends the level so the board stops.
        throwAt(0);
    }

    @Test
    public void restartReplaysSavedLevelAfterWinAndMovesOnAfterLoss() {
        winLevelOne();
        passResultDelay();

        startHeld(R.id.btnRestart);
        // After a win, restart replays the saved level 1 instead of moving on; after the loss
        // below it moves on to level 2.
        assertEquals(1, board.currentDart.ballCount);
        throwAt(0);
        passResultDelay();

        startHeld(R.id.btnRestart);
        assertEquals(2, board.currentDart.ballCount);
        throwAt(0);
    }

    @Test
    public void pauseStopsAndResumesBoardAndIgnoresTaps() throws Exception {
        click(R.id.btnRestart);
        click(R.id.btnPause);
        assertTrue(board.isPaused());
        assertEquals(0, ticksOver(100));
        // While paused, taps are ignored and onTouchEvent returns true.
        assertTrue(throwAt(90));
        assertTrue(ShadowLog.getLogsForTag("StatService").stream()
                .anyMatch(log -> log.msg.startsWith("onEvent pauseClicked")));

        click(R.id.btnPause);
        assertFalse(board.isPaused());
        assertTrue(ticksOver(100) > 0);

        controller.pause();
        assertTrue(board.isPaused());
    }

    @Test
    public void shareSendsSavedScreenshotAndLevel() {
        winLevelOne();
        passResultDelay();

        click(R.id.btnShare);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("I've passed level 1", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(stream.getPath()).length() > 0);
        assertTrue(ShadowLog.getLogsForTag("StatService").stream()
                .anyMatch(log -> log.msg.startsWith("onEvent onShare")));
    }

    @Test
    public void boardDrawsTargetDartsLabelAndDartsLeft() {
        startHeld(R.id.btnRestart);
        throwAt(180);
        // The second dart at 180 lands on the first and loses, so it is drawn red.
        throwAt(180);
        // Rotation 90 puts the ball at 0 at the top and the darts at 180 at the bottom of the
        // drawing.
        board.rotation = 90;
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));

        int healthy = main.getResources().getColor(R.color.healthy);
        int cx = board.getWidth() / 2;
        int cy = ScreenUtils.getScreenHeight() / 2 - ScreenUtils.dipToPx(45);
        int r = board.getWidth() * 2 / 5;
        // The chord of 5 degrees on the target circle; a 400-pixel-wide board gives r = 160 and 2
        // * 160 * sin(2.5°) ≈ 13.96, cut to 13.
        int dartRadius = (int) (2 * r * Math.sin(Math.toRadians(2.5)));
        // the ball at 0 sits at the top; both darts at 180 sit at the bottom, the second one red
        assertEquals(healthy, bitmap.getPixel(cx, cy - r));
        assertEquals(Color.RED, bitmap.getPixel(cx, cy + r));
        assertEquals(Color.BLACK, bitmap.getPixel(cx / 4, cy));
        // the first of the 17 darts left, below the target
        assertEquals(healthy, bitmap.getPixel(cx, cy + r + 3 * dartRadius + dartRadius / 2));
        // the seconds on the black background, and "Lv1" on the centre circle
        assertTrue(marks(bitmap, Color.BLACK, 0, ScreenUtils.dipToPx(36) - 12, cx / 2, 12) > 0);
        assertTrue(marks(bitmap, healthy, cx - 20, cy - 12, 40, 12) > 0);
    }
}
