/*
 * Handles the apply-directly click on the job details screen by checking, in order, the login
 * token, the avatar, the job id and the applied status.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import android.text.TextUtils;
import android.view.View;

import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProfileModel;

final class ApplyDirectlyClickListener implements View.OnClickListener {

    final JobDetailsActivity activity;

    ApplyDirectlyClickListener(JobDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String token = PreferenceStore.Companion.getToken(activity);
        if (token.length() == 0) {
            activity.showConfirmLoginDialog();
            return;
        }

        ProfileModel profile = PreferenceStore.Companion.getProfile();
        // A missing profile skips the avatar check rather than blocking the apply.
        if (profile != null && TextUtils.isEmpty(profile.getAvatarURL())) {
            activity.showAvatarDialog();
            return;
        }

        if (activity.presenter.getJobId().length() == 0) {
            return;
        }

        // A user who has already applied goes straight to applyDirectly with false. Otherwise a
        // confirmation dialog is shown, with 3 as its last argument.
        if (activity.presenter.hasCurrentUserApplied()) {
            activity.applyDirectly(activity.presenter.getJobId(), token, false);
        } else {
            activity.showConfirmApplyDialog(activity.presenter.getJobId(), token, 3);
        }
    }
}
