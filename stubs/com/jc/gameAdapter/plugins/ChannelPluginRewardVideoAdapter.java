/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelRewardVideoNotifyListener;

public interface ChannelPluginRewardVideoAdapter {

    void requestVideo(String pParamsJson, ChannelRewardVideoNotifyListener pChannelRewardVideoNotifyListener);

    boolean isVideoReady();

    void showVideo();

    boolean isWork();
}
