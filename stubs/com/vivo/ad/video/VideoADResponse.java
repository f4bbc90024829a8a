/* Stand-in for the vivo ad SDK, which is not rebuilt here: no network; an ad with a position id loads at once, one without fails. */
package com.vivo.ad.video;

import android.app.Activity;

/**
 * A loaded video, ready to play.
 */
public class VideoADResponse {
    private final VideoAD mVideoAD;

    VideoADResponse(VideoAD videoAD) {
        mVideoAD = videoAD;
    }

    public void playVideoAD(Activity activity) {
        mVideoAD.play(activity);
    }
}
