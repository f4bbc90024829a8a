/* Stand-in for the vivo ad SDK, which is not rebuilt here: no network; an ad with a position id loads at once, one without fails. */
package com.vivo.ad.video;

public interface VideoAdListener {

    void onAdLoad(VideoADResponse videoADResponse);

    void onAdFailed(String s);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int i);

    void onVideoCloseAfterComplete();

    void onVideoError(String s);

    void onFrequency();

    void onNetError(String s);
}
