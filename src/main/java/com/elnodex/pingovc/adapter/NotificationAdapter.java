/*
 * Shows NotificationModel items in notification_item rows with an adapter-wide multi-select mode.
 * Selection lives on each NotificationModel: selectAll, deselectAll, areAllSelected and
 * getSelectedNotifications read or write those flags, while setMultiSelect only stores the mode
 * and redraws. On bind, each holder copies the notification and the mode into its
 * NotificationItemViewModel, applies the view model's typeface and loads the thumbnail with Glide;
 * NotificationClickListener then reads the view model's flag to decide whether a click toggles
 * selection before calling the listener.
 */
package com.elnodex.pingovc.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.model.NotificationModel;
import com.elnodex.pingovc.viewmodel.NotificationItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import jobz.mainactivity.R;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    public interface NotificationListener {
        void onNotificationClick(NotificationModel notification);
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final NotificationModel getNotification() {
            return this.notification;
        }

        private NotificationModel notification;

        /**
         * The allSelected argument receives the adapter's multiSelect flag, which is stored on the
         * view model with setSelected.
         */
        public final void bind(NotificationModel notification, boolean allSelected) {
            Intrinsics.checkParameterIsNotNull(notification, "notification");

            this.notification = notification;
            this.viewModel.setNotification(notification);
            this.viewModel.setSelected(allSelected);

            // setVariable returns false and binds nothing if id 15 is not a variable of
            // notification_item.
            this.binding.setVariable(15, this.viewModel);

            final NotificationItemViewModel viewModel = this.viewModel;
            // Fetched after the view model has the new notification, then applied to the title and
            // time text views.
            final Typeface typeface = viewModel.getTypeface(itemView.getContext());

            ((PingoTextView) itemView.findViewById(ViewIds.tvTitle)).setTypeface(typeface);
            ((PingoTextView) itemView.findViewById(ViewIds.tvTime)).setTypeface(typeface);
            ((PingoTextView) itemView.findViewById(ViewIds.tvTime)).setTypeface(typeface);

            // Glide loads the view model's thumbnail URL into the avatar view; the request is tied
            // to the item view's context.
            Glide.with(itemView.getContext())
                    .load(this.viewModel.getThumbnailUrl())
                    .into((CircleImageView) this.itemView.findViewById(ViewIds.imvAvatar));
        }

        /**
         * Reused across binds; bind overwrites its notification and flag each time.
         */
        private NotificationItemViewModel viewModel = new NotificationItemViewModel();

        public final NotificationItemViewModel getViewModel() {
            return this.viewModel;
        }

        private ViewDataBinding binding;

        /**
         * The listener is captured here, so setListener on the adapter affects only holders
         * created later.
         */
        public NotificationViewHolder(ViewDataBinding view, NotificationListener listener) {
            super(view.getRoot());
            Intrinsics.checkParameterIsNotNull(view, "view");

            this.binding = view;
            itemView.setOnClickListener(new NotificationClickListener(this, listener));
        }


    }

    private NotificationListener listener;

    public final void setListener(NotificationListener listener) {
        this.listener = listener;
    }

    /**
     * Multi-select mode, passed to every holder on bind; false until setMultiSelect runs.
     */
    private boolean multiSelect;

    @Override
    public void onBindViewHolder( NotificationViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        NotificationModel notification = notifications.get(position);
        holder.bind(notification, multiSelect);
    }

    private ArrayList<NotificationModel> notifications = new ArrayList<>();

    /**
     * Keeps the caller's list and redraws all rows.
     */
    public final void setNotifications(ArrayList<NotificationModel> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.notifications = data;

        this.notifyDataSetChanged();
    }

    /**
     * Redraws every row so each holder's view model receives the new mode.
     */
    public final void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        this.notifyDataSetChanged();
    }

    public final boolean getMultiSelect(){
        return multiSelect;
    }

    /**
     * Returns the flagged items in list order; the result is a new list holding the same objects.
     */
    public final ArrayList<NotificationModel> getSelectedNotifications() {
        ArrayList<NotificationModel> selected = new ArrayList<>();

        for (NotificationModel notification: notifications) {
            if(notification.isSelected()){
                selected.add(notification);
            }
        }

        return selected;
    }

    /**
     * An empty list counts as all selected.
     */
    public final boolean areAllSelected() {
        if(notifications != null){
            for (NotificationModel notification : notifications) {
                if (!notification.isSelected()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Flags every item and redraws; deselectAll below does the same with false.
     */
    public final void selectAll() {
        if(notifications != null) {
            for (NotificationModel notification : notifications) {
                notification.setSelected(true);
            }
        }

        this.notifyDataSetChanged();
    }

    public final void deselectAll() {
        if(notifications != null) {
            for (NotificationModel notification : notifications) {
                notification.setSelected(false);
            }
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding view = DataBindingUtil.inflate(inflater, R.layout.notification_item, parent, false);

        return new NotificationViewHolder(view, listener);
    }
}
