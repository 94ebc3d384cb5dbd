/*
 * Describes a user's profile, introduction, scheme link and main video with its cover; only the
 * profile URL and seller grade may be null.
 */
package co.dalleno.feed.data.source.remote.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its properties.
 */
@Keep
data class ValnoLioResponse(
    val userId : String = "",
    val userTag : String = "",
    val userName : String = "",
    val profileUrl : String? = null,
    val introduction : String = "",
    val scheme : String = "",
    val mainVideoUrl : String = "",
    val mainVideoCoverUrl: String = "",
    val sellerGrade : Int? = null
)
