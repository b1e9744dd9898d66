/*
 * Relays an address picked in an AddressDialog back to JobDetailsActivity, pairing it with the job
 * id captured at construction so the apply-address dialog is shown for that job.
 */
package com.elnodex.pingovc.view.ui.jobdetail;

import com.elnodex.pingovc.customview.AddressDialog;
import com.elnodex.pingovc.model.ApplyAddressModel;

public final class AddressPickedListener implements AddressDialog.AddressSelectListener {

    final JobDetailsActivity activity;
    final String jobId;

    AddressPickedListener(JobDetailsActivity activity, String jobId) {
        this.activity = activity;
        this.jobId = jobId;
    }

    @Override
    public void onAddressSelected(ApplyAddressModel address) {
        activity.showApplyAddressDialog(jobId, address);
    }
}
