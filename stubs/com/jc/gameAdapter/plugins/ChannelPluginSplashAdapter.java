/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelSplashNotifyListener;

public interface ChannelPluginSplashAdapter {

    void showSplash(String pParamsJson, ChannelSplashNotifyListener pChannelSplashNotifyListener);

    boolean isWork();
}
