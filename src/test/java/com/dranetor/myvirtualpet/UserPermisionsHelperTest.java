/*
 * Robolectric tests of UserPermisionsHelper, which maps request code 2000 to
 * WRITE_EXTERNAL_STORAGE and 2001 to RECORD_AUDIO, the latter named microphone in Unity messages.
 * They check the granted test and the choice between the system prompt and the two Unity dialogs
 * according to rationale state. They also check the direct prompt and settings calls. Results are
 * read back as recorded permission requests, settings starts and Unity log messages.
 */
package com.dranetor.myvirtualpet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserPermisionsHelperTest {
    private UnityPlayerActivity activity;
    private UserPermisionsHelper helper;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        helper = activity.userPermisionsHelper;
        ShadowLog.clear();
    }

    /**
     * Keeps only lines that carry the send-message prefix, since other Unity-tagged lines can
     * appear here.
     */
    private List<String> unityMessages() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith("UnitySendMessage ")) {
                messages.add(item.msg.substring("UnitySendMessage ".length()));
            }
        }
        return messages;
    }

    /**
     * Checks that the latest system prompt asked for exactly this one permission under this code.
     */
    private void assertPrompted(int code, String permission) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(code, request.requestCode);
        assertArrayEquals(new String[]{permission}, request.requestedPermissions);
    }

    @Test
    public void checkFollowsTheGrant() {
        // Granting RECORD_AUDIO turns 2001 true, while 1999 maps to no permission and stays false.
        assertFalse(helper.CheckIfUserPermmisionGranted(2001));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(helper.CheckIfUserPermmisionGranted(2001));
        assertFalse(helper.CheckIfUserPermmisionGranted(1999));
    }

    @Test
    public void requestPromptsThenFirstDialogThenSecondDialog() {
        // With no rationale pending, 2000 goes straight to the system prompt and sends nothing to
        // Unity.
        helper.RequestUserPermission(2000);
        assertPrompted(2000, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(unityMessages().isEmpty());

        // When Android asks for a rationale, the helper sends the first dialog to Unity instead of
        // prompting.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        helper.RequestUserPermission(2001);
        assertEquals("Komunikacija.PrikaziPrviDijalog(microphone)", unityMessages().get(0));

        // With the rationale turned off again, the second dialog is sent and no prompt follows, so
        // the last system request is still the one for 2000.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        helper.RequestUserPermission(2001);
        assertEquals("Komunikacija.PrikaziDrugiDijalog(microphone)", unityMessages().get(1));
        assertEquals(2000, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void unknownCodeDoesNothing() {
        // A code with no mapping neither prompts nor sends a message.
        helper.RequestUserPermission(1234);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(unityMessages().isEmpty());
    }

    @Test
    public void directPromptsAndSettings() {
        helper.PozoviPermisijuMicrophone("");
        assertPrompted(2001, Manifest.permission.RECORD_AUDIO);
        helper.PozoviPermisijuExternalStorage("");
        assertPrompted(2000, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Settings open for result under the permission's own code, on the app-details page for
        // this package.
        helper.GoToSettingsMicrophone("");
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2001, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(Uri.parse("package:com.dranetor.myvirtualpet"), settings.intent.getData());
        helper.GoToSettingsExternalStorage("");
        assertEquals(2000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
