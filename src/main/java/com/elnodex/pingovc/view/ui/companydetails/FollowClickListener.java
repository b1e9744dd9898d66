/*
 * Forwards taps on the follow button to onFollowClicked, which chooses between a login prompt and
 * a follow request.
 */
package com.elnodex.pingovc.view.ui.companydetails;

import android.view.View;

    final class FollowClickListener implements View.OnClickListener {
        final CompanyDetailsActivity activity;

        FollowClickListener(CompanyDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View it) {
            this.activity.onFollowClicked();
        }
    }
