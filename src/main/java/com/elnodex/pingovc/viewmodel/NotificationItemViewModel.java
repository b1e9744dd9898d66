/*
 * Adapts one NotificationModel for a list row. The title, relative creation time, thumbnail, type
 * icon, read or unread font and check icon are all derived from the notification on each call.
 * Selection is kept in two places: the selected field set by setSelected drives getVisibility and
 * isSelected, while getCheckIcon reads the notification's own isSelected, so both must be updated
 * for them to agree.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elnodex.pingovc.model.NotificationModel;
import com.elnodex.pingovc.util.DateUtils;

import jobz.mainactivity.R;

public final class NotificationItemViewModel extends BaseViewModel {

    private NotificationModel notification;
    private boolean selected;

    private String subtitle = "";
    private String time = "";
    private String detail = "";
    private String iconUrl = "";
    private int visibility = View.GONE;

    /**
     * Unread notifications use the bold font and read ones the regular font; with no notification
     * the row is treated as read. The font file name comes from a string resource under the assets
     * fonts folder, and a new Typeface is created from assets on every call.
     */
    public final Typeface getTypeface(Context context) {
        int fontName = (notification != null ? notification.getReaded() : true)
                ? R.string.font_name_Regular : R.string.font_name_Bold;
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(fontName));
    }

    public final void setNotification(NotificationModel notification) {
        this.notification = notification;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final String getThumbnailUrl() {
        // The download URL that getAvatarUrl builds, with "?maxW=200". A null notification gives "".
        return notification != null ? notification.getAvatarUrl() + "?maxW=" + "200" : "";
    }

    public final Drawable getCheckIcon(Context context) {

        int resource;
        if (notification != null ? notification.isSelected() : false) {
            resource = R.drawable.ic_check_on;
        } else {
            resource = R.drawable.ic_check_off;
        }

        return context.getResources().getDrawable(resource);
    }

    public final Drawable getTypeIcon(Context context) {

        // Any type other than "Companies", a null type included, gets the job icon.
        String type = notification != null ? notification.getNotificationableType() : null;
        if (type == null) {
            type = "";
        }
        return type.equals("Companies") ? context.getResources().getDrawable(R.drawable.ic_alarm_on)
                : context.getResources().getDrawable(R.drawable.ic_job_on);
    }

    public final String getCreatedAtText() {
        String createdAt = notification != null ? notification.getCreatedAt() : null;
        // A null creation time is passed to formatSmartTime as an empty string.
        return DateUtils.Companion.formatSmartTime(createdAt != null ? createdAt : "");
    }

    public final int getVisibility() {
        return selected ? View.VISIBLE : View.GONE;
    }

    public final String getTitle() {
        String title = notification != null ? notification.getTitle() : null;
        return title != null ? title : "";
    }

    public final boolean isSelected() {
        return selected;
    }
}
