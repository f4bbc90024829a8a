/*
 * Full-screen demo screen for an ad SDK that is reached only through the static JCSDKProxy facade.
 * onCreate runs a fixed order: it requests permissions, calls init with a listener, forwards
 * onCreate, then wires five buttons. The buttons show a banner, request interstitial or
 * reward-video ads, or show one that is already loaded. The listener mostly logs results, but a
 * successful interstitial or video request immediately shows the ad if it is ready. The activity
 * holds no ad state of its own and forwards each lifecycle callback it overrides to the proxy.
 */
package demo.jc.com.mytestapplication;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.jc.plugin.JCSDKProxy;
import com.jc.plugin.listeners.ProxyChannelSDKListener;
import com.mpexternal.driftracecar.nubia.R;

public class JCDEMOActivity extends Activity implements View.OnClickListener {
    /**
     * Evaluates to "JCDEMOActivity", so every log line from this screen, including those from the
     * anonymous listener, is filtered under one tag.
     */
    private static final String LOGGER_TAG = JCDEMOActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, because Android rejects them
        // once content has been added; moving this line after the layout call would fail at
        // runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_jcdemo);

        Log.d(LOGGER_TAG, "run JCSDKProxy requestPermission.");
        JCSDKProxy.requestPermission(this);
        Log.d(LOGGER_TAG, "run JCSDKProxy init.");
        // The listener ignores the code and message passed to each failure callback, so failures
        // show up in the log only as a fixed text.
        JCSDKProxy.init(this, new ProxyChannelSDKListener() {
            @Override
            public void onChannelSDKInitSuccess() {
                Log.d(LOGGER_TAG, "channel init sdk success.");
            }

            @Override
            public void onChannelSDKInitFailure(String pCode, String pErrorMsg) {
                Log.e(LOGGER_TAG, "channel init sdk failure.");
            }

            @Override
            public void onChannelShowBannerSuccess() {
                Log.d(LOGGER_TAG, "channel show banner success.");
            }

            @Override
            public void onChannelShowBannerFailure(String pCode, String pErrorMsg) {
                Log.e(LOGGER_TAG, "channel show banner failure");
            }

            @Override
            public void onChannelShowInterSuccess() {
                Log.d(LOGGER_TAG, "channel show inter success.");
            }

            @Override
            public void onChannelShowInterFailure(String pCode, String pErrorMsg) {
                Log.e(LOGGER_TAG, "channel show inter failure.");
            }

            @Override
            public void onChannelRequestInterSuccess() {
                Log.d(LOGGER_TAG, "channel request inter success.");
                // Checking readiness before showing means a load that reports success but is not
                // yet showable is skipped silently, with no retry; the show_inter button can still
                // show it later.
                if (JCSDKProxy.isInterAdReady())
                    JCSDKProxy.showInterAd();
            }

            @Override
            public void onChannelRequestInterFailure(String pCode, String pErrorMsg) {
                Log.e(LOGGER_TAG, "channel request inter failure.");
            }

            @Override
            public void onChannelInterClosed() {
                Log.d(LOGGER_TAG, "channel inter closed.");
            }

            @Override
            public void onChannelShowVideoSuccess() {
                Log.d(LOGGER_TAG, "channel show video success.");
            }

            @Override
            public void onChannelShowVideoFailure(String pCode, String pErrorMsg) {
                Log.e(LOGGER_TAG, "channel show video failure.");
            }

            @Override
            public void onChannelRequestVideoSuccess() {
                Log.d(LOGGER_TAG, "channel request video success.");
                // Same pattern as the interstitial: a successful video request shows the video at
                // once, so the show_rewardvVideo button only matters if this readiness check
                // fails.
                if (JCSDKProxy.isRewardVideoReady())
                    JCSDKProxy.showRewardVideo();
            }

            @Override
            public void onChannelRequestVideoFailure(String pCode, String pErrorMsg) {
                Log.e(LOGGER_TAG, "channel request video failure.");
            }

            @Override
            public void onChannelRewarded(boolean reward) {
                Log.d(LOGGER_TAG, "channel rewarded---" + reward);
            }

            @Override
            public void onChannelVideoClosed() {
                Log.d(LOGGER_TAG, "channel video closed");
            }
        });
        Log.d(LOGGER_TAG, "run JCSDKProxy oncreate.");
        // Runs after init so the proxy is configured before it receives the saved state; on a
        // first launch savedInstanceState is null.
        JCSDKProxy.onCreate(savedInstanceState);

        // Buttons are wired last, so a click can never reach the proxy before init has been
        // called.
        initView();
    }

    private void initView() {
        Button showBannerBtn = findViewById(R.id.show_banner_btn);
        showBannerBtn.setOnClickListener(this);
        Button requestInterBtn = findViewById(R.id.request_inter_btn);
        requestInterBtn.setOnClickListener(this);
        Button requestRewardVideoBtn = findViewById(R.id.request_rewardvVideo_btn);
        requestRewardVideoBtn.setOnClickListener(this);
        Button showInterBtn = findViewById(R.id.show_inter_btn);
        showInterBtn.setOnClickListener(this);
        Button showVideoBtn = findViewById(R.id.show_rewardvVideo_btn);
        showVideoBtn.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Switching on R.id values needs them to be compile-time constants, which holds in an
        // application module but not in an Android library module, where this would have to become
        // an if/else chain.
        switch (view.getId()) {
            case R.id.show_banner_btn:
                JCSDKProxy.showBanner();
                break;
            case R.id.request_inter_btn:
                JCSDKProxy.requestInterAd();
                break;
            case R.id.show_inter_btn:
                // When no interstitial is loaded the click does nothing and gives the user no
                // feedback; the button must be preceded by a successful request.
                if (JCSDKProxy.isInterAdReady())
                    JCSDKProxy.showInterAd();
                break;
            case R.id.request_rewardvVideo_btn:
                JCSDKProxy.requestVideo();
                break;
            case R.id.show_rewardvVideo_btn:
                // Like the interstitial branch, this shows nothing unless a video request has
                // already finished loading.
                if (JCSDKProxy.isRewardVideoReady())
                    JCSDKProxy.showRewardVideo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Each lifecycle override calls super first and then hands the same event to the proxy, so
        // the SDK sees events in the platform's order.
        super.onResume();
        JCSDKProxy.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCSDKProxy.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JCSDKProxy.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        JCSDKProxy.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        JCSDKProxy.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        JCSDKProxy.onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        JCSDKProxy.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JCSDKProxy.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JCSDKProxy.onRestart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        JCSDKProxy.onWindowFocusChanged(hasFocus);
    }

    // The back key hands exiting over to the SDK.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling that would finish the
        // activity never runs; closing is left entirely to exitGame.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            JCSDKProxy.exitGame();
            return true;
        } else {
            // All other keys keep the platform's default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only reached if the manifest declares the changed configuration as handled by this
        // activity; otherwise the activity is recreated and onCreate runs again, calling init
        // again.
        JCSDKProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are forwarded to the proxy, which is the component that made the request in
        // onCreate.
        JCSDKProxy.onRequestPermissionResult(requestCode, permissions, grantResults);
    }
}
