/*
 * Hides the map fragment's hint text on click. The hint is looked up in the fragment's current
 * view on each click, so the fragment must still have a view.
 */
package com.elnodex.pingovc.view.ui.main.job;

import android.view.View;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoTextView;

import kotlin.jvm.internal.Intrinsics;

final class HintClickListener implements View.OnClickListener {

    HintClickListener(JobMapFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        PingoTextView tvHint = (PingoTextView) fragment.getView().findViewById(ViewIds.tvHint);
        Intrinsics.checkExpressionValueIsNotNull(tvHint, "tvHint");
        tvHint.setVisibility(View.GONE);
    }

    final JobMapFragment fragment;
}
