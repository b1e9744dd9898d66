/*
 * Exposes one review for a list row: star icons, star-row visibility, author name and avatar, text
 * and relative date. It starts with an empty ReviewModel. The getters require the review that is
 * set to have its rate, owner and owner profile present.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.elnodex.pingovc.model.ReviewModel;
import com.elnodex.pingovc.util.DateUtils;

import jobz.mainactivity.R;

public final class ReviewItemViewModel extends BaseViewModel {
    private ReviewModel review = new ReviewModel();
    private String content = "";
    private String createdAt = "";
    private int visibility = View.GONE;
    private String fullName = "";
    private String avatarUrl = "";

    public ReviewItemViewModel() {
        super();

    }

    public final void setReview(ReviewModel review) {
        this.review = review;
    }

    /**
     * The position is the star's zero-based index. With a score of 3, positions 0 to 2 get
     * ic_full_star, and 3 and above get ic_hole_star.
     */
    public final Drawable getStarDrawable(Context context, int position) {
        int resourceId = (position < review.getRate().getScore()) ? R.drawable.ic_full_star : R.drawable.ic_hole_star;
        return context.getDrawable(resourceId);
    }

    public final String getAvatarUrl() {
        String link = review.getOwner().getProfile().getAvatarURL() + "?maxW=" + 200;
        return link;
    }

    public final String getContent() {
        return review.getContent();
    }

    public final String getDateText() {
        return DateUtils.Companion.formatRelativeTime(review.getCreatedAt());
    }

    /**
     * A score of 0 or less hides the stars with INVISIBLE, which keeps their space in the layout.
     */
    public final int getStarVisibility() {
        return (review.getRate().getScore() > 0) ? View.VISIBLE : View.INVISIBLE;
    }

    public final String getOwnerName() {
        return review.getOwner().getProfile().getFullName();
    }
}
