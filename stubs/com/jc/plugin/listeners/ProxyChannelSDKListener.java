/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.plugin.listeners;

/**
 * The game's side of the SDK: every outcome of init and of each ad call arrives here.
 */
public interface ProxyChannelSDKListener {

    void onChannelSDKInitSuccess();

    void onChannelSDKInitFailure(String pCode, String pErrorMsg);

    void onChannelShowBannerSuccess();

    void onChannelShowBannerFailure(String pCode, String pErrorMsg);

    void onChannelShowInterSuccess();

    void onChannelShowInterFailure(String pCode, String pErrorMsg);

    void onChannelRequestInterSuccess();

    void onChannelRequestInterFailure(String pCode, String pErrorMsg);

    void onChannelInterClosed();

    void onChannelShowVideoSuccess();

    void onChannelShowVideoFailure(String pCode, String pErrorMsg);

    void onChannelRequestVideoSuccess();

    void onChannelRequestVideoFailure(String pCode, String pErrorMsg);

    void onChannelRewarded(boolean reward);

    void onChannelVideoClosed();
}
