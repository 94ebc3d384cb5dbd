/*
 * Renders seller review content for a finished profile state, but only when the profile's user
 * type is PRODUCER; other users get no content from this item.
 */
package profile2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import co.dalleno.common.type.UserType
import app.profile.actions.ProfileMainActions
import app.profile.event.ProfileState

class ProducerItemRenderer(
    private val state: ProfileState.Done,
    private val callbacks: ProfileMainActions,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        if (state.profile.userType == UserType.PRODUCER) {
            // With no reviews and no service quality info, the stats row appears only when a new
            // inquiry exists; without one, nothing is drawn.
            if (state.profile.sellerReview.hasNoReviews && state.profile.serviceQualityInfo == null) {
                if (state.profile.hasNewInquiry) {
                    ProfileStatsRow(
                        reviewAverage = state.profile.sellerReview.reviewAverage,
                        reviewDisplayClickTypes = callbacks.onClickSellerReview,
                    )
                    // Keyed on Unit, so onShowSellerReview fires once each time this branch enters
                    // composition, not on every recomposition.
                    LaunchedEffect(Unit) {
                        callbacks.onShowSellerReview()
                    }
                }
            } else {
                ProfileSections(
                    sellerReview = state.profile.sellerReview,
                    serviceQualityMap = state.profile.serviceQualityInfo,
                    onClickServiceQuality = callbacks.onClickShare,
                )
            }
        }
    }
}
