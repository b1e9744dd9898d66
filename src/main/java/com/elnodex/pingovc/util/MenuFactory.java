/*
 * Builds menu entries as MenuModel pairs of an icon resource and a string resource, in list order.
 */
package com.elnodex.pingovc.util;

import com.elnodex.pingovc.model.MenuModel;

import java.util.ArrayList;

import jobz.mainactivity.R;

public final class MenuFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Returns a new list on each call. Logged in gives eight entries: wallet, CV information,
         * expected position, setting, language, invite friends, introduce and logout. Logged out
         * gives four: language, invite friends, introduce and login.
         */
        public final ArrayList<MenuModel> buildMenu(boolean isLoggedIn) {
            ArrayList<MenuModel> menus = new ArrayList<>();
            if (isLoggedIn) {
                menus.add(new MenuModel(R.drawable.ic_wallet, R.string.e_wallet));
                menus.add(new MenuModel(R.drawable.ic_cv, R.string.cv_information));
                menus.add(new MenuModel(R.drawable.ic_expected_position, R.string.expected_position));
                menus.add(new MenuModel(R.drawable.ic_setting, R.string.setting));
            }
            menus.add(new MenuModel(R.drawable.ic_language, R.string.language));
            menus.add(new MenuModel(R.drawable.ic_invite_friend, R.string.invite_friends));
            menus.add(new MenuModel(R.drawable.ic_policy, R.string.introduce));
            // The last entry always uses the logout icon; only its label switches between logout
            // and login.
            MenuModel menuModel = isLoggedIn ? new MenuModel(R.drawable.ic_logout, R.string.logout) : new MenuModel(R.drawable.ic_logout, R.string.login);
            menus.add(menuModel);
            return menus;
        }

        private Companion() {
        }
    }

    // Static bridges: Kotlin callers reach the Companion members through these.
    public static ArrayList<MenuModel> buildMenu(boolean isLoggedIn) {
        return Companion.buildMenu(isLoggedIn);
    }

}
