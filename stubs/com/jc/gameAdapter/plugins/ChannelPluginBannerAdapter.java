/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelBannerNotifyListener;

public interface ChannelPluginBannerAdapter {

    void showBanner(String pParamsJson, ChannelBannerNotifyListener pChannelBannerNotifyListener);

    boolean isWork();
}
