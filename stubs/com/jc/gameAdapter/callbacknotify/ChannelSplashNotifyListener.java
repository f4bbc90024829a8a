/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.gameAdapter.callbacknotify;

/**
 * Handed to a splash adapter; the vivo channel's splash reports nothing through it.
 */
public interface ChannelSplashNotifyListener {
}
