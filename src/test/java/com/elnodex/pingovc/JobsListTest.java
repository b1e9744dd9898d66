/*
 * Exercises Main's jobs list against the backend: filtering by category and keyword, paging on
 * scroll, a burst of scroll events during a pending load, hiding a job, and sharing one. titles()
 * reads the rows straight from the JobAdapter, so the assertions see the adapter's data.
 * rowOption() opens the first row's option menu and taps one entry. Backend state is checked by
 * reading endpoints with the signed-in token. One test adds jobs to the server's records before
 * sign-in, so the first load already sees them.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.adapter.JobAdapter;
import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.helper.PreferenceStore;
import com.elnodex.pingovc.model.CategoryModel;
import com.elnodex.pingovc.model.JobModel;
import com.elnodex.pingovc.view.ui.main.job.JobsFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JobsListTest extends AppTest {

    @Test
    public void aCategoryAndAKeywordGiveTheMatchingJobs() throws Exception {
        Activity main = signIn("901234567");
        Spinner category = main.findViewById(ViewIds.snCategory);
        // The loop keeps scanning after a match, so if two categories shared the name, the last
        // one would end up selected.
        for (int i = 0; i < category.getCount(); i++) {
            if (((CategoryModel) category.getItemAtPosition(i)).getName().equals("Retail & sales")) {
                category.setSelection(i);
            }
        }
        settle();
        assertEquals(Arrays.asList("Sales assistant", "Cashier"), titles(main));

        ((EditText) main.findViewById(ViewIds.edtSearch)).setText("CASH");
        settle();
        assertEquals(Arrays.asList("Cashier"), titles(main));
    }

    @Test
    public void scrollingToTheEndAppendsPageTwoOnce() throws Exception {
        Activity main = signIn("901234567");
        List<String> first = titles(main);
        assertEquals(5, first.size());

        RecyclerView list = main.findViewById(ViewIds.rvJobList);
        // Position 4 is the last of page one's five rows; reaching it is expected to load page
        // two.
        list.scrollToPosition(4);
        settle();
        List<String> all = titles(main);
        // Page one gives 5 rows and page two 3, so 8 in all. The first five must be unchanged and
        // all 8 titles distinct, which a page appended twice would break.
        assertEquals(8, all.size());
        assertEquals(first, all.subList(0, 5));
        assertEquals(8, new HashSet<>(all).size());
    }

    @Test
    public void scrollEventsWhileALoadWaitsLoadOnlyOnePage() throws Exception {
        // Seven copies of job 10, each with its own id, alias and title, make the backend hold
        // more than two pages. A doubled load would then show as more than 10 rows.
        List<JsonObject> jobs = server.records("jobs");
        for (int i = 0; i < 7; i++) {
            JsonObject job = jobs.get(10).deepCopy();
            job.addProperty("id", "jx" + i);
            job.addProperty("alias", "courier-" + i);
            job.addProperty("title", "Courier " + i);
            jobs.add(job);
        }
        Activity main = signIn("901234567");
        RecyclerView list = main.findViewById(ViewIds.rvJobList);
        list.scrollToPosition(4);
        // The 900 ms here and the 200 ms below are the main-looper time the test expects between
        // the scroll events and the page's arrival.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        // The first call fires, and its page arrives before the second event's call would fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Polls up to 250 times at 20 ms, about 5 seconds, for the page to arrive, idling the main
        // looper on each turn so that the response can be applied.
        for (int i = 0; i < 250 && titles(main).size() < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
        // Ten rows is exactly pages one and two of 5 each.
        assertEquals(10, titles(main).size());
    }

    @Test
    public void aHiddenJobLeavesTheListAndTheBackendRecordsIt() throws Exception {
        Activity main = signIn("901234567");
        assertEquals("Sales assistant", titles(main).get(0));
        rowOption(main, ViewIds.tvHideJob);
        ConfirmDialog confirm = fragment(fragment(main, JobsFragment.class).getChildFragmentManager(), ConfirmDialog.class);
        assertEquals("Confirm hide job", ((TextView) confirm.getView().findViewById(ViewIds.tvTitle)).getText().toString());
        confirm.getView().findViewById(ViewIds.btnAgree).performClick();
        settle();

        assertFalse(titles(main).contains("Sales assistant"));
        // The hidden job, id j11, must also be gone from page 1 as the backend serves it, not only
        // from the screen.
        assertFalse(get("jobs/list?page=1", PreferenceStore.Companion.getToken(main)).contains("\"j11\""));
    }

    @Test
    public void sharingStartsTheChooserAndTheBackendCountsIt() throws Exception {
        Activity main = signIn("901234567");
        String token = PreferenceStore.Companion.getToken(main);
        // The share count must go from 1 to 2, so one share is counted exactly once.
        assertTrue(get("users-statistics/my", token).contains("\"totalShareJob\":1"));
        rowOption(main, ViewIds.tvShareNow);

        Intent chooser = null;
        // Of the intents started, the last one with the chooser action is kept.
        for (Intent intent : started(main)) {
            chooser = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent : chooser;
        }
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the backend's base URL followed by the job's detail path built from
        // its alias.
        assertEquals(server.baseUrl() + "jobs/detail/sales-assistant-lotus-mart-quan-1", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(get("users-statistics/my", token).contains("\"totalShareJob\":2"));
    }

    /** Opens the first row's menu and taps the option. */
    private static void rowOption(Activity main, int option) throws InterruptedException {
        RecyclerView list = main.findViewById(ViewIds.rvJobList);
        list.getChildAt(0).findViewById(jobz.mainactivity.R.id.imvMoreOption).performClick();
        settle();
        // The option menu is found through the activity's framework fragment manager, not a
        // support one.
        main.getFragmentManager().findFragmentByTag("").getView().findViewById(option).performClick();
        settle();
    }

    /** The titles of the jobs list's rows, in order. */
    static List<String> titles(Activity main) {
        List<String> titles = new ArrayList<>();
        // Reading titles from the adapter includes rows not laid out on screen, unlike counting
        // the RecyclerView's child views.
        for (JobModel job : ((JobAdapter) ((RecyclerView) main.findViewById(ViewIds.rvJobList)).getAdapter()).getJobs()) {
            titles.add(job.getTitle());
        }
        return titles;
    }
}
