/*
 * Runs after the splash delay and opens Main. If the launch intent carries both itemId and
 * itemType extras, Main opens with them, and a null value becomes an empty string. Otherwise Main
 * opens with no item. The splash then finishes in either case.
 */
package com.elnodex.pingovc.view.ui;

import android.content.Intent;
import android.os.Bundle;

import com.elnodex.pingovc.helper.ActivityNavigator;

final class SplashRouteRunnable implements Runnable {
    final SplashScreenActivity activity;

    SplashRouteRunnable(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public final void run() {
        Intent intent = this.activity.getIntent();
        Bundle extras = intent.getExtras();
        // Both keys must be present: extras holding only itemId take the plain route.
        if (extras == null || !extras.containsKey("itemId") || !extras.containsKey("itemType")) {
            ActivityNavigator.Companion.openMain(this.activity);
        } else {
            String string = extras.getString("itemType");
            if (string == null) {
                string = "";
            }
            String string2 = extras.getString("itemId");
            if (string2 == null) {
                string2 = "";
            }
            ActivityNavigator.Companion.openMainWithItem(this.activity, string, string2);
        }
        this.activity.finish();
    }
}
