/*
 * Robolectric tests of the JCDEMOActivity ad demo cover start-up, the banner, interstitial and
 * reward-video buttons, failure paths, the back key, and how lifecycle calls are forwarded to
 * JCSDKProxy. Ad events run on the main looper, so every click, dialog button or back press is
 * followed by play. Play runs due tasks and can advance the clock to let timed events, such as a
 * video's completion, fire. Results are read from lines the activity logs under its own tag and
 * from the dialogs and views it adds. Static VivoAdHelper state is reset before each activity is
 * built, so ads and flags cannot carry across tests.
 */
package demo.jc.com.mytestapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.jc.jinchanlib.control.AdConfig;
import com.jc.plugin.JCSDKProxy;
import com.jc.plugin.adapter.callback.JCSDKActivityPluginAdapter;
import com.jc.vivolib.VivoAdHelper;
import com.mpexternal.driftracecar.nubia.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JCDEMOActivityTest {
    private ActivityController<JCDEMOActivity> controller;
    private JCDEMOActivity activity;

    /**
     * VivoAdHelper keeps its ads in static fields, which outlive one test in the sandbox.
     */
    private static void setHelperState(String name, Object value) throws Exception {
        Field field = VivoAdHelper.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Before
    public void setUp() throws Exception {
        // Booleans go back to false and other non-final statics to null; final fields are skipped
        // because reflection cannot set static finals.
        for (Field field : VivoAdHelper.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                setHelperState(field.getName(), field.getType() == boolean.class ? Boolean.FALSE : null);
            }
        }
        // The log is cleared before setup, so start-up lines such as the init message stay
        // available to the tests.
        ShadowLog.clear();
        controller = Robolectric.buildActivity(JCDEMOActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Messages logged under the JCDEMOActivity tag, in the order they were written.
     */
    private List<String> log() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JCDEMOActivity")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * Clicks a view, then runs the tasks the click queued without moving the clock.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        play(0);
    }

    private static void close(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        play(0);
    }

    /**
     * Sends a back key-down straight to onKeyDown and returns whether it was consumed.
     */
    private boolean back() {
        boolean consumed = activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        play(0);
        return consumed;
    }

    /**
     * Advances the main looper's clock by millis and runs every task that becomes due within that
     * time.
     */
    private static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startIsFullScreenWithButtonsPermissionsAndInitialisedChannel() {
        // Start must set the full-screen window flag, lay out the five ad buttons, and request
        // permissions that include RECORD_AUDIO under the SDK's request code.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("Show banner", ((Button) activity.findViewById(R.id.show_banner_btn)).getText().toString());
        int[] others = {R.id.request_inter_btn, R.id.show_inter_btn, R.id.request_rewardvVideo_btn, R.id.show_rewardvVideo_btn};
        for (int id : others) {
            assertTrue(activity.findViewById(id) instanceof Button);
        }
        assertEquals(JCSDKProxy.PERMISSION_REQUEST_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        assertTrue(log().contains("channel init sdk success."));
    }

    @Test
    public void splashShowsTheConfiguredOpenAd() {
        // Passes if any shown alert dialog carries the configured open-ad id in its message.
        boolean shown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown |= dialog instanceof AlertDialog
                    && shadowOf((AlertDialog) dialog).getMessage().toString().contains("VIVO_OPEN_ID_PLACEHOLDER");
        }
        assertTrue(shown);
    }

    @Test
    public void bannerIsAddedOverContentAndReplacedWhenShownAgain() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first show adds a FrameLayout over the game content, holding the banner view.
        click(R.id.show_banner_btn);
        assertEquals(2, content.getChildCount());
        FrameLayout first = (FrameLayout) content.getChildAt(1);
        assertEquals(1, first.getChildCount());
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) first.getLayoutParams();
        // The banner sits 50 plus 20 pixels above the bottom edge: on an 800-pixel-high screen
        // with a 100-pixel banner, topMargin is 800 - 50 - 100 - 20 = 630, and its width leaves
        // 100 pixels of the screen width unused.
        assertEquals(height - 50 - params.height - 20, params.topMargin);
        assertEquals(width - 100, params.width);
        assertTrue(log().contains("channel show banner success."));

        // Showing again swaps in a new container and empties the old one, so the content still has
        // just two children.
        click(R.id.show_banner_btn);
        assertEquals(2, content.getChildCount());
        assertNotSame(first, content.getChildAt(1));
        assertEquals(0, first.getChildCount());
    }

    @Test
    public void interstitialShowsOnLoadAndIsGoneAfterClose() {
        // A request shows the interstitial as soon as it loads, and the positive button closes it
        // and logs the close.
        click(R.id.request_inter_btn);
        assertTrue(log().containsAll(Arrays.asList("channel request inter success.", "channel show inter success.")));
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        close(ad, DialogInterface.BUTTON_POSITIVE);
        assertEquals("channel inter closed.", log().get(log().size() - 1));

        // A show after the close finds nothing loaded: no new dialog appears and nothing else is
        // logged.
        click(R.id.show_inter_btn);
        assertSame(ad, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("channel inter closed.", log().get(log().size() - 1));
    }

    @Test
    public void rewardVideoPlaysOnLoadRewardsOnCompletionAndIsGoneAfterClose() {
        // Like the interstitial, a requested video starts playing as soon as it loads.
        click(R.id.request_rewardvVideo_btn);
        assertTrue(log().containsAll(Arrays.asList("channel request video success.", "channel show video success.")));
        // Sixteen seconds of looper time let the video finish and grant the reward.
        play(16000);
        assertTrue(log().contains("channel rewarded---true"));
        AlertDialog video = ShadowAlertDialog.getLatestAlertDialog();
        close(video, DialogInterface.BUTTON_POSITIVE);
        assertEquals("channel video closed", log().get(log().size() - 1));

        click(R.id.show_rewardvVideo_btn);
        assertSame(video, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void adsThatCannotLoadOrComeBeforeTheChannelWorksReportFailure() throws Exception {
        // Empty ad ids make the banner, interstitial and video all fail.
        setHelperState("mAdConfig", new AdConfig(new JSONObject(
                "{\"vivo\":{\"banner\":{\"location\":\"top\",\"topMargin\":\"0\",\"adid\":\"\"},\"inter\":{\"adid\":\"\"},\"video\":{\"adid\":\"\"}}}")));
        click(R.id.show_banner_btn);
        click(R.id.request_inter_btn);
        click(R.id.request_rewardvVideo_btn);
        List<String> failures = Arrays.asList("channel show banner failure", "channel request inter failure.", "channel request video failure.");
        assertTrue(log().containsAll(failures));

        // With the channel marked as not working, the three clicks log only their failure lines,
        // in click order.
        setHelperState("isSDKWork", false);
        ShadowLog.clear();
        click(R.id.show_banner_btn);
        click(R.id.request_inter_btn);
        click(R.id.request_rewardvVideo_btn);
        assertEquals(failures, log());
    }

    @Test
    public void backKeyOpensExitDialogWhoseCancelKeepsTheGame() {
        // Back with nothing playing is consumed and opens the exit prompt.
        assertTrue(back());
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit the game?", shadowOf(exit).getMessage().toString());
        // The negative button closes the prompt, and the activity keeps running.
        close(exit, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backKeyClosesAPlayingVideoFirst() {
        click(R.id.request_rewardvVideo_btn);
        AlertDialog video = ShadowAlertDialog.getLatestAlertDialog();
        // Back during a video closes the video first, logs the close, and opens no exit dialog.
        assertTrue(back());
        assertFalse(video.isShowing());
        assertEquals("channel video closed", log().get(log().size() - 1));
        assertSame(video, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pauseAndResumeReachThePlayingVideo() {
        click(R.id.request_rewardvVideo_btn);
        // While paused, even a minute of looper time grants no reward, yet 16 seconds after resume
        // do, so pause and resume reach the video's timer.
        controller.pause();
        play(60000);
        assertFalse(log().contains("channel rewarded---true"));
        controller.resume();
        play(16000);
        assertTrue(log().contains("channel rewarded---true"));
    }

    @Test
    public void lifecycleCallsAreForwardedToTheSdk() {
        final List<String> calls = new ArrayList<>();
        // The adapter records each forwarded call; it is installed after setup, so the create,
        // start and resume from start-up do not appear in the list.
        JCSDKProxy.setActivityCallback(new JCSDKActivityPluginAdapter() {
            @Override public void onStart() { calls.add("start"); }
            @Override public void onResume() { calls.add("resume"); }
            @Override public void onPause() { calls.add("pause"); }
            @Override public void onStop() { calls.add("stop"); }
            @Override public void onRestart() { calls.add("restart"); }
            @Override public void onDestroy() { calls.add("destroy"); }
            @Override public void onNewIntent(Intent intent) { calls.add("newIntent"); }
            @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result " + requestCode); }
            @Override public void onSaveInstanceState(Bundle outState) { calls.add("save"); }
            @Override public void onWindowFocusChanged(boolean hasFocus) { calls.add("focus " + hasFocus); }
            @Override public void onConfigurationChanged(Configuration newConfig) { calls.add("config"); }
            @Override public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                calls.add("permissions " + requestCode + " " + grantResults[0]);
            }
        });
        // Android runs start and then resume after restart, which is why start appears between
        // restart and resume in the expected list.
        controller.pause().stop().restart().resume().newIntent(new Intent()).saveInstanceState(new Bundle()).windowFocusChanged(false);
        shadowOf(activity).callOnActivityResult(7, 0, null);
        activity.onConfigurationChanged(new Configuration());
        // A grant result of 0 is PERMISSION_GRANTED, recorded here as "permissions 100 0".
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        controller.pause().stop().destroy();
        assertArrayEquals(new String[]{"pause", "stop", "restart", "start", "resume", "newIntent", "save", "focus false",
                "result 7", "config", "permissions 100 0", "pause", "stop", "destroy"}, calls.toArray());
    }
}
