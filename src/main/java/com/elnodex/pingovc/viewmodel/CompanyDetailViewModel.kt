/*
 * Backs a company detail screen. It holds the selected company, its reviews and the user's chosen
 * star rating, and turns them into star drawables, review text and a visibility flag. Each network
 * method builds an API service, runs the request on the IO scheduler, delivers results to the
 * caller's observer on the main thread and registers that observer through addDisposable.
 * setCompany must run before loading reviews, reviewing or rating, because those calls send
 * company.id.
 */
package com.elnodex.pingovc.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import com.elnodex.pingovc.api.ApiBuilder
import com.elnodex.pingovc.api.BaseResponse
import com.elnodex.pingovc.model.CompanyModel
import com.elnodex.pingovc.model.ReviewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import jobz.mainactivity.R

class CompanyDetailViewModel(context: Context) : ContextViewModel(context) {

    private var company = CompanyModel()
    private var reviews = ArrayList<ReviewModel>()
    private var comment = ""
    private var errorMessage = ""
    private var visibility = View.GONE
    /**
     * -1 means no star has been chosen, so getUserStarDrawable draws every star at a non-negative
     * index hollow.
     */
    private var rating = -1

    // Full star when the score reaches index + 0.75, half star from index + 0.25
    fun getAverageStarDrawable(context: Context, index: Int): Drawable {
        val rating = company.companyStatistic?.ratingScore ?: 0.0
        // Example with a score of 3.5: index 2 needs 2.75 and is full, index 3 falls between 3.25
        // and 3.75 and is half, and index 4 is hollow. A missing statistic counts as 0.
        return if (rating >= index + 1 - 0.25) {
            context.getDrawable(R.drawable.ic_full_star)!!
        } else if (rating < index + 1 - 0.25 && rating >= index + 1 - 0.75) {
            context.getDrawable(R.drawable.ic_half_star)!!
        } else {
            context.getDrawable(R.drawable.ic_hole_star)!!
        }
    }

    fun getUserStarDrawable(context: Context, index: Int): Drawable {
        // Indices are compared directly with rating, so a rating of 2 fills indices 0, 1 and 2.
        return if (index <= rating) {
            context.getDrawable(R.drawable.ic_full_star)!!
        } else {
            context.getDrawable(R.drawable.ic_hole_star)!!
        }
    }

    fun setCompany(company: CompanyModel) {
        this.company = company
    }

    fun getCompany(): CompanyModel {
        return this.company
    }

    fun getCompanyName(): String {
        return this.company.name
    }

    fun getCurrentUserReviewContent(): String {
        val currentUserReviews = this.company.currentUserReviews ?: ArrayList<ReviewModel>()
        return if (currentUserReviews.isNotEmpty()) {
            // Only the first of the user's reviews is used, and any others are ignored.
            val review = currentUserReviews[0]
            review.content.trim()
        } else {
            ""
        }
    }

    fun getCurrentUserRating(): Int {
        val currentUserReviews = this.company.currentUserReviews ?: ArrayList<ReviewModel>()
        return if (currentUserReviews.isNotEmpty()) {
            val review = currentUserReviews[0]
            review.rate.score
        } else {
            // When there is no review this returns 0, not the -1 default held in rating.
            0
        }
    }

    fun getRating(): Int {
        return rating
    }

    fun setRating(rating: Int) {
        this.rating = rating
    }

    fun setReviews(reviews: ArrayList<ReviewModel>) {
        this.reviews = reviews
    }

    fun loadCompanyDetails(token: String, disposableObserver: DisposableObserver<BaseResponse<CompanyModel>>, id: String) {
        val apiService = ApiBuilder.getApiService(context, token)
        apiService.getCompanyDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver)
        addDisposable(disposableObserver)
    }

    fun loadCompanyReviews(disposableObserver: DisposableObserver<BaseResponse<ArrayList<ReviewModel>>>) {
        // Reviews are fetched with an empty token, unlike the other calls, which pass the caller's
        // token.
        val apiService = ApiBuilder.getApiService(context, "")
        // The filter string asks the server to order reviews by createdAt, newest first.
        apiService.getCompanyReviews(company.id, "{\"order\": \"createdAt DESC\"}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver)
        addDisposable(disposableObserver)
    }

    fun submitReview(content: String, token: String, disposableObserver: DisposableObserver<BaseResponse<ReviewModel>>) {
        val apiService = ApiBuilder.getApiService(context, token)
        // The content is sent as given, and getCurrentUserReviewContent trims it only when reading
        // it back.
        apiService.reviewCompany("Companies", company.id, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver)
        addDisposable(disposableObserver)
    }

    fun rateCompany(score: Int, token: String, disposableObserver: DisposableObserver<BaseResponse<ReviewModel>>) {
        val apiService = ApiBuilder.getApiService(context, token)
        apiService.ratingCompany("Companies", company.id, score)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver)
        addDisposable(disposableObserver)
    }

    fun getReviewsVisibility(): Int {
        // The flag is VISIBLE only while the review list is empty, and GONE once any review has
        // been set.
        return if (reviews.size > 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

}
