/*
 * Receives the company list requested by the fragment, stops the pull-to-refresh spinner, shows or
 * hides the no-data text by list size and hands the list to the company adapter. On failure it
 * only stops the spinner and passes the error to the fragment, so the current list and no-data
 * text stay as they were.
 */
package com.elnodex.pingovc.view.ui.main.company;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnodex.pingovc.ViewIds;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.customview.PingoTextView;
import com.elnodex.pingovc.model.CompanyModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyListCallback extends io.reactivex.observers.DisposableObserver<BaseResponse<ArrayList<CompanyModel>>> {

    CompanyListCallback(CompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<ArrayList<CompanyModel>> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) fragment.findCachedView(ViewIds.swipeRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "swipeRefreshLayout");
        swipeRefreshLayout.setRefreshing(false);
        TextView tvNoData = (PingoTextView) fragment.findCachedView(ViewIds.tvNoData);
        Intrinsics.checkExpressionValueIsNotNull(tvNoData, "tvNoData");
        // For example, an empty list shows the no-data text, while 3 companies hide it.
        tvNoData.setVisibility(t.getData().size() > 0 ? View.GONE : View.VISIBLE);
        fragment.getCompanyAdapter().setCompanies(t.getData());
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) fragment.findCachedView(ViewIds.swipeRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull(swipeRefreshLayout, "swipeRefreshLayout");
        // The adapter keeps its previous companies when the request fails.
        swipeRefreshLayout.setRefreshing(false);
        fragment.handleError(e);
    }

    @Override
    public void onComplete() {
    }

    final CompanyFragment fragment;
}
