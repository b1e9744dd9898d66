/*
 * Presents one participant's room entry in a list: the company logo and name from the room's job,
 * the room name, the last access time, a regular or bold font, and selection and visibility state.
 * The company and room getters walk participant, room, job and company, checking each for null,
 * and return an empty string at the first missing link or null value.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.elnodex.pingovc.model.ParticipantModel;
import com.elnodex.pingovc.util.DateUtils;

import jobz.mainactivity.R;

public final class ParticipantItemViewModel extends BaseViewModel {
    private String companyName = "";
    private boolean visible;
    private ParticipantModel participant;
    private int visibility = View.GONE;
    private String avatarUrl = "";
    private String accessTime = "";
    private String font = "";


    public final String getCompanyAvatarUrl(){
        if (participant != null) {
           if (participant.getRoom() != null
                   && participant.getRoom().getJob() != null
                   && participant.getRoom().getJob().getCompany() != null) {
               String companyAvatarUrl = participant.getRoom().getJob().getCompany().getAvatarUrl();
               if (companyAvatarUrl != null) {
                   return companyAvatarUrl;
               }
           }
        }
        return "";
    }

    public final String getCompanyName(){
        if (participant != null) {
            if (participant.getRoom() != null
                    && participant.getRoom().getJob() != null
                    && participant.getRoom().getJob().getCompany() != null) {
                String name = participant.getRoom().getJob().getCompany().getName();
                if (name != null) {
                    return name;
                }
            }
        }
        return "";
    }

    /**
     * Derived only from the visible flag: true gives View.VISIBLE, and false, the default, gives
     * View.GONE.
     */
    public final int getVisibility() {
        return visible ? View.VISIBLE : View.GONE;
    }

    public final ParticipantModel getParticipant() {
        return participant;
    }

    public final void setParticipant(ParticipantModel participant) {
        this.participant = participant;
    }

    public final String getRoomName() {
        if (participant != null) {
            if (participant.getRoom() != null) {
                String name = participant.getRoom().getName();
                if (name != null) {
                    return name;
                }
            }
        }
        return "";
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Selection is stored on the participant model itself, so it stays with the participant when
     * another view model binds it. With no participant set it reads false.
     */
    public final boolean isSelected() {
        if (participant != null) {
            return participant.isSelected();
        }
        return false;
    }

    public final void setSelected(boolean selected) {
        participant.setSelected(selected);
    }

    /**
     * Loads the font file from assets/fonts using a name held in a string resource, and creates a
     * new Typeface on each call.
     */
    public final Typeface getFontTypeface(Context context) {
        // Read rooms (or no participant) use the regular font, unread ones the bold font
        int fontName = (participant == null || participant.getStatusReadCurrentUser())
                ? R.string.font_name_Regular : R.string.font_name_Bold;
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(fontName));
    }

    /**
     * When the participant, room or access time is missing, an empty string is still passed to
     * formatRelativeTime rather than skipping the call.
     */
    public final String getAccessTimeText() {
        String formatTime ="";
        if (participant != null) {
            if (participant.getRoom() != null && participant.getRoom().getAccessAt() != null) {
                formatTime = participant.getRoom().getAccessAt();
            }
        }
        return DateUtils.Companion.formatRelativeTime(formatTime);
    }
}
