/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.gameAdapter;

/**
 * The ad channels that a channel library can register for.
 */
public enum JCChannel {
    CHANNEL_VIVO("vivo");

    private final String mChannelName;

    JCChannel(String channelName) {
        mChannelName = channelName;
    }

    /**
     * The channel's key in the ad config.
     */
    public String getChannelName() {
        return mChannelName;
    }
}
