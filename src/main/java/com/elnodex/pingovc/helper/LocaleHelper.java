/*
 * Switches the app language: applyLocale stores the choice through PreferenceStore and then
 * applies it, while applyStoredLocale reapplies the stored one. Callers must use the returned
 * Context, because on newer APIs the change lives only there.
 */
package com.elnodex.pingovc.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public final class LocaleHelper {
    public static final Companion Companion = new Companion();

    public final static class Companion {
        private Companion() {
        }

        private final Context updateLocale(Context c, String language) {
            Locale locale = new Locale(language);
            // Also changes the process-wide default Locale, which affects formatting outside the
            // returned Context.
            Locale.setDefault(locale);
            Resources res = c.getResources();
            Configuration config = new Configuration(res.getConfiguration());
            // From API 17 a new Context built from the copied configuration is returned and the
            // original is left unchanged; older versions change the shared Resources in place and
            // return the same Context.
            if (Build.VERSION.SDK_INT >= 17) {
                config.setLocale(locale);
                c = c.createConfigurationContext(config);
            } else {
                config.locale = locale;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
            return c;
        }

        public final Context applyStoredLocale(Context c) {
            return updateLocale(c, PreferenceStore.Companion.getAppLanguage(c));
        }

        public final Context applyLocale(Context c, String language) {
            PreferenceStore.Companion.saveAppLanguage(c, language);
            return updateLocale(c, language);
        }
    }

    // Static bridges: Kotlin callers reach the Companion members through these.
}
