/*
 * Opens a job's details from Main's jobs list by searching for its title. It checks the fields
 * bound into the details layout, and that a video job shows its video instead of its cover. It
 * also checks that opening the job marks it read and that following records the company at the
 * backend. openJob is package-visible, so other tests can reach details the same way.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.binding2.LayoutJobDetailsBinding;
import com.elnodex.pingovc.view.ui.jobdetail.JobDetailsActivity;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class JobDetailsTest extends AppTest {

    @Test
    public void showsTheJobOpenedFromTheListAndRecordsItReadAndTheFollow() throws Exception {
        Activity details = openJob(signIn("901234567"), "Motorbike courier");
        // The details fields are read through the data binding attached to the scroll view rather
        // than looked up one id at a time.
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
        // Viewing the job alone must add its id j13 to the user's readJobIds.
        assertTrue(user().getAsJsonArray("readJobIds").contains(new JsonPrimitive("j13")));

        click(details, ViewIds.btnFollow);
        assertEquals("Following", text(details.findViewById(ViewIds.btnFollow)));
        // The follow button follows the job's company, c3, so the id lands in followCompanyIds,
        // not in a job list.
        assertTrue(user().getAsJsonArray("followCompanyIds").contains(new JsonPrimitive("c3")));
    }

    /** On Main's jobs list: searches the title and opens the first job found. */
    static Activity openJob(Activity main, String title) throws Exception {
        ((EditText) main.findViewById(ViewIds.edtSearch)).setText(title);
        settle();
        RecyclerView list = main.findViewById(ViewIds.rvJobList);
        // The first row after filtering is taken as the searched job, so the title passed in must
        // match that job first.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        return open(started(main, JobDetailsActivity.class));
    }
}
