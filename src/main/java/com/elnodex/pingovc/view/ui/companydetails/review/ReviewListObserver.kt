/*
 * Handles the company review list response. It gives the same list to the adapter and the view
 * model and then rebinds the layout. It passes the list's first review, or null when the list is
 * empty, to CompanyDetailsActivity.bindReview when that activity hosts the fragment. Errors go to
 * the fragment's handleError, and completion does nothing.
 */
package com.elnodex.pingovc.view.ui.companydetails.review

import com.elnodex.pingovc.api.BaseResponse
import com.elnodex.pingovc.model.ReviewModel
import com.elnodex.pingovc.view.ui.companydetails.CompanyDetailsActivity
import io.reactivex.observers.DisposableObserver

class ReviewListObserver(private val fragment: ReviewFragment) : DisposableObserver<BaseResponse<ArrayList<ReviewModel>>>() {

    override fun onNext(response: BaseResponse<ArrayList<ReviewModel>>) {
        fragment.reviewAdapter.setReviews(response.data)
        fragment.viewModel.setReviews(response.data)
        // 12 is the binding variable id that receives the view model
        fragment.dataBinding.setVariable(12, fragment.viewModel)

        // The first entry is the one passed on to the host as the current user's review; an empty
        // list yields null.
        val currentUserReview = if (response.data.size > 0) response.data[0] else null

        if (fragment.activity is CompanyDetailsActivity) {
            (fragment.activity as CompanyDetailsActivity).bindReview(currentUserReview)
        }
    }

    override fun onError(e: Throwable) {
        // Errors go to BaseFragment.handleError; the list and the binding keep their earlier
        // state.
        fragment.handleError(e)
    }

    override fun onComplete() {
    }

}
