/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.jc.gameAdapter.callbacknotify.ChannelBannerNotifyListener;
import com.jc.gameAdapter.callbacknotify.ChannelInterNotifyAdListener;
import com.jc.gameAdapter.callbacknotify.ChannelRewardVideoNotifyListener;
import com.jc.gameAdapter.callbacknotify.ChannelSDKNotifyInterface;
import com.jc.gameAdapter.callbacknotify.ChannelSplashNotifyListener;
import com.jc.gameAdapter.plugins.ChannelPluginBannerAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginInterAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginRewardVideoAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginSDKAdapter;
import com.jc.jinchanlib.JCSDK;
import com.jc.jinchanlib.SDKContext;
import com.jc.jinchanlib.common.CommonLogUtil;
import com.jc.plugin.adapter.callback.JCSDKActivityPluginAdapter;
import com.jc.plugin.listeners.ProxyChannelSDKListener;
import com.jc.vivolib.VivoAdHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's entry to the SDK. init starts the vivo channel library, which registers its adapters
 * with JCSDK; each ad call then goes to the matching adapter while that adapter works, and is
 * reported to the listener as a failure otherwise. The adapters' outcomes come back to the listener
 * through the notify listeners below.
 */
public class JCSDKProxy {
    private static final String LOGGER_TAG = JCSDKProxy.class.getSimpleName();
    public static final int PERMISSION_REQUEST_CODE = 100;
    static final String NOT_WORK_CODE = "-100";
    static final String NOT_WORK_MSG = "channel sdk does not work yet";

    private static ProxyChannelSDKListener sListener;
    private static JCSDKActivityPluginAdapter sActivityCallback = new JCSDKActivityPluginAdapter();

    private static final ChannelSDKNotifyInterface sSDKNotify = new ChannelSDKNotifyInterface() {
        @Override
        public void sendChannelSDKInitSuccessCallback(ChannelPluginSDKAdapter pAdapter) {
            CommonLogUtil.i(LOGGER_TAG, pAdapter.getChannelName() + " sdk init success");
            sListener.onChannelSDKInitSuccess();
        }
    };

    private static final ChannelBannerNotifyListener sBannerNotify = new ChannelBannerNotifyListener() {
        @Override
        public void sendChannelShowBannerSuccess(ChannelPluginBannerAdapter pAdapter) {
            sListener.onChannelShowBannerSuccess();
        }

        @Override
        public void sendChannelShowBannerFailure(ChannelPluginBannerAdapter pAdapter, String pCode, String pErrorMsg) {
            sListener.onChannelShowBannerFailure(pCode, pErrorMsg);
        }
    };

    private static final ChannelInterNotifyAdListener sInterNotify = new ChannelInterNotifyAdListener() {
        @Override
        public void sendChannelRequestSuccess(ChannelPluginInterAdapter pAdapter) {
            sListener.onChannelRequestInterSuccess();
        }

        @Override
        public void sendChannelRequestFailure(ChannelPluginInterAdapter pAdapter, String pCode, String pErrorMsg) {
            sListener.onChannelRequestInterFailure(pCode, pErrorMsg);
        }

        @Override
        public void sendChannelShowSuccess(ChannelPluginInterAdapter pAdapter) {
            sListener.onChannelShowInterSuccess();
        }

        @Override
        public void sendChannelClosed(ChannelPluginInterAdapter pAdapter, boolean pClosed) {
            sListener.onChannelInterClosed();
        }
    };

    private static final ChannelRewardVideoNotifyListener sVideoNotify = new ChannelRewardVideoNotifyListener() {
        @Override
        public void sendChannelRequestSuccess(ChannelPluginRewardVideoAdapter pAdapter) {
            sListener.onChannelRequestVideoSuccess();
        }

        @Override
        public void sendChannelRequestFailure(ChannelPluginRewardVideoAdapter pAdapter, String pCode, String pErrorMsg) {
            sListener.onChannelRequestVideoFailure(pCode, pErrorMsg);
        }

        @Override
        public void sendChannelShowSuccess(ChannelPluginRewardVideoAdapter pAdapter) {
            sListener.onChannelShowVideoSuccess();
        }

        @Override
        public void sendChannelShowFailure(ChannelPluginRewardVideoAdapter pAdapter, String pCode, String pErrorMsg) {
            sListener.onChannelShowVideoFailure(pCode, pErrorMsg);
        }

        @Override
        public void sendChannelRewarded(ChannelPluginRewardVideoAdapter pAdapter, boolean pReward) {
            sListener.onChannelRewarded(pReward);
        }

        @Override
        public void sendChannelClosed(ChannelPluginRewardVideoAdapter pAdapter, boolean pClosed) {
            sListener.onChannelVideoClosed();
        }
    };

    private static final ChannelSplashNotifyListener sSplashNotify = new ChannelSplashNotifyListener() {
    };

    /**
     * Asks for the permissions that the manifest declares and that are not granted yet; the answer
     * comes back through onRequestPermissionResult.
     */
    public static void requestPermission(Activity activity) {
        try {
            String[] declared = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            List<String> missing = new ArrayList<>();
            for (String permission : declared == null ? new String[0] : declared) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            CommonLogUtil.e(LOGGER_TAG, "request permission failed---" + e);
        }
    }

    /**
     * Reads the ad config, starts the vivo channel library and then its SDK adapter's init. A
     * config or channel that cannot start ends in onChannelSDKInitFailure.
     */
    public static void init(Activity activity, ProxyChannelSDKListener listener) {
        sListener = listener;
        try {
            SDKContext.getInstance().init(activity);
            VivoAdHelper.initSDK(activity);
            VivoAdHelper.initActivity();
            JCSDK sdk = JCSDK.getInstance();
            sdk.getSDKAdapter().startInitChannelSDK(params(sdk, "init"), sSDKNotify);
        } catch (Exception e) {
            CommonLogUtil.e(LOGGER_TAG, "channel sdk init failed---" + e);
            listener.onChannelSDKInitFailure("-1", String.valueOf(e));
        }
    }

    public static void setActivityCallback(JCSDKActivityPluginAdapter callback) {
        sActivityCallback = callback;
    }

    public static void showBanner() {
        JCSDK sdk = JCSDK.getInstance();
        if (sdk != null && sdk.getBannerAdapter().isWork()) {
            sdk.getBannerAdapter().showBanner(params(sdk, "banner"), sBannerNotify);
        } else {
            sListener.onChannelShowBannerFailure(NOT_WORK_CODE, NOT_WORK_MSG);
        }
    }

    public static void requestInterAd() {
        JCSDK sdk = JCSDK.getInstance();
        if (sdk != null && sdk.getInterAdapter().isWork()) {
            sdk.getInterAdapter().requestInterAd(params(sdk, "inter"), sInterNotify);
        } else {
            sListener.onChannelRequestInterFailure(NOT_WORK_CODE, NOT_WORK_MSG);
        }
    }

    public static boolean isInterAdReady() {
        JCSDK sdk = JCSDK.getInstance();
        return sdk != null && sdk.getInterAdapter().isWork() && sdk.getInterAdapter().isInterAdReady();
    }

    public static void showInterAd() {
        JCSDK sdk = JCSDK.getInstance();
        if (sdk != null && sdk.getInterAdapter().isWork()) {
            sdk.getInterAdapter().showInterAd();
        } else {
            sListener.onChannelShowInterFailure(NOT_WORK_CODE, NOT_WORK_MSG);
        }
    }

    public static void requestVideo() {
        JCSDK sdk = JCSDK.getInstance();
        if (sdk != null && sdk.getRewardVideoAdapter().isWork()) {
            sdk.getRewardVideoAdapter().requestVideo(params(sdk, "video"), sVideoNotify);
        } else {
            sListener.onChannelRequestVideoFailure(NOT_WORK_CODE, NOT_WORK_MSG);
        }
    }

    public static boolean isRewardVideoReady() {
        JCSDK sdk = JCSDK.getInstance();
        return sdk != null && sdk.getRewardVideoAdapter().isWork() && sdk.getRewardVideoAdapter().isVideoReady();
    }

    public static void showRewardVideo() {
        JCSDK sdk = JCSDK.getInstance();
        if (sdk != null && sdk.getRewardVideoAdapter().isWork()) {
            sdk.getRewardVideoAdapter().showVideo();
        } else {
            sListener.onChannelShowVideoFailure(NOT_WORK_CODE, NOT_WORK_MSG);
        }
    }

    /**
     * Hands the back key to the channel's exit flow.
     */
    public static void exitGame() {
        JCSDK sdk = JCSDK.getInstance();
        if (sdk != null) {
            sdk.getSDKAdapter().channelExitGame();
        }
    }

    /**
     * Forwards onCreate, then shows the channel's splash once the channel works.
     */
    public static void onCreate(Bundle savedInstanceState) {
        sActivityCallback.onCreate(savedInstanceState);
        JCSDK sdk = JCSDK.getInstance();
        if (sdk != null && sdk.getSplashAdapter().isWork()) {
            sdk.getSplashAdapter().showSplash(params(sdk, "open"), sSplashNotify);
        } else {
            CommonLogUtil.e(LOGGER_TAG, "splash not shown: " + NOT_WORK_MSG);
        }
    }

    public static void onStart() {
        sActivityCallback.onStart();
    }

    public static void onResume() {
        sActivityCallback.onResume();
    }

    public static void onPause() {
        sActivityCallback.onPause();
    }

    public static void onStop() {
        sActivityCallback.onStop();
    }

    public static void onRestart() {
        sActivityCallback.onRestart();
    }

    public static void onDestroy() {
        sActivityCallback.onDestroy();
    }

    public static void onNewIntent(Intent intent) {
        sActivityCallback.onNewIntent(intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        sActivityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public static void onSaveInstanceState(Bundle outState) {
        sActivityCallback.onSaveInstanceState(outState);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        sActivityCallback.onWindowFocusChanged(hasFocus);
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        sActivityCallback.onConfigurationChanged(newConfig);
    }

    public static void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        sActivityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    private static String params(JCSDK sdk, String section) {
        return SDKContext.getInstance().getAdConfig().getChannelParamsJson(sdk.getChannel(), section);
    }
}
