package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.DistrictModel;
import com.elnodex.pingovc.model.ProvinceModel;
import com.elnodex.pingovc.view.ui.main.MainActivity;
import com.elnodex.pingovc.view.ui.userlocation.UserLocationActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import jobz.mainactivity.R;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserLocationTest extends AppTest {

    @Test
    public void signedInUserWithNoProvinceIsAskedForOneThatIsStoredSentAndUsedByTheJobsTab() throws Exception {
        Activity splash = launch();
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
        provinces.setSelection(1);
        assertEquals("Hà Nội", ((ProvinceModel) provinces.getSelectedItem()).getName());
        click(location, R.id.btnConfirm);
        assertTrue(location.isFinishing());
        answer(main, asked, location);

        assertEquals("p01", PreferenceStore.Companion.getUserProvince(main).getId());
        JsonObject profile = held("profiles/get-profile");
        assertEquals("p01", profile.get("provinceId").getAsString());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), profile.get("tokenDevice").getAsString());
        Spinner districts = main.findViewById(ViewIds.snDistrict);
        List<String> names = new ArrayList<>();
        for (int i = 1; i < districts.getCount(); i++) {
            names.add(((DistrictModel) districts.getItemAtPosition(i)).getTitle());
        }
        assertEquals(Arrays.asList("Ba Đình", "Cầu Giấy"), names);

        Activity again = next(launch());
        assertTrue(again instanceof MainActivity);
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    /** What the backend holds for the signed-in user, read from one of its GET endpoints. */
    static JsonObject held(String path) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("pingo.api.url") + path).openConnection();
        http.setRequestProperty("Authorization", PreferenceStore.Companion.getToken(context()));
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
