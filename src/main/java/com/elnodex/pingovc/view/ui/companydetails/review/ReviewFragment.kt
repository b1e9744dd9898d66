/*
 * Review tab for a company: lists reviews through a ReviewAdapter and binds a
 * CompanyDetailViewModel to the layout as binding variable 12, rebinding after each rating or data
 * change so the stars redraw. Click and touch listeners and the observers are separate classes
 * that reach the fragment's internal members through the companion bridges. setCompany loads the
 * company into the view model and turns its stored one-based user rating into a zero-based index.
 * It also fills the editor and reloads the reviews. Submitting needs a token, a chosen rating and
 * non-blank text, and then calls submitReview, plus rateCompany when the user has no earlier
 * rating. viewModel and dataBinding are created in onCreateView, so every other method must run
 * after it.
 */
package com.elnodex.pingovc.view.ui.companydetails.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnodex.pingovc.ViewIds
import com.elnodex.pingovc.adapter.ReviewAdapter
import com.elnodex.pingovc.customview.ConfirmDialog
import com.elnodex.pingovc.customview.PingoButton
import com.elnodex.pingovc.customview.PingoEditText
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.CompanyModel
import com.elnodex.pingovc.view.ui.BaseActivity
import com.elnodex.pingovc.view.ui.BaseFragment
import com.elnodex.pingovc.viewmodel.CompanyDetailViewModel
import jobz.mainactivity.R

class ReviewFragment : BaseFragment() {

    lateinit var viewModel: CompanyDetailViewModel
    lateinit var dataBinding: ViewDataBinding
    internal val reviewAdapter = ReviewAdapter()

    companion object {
        // Static bridges: the Java listeners and observers of this tab reach its internal members
        // through these.
        @JvmStatic fun onReviewInputToggled(fragment: ReviewFragment, visible: Boolean) = fragment.setReviewInputVisible(visible)
        @JvmStatic fun onReloadRequested(fragment: ReviewFragment) = fragment.loadReviews()
        @JvmStatic fun onSubmitRequested(fragment: ReviewFragment) = fragment.onSubmitClicked()
        @JvmStatic fun onRatingSelected(fragment: ReviewFragment, rating: Int) = fragment.setRating(rating)
        @JvmStatic fun onCommentPosted(fragment: ReviewFragment, comment: String) = fragment.postComment(comment)
    }

    /**
     * Looks the view up anew on each call; requireView throws when no view exists.
     */
    fun findCachedView(id: Int): View? = requireView().findViewById(id)

    /**
     * The value passed as page reaches rateCompany; onSubmitClicked passes the rating index plus
     * one, so index 3 sends 4.
     */
    private fun loadReviewPage(page: Int, token: String) {
        viewModel.rateCompany(
            page,
            token, ReviewSubmitObserver(this)
        )
    }

    /**
     * Does nothing while detached; otherwise the comment and token go to loadCompanyDetails, whose
     * result CompanyDetailsObserver handles.
     */
    internal fun postComment(comment: String) {
        if (activity == null) {
            return
        }

        val token = PreferenceStore.getToken(activity!!)
        viewModel.loadCompanyDetails(token, CompanyDetailsObserver(this), comment)
    }

    /**
     * Shows loading and sends the review text through submitReview; ReviewClearObserver receives
     * the result.
     */
    private fun fetchReviewSummary(content: String, token: String) {
        showLoading()
        viewModel.submitReview(content, token, ReviewClearObserver(this))
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_review, container, false)
        // A new view model is created every time the view is, replacing any earlier one.
        viewModel = CompanyDetailViewModel(dataBinding.root.context)
        return dataBinding.root
    }

    override fun clearViews() {
    }

    override fun initData() {
        // Each of the five stars has its own listener class, so each class can apply its own
        // rating through onRatingSelected.
        requireView().findViewById<PingoButton>(ViewIds.btnReview).setOnClickListener(ReviewToggleClickListener(this))
        requireView().findViewById<LinearLayout>(ViewIds.layoutReview).setOnClickListener(HideReviewClickListener(this))
        requireView().findViewById<ImageView>(ViewIds.imvReviewStar1).setOnClickListener(FirstStarClickListener(this))
        requireView().findViewById<ImageView>(ViewIds.imvReviewStar2).setOnClickListener(SecondStarClickListener(this))
        requireView().findViewById<ImageView>(ViewIds.imvReviewStar3).setOnClickListener(ThirdStarClickListener(this))
        requireView().findViewById<ImageView>(ViewIds.imvReviewStar4).setOnClickListener(FourthStarClickListener(this))
        requireView().findViewById<ImageView>(ViewIds.imvReviewStar5).setOnClickListener(FifthStarClickListener(this))
        // A touch listener is used here rather than a click listener, so this layer reacts to
        // touches.
        requireView().findViewById<View>(ViewIds.layoutDummyReview).setOnTouchListener(HideReviewTouchListener(this))
    }

    override fun initViews() {
        requireView().findViewById<RecyclerView>(ViewIds.rvReview).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(ViewIds.rvReview).adapter = reviewAdapter
        // 12 is the binding variable id that receives the view model
        dataBinding.setVariable(12, viewModel)
    }

    /**
     * The editor, the star row and the dummy layer toggle together; GONE also frees their layout
     * space.
     */
    internal fun setReviewInputVisible(visible: Boolean) {
        requireView().findViewById<PingoEditText>(ViewIds.edtReview).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(ViewIds.layoutReviewStars).visibility = if (visible) View.VISIBLE else View.GONE
        requireView().findViewById<View>(ViewIds.layoutDummyReview).visibility = if (visible) View.VISIBLE else View.GONE
    }

    internal fun setRating(rating: Int) {
        // Star taps change the rating only while the user has no stored rating (zero or less);
        // after that they are ignored.
        if (viewModel.getCurrentUserRating() <= 0) {
            viewModel.setRating(rating)
            dataBinding.setVariable(12, viewModel)
        }
    }

    internal fun loadReviews() {
        viewModel.loadCompanyReviews(ReviewListObserver(this))
    }

    internal fun onSubmitClicked() {
        // activity!! throws when detached; a null or empty token shows the login prompt instead of
        // submitting.
        val token = PreferenceStore.getToken(activity!!)
        if (token.isNullOrEmpty()) {
            showLoginPrompt()
            return
        }

        val viewEdit = requireView().findViewById<PingoEditText>(ViewIds.edtReview)
        val content = viewEdit.text.toString().trim()
        // A negative rating means none was chosen, while index 0 passes. The error dialog appears
        // only in a BaseActivity host; otherwise the tap is dropped silently.
        if (viewModel.getRating() < 0) {
            if (activity !is BaseActivity) {
                return
            }
            (activity as BaseActivity).showErrorDialog(getString(R.string.msg_no_rating))
            return
        }

        // The text was trimmed, so input made only of spaces counts as empty.
        if (content.isNotEmpty()) {
            fetchReviewSummary(content, token)

            // rateCompany is called only for a user with no earlier rating; a chosen index of 2
            // sends 3.
            if (this.viewModel.getCurrentUserRating() <= 0) {
                loadReviewPage(viewModel.getRating() + 1, token)
            }
        } else {
            if (activity !is BaseActivity) {
                return
            }
            (activity as BaseActivity).showErrorDialog(getString(R.string.msg_no_comment))
        }
    }

    private fun showLoginPrompt() {
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        // The dialog reads its message from the MESSAGE_KEY argument.
        bundle.putString("MESSAGE_KEY", getString(R.string.msg_confirm_login))
        dialog.arguments = bundle
        dialog.listener = ConfirmLoginListener(this)
        // Uses childFragmentManager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, "")
    }

    fun setCompany(company: CompanyModel) {
        viewModel.setCompany(company)
        // A stored rating of 4 becomes index 3, the reverse of the plus one applied on submit;
        // zero or less leaves the rating as it is.
        if (this.viewModel.getCurrentUserRating() > 0) {
            this.viewModel.setRating(this.viewModel.getCurrentUserRating() - 1)
        }
        val edtReview = requireView().findViewById<PingoEditText>(ViewIds.edtReview)
        // Prefills the editor with the user's existing review text.
        edtReview.setText(viewModel.getCurrentUserReviewContent())
        dataBinding.setVariable(12, viewModel)
        // Reviews load only after the company has been set on the view model.
        loadReviews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both objects come from onCreateView, so this throws if the view was never created.
        viewModel.clear()
        dataBinding.unbind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
