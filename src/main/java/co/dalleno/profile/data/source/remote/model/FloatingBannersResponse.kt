/*
 * Wraps banner responses in a list that defaults to empty.
 */
package co.dalleno.profile.data.source.remote.model

import androidx.annotation.Keep

@Keep
data class FloatingBannersResponse(
    val floatingBanners: List<BannerResponse> = emptyList()
)
