/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginRewardVideoAdapter;

public interface ChannelRewardVideoNotifyListener {

    void sendChannelRequestSuccess(ChannelPluginRewardVideoAdapter pAdapter);

    void sendChannelRequestFailure(ChannelPluginRewardVideoAdapter pAdapter, String pCode, String pErrorMsg);

    void sendChannelShowSuccess(ChannelPluginRewardVideoAdapter pAdapter);

    void sendChannelShowFailure(ChannelPluginRewardVideoAdapter pAdapter, String pCode, String pErrorMsg);

    void sendChannelRewarded(ChannelPluginRewardVideoAdapter pAdapter, boolean pReward);

    void sendChannelClosed(ChannelPluginRewardVideoAdapter pAdapter, boolean pClosed);
}
