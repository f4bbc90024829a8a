/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.jinchanlib.control;

import com.jc.gameAdapter.JCChannel;

import org.json.JSONObject;

/**
 * The ad settings: for each channel (keyed by its name) the sections "init", "banner", "inter",
 * "video" and "open", and the banner's refresh pacing in seconds.
 */
public class AdConfig {

    /**
     * 0 when the config gives none.
     */
    public long bannerRefreshPacing;

    private final JSONObject mConfig;

    public AdConfig(JSONObject config) {
        mConfig = config;
        bannerRefreshPacing = config.optLong("bannerRefreshPacing");
    }

    public String getChannelInitParams(JCChannel channel, String key) {
        return getParam(channel, "init", key);
    }

    public String getChannelBannerParams(JCChannel channel, String key) {
        return getParam(channel, "banner", key);
    }

    public String getChannelInterParams(JCChannel channel, String key) {
        return getParam(channel, "inter", key);
    }

    public String getChannelVideoParams(JCChannel channel, String key) {
        return getParam(channel, "video", key);
    }

    public String getChannelOpenParams(JCChannel channel, String key) {
        return getParam(channel, "open", key);
    }

    /**
     * The whole section as JSON, the form in which adapters are handed their parameters; "{}" when
     * the config has no such section.
     */
    public String getChannelParamsJson(JCChannel channel, String section) {
        JSONObject params = getSection(channel, section);
        return params == null ? "{}" : params.toString();
    }

    /**
     * Null when the channel, the section or the key is missing.
     */
    private String getParam(JCChannel channel, String section, String key) {
        JSONObject params = getSection(channel, section);
        return params == null ? null : params.optString(key, null);
    }

    private JSONObject getSection(JCChannel channel, String section) {
        JSONObject channelConfig = mConfig.optJSONObject(channel.getChannelName());
        return channelConfig == null ? null : channelConfig.optJSONObject(section);
    }
}
