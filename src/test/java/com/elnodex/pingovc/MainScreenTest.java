/*
 * Checks Main's side drawer after sign-in: the profile header and its counts, and that each of the
 * first seven items starts its screen. It checks that logout invalidates the token at the backend
 * and reduces the menu to four items ending in Login. It also checks that a backend minimum
 * version above the app's shows an update dialog whose button opens the store page.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Main's drawer, its logout and the force-update check. */
public class MainScreenTest extends AppTest {

    @Test
    public void theDrawerShowsTheProfileAndItsItemsOpenTheirScreens() throws Exception {
        Activity main = signIn("901234567");
        openDrawer(main, main.findViewById(ViewIds.imvLeftMenu));
        assertTrue(((DrawerLayout) main.findViewById(ViewIds.drawerLayout)).isDrawerOpen(Gravity.START));
        assertEquals("TRAN THI LAN", text(main.findViewById(ViewIds.tvName)));
        assertEquals("1", text(main.findViewById(ViewIds.tvApply)));
        assertEquals("1", text(main.findViewById(ViewIds.tvShare)));

        // The array is in drawer order: item i must start screens[i], so reordering the drawer
        // means reordering this array.
        Class<?>[] screens = {WalletActivity.class, CVInformationActivity.class, ExpectedPositionActivity.class,
                SettingActivity.class, LanguageActivity.class, InviteFriendActivity.class, TermAndConditionActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // The result is dropped so that the list read after the tap is expected to hold only
            // the intents that tap started.
            started(main);
            tap(drawerItem(main, i));
            Class<?> screen = screens[i];
            // The item's text is the failure message, naming the item that failed; anyMatch allows
            // the tap to start other intents too.
            assertTrue(text(drawerItem(main, i)), started(main).stream().anyMatch(intent -> opens(intent, screen)));
        }
    }

    @Test
    public void logoutEndsTheSessionAndTheDrawerOffersLogin() throws Exception {
        Activity main = signIn("901234567");
        // The token is kept from before logout so it can be replayed against the backend
        // afterwards.
        String token = PreferenceStore.Companion.getToken(main);
        openDrawer(main, main.findViewById(ViewIds.imvLeftMenu));
        assertTrue(((DrawerLayout) main.findViewById(ViewIds.drawerLayout)).isDrawerOpen(Gravity.START));
        RecyclerView menu = main.findViewById(ViewIds.rvLeftMenu);
        // Index 7 is the eighth item, after the seven items that open screens.
        assertEquals("Logout", text(drawerItem(main, 7)));
        tap(drawerItem(main, 7));
        ConfirmDialog confirm = fragment(main, ConfirmDialog.class);
        assertEquals("Confirm logout", text(confirm.getView().findViewById(ViewIds.tvTitle)));
        confirm.getView().findViewById(ViewIds.btnAgree).performClick();
        settle();

        // The old token must now be refused with HTTP 401, not just forgotten on the device.
        assertEquals("HTTP 401", get("profiles/get-profile", token));
        assertFalse(PreferenceStore.Companion.isLoggedIn(main));
        // The same RecyclerView must now hold four items, the fourth being Login.
        assertEquals(4, menu.getAdapter().getItemCount());
        assertEquals("Login", text(drawerItem(main, 3)));
    }

    @Test
    public void belowTheBackendsMinimumVersionTheUpdateDialogOpensTheStore() throws Exception {
        // Set before sign-in, so the raised minimum is in place when Main comes up.
        server.setMinVersionCode(121);
        Activity main = signIn("901234567");
        MessageDialog dialog = fragment(main, MessageDialog.class);
        assertEquals("A new version is available. Please update the app.", message(main));

        started(main);
        dialog.getView().findViewById(ViewIds.btnOK).performClick();
        settle();
        // The OK tap is expected to start the store page for the app's package as its first
        // intent.
        Intent store = started(main).get(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=jobz.mainactivity", store.getDataString());
    }
}
