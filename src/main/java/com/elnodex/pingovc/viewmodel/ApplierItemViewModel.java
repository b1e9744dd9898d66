/*
 * Resolves an applier's avatar URL by walking from the applier to its user apply record and then
 * to its profile.
 */
package com.elnodex.pingovc.viewmodel;

import com.elnodex.pingovc.model.ApplierModel;
import com.elnodex.pingovc.model.ProfileModel;
import com.elnodex.pingovc.model.UserApplyModel;

public final class ApplierItemViewModel extends BaseViewModel {
    private ApplierModel applier;
    private String avatarUrl = "";

    public ApplierItemViewModel() {
        super();

    }

    /**
     * Each level is checked for null before it is used, so a partly loaded applier yields ""
     * instead of throwing.
     */
    public final String getAvatarUrl() {
        if (this.applier != null && this.applier.getUserApply() != null) {
            UserApplyModel user = this.applier.getUserApply();
            if (user.getProfile() != null) {
                ProfileModel profile = user.getProfile();
                String avatarURL = profile.getAvatarURL();
                if (avatarURL != null) {
                    return avatarURL;
                }
            }
        }
        return "";
    }
}
