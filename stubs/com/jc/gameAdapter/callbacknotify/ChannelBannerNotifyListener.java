/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginBannerAdapter;

public interface ChannelBannerNotifyListener {

    void sendChannelShowBannerSuccess(ChannelPluginBannerAdapter pAdapter);

    void sendChannelShowBannerFailure(ChannelPluginBannerAdapter pAdapter, String pCode, String pErrorMsg);
}
