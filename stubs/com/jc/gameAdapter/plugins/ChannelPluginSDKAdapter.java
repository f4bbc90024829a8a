/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelSDKNotifyInterface;

/**
 * A channel library's SDK side: its init, and its exit flow for the back key.
 */
public interface ChannelPluginSDKAdapter {

    String getChannelName();

    String getChannelVersion();

    /**
     * Starts the channel's SDKs; the outcome is told through the notify interface.
     */
    void startInitChannelSDK(String pParamsJson, ChannelSDKNotifyInterface pChannelSDKNotifyInterface);

    void channelExitGame();

    boolean isWork();
}
