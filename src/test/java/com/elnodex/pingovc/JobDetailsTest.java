package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.binding2.LayoutJobDetailsBinding;
import com.elnodex.pingovc.view.ui.jobdetail.JobDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobDetailsTest extends AppTest {

    @Test
    public void showsTheJobOpenedFromTheListAndRecordsItReadAndTheFollow() throws Exception {
        Activity details = openJob(signIn("901234567"), "Motorbike courier");
        LayoutJobDetailsBinding job = DataBindingUtil.findBinding(details.findViewById(ViewIds.scrollView));
        assertEquals("Motorbike courier", text(details.findViewById(ViewIds.tvTitle)));
        assertEquals("Swift Parcel", text(job.tvCompanyName));
        assertEquals("320000 / Day", text(job.tvSalary));
        assertEquals("Hồ Chí Minh", text(job.tvLocation));
        assertEquals("Own motorbike and licence.", text(job.tvRequirements));
        assertEquals("Phone allowance, paid every day.", text(job.tvBenefits));
        // a video job plays its video in place of the cover
        assertEquals(View.GONE, job.imvCover.getVisibility());
        assertEquals(View.VISIBLE, job.webViewVideo.getVisibility());
        assertTrue(user(server, "u1").getAsJsonArray("readJobIds").contains(new JsonPrimitive("j13")));

        click(details, ViewIds.btnFollow);
        assertEquals("Following", text(details.findViewById(ViewIds.btnFollow)));
        assertTrue(user(server, "u1").getAsJsonArray("followCompanyIds").contains(new JsonPrimitive("c3")));
    }

    /** On Main's jobs list: searches the title and opens the first job found. */
    static Activity openJob(Activity main, String title) throws Exception {
        ((EditText) main.findViewById(ViewIds.edtSearch)).setText(title);
        settle();
        RecyclerView list = main.findViewById(ViewIds.rvJobList);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        return open(started(main, JobDetailsActivity.class));
    }

    /** The intent for that screen among those the activity started. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no " + screen.getSimpleName());
    }

    static JsonObject user(BackendServer server, String id) {
        for (JsonObject user : server.records("users")) {
            if (id.equals(user.get("id").getAsString())) {
                return user;
            }
        }
        return null;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
