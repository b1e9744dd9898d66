/*
 * Applies the result of a follow or unfollow request to one company in the fragment's list, or
 * passes a failure to the fragment's error handling. Both paths hide the loading indicator first.
 */
package com.elnodex.pingovc.view.ui.main.company;

import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.UserFollowModel;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyFollowCallback extends io.reactivex.observers.DisposableObserver<BaseResponse<UserFollowModel>> {

    CompanyFollowCallback(CompanyFragment fragment, CompanyModel company) {
        this.fragment = fragment;
        this.company = company;
    }

    @Override
    public void onNext(BaseResponse<UserFollowModel> t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        fragment.hideLoading();
        CompanyModel company = this.company;
        boolean z = false;
        // The answer's record replaces any earlier ones, so the check below reads that record at
        // index 0.
        company.getUserFollows().clear();
        company.getUserFollows().add(t.getData());
        if (!company.getUserFollows().isEmpty() && company.getUserFollows().get(0).getFollowed()) {
            z = true;
        }
        // Followed adds 1 to the company's follow count, and not followed subtracts 1.
        company.updateFollowStatistic(z ? 1 : -1);
        int p = fragment.getCompanyAdapter().indexOfCompany(company);
        // Only a position of 0 or more is redrawn; a negative result skips the redraw.
        if (p >= 0) {
            fragment.getCompanyAdapter().notifyItemChanged(p);
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        fragment.hideLoading();
        fragment.handleError(e);
    }

    @Override
    public void onComplete() {
    }

    final CompanyFragment fragment;
    final CompanyModel company;
}
