/*
 * Checks the wallet screen opened from main's drawer: its balance and history come from the server
 * data. It also checks that leaving with back returns main to the first tab with the drawer
 * closed.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.elnodex.pingovc.view.ui.wallet.WalletActivity;

import org.junit.Test;

import java.util.List;

import jobz.mainactivity.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTest {

    @Test
    public void walletShowsBalanceAndHistoryAndLeavingItLandsOnTheJobsTab() throws Exception {
        Activity main = signIn("901234567");
        ViewPager tabs = main.findViewById(ViewIds.viewPager);
        DrawerLayout drawer = main.findViewById(ViewIds.drawerLayout);
        // Moving to tab 3 and opening the drawer first gives the later checks something to undo:
        // coming back from the wallet must reset both.
        tabs.setCurrentItem(3);
        drawer.openDrawer(Gravity.START);
        Activity wallet = fromDrawer(main, R.string.e_wallet);
        assertTrue(wallet instanceof WalletActivity);
        assertEquals("35", ((TextView) wallet.findViewById(R.id.tvCoin)).getText().toString());
        List<String> history = texts(wallet.findViewById(R.id.rvHistory));
        // The invite reward is history row 0 and the welcome bonus is row 4.
        assertEquals("You have received +10 Coin: A friend joined with your invite", history.get(0));
        assertTrue(history.get(4).endsWith("Welcome bonus for joining"));

        click(wallet, ViewIds.imvBack);
        assertTrue(wallet.isFinishing());
        // answer() is given main, the wallet's own intent and the finished wallet. After that,
        // main must show tab 0.
        answer(main, wallet.getIntent(), wallet);
        assertEquals(0, tabs.getCurrentItem());
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }
}
