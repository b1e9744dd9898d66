/*
 * Opens the search bar on click by hiding the title and the right-hand image and showing the
 * search layout in their place. The search text is left as it is; SearchCloseListener is the one
 * that clears it.
 */
package com.elnodex.pingovc.view.ui.main.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoTextView;

import kotlin.jvm.internal.Intrinsics;

final class SearchOpenListener implements View.OnClickListener {

    SearchOpenListener(CompanyFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        PingoTextView tvTitle = (PingoTextView) fragment.findCachedView(ViewIds.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(tvTitle, "tvTitle");
        tvTitle.setVisibility(View.GONE);
        ImageView imvRight = (ImageView) fragment.findCachedView(ViewIds.imvRight);
        Intrinsics.checkExpressionValueIsNotNull(imvRight, "imvRight");
        imvRight.setVisibility(View.GONE);
        LinearLayout layoutSearch = (LinearLayout) fragment.findCachedView(ViewIds.layoutSearch);
        Intrinsics.checkExpressionValueIsNotNull(layoutSearch, "layoutSearch");
        // Only visibility changes here; no search is started and no focus or keyboard is
        // requested.
        layoutSearch.setVisibility(View.VISIBLE);
    }

    final CompanyFragment fragment;
}
