package com.elnodex.pingovc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.customview.AddressDetailDialog;
import com.elnodex.pingovc.customview.AddressDialog;
import com.elnodex.pingovc.customview.ConfirmDialog;
import com.elnodex.pingovc.customview.MessageDialog;
import com.elnodex.pingovc.customview.PhoneNumberDialogFragment;
import com.elnodex.pingovc.customview.SelectAddressDialog;
import com.elnodex.pingovc.view.ui.addressdetail.AddressDetailsActivity;
import com.elnodex.pingovc.view.ui.cv.CVActivity;
import com.elnodex.pingovc.view.ui.cv.QuestionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.elnodex.pingovc.JobDetailsTest.openJob;
import static com.elnodex.pingovc.JobDetailsTest.started;
import static com.elnodex.pingovc.JobDetailsTest.text;
import static com.elnodex.pingovc.JobDetailsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApplyTest extends AppTest {

    @Test
    public void appliesWithTheCvOnceTheEmployersQuestionsAreAnswered() throws Exception {
        Activity details = openJob(signIn("901234567"), "Kitchen helper");
        click(details, ViewIds.tvApply);
        Activity cv = open(started(details, CVActivity.class));
        click(cv, ViewIds.tvDone);
        assertEquals("No answer all questions", message(cv));

        row(cv, ViewIds.rcEmployerQuestion, 0).performClick();
        Intent request = started(cv, QuestionActivity.class);
        Activity questions = open(request);
        row(questions, ViewIds.rvQuestion, 1).performClick(); // "Yes"
        click(questions, ViewIds.tvDone);
        answer(cv, request, questions);
        click(cv, ViewIds.tvDone);
        agree(cv);
        assertTrue(cv.isFinishing());
        assertEquals("[{\"questionRecruitmentId\":\"q4\",\"answer\":[\"Yes\"]}]", application("j12").get("answers").toString());
        // the CV saved on the way keeps the stored degree and language
        JsonObject stored = user(server, "u1").getAsJsonObject("cv");
        assertEquals("cert2", stored.get("certificateId").getAsString());
        assertEquals("fl1", stored.getAsJsonArray("foreignLanguages").get(0).getAsJsonObject().get("foreignLanguageId").getAsString());

        click(details, ViewIds.tvApply);
        assertEquals("Already applied job by cv", message(details));
    }

    @Test
    public void appliesByPhoneAndDialsTheJobsNumber() throws Exception {
        Activity details = openJob(signIn("901234567"), "Delivery driver");
        click(details, ViewIds.btnCallToInterview);
        agree(details);
        assertEquals("[\"phone\"]", application("j3").get("applyType").toString());

        PhoneNumberDialogFragment contact = dialog(details, PhoneNumberDialogFragment.class);
        contact.getView().findViewById(ViewIds.btnSelectPhoneNumber).performClick();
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

        dialog(details, SelectAddressDialog.class).getView().findViewById(ViewIds.btnSelectAddress).performClick();
        settle();
        AddressDialog offices = dialog(details, AddressDialog.class);
        RecyclerView list = offices.getView().findViewById(ViewIds.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        View detail = dialog(details, AddressDetailDialog.class).getView();
        assertEquals("150 Hai Ba Trung, Quan 3, Ho Chi Minh", text(detail.findViewById(ViewIds.btnSelectAddress)));
        assertEquals("Shop manager", text(detail.findViewById(ViewIds.tvContactPerson)));

        detail.findViewById(ViewIds.btnSelectAddress).performClick();
        Activity address = open(started(details, AddressDetailsActivity.class));
        List<String> texts = new ArrayList<>();
        AppStart.texts(address.getWindow().getDecorView(), texts);
        assertTrue(texts.contains("150 Hai Ba Trung, Quan 3, Ho Chi Minh"));
    }

    private JsonObject application(String jobId) {
        for (JsonObject application : server.records("applications")) {
            if (jobId.equals(application.get("jobId").getAsString()) && "u1".equals(application.get("userId").getAsString())) {
                return application;
            }
        }
        throw new AssertionError("no application for " + jobId);
    }

    private static View row(Activity activity, int list, int position) throws InterruptedException {
        settle();
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void agree(Activity activity) throws InterruptedException {
        dialog(activity, ConfirmDialog.class).getView().findViewById(ViewIds.btnAgree).performClick();
        settle();
    }

    private static String message(Activity activity) {
        return text(dialog(activity, MessageDialog.class).getView().findViewById(ViewIds.tvMessage));
    }

    /** The last shown dialog of that type. */
    static <T extends DialogFragment> T dialog(Activity activity, Class<T> type) {
        List<Fragment> shown = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i))) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
