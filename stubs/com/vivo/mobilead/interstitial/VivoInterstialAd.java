/* Stand-in for the vivo ad SDK, which is not rebuilt here: no network; an ad with a position id loads at once, one without fails. */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * An interstitial shown as a plain dialog; each load allows one show.
 */
public class VivoInterstialAd {
    private final Activity mActivity;
    private final String mPosId;
    private final IAdListener mListener;
    private boolean mLoaded;

    public VivoInterstialAd(Activity activity, String posId, IAdListener listener) {
        mActivity = activity;
        mPosId = posId;
        mListener = listener;
    }

    public void load() {
        if (mPosId == null || mPosId.isEmpty()) {
            mListener.onAdFailed(new VivoAdError(-1, "interstitial position id is empty"));
            return;
        }
        mLoaded = true;
        mListener.onAdReady();
    }

    public void showAd() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        new AlertDialog.Builder(mActivity)
                .setMessage("Stand-in interstitial ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mListener.onAdClosed();
                    }
                })
                .show();
        mListener.onAdShow();
    }
}
