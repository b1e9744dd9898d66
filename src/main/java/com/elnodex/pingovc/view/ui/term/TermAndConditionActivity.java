/*
 * A static screen that loads no data. setContentLayout sets the layout, initViews fills both text
 * views from string resources and wires the back arrow, and onViewsReady has nothing to do.
 */
package com.elnodex.pingovc.view.ui.term;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnodex.pingovc.view.ui.BaseActivity;

import jobz.mainactivity.R;

/**
 * Terms and conditions screen, opened by ActivityNavigator.openTerms: a title and the terms text.
 * The back arrow closes it.
 */
public final class TermAndConditionActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_term_and_condition);
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tvTitle)).setText(getString(R.string.terms_and_conditions));
        ((TextView) findViewById(R.id.tvContent)).setText(getString(R.string.terms_content));
        ((ImageView) findViewById(R.id.imvBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish is all the back arrow does; no result is set.
                finish();
            }
        });
    }

    @Override
    public void onViewsReady() {
    }
}
