/*
 * Drives a signed-in user's companies tab through a search and then a follow. It checks the
 * adapter's counts and the row's text. It also checks that the follow is stored on the user's
 * record at the backend.
 */
package com.elnodex.pingovc;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodex.pingovc.view.ui.main.company.CompanyFragment;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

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
        // The follow must reach the backend as well as change the label: the company's id c2 must
        // appear in followCompanyIds.
        assertTrue(user().getAsJsonArray("followCompanyIds").contains(new JsonPrimitive("c2")));
    }
}
