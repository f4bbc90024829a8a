/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginInterAdapter;

public interface ChannelInterNotifyAdListener {

    void sendChannelRequestSuccess(ChannelPluginInterAdapter pAdapter);

    void sendChannelRequestFailure(ChannelPluginInterAdapter pAdapter, String pCode, String pErrorMsg);

    void sendChannelShowSuccess(ChannelPluginInterAdapter pAdapter);

    void sendChannelClosed(ChannelPluginInterAdapter pAdapter, boolean pClosed);
}
