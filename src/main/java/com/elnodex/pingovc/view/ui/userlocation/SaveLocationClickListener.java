package com.elnodex.pingovc.view.ui.userlocation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.ProvinceModel;
import com.google.firebase.iid.FirebaseInstanceId;

import jobz.mainactivity.R;

/**
 * Confirm: stores the selected province as the settings screen does (the jobs tab reloads its
 * districts), sends it with the push token and closes the screen, the only way out of it. Nothing
 * happens while no province is selected.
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
            PreferenceStore.saveUserCountryCode(this.activity, this.activity.getLocationStore().getCodeCountry());
            PreferenceStore.saveUserCountryName(this.activity, this.activity.getLocationStore().getCountry());
            PreferenceStore.saveUserProvince(this.activity, (ProvinceModel) selected);
            LocalBroadcastManager.getInstance(this.activity).sendBroadcast(new Intent("REFRESH_DISTRICTS_ACTION"));
            String pushToken = FirebaseInstanceId.getInstance().getToken();
            this.activity.submitLocation(((ProvinceModel) selected).getId(), pushToken != null ? pushToken : "");
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }
}
