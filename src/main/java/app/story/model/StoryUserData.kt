/*
 * Story author details; profile URL and seller grade may be null.
 */
package app.story.model

data class StoryUserData(
    val userId: String,
    val userName: String,
    val profileUrl: String?,
    val sellerGrade: Int?,
    val isFollow: Boolean,
    val isLive: Boolean,
)
