/*
 * Tests sending in the seeded barista chat room, opened through openBaristaRoom. Each test checks
 * the message both at the backend, through held, and on screen, through lastShown.
 */
package com.elnodex.pingovc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import jobz.mainactivity.R;

import static com.elnodex.pingovc.ChatTabTest.openBaristaRoom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatRoomTest extends AppTest {

    /** The room's messages at the backend, newest first. */
    private static JsonArray held() throws IOException {
        // The backend's answer to GET messages/room1 with the signed-in token, its data taken as
        // an array.
        return held("messages/room1").getAsJsonArray();
    }

    private static String lastShown(Activity room) {
        List<String> shown = texts(room.findViewById(ViewIds.rcMessage));
        // texts runs top to bottom, so this is the last text of the bottom row; an empty list
        // throws IndexOutOfBoundsException.
        return shown.get(shown.size() - 1);
    }

    @Test
    public void aTextIsSentAndShownLast() throws Exception {
        Activity room = openBaristaRoom();
        ((EditText) room.findViewById(ViewIds.edtMessage)).setText("Can I bring my portfolio?");
        click(room, R.id.tvSend);

        assertEquals("Can I bring my portfolio?", held().get(0).getAsJsonObject().get("message").getAsString());
        assertEquals("Can I bring my portfolio?", lastShown(room));
    }

    @Test
    public void aPickedPhotoIsSent() throws Exception {
        Activity room = openBaristaRoom();
        // The read permission is granted before the tap; the test then expects the tap to start a
        // chooser.
        shadowOf(room.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(room, R.id.imvPhoto);
        // peek leaves the intent queued, so it can also serve as the request that receiveResult
        // answers.
        Intent picker = shadowOf(room).peekNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40 by 30 PNG is encoded and registered as the content behind the picked uri, so
        // the app can read the photo.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        shadowOf(room.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(room).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        settle(); // compressed
        settle(); // uploaded, and the room reloaded

        // Only the type's prefix is checked; the newest message at index 0 is the photo.
        assertTrue(held().get(0).getAsJsonObject().get("type").getAsString().startsWith("image/"));
        RecyclerView list = room.findViewById(ViewIds.rcMessage);
        assertTrue(list.getChildAt(list.getChildCount() - 1).findViewById(ViewIds.imvPhotoRight).isShown());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        Activity room = openBaristaRoom();
        EditText input = room.findViewById(ViewIds.edtMessage);
        // Typing a text and then only spaces leaves a blank message: the send button hides and the
        // photo button shows.
        input.setText("Ok");
        input.setText("  ");
        assertFalse(room.findViewById(R.id.tvSend).isShown());
        assertTrue(room.findViewById(R.id.imvPhoto).isShown());
        // performClick runs even on the hidden button; the room must still hold its three seeded
        // messages, the last one shown last.
        click(room, R.id.tvSend);

        assertEquals(3, held().size());
        assertEquals("Great, see you at 3 pm at 45 Nguyen Hue.", lastShown(room));
    }
}
