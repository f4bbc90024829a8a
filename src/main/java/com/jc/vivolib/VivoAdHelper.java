/*
 * Wires the vivo union and vivo ad SDKs into the JCSDK plugin framework by registering one
 * anonymous adapter each for SDK init and exit, banner, interstitial, rewarded video and splash.
 * initSDK must run first: it stores the activity, channel and ad config in static fields that
 * every adapter and the banner helpers read later. Each adapter keeps its own vivo ad object and
 * readiness state in static fields, and the vivo callbacks report request, show, reward and close
 * events back through the listener passed to the request call. initActivity optionally forwards
 * activity pause and resume to the video ad currently being played.
 */
package com.jc.vivolib;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jc.gameAdapter.JCChannel;
import com.jc.gameAdapter.callbacknotify.ChannelBannerNotifyListener;
import com.jc.gameAdapter.callbacknotify.ChannelInterNotifyAdListener;
import com.jc.gameAdapter.callbacknotify.ChannelRewardVideoNotifyListener;
import com.jc.gameAdapter.callbacknotify.ChannelSDKNotifyInterface;
import com.jc.gameAdapter.callbacknotify.ChannelSplashNotifyListener;
import com.jc.gameAdapter.plugins.ChannelPluginBannerAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginInterAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginRewardVideoAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginSDKAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginSplashAdapter;
import com.jc.jinchanlib.JCSDK;
import com.jc.jinchanlib.SDKContext;
import com.jc.jinchanlib.common.CommonLogUtil;
import com.jc.jinchanlib.control.AdConfig;
import com.jc.plugin.JCSDKProxy;
import com.jc.plugin.adapter.callback.JCSDKActivityPluginAdapter;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashADListener;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAD;
import com.vivo.ad.video.VideoADResponse;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * All state is static, so a single helper instance serves the whole process, and a second initSDK
 * call replaces the stored activity and config for every adapter.
 */
public class VivoAdHelper {
    private final static String LOGGER_TAG = VivoAdHelper.class.getName();
    /**
     * Set by initSDK and used by the banner layout helpers; those helpers dereference it, so they
     * cannot run before initSDK.
     */
    private static Activity mActivity;
    private static AdConfig mAdConfig;
    private static JCChannel mJCChannel;
    /**
     * Becomes true only after both vivo SDKs have been initialised on the UI thread; the banner,
     * interstitial, video and splash adapters report it from isWork.
     */
    private static boolean isSDKWork = false;
    private static ChannelPluginSDKAdapter mChannelPluginSDKAdapter;

    private static VivoInterstialAd mVivoInterstialAd = null;
    private static ChannelPluginInterAdapter mChannelPluginInterAdapter;
    /**
     * True from the interstitial's onAdReady until its onAdClosed, so it reflects one
     * loaded-and-unshown interstitial.
     */
    private static boolean isInterReady;

    private static VideoAD mVivoVideoAd = null;
    /**
     * Doubles as the video readiness flag: non-null only between a successful load and the next
     * close, play error or network error.
     */
    private static VideoADResponse mVideoADResponse;
    private static ChannelPluginRewardVideoAdapter mChannelPluginRewardVideoAdapter;
    /**
     * Holds the video ad once showVideo has run, so back presses and activity pause/resume can be
     * routed to it; it is never cleared afterwards.
     */
    private static ActivityBridge mActivityBridge;

    private static VivoBannerAd mVivoBannerAd;
    private static ViewGroup mBannerViewGroup;
    private static ChannelPluginBannerAdapter mChannelPluginBannerAdapter;

    /**
     * Builds the JCSDK with five channel adapters whose callbacks capture pActivity, so every ad
     * is created against this activity.
     */
    public static void initSDK(final Activity pActivity) {
        mActivity = pActivity;
        mJCChannel = JCChannel.CHANNEL_VIVO;
        mAdConfig = SDKContext.getInstance().getAdConfig();
        new JCSDK.Builder(pActivity, mJCChannel)
                .addPluginSDKAdapter(new ChannelPluginSDKAdapter() {
                    @Override
                    public String getChannelName() {
                        return mJCChannel.getChannelName();
                    }

                    @Override
                    public String getChannelVersion() {
                        return null;
                    }

                    @Override
                    public void startInitChannelSDK(String pParamsJson, final ChannelSDKNotifyInterface pChannelSDKNotifyInterface) {
                        // Keeps a reference to this adapter so the UI-thread runnable below can
                        // pass it to the success callback.
                        mChannelPluginSDKAdapter = this;
                        // Both SDK inits are posted to the UI thread, so the success callback
                        // arrives asynchronously after this method returns.
                        pActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonLogUtil.i(LOGGER_TAG, "vivo union sdk init start");
                                String appId = mAdConfig.getChannelInitParams(mJCChannel, "Vivo_AppId");
                                // The app id comes from the channel init params under
                                // "Vivo_AppId"; the union SDK is initialised with the application
                                // context rather than the activity.
                                VivoUnionSDK.initSdk(SDKContext.getInstance().getApplication(), appId, false);
                                CommonLogUtil.i(LOGGER_TAG, "vivo ad sdk init start");
                                String adAppId = mAdConfig.getChannelInitParams(mJCChannel, "Vivo_AdAppId");
                                VivoAdManager.getInstance().init(pActivity, adAppId);
                                // The success notification is sent before isSDKWork is set, so an
                                // isWork check made inside that callback still sees false.
                                pChannelSDKNotifyInterface.sendChannelSDKInitSuccessCallback(mChannelPluginSDKAdapter);
                                isSDKWork = true;
                            }
                        });
                    }

                    @Override
                    public void channelExitGame() {
                        // If a video ad has been shown and it consumes the back press, the exit
                        // dialog is skipped; otherwise the vivo exit dialog decides whether the
                        // game quits.
                        if (mActivityBridge == null || !mActivityBridge.onBackPressed()) {
                            VivoUnionSDK.exit(pActivity, new VivoExitCallback() {

                                @Override
                                public void onExitConfirm() {
                                    // Confirming exit finishes the activity and then terminates
                                    // the whole process with status 0.
                                    pActivity.finish();
                                    System.exit(0);
                                }

                                @Override
                                public void onExitCancel() {

                                }
                            });
                        }
                    }

                    @Override
                    public boolean isWork() {
                        return false;
                    }
                })
                .addPluginBannerAdapter(new ChannelPluginBannerAdapter() {
                    @Override
                    public void showBanner(String pParamsJson, final ChannelBannerNotifyListener pChannelBannerNotifyListener) {
                        mChannelPluginBannerAdapter = this;
                        // The banner config must provide "location" and a numeric "topMargin": a
                        // missing location throws NullPointerException and a non-numeric margin
                        // throws NumberFormatException before any view is created.
                        boolean isTop = mAdConfig.getChannelBannerParams(mJCChannel, "location").equals("top");
                        int topMar = Integer.valueOf(mAdConfig.getChannelBannerParams(mJCChannel, "topMargin"));
                        // Removes any previous banner and posts creation of a new container, so
                        // repeated showBanner calls replace the banner instead of stacking them.
                        addBannerViewGroup(isTop, topMar);
                        String bannerId = mAdConfig.getChannelBannerParams(mJCChannel, "adid");

                        mVivoBannerAd = new VivoBannerAd(pActivity, bannerId, new IAdListener() {

                            @Override
                            public void onAdShow() {
                                CommonLogUtil.i(LOGGER_TAG, "vivo ad banner show success");
                                pChannelBannerNotifyListener.sendChannelShowBannerSuccess(mChannelPluginBannerAdapter);

                            }

                            @Override
                            public void onAdFailed(VivoAdError vivoAdError) {
                                CommonLogUtil.e(LOGGER_TAG, "vivo ad banner show failed---" + vivoAdError);
                                // Show failures are always reported with code "-1" and the vivo
                                // error text appended to the message.
                                pChannelBannerNotifyListener.sendChannelShowBannerFailure(mChannelPluginBannerAdapter, "-1", "vivo ad banner show failed" + vivoAdError);
                            }

                            @Override
                            public void onAdReady() {
                                CommonLogUtil.i(LOGGER_TAG, "vivo ad banner ready");
                            }

                            @Override
                            public void onAdClick() {
                                CommonLogUtil.i(LOGGER_TAG, "vivo ad banner click");
                            }

                            @Override
                            public void onAdClosed() {
                                CommonLogUtil.i(LOGGER_TAG, "vivo ad banner closed");

                            }
                        });
                        // A refresh pacing of 0 in the config falls back to 30; any other value is
                        // truncated to int, e.g. 45.0 becomes 45.
                        mVivoBannerAd.setRefresh(mAdConfig.bannerRefreshPacing != 0 ? (int) mAdConfig.bannerRefreshPacing : 30);
                        View bannerView = mVivoBannerAd.getAdView();
                        // getAdView may return null, in which case no view is attached and the
                        // empty container stays on screen until the next hideBanner.
                        if (bannerView != null) {
                            mBannerViewGroup.addView(bannerView);
                        }
                    }

                    @Override
                    public boolean isWork() {
                        return isSDKWork;
                    }
                })
                .addPluginInterAdapter(new ChannelPluginInterAdapter() {
                    @Override
                    public void requestInterAd(String pParamsJson, final ChannelInterNotifyAdListener pChannelInterNotifyAdListener) {
                        mChannelPluginInterAdapter = this;
                        // The interstitial and its listener are built only on the first request;
                        // later requests reuse them and just call load again, so the listener
                        // passed on later calls is not used.
                        if (mVivoInterstialAd == null) {
                            String interId = mAdConfig.getChannelInterParams(mJCChannel, "adid");
                            mVivoInterstialAd = new VivoInterstialAd(pActivity, interId, new IAdListener() {
                                @Override
                                public void onAdShow() {
                                    CommonLogUtil.i(LOGGER_TAG, "vivo ad inter show success");
                                    pChannelInterNotifyAdListener.sendChannelShowSuccess(mChannelPluginInterAdapter);
                                }

                                @Override
                                public void onAdFailed(VivoAdError vivoAdError) {
                                    CommonLogUtil.e(LOGGER_TAG, "vivo ad inter failed---" + vivoAdError);
                                    pChannelInterNotifyAdListener.sendChannelRequestFailure(mChannelPluginInterAdapter, "-1", "vivo ad inter failed---" + vivoAdError);
                                }

                                @Override
                                public void onAdReady() {
                                    CommonLogUtil.i(LOGGER_TAG, "vivo ad inter ready");
                                    // Readiness is set before notifying the listener, so
                                    // isInterAdReady already returns true inside the success
                                    // callback.
                                    isInterReady = true;
                                    pChannelInterNotifyAdListener.sendChannelRequestSuccess(mChannelPluginInterAdapter);

                                }

                                @Override
                                public void onAdClick() {
                                    CommonLogUtil.i(LOGGER_TAG, "vivo ad inter click");
                                }

                                @Override
                                public void onAdClosed() {
                                    CommonLogUtil.i(LOGGER_TAG, "vivo ad inter closed");
                                    pChannelInterNotifyAdListener.sendChannelClosed(mChannelPluginInterAdapter, true);
                                    // Cleared after the close notification; a caller needs a new
                                    // requestInterAd before the next show.
                                    isInterReady = false;
                                }
                            });
                        }
                        mVivoInterstialAd.load();
                    }

                    @Override
                    public boolean isInterAdReady() {
                        return isInterReady;
                    }

                    @Override
                    public void showInterAd() {
                        // Showing before the first request does nothing, because the ad object
                        // does not exist yet.
                        if (mVivoInterstialAd != null) {
                            mVivoInterstialAd.showAd();
                        }
                    }

                    @Override
                    public boolean isWork() {
                        return isSDKWork;
                    }
                })
                .addPluginRewardVideoAdapter(new ChannelPluginRewardVideoAdapter() {
                    @Override
                    public void requestVideo(String pParamsJson, final ChannelRewardVideoNotifyListener pChannelRewardVideoNotifyListener) {
                        mChannelPluginRewardVideoAdapter = this;
                        // The ad id is read on every request but only used when the VideoAD is
                        // first constructed.
                        String videoId = mAdConfig.getChannelVideoParams(mJCChannel, "adid");
                        if (mVivoVideoAd == null) {
                            mVivoVideoAd = new VideoAD(pActivity, videoId, new VideoAdListener() {
                                @Override
                                public void onAdLoad(VideoADResponse videoADResponse) {
                                    CommonLogUtil.i(LOGGER_TAG, "vivo ad video request success");
                                    // Storing the response is what makes isVideoReady return true;
                                    // showVideo plays from this stored response.
                                    mVideoADResponse = videoADResponse;
                                    pChannelRewardVideoNotifyListener.sendChannelRequestSuccess(mChannelPluginRewardVideoAdapter);
                                }

                                @Override
                                public void onAdFailed(String s) {
                                    CommonLogUtil.e(LOGGER_TAG, "vivo ad video request failed---" + s);
                                    pChannelRewardVideoNotifyListener.sendChannelRequestFailure(mChannelPluginRewardVideoAdapter, "-1", "vivo ad video request failed---" + s);
                                }

                                @Override
                                public void onVideoStart() {
                                    CommonLogUtil.i(LOGGER_TAG, "vivo ad video start");
                                    pChannelRewardVideoNotifyListener.sendChannelShowSuccess(mChannelPluginRewardVideoAdapter);
                                }

                                @Override
                                public void onVideoCompletion() {
                                    CommonLogUtil.i(LOGGER_TAG, "vivo ad video completion");
                                    // Completion is reported as rewarded; the close callbacks
                                    // below are separate and both report a completed close with
                                    // true.
                                    pChannelRewardVideoNotifyListener.sendChannelRewarded(mChannelPluginRewardVideoAdapter, true);
                                }

                                @Override
                                public void onVideoClose(int i) {
                                    CommonLogUtil.i(LOGGER_TAG, "vivo ad video close");
                                    // Clearing the response after close means each video can be
                                    // played once and must be requested again.
                                    mVideoADResponse = null;
                                    pChannelRewardVideoNotifyListener.sendChannelClosed(mChannelPluginRewardVideoAdapter, true);
                                }

                                @Override
                                public void onVideoCloseAfterComplete() {
                                    CommonLogUtil.i(LOGGER_TAG, "vivo ad video close after complete");
                                    mVideoADResponse = null;
                                    pChannelRewardVideoNotifyListener.sendChannelClosed(mChannelPluginRewardVideoAdapter, true);
                                }

                                @Override
                                public void onVideoError(String s) {
                                    CommonLogUtil.e(LOGGER_TAG, "vivo ad video show failed---" + s);
                                    mVideoADResponse = null;
                                    // Playback errors use code "-2" and go through the
                                    // show-failure path, while network errors below use the
                                    // request-failure path.
                                    pChannelRewardVideoNotifyListener.sendChannelShowFailure(mChannelPluginRewardVideoAdapter, "-2", "vivo ad video show failed---" + s);
                                }

                                @Override
                                public void onFrequency() {
                                    CommonLogUtil.i(LOGGER_TAG, "vivo ad video frequency");
                                }

                                @Override
                                public void onNetError(String s) {
                                    CommonLogUtil.e(LOGGER_TAG, "vivo ad video net error---" + s);
                                    mVideoADResponse = null;
                                    pChannelRewardVideoNotifyListener.sendChannelRequestFailure(mChannelPluginRewardVideoAdapter, "-2", "vivo ad video net error---" + s);
                                }
                            });
                        }
                        mVivoVideoAd.loadAd();
                    }

                    @Override
                    public boolean isVideoReady() {
                        return mVideoADResponse != null;
                    }

                    @Override
                    public void showVideo() {
                        if (mVideoADResponse != null) {
                            // Registers the video ad as the bridge before playing, so pause,
                            // resume and back press events reach it from now on.
                            mActivityBridge = mVivoVideoAd;
                            mVideoADResponse.playVideoAD(pActivity);
                        }
                    }

                    @Override
                    public boolean isWork() {
                        return isSDKWork;
                    }
                })
                .addPluginSplashAdapter(new ChannelPluginSplashAdapter() {
                    @Override
                    public void showSplash(String pParamsJson, final ChannelSplashNotifyListener pChannelSplashNotifyListener) {
                        SplashAdParams.Builder builder = new SplashAdParams.Builder();
                        // Waits up to 3000 ms for a splash ad to be fetched.
                        builder.setFetchTimeout(3000);
                        builder.setTitle("广告联盟");
                        builder.setDesc("娱乐休闲首选游戏");
                        // The splash ad id comes from the channel open params; the listener
                        // callbacks are empty and pChannelSplashNotifyListener is never called.
                        new VivoSplashAd(pActivity, mAdConfig.getChannelOpenParams(mJCChannel, "adid"), new SplashADListener() {
                            @Override
                            public void onADPresent() {

                            }

                            @Override
                            public void onADClicked() {

                            }

                            @Override
                            public void onADDismissed() {

                            }

                            @Override
                            public void onNoAD(AdError adError) {

                            }
                        }, builder.build());
                    }

                    @Override
                    public boolean isWork() {
                        return isSDKWork;
                    }
                })
                .builder();
    }

    /**
     * Forwarding starts only once showVideo has set the bridge; until then the pause and resume
     * overrides just call the parent implementation.
     */
    public static void initActivity() {
        JCSDKProxy.setActivityCallback(new JCSDKActivityPluginAdapter() {
            @Override
            public void onPause() {
                super.onPause();
                if (mActivityBridge != null) {
                    mActivityBridge.onPause();
                }
            }

            @Override
            public void onResume() {
                super.onResume();
                if (mActivityBridge != null) {
                    mActivityBridge.onResume();
                }
            }
        });
    }

    /**
     * Sizes the banner container from the display: width is the screen width minus 100 and height
     * is a tenth of the screen height, or a sixth in landscape. For a 1080x1920 portrait screen
     * this gives 980x192, placed 50 px from the left and at tmar + 50 from the top, or at 1920 -
     * 50 - 192 - tmar = 1678 - tmar when placed at the bottom.
     */
    private static void addBannerViewGroup(final boolean isTop, final int tmar) {
        hideBanner();
        // The container is created on the calling thread but attached to the window only when the
        // posted runnable runs on the UI thread.
        mBannerViewGroup = new FrameLayout(mActivity);
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        final int screenWidth = dm.widthPixels;
        final int screenHeigh = dm.heightPixels;
        int height_coefficient = 10;
        // Landscape is detected by comparing pixel height with width; a square screen keeps the
        // portrait coefficient.
        if (screenHeigh < screenWidth) {
            height_coefficient = 6;
        }

        final int fwidth = screenWidth - 100;
        final int fheight = screenHeigh / height_coefficient;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(fwidth, fheight);
                layoutParams.leftMargin = 50;
                if (isTop) {
                    layoutParams.topMargin = tmar + 50;
                } else {
                    // Bottom placement subtracts the configured margin, so a larger topMargin
                    // moves the banner up from the bottom edge.
                    layoutParams.topMargin = screenHeigh - 50 - fheight - tmar;
                }
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                mBannerViewGroup.setLayoutParams(layoutParams);
                // The colour has alpha 00, so the container background is fully transparent.
                mBannerViewGroup.setBackgroundColor(Color.parseColor("#00FF0000"));
                // The same layout params are set on the view and passed to addContentView, so the
                // container is laid over the activity's existing content.
                mActivity.addContentView(mBannerViewGroup, layoutParams);
            }
        });
    }

    /**
     * Destroys the current vivo banner and detaches its container; the ad object itself stays
     * referenced until showBanner replaces it.
     */
    private static void hideBanner() {
        if (mBannerViewGroup != null) {
            if (mVivoBannerAd != null) {
                mVivoBannerAd.destroy();
            }
            ViewGroup viewGroup = (ViewGroup) mBannerViewGroup.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mBannerViewGroup);
                // The field is cleared only when the container had a parent; a container that was
                // never attached keeps its reference until addBannerViewGroup overwrites it.
                mBannerViewGroup = null;
            }
        }
    }
}
