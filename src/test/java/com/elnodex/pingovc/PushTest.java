/*
 * Robolectric tests of the push service. A data message posts a notification whose tap leads
 * through the splash and main screens to the job named by its itemId. Two messages each keep their
 * own target. A refreshed device token ends up in the profile held by the server. Messages are
 * built as Bundles and handed straight to onMessageReceived, and notifications are read back
 * through the shadow NotificationManager.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.elnodex.pingovc.service.MyFirebaseMessagingService;
import com.elnodex.pingovc.view.ui.jobdetail.JobDetailsActivity;
import com.elnodex.pingovc.view.ui.main.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    /**
     * Robolectric builds and creates a new service on each call, so every message goes to a fresh
     * instance whose onCreate has already run.
     */
    private static MyFirebaseMessagingService pushService() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void aDataMessagePostsANotificationThatOpensItsItem() throws Exception {
        signIn("901234567");
        // RemoteMessage takes its sender from the from key and its data from the other entries.
        // itemType and itemId choose the screen a tap opens, and title and body fill the
        // notification.
        Bundle message = new Bundle();
        message.putString("from", "/topics/jobs");
        message.putString("itemType", "Jobs");
        message.putString("itemId", "j5");
        message.putString("title", "New job for you");
        message.putString("body", "Bytefield Software is hiring a Junior Android developer.");
        pushService().onMessageReceived(new RemoteMessage(message));
        settle();

        List<Notification> posted = shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("New job for you", shadowOf(posted.get(0)).getContentTitle());
        // The content intent is a PendingIntent, and its shadow's saved Intent is the one a tap
        // would fire. It opens the splash, which starts main, which in turn starts the job
        // details.
        Activity splash = open(shadowOf(posted.get(0).contentIntent).getSavedIntent());
        Activity main = open(started(splash, MainActivity.class));
        assertEquals("j5", open(started(main, JobDetailsActivity.class)).getIntent().getStringExtra("JOB_ID_KEY"));
    }

    @Test
    public void anEarlierNotificationStillOpensItsOwnItem() throws Exception {
        Activity main = signIn("901234567");
        for (String[] item : new String[][] {{"Jobs", "j5"}, {"Companies", "c1"}}) {
            Bundle message = new Bundle();
            message.putString("from", "/topics/jobs");
            message.putString("itemType", item[0]);
            message.putString("itemId", item[1]);
            // The title repeats the id so the loop below can tell the two notifications apart by
            // content title.
            message.putString("title", item[1]);
            message.putString("gcm.notification.title", item[1]); // a notification part with no body
            pushService().onMessageReceived(new RemoteMessage(message));
        }
        settle();

        // Only the j5 notification is followed. The Companies message came later, so this checks
        // that the earlier notification still carries its own extras. If none matches, main stays
        // the activity returned by signIn.
        for (Notification posted : shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("j5".contentEquals(shadowOf(posted).getContentTitle())) {
                Activity splash = open(shadowOf(posted.contentIntent).getSavedIntent());
                main = open(started(splash, MainActivity.class));
            }
        }
        assertEquals("j5", open(started(main, JobDetailsActivity.class)).getIntent().getStringExtra("JOB_ID_KEY"));
    }

    @Test
    public void aNewDeviceTokenReachesTheBackend() throws Exception {
        signIn("901234567"); // stores a province, without which no token is sent
        pushService().onNewToken("token-after-refresh");
        settle();

        assertEquals("token-after-refresh", held("profiles/get-profile").getAsJsonObject().get("tokenDevice").getAsString());
    }
}
