package profile.log

import analytics.AnalyticsEvent
import analytics.LogEvent
import app.profile.event.ProfileState
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

class SendClickLog(
    private val viewModel: ProfileViewModel,
    private val geolocationType: String?,
    private val categoryName: String?,
    private val profileModel: ProfileViewModel,
    private val pageName: String,
    private val itemId: String?,
    private val itemType: String?,
    private val itemNumber: String?,
) {

    suspend operator fun invoke() {
        // This suspends until the state is Done, so the log is sent only once the profile has
        // loaded.
        val uiState = viewModel.uiState.filterIsInstance<ProfileState.Done>().first()

        val geolocationExposeTypeSection = geolocationType?.let {
            "geolocation_expose_type:$it"
        }
        val categoryNameSection = categoryName?.let {
            "category_name:$it"
        }
        // Null sections are dropped. For example, geolocationType "near" with no category gives
        // extraInfo "geolocation_expose_type:near", and with both null it is empty.
        val extraSections = listOfNotNull(
            geolocationExposeTypeSection,
            categoryNameSection,
        )

        profileModel.gripLogger.log(
            LogEvent(
                pageName = pageName,
                itemId = itemId,
                itemNumber = itemType,
                gripData = AnalyticsEvent(
                    extraInfo = extraSections.joinToString(","),
                    profileUserId = profileModel.userId.takeIf { pageName == "profile" },
                    itemId = itemNumber,
                    userLiked = if (uiState.profile.followed) "followed" else null,
                ),
            )
        )
    }
}
