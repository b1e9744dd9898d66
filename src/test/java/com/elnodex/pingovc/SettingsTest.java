/*
 * Robolectric tests of the settings screen, the language screen and the province prompt shown
 * after a first sign-in. Each test drives the screens through AppTest helpers. It then checks both
 * what the server holds, via held(), and what PreferenceStore keeps on the device. The language
 * test relies on a save restarting the app at the splash, whose category list already shows the
 * new language, before main is reached again.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.DistrictModel;
import com.elnodex.pingovc.model.ProvinceModel;
import com.elnodex.pingovc.view.ui.SplashScreenActivity;
import com.elnodex.pingovc.view.ui.main.MainActivity;
import com.elnodex.pingovc.view.ui.setting.LanguageActivity;
import com.elnodex.pingovc.view.ui.userlocation.UserLocationActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jobz.mainactivity.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, the app language and the user's province. */
public class SettingsTest extends AppTest {

    @Test
    public void settingsSaveTheNotificationAndChatTogglesAndTheProvince() throws Exception {
        Activity settings = fromDrawer(signIn("901234567"), R.string.setting);
        assertEquals("On", ((TextView) settings.findViewById(R.id.tvNotificationStatus)).getText().toString());
        // Both toggles are flipped from on. Only the chat label is checked here, but the saved
        // config below must hold false for both.
        click(settings, R.id.imvNotificatonStatus);
        click(settings, R.id.imvMessagetStatus);
        assertEquals("Off", ((TextView) settings.findViewById(R.id.tvMessageStatus)).getText().toString());
        ((Spinner) settings.findViewById(R.id.snProvinces)).setSelection(2);
        settle();
        click(settings, ViewIds.tvRight);
        assertEquals(settings.getString(R.string.smg_save_config_success), message(settings));

        // The server's copy of the config, the server's profile and the locally stored province
        // must all reflect the save.
        JsonObject config = held("configs/my-config").getAsJsonObject();
        assertFalse(config.get("receiveNotify").getAsBoolean());
        assertFalse(config.get("onNotifyChat").getAsBoolean());
        assertEquals("p48", held("profiles/get-profile").getAsJsonObject().get("provinceId").getAsString());
        assertEquals("p48", PreferenceStore.Companion.getUserProvince(settings).getId());
    }

    @Test
    public void switchingToVietnameseAndBackChangesTheTexts() throws Exception {
        Activity main = signIn("901234567");
        // Row 0 is Vietnamese: the splash the app restarts from already lists the categories in
        // Vietnamese. Row 1 switches back to English.
        Activity splash = choose(fromDrawer(main, R.string.language), 0);
        assertEquals(Arrays.asList("Cà phê", "Nhà hàng", "Khách sạn"), categories(splash));
        Activity vietnamese = next(splash);
        assertTrue(vietnamese instanceof MainActivity);
        Activity language = fromDrawer(vietnamese, R.string.language);
        assertEquals("Ngôn ngữ", ((TextView) language.findViewById(ViewIds.tvTitle)).getText().toString());
        assertEquals(Arrays.asList("Coffee", "Restaurant", "Hotel"), categories(choose(language, 1)));
    }

    @Test
    public void signedInUserWithNoProvinceIsAskedForOneThatIsStoredSentAndUsedByTheJobsTab() throws Exception {
        Activity splash = launch();
        // Peeking leaves the login intent queued for next(splash). The intent is kept to pass to
        // answer() together with the login activity.
        Intent request = shadowOf(splash).peekNextStartedActivity();
        Activity login = next(splash);
        enterCode(login, sendCode(login, "901234567"));
        answer(splash, request, login);
        Activity main = next(splash);
        Intent asked = shadowOf(main).peekNextStartedActivity();
        Activity location = next(main);
        assertTrue(location instanceof UserLocationActivity);
        assertEquals("VIET NAM", ((TextView) location.findViewById(R.id.edtCountry)).getText().toString());

        Spinner provinces = location.findViewById(R.id.snProvinces);
        // Position 1 is Hà Nội, whose id p01 must reach both PreferenceStore and the profile.
        provinces.setSelection(1);
        assertEquals("Hà Nội", ((ProvinceModel) provinces.getSelectedItem()).getName());
        click(location, R.id.btnConfirm);
        assertTrue(location.isFinishing());
        answer(main, asked, location);

        assertEquals("p01", PreferenceStore.Companion.getUserProvince(main).getId());
        JsonObject profile = held("profiles/get-profile").getAsJsonObject();
        assertEquals("p01", profile.get("provinceId").getAsString());
        // Confirming a province also sends the device token, which must be the current
        // FirebaseInstanceId token.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), profile.get("tokenDevice").getAsString());
        Spinner districts = main.findViewById(ViewIds.snDistrict);
        List<String> names = new ArrayList<>();
        // Position 0 of the district spinner is left out. The remaining entries must be exactly
        // the two districts of p01, in order.
        for (int i = 1; i < districts.getCount(); i++) {
            names.add(((DistrictModel) districts.getItemAtPosition(i)).getTitle());
        }
        assertEquals(Arrays.asList("Ba Đình", "Cầu Giấy"), names);

        // With a token and a province stored, a new launch reaches main directly. Main then starts
        // no further screen, so the province prompt is not shown twice.
        Activity again = next(launch());
        assertTrue(again instanceof MainActivity);
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    /** On the language screen: picks the row and saves; returns the splash the app restarts from. */
    private static Activity choose(Activity language, int row) throws Exception {
        assertTrue(language instanceof LanguageActivity);
        ((RecyclerView) language.findViewById(ViewIds.rvLanguage)).getChildAt(row).performClick();
        // tvRight saves the choice, and the next started activity must be the splash.
        click(language, ViewIds.tvRight);
        Activity splash = next(language);
        assertTrue(splash instanceof SplashScreenActivity);
        return splash;
    }

    /**
     * Collects the texts of the category list on the given screen, for comparison with the
     * expected names.
     */
    private static List<String> categories(Activity splash) {
        return texts(splash.findViewById(ViewIds.rvCategories));
    }
}
