/*
 * Drives the game's activities under Robolectric and checks what each screen shows, which activity
 * it starts next and what it sends to analytics. Started intents are only recorded by the shadow,
 * so each test builds the next activity from the intent itself. Analytics events are read back
 * from the messages StatService writes under its log tag.
 */
package com.tallarex.dartball.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.tallarex.dartball.R;
import com.tallarex.dartball.analytics.EventTracker;
import com.tallarex.dartball.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Marks the first run as done before every test, so MainActivity opens on its menu without
     * also starting GuideActivity; the guide test sets it back to true.
     */
    @Before
    public void firstRunDone() {
        AppPrefs.getInstance().setFirstRun(false);
    }

    @Test
    public void launcherLeadsToMainMenuWithWelcomeText() {
        ActivityController<SplashScreenActivity> splash =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // 1750 ms of simulated time is enough for the splash screen's timed start of MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1750));

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash screen must also finish itself once it has started the menu.
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView message = main.findViewById(R.id.tvMessage);
        assertEquals(main.getString(R.string.welcomeBack), message.getText().toString());
        assertTrue(main.findViewById(R.id.btnRestart).isShown());
        assertFalse(main.findViewById(R.id.btnNext).isShown());
        assertFalse(main.findViewById(R.id.btnShare).isShown());
        assertFalse(main.findViewById(R.id.btnPause).isShown());
    }

    /**
     * Returns, in order, the messages StatService logged, such as "onEvent <id> <label>" or
     * "setAppKey <key>".
     */
    private static List<String> events() {
        return ShadowLog.getLogsForTag("StatService").stream().map(log -> log.msg)
                .collect(Collectors.toList());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashLeftEarlyStartsNothingUntilItReturns() {
        ActivityController<SplashScreenActivity> splash =
                Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Pausing before the delay ends must cancel or hold the timed start: three seconds later
        // nothing was started and the splash screen is still open.
        splash.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertFalse(splash.get().isFinishing());

        splash.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1750));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void guideOpensOnFirstRunOnceAndClosesOnBackOrReleasedTap() {
        AppPrefs.getInstance().setFirstRun(true);
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent guide = shadowOf(first).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // A second launch starts nothing, so the first must have cleared the first-run flag it
        // read.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());

        GuideActivity byButton = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        byButton.findViewById(R.id.btnBack).performClick();
        assertTrue(byButton.isFinishing());

        GuideActivity byTap = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        // A tap closes the guide only when the finger is lifted: ACTION_DOWN leaves it open and
        // ACTION_UP finishes it.
        byTap.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(byTap.isFinishing());
        byTap.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(byTap.isFinishing());
    }

    @Test
    public void bannerFailureIsLoggedAndSent() {
        // AdView.loadAd always reports error code 2 to its listener; the test expects MainActivity
        // to log it under its own tag and send it as an onAdFailedToLoad event with the code as
        // label.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewGroup layout = main.findViewById(R.id.rLayout);
        assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.equals("onAdFailedToLoad:2")));
        assertTrue(events().contains("onEvent onAdFailedToLoad 2"));
    }

    @Test
    public void closeDialogsBroadcastPausesRunningBoardUntilDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Restart starts a level, so the board is running and not paused when the broadcast
        // arrives.
        main.findViewById(R.id.btnRestart).performClick();
        Intent close = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        main.sendBroadcast(close);
        // The broadcast is delivered on the main looper, so it has to be idled before the board's
        // state is checked.
        idle();
        assertTrue(main.dartView.isPaused());

        controller.pause().stop().destroy();
        // After destroy, no receiver for the close-dialogs action may remain registered with the
        // application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(close).isEmpty());
    }

    @Test
    public void settingsShowsVersionAndOpensFeedbackGuideAndBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSettings).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(events().contains("onEvent settingsClicked EMPTY"));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        assertEquals("DartBall 1.0", ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());

        settings.findViewById(R.id.tvFeedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(events().contains("onEvent goToFeedback EMPTY"));

        settings.findViewById(R.id.tvGuide).performClick();
        assertEquals(GuideActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.btnBack).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateOpensMarketWhereTakenElseBrowser() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tvRate).performClick();
        // With no app registered for the market link, rate falls back to an http link opened in a
        // browser.
        Intent browser = shadowOf(settings).getNextStartedActivity();
        assertEquals("http", browser.getData().getScheme());
        assertTrue(events().contains("onEvent goToRate EMPTY"));

        Intent market = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + settings.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "Store";
        // Registering a resolver for the exact market intent makes it resolvable, so the second
        // tap opens the market link instead.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(market, store);
        settings.findViewById(R.id.tvRate).performClick();
        assertEquals(market.getData(), shadowOf(settings).getNextStartedActivity().getData());
    }

    @Test
    public void backShowsExitHintThenExitsWithinTwoSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first back is consumed: onKeyDown returns true, shows the exit hint as a toast and
        // keeps the activity open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(main.getString(R.string.exitTips), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A second back straight after, with no time passing, finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void analyticsStartsWithAppAndSendsOnlyValidEvents() {
        // Analytics is set up when the application starts, so the app key is already logged before
        // this test makes any call.
        assertTrue(events().contains("setAppKey YOUR_BAIDU_APP_KEY"));

        // Neither a null context nor an empty event id may send anything; the x label lets the
        // last assertion catch either one.
        new EventTracker(null, "noContext", "x").send();
        new EventTracker(RuntimeEnvironment.getApplication(), "", "x").send();
        // An empty label is still sent, with EMPTY logged in its place.
        new EventTracker(RuntimeEnvironment.getApplication(), "valid", "").send();

        assertEquals("onEvent valid EMPTY", events().get(events().size() - 1));
        assertFalse(events().stream().anyMatch(e -> e.contains("noContext") || e.endsWith(" x")));
    }
}
