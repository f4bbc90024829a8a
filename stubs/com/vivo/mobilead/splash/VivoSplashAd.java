/* Stand-in for the vivo ad SDK, which is not rebuilt here: no network; an ad with a position id loads at once, one without fails. */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;

/**
 * A splash shown at once as a plain dialog with the params' title and description.
 */
public class VivoSplashAd {

    public VivoSplashAd(Activity activity, String posId, final SplashADListener listener, SplashAdParams params) {
        if (posId == null || posId.isEmpty()) {
            listener.onNoAD(new AdError(-1, "splash position id is empty"));
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(params.getTitle())
                .setMessage(params.getDesc() + "\n(stand-in splash ad " + posId + ")")
                .setPositiveButton("Skip", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onADDismissed();
                    }
                })
                .show();
        listener.onADPresent();
    }
}
