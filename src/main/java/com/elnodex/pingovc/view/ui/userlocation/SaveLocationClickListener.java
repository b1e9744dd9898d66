package com.elnodex.pingovc.view.ui.userlocation;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.elnodex.pingovc.model.ProvinceModel;
import com.google.firebase.iid.FirebaseInstanceId;

import jobz.mainactivity.R;

/**
 * Confirm: sends the selected province with the push token and closes the screen, the only way
 * out of it. Nothing happens while no province is selected.
 */
final class SaveLocationClickListener implements View.OnClickListener {
    final UserLocationActivity activity;

    SaveLocationClickListener(UserLocationActivity userLocationActivity) {
        this.activity = userLocationActivity;
    }

    @Override
    public void onClick(View view) {
        Object selected = ((Spinner) this.activity.findViewById(R.id.snProvinces)).getSelectedItem();
        if (selected instanceof ProvinceModel) {
            String pushToken = FirebaseInstanceId.getInstance().getToken();
            this.activity.submitLocation(((ProvinceModel) selected).getId(), pushToken != null ? pushToken : "");
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }
}
