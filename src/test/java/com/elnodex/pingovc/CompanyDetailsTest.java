/*
 * Walks from the companies tab into one company's details screen, submits a review, and then opens
 * a job from that company's jobs page. A review with no star picked must be refused with a
 * message. A four-star review must be stored at the backend and shown in the review list. The test
 * then moves the pager to the jobs page and checks the title on the job screen it starts.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnodex.pingovc.view.ui.companydetails.CompanyDetailsActivity;
import com.elnodex.pingovc.view.ui.companydetails.jobs.CompanyJobFragment;
import com.elnodex.pingovc.view.ui.companydetails.review.ReviewFragment;
import com.elnodex.pingovc.view.ui.jobdetail.JobDetailsActivity;
import com.elnodex.pingovc.view.ui.main.company.CompanyFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CompanyDetailsTest extends AppTest {

    @Test
    public void reviewsWithFourStarsAndOpensTheCompanysJobs() throws Exception {
        Activity main = signIn("901234567");
        RecyclerView companies = fragment(main, CompanyFragment.class).requireView().findViewById(jobz.mainactivity.R.id.rvCompany);
        // Position 1 is the company that the review and jobs below belong to; the stored review's
        // companyId c2 confirms which one was opened.
        companies.findViewHolderForAdapterPosition(1).itemView.performClick(); // Lotus Mart
        settle();
        Activity company = open(started(main, CompanyDetailsActivity.class));

        View reviews = fragment(company, ReviewFragment.class).requireView();
        reviews.findViewById(ViewIds.btnReview).performClick();
        ((EditText) reviews.findViewById(ViewIds.edtReview)).setText("Kind managers, clear rotas.");
        reviews.findViewById(ViewIds.btnReview).performClick();
        settle();
        // No star has been picked yet, so submitting the text alone is expected to be rejected
        // with this message.
        assertEquals("No rating", message(company));

        reviews.findViewById(ViewIds.imvReviewStar4).performClick();
        reviews.findViewById(ViewIds.btnReview).performClick();
        settle();
        // The newest review is taken as the last record, at index size minus one.
        JsonObject review = server.records("reviews").get(server.records("reviews").size() - 1);
        // Joining the four fields into one string lets a single assertion check owner, company,
        // text and score: owner u1, company c2, and score 4 from the fourth star tapped above.
        assertEquals("u1 c2 Kind managers, clear rotas. 4", review.get("ownerId").getAsString() + " " + review.get("companyId").getAsString()
                + " " + review.get("content").getAsString() + " " + review.get("score").getAsInt());
        assertTrue(texts(reviews.findViewById(ViewIds.rvReview)).contains("Kind managers, clear rotas."));

        ((ViewPager) company.findViewById(ViewIds.viewPagerCompanyDetails)).setCurrentItem(2);
        settle();
        RecyclerView jobs = fragment(company, CompanyJobFragment.class).requireView().findViewById(ViewIds.rvCompanyJob);
        jobs.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        Activity job = open(started(company, JobDetailsActivity.class));
        assertEquals("Sales assistant", text(job.findViewById(ViewIds.tvTitle)));
    }
}
