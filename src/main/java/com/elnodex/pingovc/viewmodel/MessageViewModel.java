/*
 * Turns one chat message, compared against a preceding one, into display values: the owner id,
 * whether the current user sent it, visibility codes for the own-side and other-side layouts and
 * for the timestamp, and a formatted time. Ownership compares the owner id with the user id read
 * from PreferenceStore, and both side-visibility methods go through isOwnMessage. The timestamp
 * decision reads whatever previous message was last passed to setPreviousMessage; while none is
 * set, the time is shown.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.MessageModel;
import com.elnodex.pingovc.model.OwnerModel;
import com.elnodex.pingovc.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public class MessageViewModel extends ViewModel {
    @Nullable
    private MessageModel message;
    @Nullable
    private MessageModel previousMessage;
    private String fallbackText = "";
    private int hiddenVisibility = 8;
    private String fallbackOwnerId = "";

    @Nullable
    public final MessageModel getMessage() {
        return this.message;
    }

    public final void setMessage(@Nullable MessageModel value) {
        this.message = value;
    }

    public final void setPreviousMessage(@Nullable MessageModel value) {
        this.previousMessage = value;
    }

    @NotNull
    public final String getOwnerId() {
        MessageModel message = this.message;
        // Shadows the field; the result stays "" unless the message, its owner and the owner's id
        // are all non-null.
        String fallbackOwnerId = "";
        if (message != null) {
            OwnerModel owner = message.getOwner();
            if (owner != null) {
                String id = owner.getId();
                if (id != null) {
                    fallbackOwnerId = id;
                }
            }
        }

        return fallbackOwnerId;
    }

    public final boolean isOwnMessage(@NotNull Context context) {
        // Null-safe equality between the stored user id and getOwnerId, so a null stored id simply
        // never matches.
        return Intrinsics.areEqual(PreferenceStore.Companion.getUserId(context), this.getOwnerId()) ? true : false;
    }

    // Timestamp visibility: hidden (8) without a time; shown (0) for the first message,
    // a later year, month, day or hour, or a gap of at least 30 minutes.
    public final int getTimeVisibility() {
        MessageModel model = this.message;
        String currentTime = "";
        if (model != null) {
            String createdAt = model.getCreatedAt();
            if (createdAt != null) {
                currentTime = createdAt;
            }
        }

        model = this.previousMessage;
        String previousMessageTime = "";
        if (model != null) {
            String previousCreatedAt = model.getCreatedAt();
            if (previousCreatedAt != null) {
                previousMessageTime = previousCreatedAt;
            }
        }

        boolean currentTimeMissing;
        // isBlank treats a whitespace-only createdAt as missing, which hides the time.
        if (!StringsKt.isBlank(currentTime)) {
            currentTimeMissing = false;
        } else {
            currentTimeMissing = true;
        }

        if (currentTimeMissing) {
            return 8;
        } else if (StringsKt.isBlank(previousMessageTime)) {
            return 0;
        } else {
            Date currentDate = DateUtils.Companion.parseUtc(currentTime);
            Date previousDate = DateUtils.Companion.parseUtc(previousMessageTime);
            // GregorianCalendar uses the device's default time zone, so the fields compared below
            // are local values, not UTC.
            GregorianCalendar currentCalendar = new GregorianCalendar();
            currentCalendar.setTime(currentDate);
            int currentYear = currentCalendar.get(Calendar.YEAR);
            int currentMonth = currentCalendar.get(Calendar.MONTH);
            int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
            int currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = currentCalendar.get(Calendar.MINUTE);
            GregorianCalendar previousCalendar = new GregorianCalendar();
            previousCalendar.setTime(previousDate);
            int previousYear = previousCalendar.get(Calendar.YEAR);
            int previousMonth = previousCalendar.get(Calendar.MONTH);
            int previousDay = previousCalendar.get(Calendar.DAY_OF_MONTH);
            int previousHour = previousCalendar.get(Calendar.HOUR_OF_DAY);
            int previousMinute = previousCalendar.get(Calendar.MINUTE);
            // Each test only asks "greater than", going from year down to hour; e.g. 2 Feb 09:00
            // after 28 Jan 17:00 is shown at the month test even though its day and hour are
            // smaller.
            if (currentYear > previousYear) {
                return 0;
            } else if (currentMonth > previousMonth) {
                return 0;
            } else if (currentDay > previousDay) {
                return 0;
            } else if (currentHour > previousHour) {
                return 0;
            } else {
                // When year, month, day and hour are not greater, only minutes decide: 10:45 after
                // 10:10 gives 35, shown; 10:45 after 10:20 gives 25, hidden.
                return currentMinute - previousMinute >= 30 ? 0 : 8;
            }
        }
    }

    public final int getOwnMessageVisibility(@NotNull Context context) {
        // This and the other-side method return opposite codes, so exactly one of the two layouts
        // is visible.
        return this.isOwnMessage(context) ? 0 : 8;
    }

    public final int getOtherMessageVisibility(@NotNull Context context) {
        return this.isOwnMessage(context) ? 8 : 0;
    }

    @NotNull
    public final String getFormattedTime() {
        MessageModel message = this.message;
        String formattedTime = "";
        if (message != null) {
            String createdAt = message.getCreatedAt();
            if (createdAt != null) {
                formattedTime = createdAt;
            }
        }

        // A missing or empty createdAt returns "" without calling formatSmartTime.
        if (!StringsKt.isBlank(formattedTime)) {
            formattedTime = DateUtils.Companion.formatSmartTime(formattedTime);
            return formattedTime;
        } else {
            return "";
        }
    }
}
