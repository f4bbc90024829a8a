/* Stand-in for the vivo ad SDK, which is not rebuilt here: no network; an ad with a position id loads at once, one without fails. */
package com.vivo.ad.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A reward video played as a plain dialog that completes after PLAY_MILLIS of play; closing the
 * dialog ends it. Pausing the activity pauses the play.
 */
public class VideoAD implements ActivityBridge {
    public static final long PLAY_MILLIS = 15000;

    private final String mPosId;
    private final VideoAdListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AlertDialog mPlayer;
    private boolean mCompleted;
    private long mPlayedMillis;
    private long mResumedAt;

    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            mCompleted = true;
            mListener.onVideoCompletion();
        }
    };

    public VideoAD(Activity activity, String posId, VideoAdListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAd() {
        if (mPosId == null || mPosId.isEmpty()) {
            mListener.onAdFailed("video position id is empty");
            return;
        }
        mListener.onAdLoad(new VideoADResponse(this));
    }

    void play(Activity activity) {
        mCompleted = false;
        mPlayedMillis = 0;
        mPlayer = new AlertDialog.Builder(activity)
                .setMessage("Stand-in reward video")
                .setCancelable(false)
                .setPositiveButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        closed();
                    }
                })
                .show();
        mListener.onVideoStart();
        onResume();
    }

    private void closed() {
        onPause();
        mPlayer = null;
        if (mCompleted) {
            mListener.onVideoCloseAfterComplete();
        } else {
            mListener.onVideoClose((int) (mPlayedMillis / 1000));
        }
    }

    /**
     * Closes a playing video.
     */
    @Override
    public boolean onBackPressed() {
        if (mPlayer == null) {
            return false;
        }
        mPlayer.dismiss();
        return true;
    }

    @Override
    public void onPause() {
        if (mResumedAt != 0) {
            mHandler.removeCallbacks(mCompletion);
            mPlayedMillis += SystemClock.uptimeMillis() - mResumedAt;
            mResumedAt = 0;
        }
    }

    @Override
    public void onResume() {
        if (mPlayer != null && mResumedAt == 0 && !mCompleted) {
            mResumedAt = SystemClock.uptimeMillis();
            mHandler.postDelayed(mCompletion, PLAY_MILLIS - mPlayedMillis);
        }
    }
}
