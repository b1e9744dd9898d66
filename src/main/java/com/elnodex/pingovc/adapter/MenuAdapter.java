/*
 * Shows menu entries as rows with an icon, a title and a divider. setData replaces both the list
 * and the click listener and then redraws, while each holder captures the listener when it is
 * created. The divider is hidden on the row whose icon is the logout drawable.
 */
package com.elnodex.pingovc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.model.MenuModel;

import java.util.ArrayList;

import jobz.mainactivity.R;

public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    /**
     * Must be set through setData before the list is laid out, because getItemCount reads its
     * size.
     */
    public ArrayList<MenuModel> menus;
    public MenuListener listener;

    public final void setData(ArrayList<MenuModel> data, MenuListener listener) {
        menus = data;
        this.listener = listener;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.bind(menus.get(position));
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item, parent, false);
        return new MenuViewHolder(view, listener);
    }

    public static final class MenuViewHolder extends RecyclerView.ViewHolder {
        /**
         * Written by bind and read by the click listener, so a click reports the menu that the row
         * shows now.
         */
        public MenuModel menu;

        public MenuViewHolder(View view, MenuListener listener) {
            super(view);
            itemView.setOnClickListener(new MenuClickListener(this, listener));
        }

        public final MenuModel getMenu() {
            return menu;
        }

        public final void bind(MenuModel menu) {
            this.menu = menu;
            ((ImageView) itemView.findViewById(ViewIds.imvMenuIcon))
                    .setImageDrawable(itemView.getContext().getDrawable(menu.getIcon()));
            ((PingoTextView) itemView.findViewById(ViewIds.tvTitle)).setText(menu.getName());
            // Matching is by icon resource id, so any entry using the logout icon loses its
            // divider.
            itemView.findViewById(ViewIds.viewDivider)
                    .setVisibility(menu.getIcon() == R.drawable.ic_logout ? View.GONE : View.VISIBLE);
        }
    }

    public interface MenuListener {
        void onMenuClick(MenuModel menu);
    }
}
