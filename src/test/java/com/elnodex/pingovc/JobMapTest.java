/*
 * Switches Main's jobs tab to its map and checks that the markers carry the jobs near a simulated
 * device location, and that tapping a marker shows its job in the info window. A second test
 * checks that the map screen's chat toggle writes invisible into the user's config at the backend.
 * map() reaches the Google Map through the jobs fragment's child fragment manager.
 */
package com.elnodex.pingovc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.JobModel;
import com.elnodex.pingovc.view.ui.main.job.JobMapFragment;
import com.elnodex.pingovc.view.ui.main.job.JobsFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobMapTest extends AppTest {

    @Test
    public void markersStandForTheJobsNearTheDeviceAndATapShowsItsJob() throws Exception {
        // The location permission and a GPS fix are put in place before sign-in and before the map
        // is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(10.7757);
        here.setLongitude(106.7009);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity main = signIn("901234567");
        click(main, ViewIds.imvMapAction);

        GoogleMap map = map(main);
        List<String> marked = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            // Each marker's tag is expected to be the JobModel it stands for; the cast throws if a
            // tag is anything else.
            marked.add(((JobModel) marker.getTag()).getTitle());
        }
        // The list follows the map's marker order, and titles may repeat because two nearby jobs
        // share a title.
        assertEquals(Arrays.asList("Barista (part time)", "Kitchen helper", "Kitchen helper", "Cashier"), marked);

        // Index 3 is the fourth marker, whose job the expected list names last.
        map.clickMarker(map.getMarkers().get(3));
        assertEquals("Cashier", ((TextView) map.getInfoWindow().findViewById(ViewIds.tvInfo)).getText().toString());
    }

    @Test
    public void theChatToggleWritesTheUsersConfig() throws Exception {
        Activity main = signIn("901234567");
        click(main, ViewIds.imvMapAction);
        TextView hint = main.findViewById(ViewIds.tvHint);
        // Chat starts on; one tap switches it off and must write "invisible":true to
        // configs/my-config, which is read back with the signed-in token.
        assertEquals("Chat on", hint.getText().toString());

        click(main, ViewIds.btnChatStatus);
        assertEquals("Chat off", hint.getText().toString());
        String config = get("configs/my-config", PreferenceStore.Companion.getToken(main));
        assertTrue(config, config.contains("\"invisible\":true"));
    }

    private static GoogleMap map(Activity main) {
        // The map fragment is nested in the jobs fragment, so it is looked up in that fragment's
        // child manager, not the activity's.
        return fragment(fragment(main, JobsFragment.class).getChildFragmentManager(), JobMapFragment.class).getGoogleMap();
    }
}
