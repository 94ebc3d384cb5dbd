/*
 * Holds everything the content profile view shows as one immutable snapshot, so a new state is
 * made with copy() rather than by changing fields. The defaults describe a live item with empty
 * text and every optional button, mark and divider hidden.
 */
package app.profile3

import android.graphics.drawable.Drawable
import adapter.BindingModelListAdapter.BindingModel
import app.model7.ServiceQualityInfo

/**
 * tags is a star-projected BindingModel list, so models bound to different types can share it;
 * playTime, sellerGradeMarkDrawable and serviceQuality stay null until known.
 */
data class ContentProfileUiState(
    val isLive: Boolean = true,
    val contentNameText: CharSequence = "",
    val tags: List<BindingModel<*>> = emptyList(),
    val profileImageUrl: String = "",
    val userNameText: CharSequence = "",
    val playTime: Long? = null,
    val sellerGradeMarkDrawable: Drawable? = null,
    val followCountText: CharSequence = "",
    val isFollowButtonVisible: Boolean = false,
    val inquiryButtonVisible: Boolean = false,
    val inquiryButtonExpandable: Boolean = false,
    val inquiryNewMarkVisible: Boolean = false,
    val profileDivideLineVisible: Boolean = false,
    val categoryNameList: List<String> = emptyList(),
    val userBioText: CharSequence = "",
    val serviceQuality: ServiceQualityInfo? = null,
)
