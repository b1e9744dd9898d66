package com.elnodex.pingovc;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.view.ui.main.company.CompanyFragment;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.elnodex.pingovc.JobDetailsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CompaniesTest extends AppTest {

    @Test
    public void listsSearchesAndFollowsCompanies() throws Exception {
        View tab = fragment(signIn("901234567"), CompanyFragment.class).requireView();
        RecyclerView list = tab.findViewById(jobz.mainactivity.R.id.rvCompany);
        assertEquals(4, list.getAdapter().getItemCount());

        ((EditText) tab.findViewById(ViewIds.edtSearch)).setText("lotus");
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).contains("Lotus Mart"));

        row.findViewById(ViewIds.tvFollow).performClick();
        settle();
        assertTrue(texts(list.findViewHolderForAdapterPosition(0).itemView).contains("Following"));
        assertTrue(user(server, "u1").getAsJsonArray("followCompanyIds").contains(new JsonPrimitive("c2")));
    }

    /** The shown texts of a view and its children. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        AppStart.texts(view, texts);
        return texts;
    }

    /** The screen's fragment of that type, among nested ones too. */
    static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        T found = find(((FragmentActivity) activity).getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
