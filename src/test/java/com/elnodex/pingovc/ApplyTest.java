/*
 * Tests the three ways of applying to a job from its details screen: with the CV, by phone, and in
 * person at an office. Each test signs in the seeded number, opens a job through openJob, drives
 * the screens by taps and confirms through agree. It then checks the application that the backend
 * stored for that job and user "u1", and what the app shows or starts next. The helpers settle the
 * main looper after raw performClick calls, because only tap and click settle on their own.
 */
package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.customview.AddressDetailDialog;
import com.elnodex.pingovc.customview.AddressDialog;
import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.customview.PhoneNumberDialogFragment;
import com.elnodex.pingovc.customview.SelectAddressDialog;
import com.elnodex.pingovc.view.ui.addressdetail.AddressDetailsActivity;
import com.elnodex.pingovc.view.ui.cv.CVActivity;
import com.elnodex.pingovc.view.ui.cv.QuestionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;


import static com.elnodex.pingovc.JobDetailsTest.openJob;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApplyTest extends AppTest {

    @Test
    public void appliesWithTheCvOnceTheEmployersQuestionsAreAnswered() throws Exception {
        Activity details = openJob(signIn("901234567"), "Kitchen helper");
        // Applying from the details screen starts the CV screen, and started takes intents up to
        // the one for it.
        click(details, ViewIds.tvApply);
        Activity cv = open(started(details, CVActivity.class));
        // Tapping Done before any employer question has an answer shows this message instead of
        // applying.
        click(cv, ViewIds.tvDone);
        assertEquals("No answer all questions", message(cv));

        // The first employer question's row starts QuestionActivity; its intent is kept as the
        // request so answer can hand the result back under it.
        row(cv, ViewIds.rcEmployerQuestion, 0).performClick();
        Intent request = started(cv, QuestionActivity.class);
        Activity questions = open(request);
        row(questions, ViewIds.rvQuestion, 1).performClick(); // "Yes"
        click(questions, ViewIds.tvDone);
        // The questions screen's result must reach the CV screen before Done, or the question
        // still counts as unanswered.
        answer(cv, request, questions);
        click(cv, ViewIds.tvDone);
        agree(cv);
        assertTrue(cv.isFinishing());
        // The stored answers hold one entry, for question "q4", with the single answer chosen
        // above.
        assertEquals("[{\"questionRecruitmentId\":\"q4\",\"answer\":[\"Yes\"]}]", application("j12").get("answers").toString());
        // the CV saved on the way keeps the stored degree and language
        JsonObject stored = user().getAsJsonObject("cv");
        assertEquals("cert2", stored.get("certificateId").getAsString());
        assertEquals("fl1", stored.getAsJsonArray("foreignLanguages").get(0).getAsJsonObject().get("foreignLanguageId").getAsString());

        // A second apply to the same job is refused with this message on the details screen.
        click(details, ViewIds.tvApply);
        assertEquals("Already applied job by cv", message(details));
    }

    @Test
    public void appliesByPhoneAndDialsTheJobsNumber() throws Exception {
        Activity details = openJob(signIn("901234567"), "Delivery driver");
        click(details, ViewIds.btnCallToInterview);
        agree(details);
        // Applying by phone stores "phone" as the only apply type for job "j3".
        assertEquals("[\"phone\"]", application("j3").get("applyType").toString());

        PhoneNumberDialogFragment contact = fragment(details, PhoneNumberDialogFragment.class);
        contact.getView().findViewById(ViewIds.btnSelectPhoneNumber).performClick();
        // The dial intent is the one the contact dialog's button started last.
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+84281110002", dial.getDataString());
    }

    @Test
    public void appliesInPersonAtTheChosenOfficeAndOpensItsAddress() throws Exception {
        Activity details = openJob(signIn("901234567"), "Kitchen helper");
        click(details, ViewIds.btnInterviewDirectly);
        agree(details);
        assertEquals("[\"office\"]", application("j12").get("applyType").toString());

        // performClick does not settle, so the looper is run here before the next dialog is looked
        // up.
        fragment(details, SelectAddressDialog.class).getView().findViewById(ViewIds.btnSelectAddress).performClick();
        settle();
        AddressDialog offices = fragment(details, AddressDialog.class);
        RecyclerView list = offices.getView().findViewById(ViewIds.recyclerView);
        // Two offices are listed; position 1 is the second, whose address and contact are checked
        // below.
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        View detail = fragment(details, AddressDetailDialog.class).getView();
        assertEquals("150 Hai Ba Trung, Quan 3, Ho Chi Minh", text(detail.findViewById(ViewIds.btnSelectAddress)));
        assertEquals("Shop manager", text(detail.findViewById(ViewIds.tvContactPerson)));

        detail.findViewById(ViewIds.btnSelectAddress).performClick();
        Activity address = open(started(details, AddressDetailsActivity.class));
        assertTrue(texts(address.getWindow().getDecorView()).contains("150 Hai Ba Trung, Quan 3, Ho Chi Minh"));
    }

    /**
     * Scans the backend's "applications" records for the first one whose jobId matches and whose
     * userId is "u1"; throws an AssertionError when none does.
     */
    private JsonObject application(String jobId) {
        for (JsonObject application : server.records("applications")) {
            if (jobId.equals(application.get("jobId").getAsString()) && "u1".equals(application.get("userId").getAsString())) {
                return application;
            }
        }
        throw new AssertionError("no application for " + jobId);
    }

    /**
     * Settles first so a list filled from a backend answer has its rows bound;
     * findViewHolderForAdapterPosition gives null for a position not laid out, so a missing row
     * ends in a NullPointerException.
     */
    private static View row(Activity activity, int list, int position) throws InterruptedException {
        settle();
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * fragment returns the last added ConfirmDialog, so this agrees to the newest confirmation;
     * the settle lets the resulting backend call finish.
     */
    private static void agree(Activity activity) throws InterruptedException {
        fragment(activity, ConfirmDialog.class).getView().findViewById(ViewIds.btnAgree).performClick();
        settle();
    }
}
