/*
 * Tests the notifications tab of Main. The badge counts unread notifications, and opening one
 * starts its job and marks it read. Selecting two and deleting them removes them at the backend
 * and from the list. held() lists the backend's notifications in order with a "*" after read ones,
 * so one assertion covers ids, order and read state.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.view.ui.jobdetail.JobDetailsActivity;
import com.elnodex.pingovc.view.ui.main.notification.NotificationFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NotificationsTest extends AppTest {

    /** The notifications tab, tapped in Main's tab bar. */
    private static NotificationFragment notificationsTab(Activity main) throws InterruptedException {
        // Index 2 in Main's tab bar is the notifications tab.
        return tab(main, 2, NotificationFragment.class);
    }

    /** The ids of the user's notifications at the backend, read ones marked with a "*". */
    private static List<String> held() throws IOException {
        List<String> ids = new ArrayList<>();
        for (JsonElement notification : held("notifications/get-list").getAsJsonArray()) {
            JsonObject fields = notification.getAsJsonObject();
            // For example, an unread n1 is listed as "n1" and a read one as "n1*".
            ids.add(fields.get("id").getAsString() + (fields.get("readed").getAsBoolean() ? "*" : ""));
        }
        return ids;
    }

    @Test
    public void openingAnUnreadOneOpensItsJobLowersTheBadgeAndIsRead() throws Exception {
        Activity main = signIn("901234567");
        View tab = notificationsTab(main).requireView();
        TextView badge = main.findViewById(ViewIds.tvNotificationBadgeNumber);
        // Two of the three notifications start unread, so the badge shows 2.
        assertEquals("2", badge.getText().toString());
        RecyclerView list = tab.findViewById(ViewIds.rvNotification);
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) { // each row shows the picture the backend serves
            assertTrue(((ImageView) list.getChildAt(i).findViewById(ViewIds.imvAvatar)).getDrawable() instanceof BitmapDrawable);
        }

        // Opening n1 must start job j5, mark n1 read and take the badge from 2 to 1; held() then
        // reads n1*, n3, n2*.
        tapRow(list, "New job for you");
        Activity job = open(started(main, JobDetailsActivity.class));
        assertEquals("j5", job.getIntent().getStringExtra("JOB_ID_KEY"));
        assertEquals("1", badge.getText().toString());
        assertEquals(Arrays.asList("n1*", "n3", "n2*"), held());
    }

    @Test
    public void twoSelectedAndDeletedAreGone() throws Exception {
        Activity main = signIn("901234567");
        NotificationFragment tab = notificationsTab(main);
        RecyclerView list = tab.requireView().findViewById(ViewIds.rvNotification);
        // After imvRight, the row taps are expected to select rows rather than open them, since
        // tvDelete then removes both.
        tap(tab.requireView().findViewById(ViewIds.imvRight));
        tapRow(list, "New job for you");
        tapRow(list, "Application viewed");
        tap(tab.requireView().findViewById(ViewIds.tvDelete));
        tap(fragment(tab.getChildFragmentManager(), ConfirmDialog.class).requireView().findViewById(ViewIds.btnAgree));

        // Only the notification that was already read remains, both at the backend and as the
        // single row.
        assertEquals(Arrays.asList("n2*"), held());
        assertEquals(1, rows(list).size());
        assertTrue(rows(list).get(0).contains("Saigon Bean Coffee"));
    }
}
