/*
 * Tests the chat tab on Main and holds helpers that ChatRoomTest reuses. The tab shows a
 * placeholder until it is pulled to refresh; a refresh lists the seeded rooms, logout empties the
 * list, and opening a room lists its messages in order.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.view.ui.chatdetail.ChatDetailsActivity;
import com.elnodex.pingovc.view.ui.main.chat.ChatFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import jobz.mainactivity.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ChatTabTest extends AppTest {
    /**
     * Room titles as each room row shows them in its first text.
     */
    static final String BARISTA = "Barista (part time) - Saigon Bean Coffee";
    static final String ANDROID = "Junior Android developer - Bytefield Software";

    /** The chat tab, tapped in Main's tab bar. */
    static View chatTab(Activity main) throws InterruptedException {
        // Position 1 in Main's tab bar is taken to be the chat tab; the fragment's view is
        // returned.
        return tab(main, 1, ChatFragment.class).requireView();
    }

    /** The chat tab, pulled down to refresh. */
    static View refreshedChatTab(Activity main) throws Exception {
        View tab = chatTab(main);
        // The refresh is needed before rooms show; without it the tab keeps its placeholder text.
        pullToRefresh(tab.findViewById(ViewIds.swipeRefreshLayout));
        return tab;
    }

    /** The seeded user's room about the barista job, tapped in the refreshed chat tab. */
    static Activity openBaristaRoom() throws Exception {
        Activity main = signIn("901234567");
        tapRow(refreshedChatTab(main).findViewById(ViewIds.rcRoom), BARISTA);
        // started skips any other intents Main started and opens the one for the room screen.
        return open(started(main, ChatDetailsActivity.class));
    }

    @Test
    public void aRefreshListsTheSeededRooms() throws Exception {
        Activity main = signIn("901234567");
        View tab = chatTab(main);
        // Before any refresh, the no-data text shows msg_coming_soon.
        assertEquals(main.getString(R.string.msg_coming_soon), ((TextView) tab.findViewById(ViewIds.tvNoData)).getText().toString());

        pullToRefresh(tab.findViewById(ViewIds.swipeRefreshLayout));
        List<List<String>> rooms = rows(tab.findViewById(ViewIds.rcRoom));
        assertEquals(2, rooms.size());
        // The Android room comes first and the barista room second.
        assertEquals(ANDROID, rooms.get(0).get(0));
        assertEquals(BARISTA, rooms.get(1).get(0));
        assertFalse(tab.findViewById(ViewIds.tvNoData).isShown());
        assertFalse(((SwipeRefreshLayout) tab.findViewById(ViewIds.swipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void logoutEmptiesTheList() throws Exception {
        Activity main = signIn("901234567");
        View tab = refreshedChatTab(main);
        openDrawer(main, tab.findViewById(ViewIds.imvLeftMenu));
        // Logout asks for confirmation; the agree tap in the newest ConfirmDialog carries it out.
        tapDrawerItem(main, R.string.logout);
        tap(fragment(main, ConfirmDialog.class).requireView().findViewById(ViewIds.btnAgree));

        // The tab's view is the one read before logout, so its list and no-data text are checked
        // in place.
        assertEquals(0, ((RecyclerView) tab.findViewById(ViewIds.rcRoom)).getChildCount());
        assertEquals(main.getString(R.string.msg_must_login_to_get_chat_room), ((TextView) tab.findViewById(ViewIds.tvNoData)).getText().toString());
    }

    @Test
    public void openingARoomShowsItsMessagesOldestFirst() throws Exception {
        Activity room = openBaristaRoom();
        List<String> shown = texts(room.findViewById(ViewIds.rcMessage));
        List<String> seeded = Arrays.asList("Hi Lan, thanks for applying. Are you free for a short interview on Friday?",
                "Yes, Friday afternoon works for me.", "Great, see you at 3 pm at 45 Nguyen Hue.");
        // retainAll drops any other texts the rows show while keeping the screen's order, so the
        // equality checks oldest first.
        shown.retainAll(seeded);
        assertEquals(seeded, shown);
    }
}
