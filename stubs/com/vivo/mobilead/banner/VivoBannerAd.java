/* Stand-in for the vivo ad SDK, which is not rebuilt here: no network; an ad with a position id loads at once, one without fails. */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * A banner whose view is a plain label; it reports onAdShow when the view is put on screen.
 */
public class VivoBannerAd {
    private TextView mAdView;

    public VivoBannerAd(Activity activity, String posId, final IAdListener listener) {
        if (posId == null || posId.isEmpty()) {
            listener.onAdFailed(new VivoAdError(-1, "banner position id is empty"));
            return;
        }
        mAdView = new TextView(activity);
        mAdView.setText("Stand-in banner ad");
        mAdView.setGravity(Gravity.CENTER);
        mAdView.setTextColor(Color.WHITE);
        mAdView.setBackgroundColor(Color.rgb(255, 111, 0));
        mAdView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        listener.onAdReady();
    }

    /**
     * Accepted; the stand-in has one ad and never refreshes it.
     */
    public void setRefresh(int seconds) {
    }

    /**
     * Null when the banner failed to load.
     */
    public View getAdView() {
        return mAdView;
    }

    public void destroy() {
        if (mAdView != null && mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
        mAdView = null;
    }
}
