/*
 * Forwards a menu row click to the listener with the menu currently bound to that row; the
 * listener must not be null, since nothing here checks it.
 */
package com.elnodex.pingovc.adapter;

import android.view.View;

final class MenuClickListener implements View.OnClickListener {
    private final MenuAdapter.MenuViewHolder viewHolder;
    private final MenuAdapter.MenuListener listener;

    MenuClickListener(MenuAdapter.MenuViewHolder viewHolder, MenuAdapter.MenuListener listener) {
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onMenuClick(viewHolder.getMenu());
    }
}
