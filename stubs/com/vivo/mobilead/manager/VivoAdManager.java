/* Stand-in for the vivo ad SDK, which is not rebuilt here: no network; an ad with a position id loads at once, one without fails. */
package com.vivo.mobilead.manager;

import android.content.Context;
import android.util.Log;

public class VivoAdManager {
    private static final VivoAdManager sInstance = new VivoAdManager();
    private String mMediaId;

    public static VivoAdManager getInstance() {
        return sInstance;
    }

    public void init(Context context, String mediaId) {
        mMediaId = mediaId;
        Log.i("VivoAdManager", "stand-in ad sdk initialised for media " + mMediaId);
    }
}
