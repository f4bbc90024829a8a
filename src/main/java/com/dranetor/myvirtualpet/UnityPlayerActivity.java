package com.dranetor.myvirtualpet;

import android.app.Activity;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayer;

/**
 * The game's start: hosts the Unity player and creates the helpers that the Unity scripts call.
 */
public class UnityPlayerActivity extends Activity {

    /**
     * The game's Flurry API key; a placeholder until the real key is set here.
     */
    static final String FLURRY_API_KEY = "FLURRY_API_KEY_PLACEHOLDER";

    protected UnityPlayer mUnityPlayer;
    public MiscellaneousHelper miscellaneousHelper;
    public UserPermisionsHelper userPermisionsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        miscellaneousHelper = new MiscellaneousHelper(this, false);
        userPermisionsHelper = new UserPermisionsHelper(this);
        new FlurryAgent.Builder().build(this, FLURRY_API_KEY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the "please wait" loader that a share left open while the share target was in front.
        miscellaneousHelper.onResume();
    }

    public void LogujFlurryDogadjaj(String dogadjaj) {
        FlurryAgent.logEvent(dogadjaj);
    }
}
