package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.customview.MessageDialog;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.view.ui.account.ExpectedPositionActivity;
import com.elnodex.pingovc.view.ui.cv.CVInformationActivity;
import com.elnodex.pingovc.view.ui.invitefriend.InviteFriendActivity;
import com.elnodex.pingovc.view.ui.setting.LanguageActivity;
import com.elnodex.pingovc.view.ui.setting.SettingActivity;
import com.elnodex.pingovc.view.ui.term.TermAndConditionActivity;
import com.elnodex.pingovc.view.ui.wallet.WalletActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main's drawer, its logout and the force-update check. */
public class MainScreenTest extends AppTest {

    @Test
    public void theDrawerShowsTheProfileAndItsItemsOpenTheirScreens() throws Exception {
        Activity main = signIn("901234567");
        openDrawer(main);
        assertEquals("TRAN THI LAN", text(main.findViewById(ViewIds.tvName)));
        assertEquals("1", text(main.findViewById(ViewIds.tvApply)));
        assertEquals("1", text(main.findViewById(ViewIds.tvShare)));

        Class<?>[] screens = {WalletActivity.class, CVInformationActivity.class, ExpectedPositionActivity.class,
                SettingActivity.class, LanguageActivity.class, InviteFriendActivity.class, TermAndConditionActivity.class};
        RecyclerView menu = main.findViewById(ViewIds.rvLeftMenu);
        for (int i = 0; i < screens.length; i++) {
            JobsListTest.started(main);
            item(menu, i).performClick();
            settle();
            assertTrue(text(item(menu, i)), opened(main).contains(screens[i].getName()));
        }
    }

    @Test
    public void logoutEndsTheSessionAndTheDrawerOffersLogin() throws Exception {
        Activity main = signIn("901234567");
        String token = PreferenceStore.Companion.getToken(main);
        openDrawer(main);
        RecyclerView menu = main.findViewById(ViewIds.rvLeftMenu);
        assertEquals("Logout", text(item(menu, 7)));
        item(menu, 7).performClick();
        settle();
        ConfirmDialog confirm = JobsListTest.find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), ConfirmDialog.class);
        assertEquals("Confirm logout", text(confirm.getView().findViewById(ViewIds.tvTitle)));
        confirm.getView().findViewById(ViewIds.btnAgree).performClick();
        settle();

        assertEquals("HTTP 401", JobsListTest.backend(server, "profiles/get-profile", token));
        assertFalse(PreferenceStore.Companion.isLoggedIn(main));
        assertEquals(4, menu.getAdapter().getItemCount());
        assertEquals("Login", text(item(menu, 3)));
    }

    @Test
    public void belowTheBackendsMinimumVersionTheUpdateDialogOpensTheStore() throws Exception {
        server.setMinVersionCode(121);
        Activity main = signIn("901234567");
        MessageDialog dialog = JobsListTest.find(((FragmentActivity) main).getSupportFragmentManager().getFragments(), MessageDialog.class);
        assertEquals("A new version is available. Please update the app.", text(dialog.getView().findViewById(ViewIds.tvMessage)));

        JobsListTest.started(main);
        dialog.getView().findViewById(ViewIds.btnOK).performClick();
        settle();
        Intent store = JobsListTest.started(main).get(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=jobz.mainactivity", store.getDataString());
    }

    /** Taps the menu button and runs the drawer's slide, which Robolectric, drawing no frames, leaves to the test. */
    private static void openDrawer(Activity main) throws InterruptedException {
        click(main, ViewIds.imvLeftMenu);
        DrawerLayout drawer = main.findViewById(ViewIds.drawerLayout);
        for (int i = 0; i < 50; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    /** The drawer's item at the position, scrolled into view. */
    private static View item(RecyclerView menu, int position) throws InterruptedException {
        menu.scrollToPosition(position);
        settle();
        return menu.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The visible texts of a view and its children, joined. */
    private static String text(View view) {
        List<String> texts = new ArrayList<>();
        AppStart.texts(view, texts);
        return String.join(" ", texts);
    }

    /** The screens that the app has started since the last look. */
    private static List<String> opened(Activity main) {
        List<String> screens = new ArrayList<>();
        for (Intent intent : JobsListTest.started(main)) {
            screens.add(intent.getComponent() == null ? "" : intent.getComponent().getClassName());
        }
        return screens;
    }
}
