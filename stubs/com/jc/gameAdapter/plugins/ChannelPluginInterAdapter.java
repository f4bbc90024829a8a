/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelInterNotifyAdListener;

public interface ChannelPluginInterAdapter {

    void requestInterAd(String pParamsJson, ChannelInterNotifyAdListener pChannelInterNotifyAdListener);

    boolean isInterAdReady();

    void showInterAd();

    boolean isWork();
}
