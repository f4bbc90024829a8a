/*
 * Robolectric tests of UnityPlayerActivity cover its content view and helpers after start, and how
 * MiscellaneousHelper.OtvoriExternuIgru chooses between the store page, the market link and a
 * launch. They also cover how resuming closes the loader that a share left open. JUnit builds a
 * new test instance per test, so the field initialisers give each test its own started activity
 * and controller.
 */
package com.dranetor.myvirtualpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private final ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    private final UnityPlayerActivity activity = controller.get();

    @Test
    public void startShowsUnityPlayerAndCreatesHelpers() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertNotNull(activity.miscellaneousHelper);
        assertNotNull(activity.userPermisionsHelper);
    }

    @Test
    public void otherGameOpensStorePageWhenMissingAndLaunchesWhenInstalled() {
        // With the package not installed, the web store page opens.
        activity.miscellaneousHelper.OtvoriExternuIgru("com.example.othergame");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.othergame",
                shadowOf(activity).getNextStartedActivity().getDataString());

        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.othergame";
        pm.installPackage(info);
        // Installed but with no launcher activity: the market link opens and this activity keeps
        // running.
        activity.miscellaneousHelper.OtvoriExternuIgru("com.example.othergame");
        assertEquals("market://details?id=com.example.othergame", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        // Registering a MAIN/LAUNCHER activity makes the package launchable, so the helper starts
        // it and finishes this activity.
        ComponentName launcher = new ComponentName("com.example.othergame", "com.example.othergame.Main");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        activity.miscellaneousHelper.OtvoriExternuIgru("com.example.othergame");
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loaderLeftByShareClosesWhenPlayerComesBack() {
        activity.miscellaneousHelper.CallShareGameDefaultImage("");
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // A pause followed by a resume mimics coming back from the share target, and onResume must
        // close the loader.
        controller.pause().resume();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
