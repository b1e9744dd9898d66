/*
 * Applies the date picked for the birthday. It stores the date in the presenter's profile as a UTC
 * timestamp string and shows it in the birthday field as day/month/year.
 */
package com.elnodex.pingovc.view.ui.cv;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.listener.DateCallback;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.model.ProfileModel;
import com.elnodex.pingovc.util.DateUtils;

import java.util.Date;

public final class DateOfBirthPickedListener implements DateCallback {
    final DateOfBirthClickListener dateHost;

    DateOfBirthPickedListener(DateOfBirthClickListener dateOfBirthClickListener) {
        this.dateHost = dateOfBirthClickListener;
    }

    @Override
    public void onDateSelected(Date date) {
        ProfileModel profile = CVInformationActivity.getCvPresenter(this.dateHost.activity).getProfile();
        if (profile != null) {
            // The profile gets the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z', e.g.
            // 2000-01-31T10:15:00.000Z, while the field below shows 31/01/2000. With no profile,
            // only the field changes.
            profile.setDob(DateUtils.Companion.formatDateUtc(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        }
        PingoEditText edtBirthDay = (PingoEditText) this.dateHost.activity.findCachedView(ViewIds.edtBirthDay);
        edtBirthDay.setText(DateUtils.Companion.formatDate(date, "dd/MM/yyyy"));
    }
}
