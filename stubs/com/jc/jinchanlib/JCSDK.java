/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.jinchanlib;

import android.app.Activity;

import com.jc.gameAdapter.JCChannel;
import com.jc.gameAdapter.plugins.ChannelPluginBannerAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginInterAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginRewardVideoAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginSDKAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginSplashAdapter;

/**
 * The adapters that a channel library registered; JCSDKProxy reaches the channel through them.
 */
public class JCSDK {

    private static JCSDK sInstance;

    private final JCChannel mChannel;
    private ChannelPluginSDKAdapter mSDKAdapter;
    private ChannelPluginBannerAdapter mBannerAdapter;
    private ChannelPluginInterAdapter mInterAdapter;
    private ChannelPluginRewardVideoAdapter mRewardVideoAdapter;
    private ChannelPluginSplashAdapter mSplashAdapter;

    private JCSDK(JCChannel channel) {
        mChannel = channel;
    }

    /**
     * The last built registration, or null while no channel library has registered.
     */
    public static JCSDK getInstance() {
        return sInstance;
    }

    public JCChannel getChannel() {
        return mChannel;
    }

    public ChannelPluginSDKAdapter getSDKAdapter() {
        return mSDKAdapter;
    }

    public ChannelPluginBannerAdapter getBannerAdapter() {
        return mBannerAdapter;
    }

    public ChannelPluginInterAdapter getInterAdapter() {
        return mInterAdapter;
    }

    public ChannelPluginRewardVideoAdapter getRewardVideoAdapter() {
        return mRewardVideoAdapter;
    }

    public ChannelPluginSplashAdapter getSplashAdapter() {
        return mSplashAdapter;
    }

    public static class Builder {

        private final JCSDK mSDK;

        public Builder(Activity pActivity, JCChannel pChannel) {
            mSDK = new JCSDK(pChannel);
        }

        public Builder addPluginSDKAdapter(ChannelPluginSDKAdapter pAdapter) {
            mSDK.mSDKAdapter = pAdapter;
            return this;
        }

        public Builder addPluginBannerAdapter(ChannelPluginBannerAdapter pAdapter) {
            mSDK.mBannerAdapter = pAdapter;
            return this;
        }

        public Builder addPluginInterAdapter(ChannelPluginInterAdapter pAdapter) {
            mSDK.mInterAdapter = pAdapter;
            return this;
        }

        public Builder addPluginRewardVideoAdapter(ChannelPluginRewardVideoAdapter pAdapter) {
            mSDK.mRewardVideoAdapter = pAdapter;
            return this;
        }

        public Builder addPluginSplashAdapter(ChannelPluginSplashAdapter pAdapter) {
            mSDK.mSplashAdapter = pAdapter;
            return this;
        }

        /**
         * Registers the adapters, replacing an earlier registration.
         */
        public JCSDK builder() {
            sInstance = mSDK;
            return mSDK;
        }
    }
}
