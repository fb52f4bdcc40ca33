// Stand-in for Play in-app review's ReviewInfo, written for Zone Hunt: an empty token.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
