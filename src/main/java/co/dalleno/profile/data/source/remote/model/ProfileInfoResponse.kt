/*
 * Bundles a list of header entries with optional model, FAQ and CS sections and a store
 * introduction section.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class ProfileInfoResponse(
    val list: List<ProfileInfoHeaderResponse> = emptyList(),
    val gripperProfileModel: GripperModelResponse? = null,
    val gripperProfileFAQ: GripperFaqResponse? = null,
    val gripperProfileStoreIntroduction: GripperStoreIntroductionResponse = GripperStoreIntroductionResponse(),
    val gripperProfileCS: GripperCsResponse? = null
)
