/* Stand-in for the vivo ad SDK, which is not rebuilt here: no network; an ad with a position id loads at once, one without fails. */
package com.vivo.ad.video;

/**
 * What a playing video needs from the game activity: its back key, pause and resume.
 */
public interface ActivityBridge {

    /**
     * True when the video took the back key.
     */
    boolean onBackPressed();

    void onPause();

    void onResume();
}
