/*
 * Closes the search bar on click: the title and right-hand image come back, the search layout is
 * hidden and the search text is cleared. It gives the same three views the opposite visibility to
 * what SearchOpenListener sets.
 */
package com.elnodex.pingovc.view.ui.main.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.customview.PingoEditText;
import com.elnodex.pingovc.customview.PingoTextView;

import kotlin.jvm.internal.Intrinsics;

final class SearchCloseListener implements View.OnClickListener {

    SearchCloseListener(CompanyFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        PingoTextView tvTitle = (PingoTextView) fragment.findCachedView(ViewIds.tvTitle);
        Intrinsics.checkExpressionValueIsNotNull(tvTitle, "tvTitle");
        tvTitle.setVisibility(View.VISIBLE);
        ImageView imvRight = (ImageView) fragment.findCachedView(ViewIds.imvRight);
        Intrinsics.checkExpressionValueIsNotNull(imvRight, "imvRight");
        imvRight.setVisibility(View.VISIBLE);
        LinearLayout layoutSearch = (LinearLayout) fragment.findCachedView(ViewIds.layoutSearch);
        Intrinsics.checkExpressionValueIsNotNull(layoutSearch, "layoutSearch");
        // The search text is cleared next, so the field is empty the next time the bar is opened.
        layoutSearch.setVisibility(View.GONE);
        ((PingoEditText) fragment.findCachedView(ViewIds.edtSearch)).setText("");
    }

    final CompanyFragment fragment;
}
