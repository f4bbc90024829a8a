/* Replacement for the JC SDK, which cannot be had: only the members that the demo and its vivo channel library use. */
package com.jc.jinchanlib;

import android.app.Activity;
import android.app.Application;

import com.jc.jinchanlib.control.AdConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Holds the application and the ad config that the channel libraries read.
 */
public class SDKContext {

    /**
     * The ad config, in the app's assets.
     */
    public static final String CONFIG_FILE = "jcsdk_config.json";

    private static final SDKContext sInstance = new SDKContext();

    private Application mApplication;
    private AdConfig mAdConfig;

    public static SDKContext getInstance() {
        return sInstance;
    }

    /**
     * Keeps the activity's application and reads the ad config; throws when the config is missing
     * or is not JSON.
     */
    public void init(Activity activity) throws IOException, JSONException {
        mApplication = activity.getApplication();
        InputStream in = activity.getAssets().open(CONFIG_FILE);
        try {
            mAdConfig = new AdConfig(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
        } finally {
            in.close();
        }
    }

    public Application getApplication() {
        return mApplication;
    }

    public AdConfig getAdConfig() {
        return mAdConfig;
    }
}
