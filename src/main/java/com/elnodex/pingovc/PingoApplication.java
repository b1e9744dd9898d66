/*
 * Sets up the process: it wraps the base context with the stored locale, re-applies that locale
 * after configuration changes, and initializes Firebase when the application is created.
 */
package com.elnodex.pingovc;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.google.firebase.FirebaseApp;
import com.elnodex.pingovc.helper.LocaleHelper;

public final class PingoApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.Companion.applyStoredLocale(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can bring back the system locale. The context that
        // applyStoredLocale returns is not kept here.
        LocaleHelper.Companion.applyStoredLocale(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
