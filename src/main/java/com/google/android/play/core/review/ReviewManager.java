/*
 * Holds the review service; launchReviewFlow starts the given intent from the activity, so the
 * caller must pass an intent that resolves to an activity.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Intent;

import reviewcore.ReviewService;

/**
 * The in-app review manager: requests go through its service; it launches the review flow that
 * a successful request returns.
 */
public final class ReviewManager {
    public final ReviewService service;

    public ReviewManager(ReviewService service) {
        this.service = service;
    }

    public void launchReviewFlow(Activity activity, Intent reviewFlow) {
        activity.startActivity(reviewFlow);
    }
}
