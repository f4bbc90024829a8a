package com.dranetor.myvirtualpet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import demo.jc.com.mytestapplication.JCDEMOActivity;

/**
 * Starts both programs in their host, Robolectric, with the log on standard output:
 * mvn -q test -Dtest=RunGameAndDemo -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RunGameAndDemo {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // The Unity scripts' part: ask which apps are installed, and which games of a list.
        game.miscellaneousHelper.ProveriInstaliraneAplikacije();
        game.miscellaneousHelper.ProveriDownloadObican("");
        game.miscellaneousHelper.VratiNakonProvere();
        Robolectric.buildActivity(JCDEMOActivity.class).setup();
    }
}
