/* Stand-in for the vivo ad SDK, which is not rebuilt here: no network; an ad with a position id loads at once, one without fails. */
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashADListener {

    void onADPresent();

    void onADClicked();

    void onADDismissed();

    void onNoAD(AdError adError);
}
