/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginSDKAdapter;

public interface ChannelSDKNotifyInterface {

    void sendChannelSDKInitSuccessCallback(ChannelPluginSDKAdapter pAdapter);
}
