/*
 * Robolectric tests send broadcasts to MyReceiver and inspect the notification it posts: its
 * channel, title, decoded text and style, and the intent that reopens the game. The broadcast is
 * delivered through the main looper, so the helper idles the looper before it reads the
 * notification manager.
 */
package com.dranetor.myvirtualpet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the notification posted under expectedId, after checking that the receiver created
     * the oscar_default channel.
     */
    private Notification receive(Intent extras, int expectedId) {
        app.sendBroadcast(extras.setClass(app, MyReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("oscar_default"));
        return shadowOf(nm).getNotification(expectedId);
    }

    @Test
    public void postsNotificationWithBigPictureThatOpensTheGame() {
        // subject_key arrives URL-encoded, so %2C becomes a comma and + becomes a space; id 104
        // gets the big-picture style, and the id is passed on to the game as notifikacija_id.
        Notification n = receive(new Intent().putExtra("id", 104).putExtra("subject_key", "Hi%2C+pet"), 104);
        assertEquals("oscar_default", n.getChannelId());
        assertEquals("My Virtual Pet", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Hi, pet", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        Intent opened = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(UnityPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(104, opened.getIntExtra("notifikacija_id", 0));
    }

    @Test
    public void otherIdsAndMissingIdPostWithoutBigPicture() {
        // Id 114 posts a plain notification, and an intent with no id posts under 116 with decoded
        // text.
        Notification plain = receive(new Intent().putExtra("id", 114).putExtra("subject_key", "x"), 114);
        assertNull(plain.extras.getString(Notification.EXTRA_TEMPLATE));
        Notification noId = receive(new Intent().putExtra("subject_key", "Come+back"), 116);
        assertEquals("Come back", noId.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(noId.extras.getString(Notification.EXTRA_TEMPLATE));
    }
}
