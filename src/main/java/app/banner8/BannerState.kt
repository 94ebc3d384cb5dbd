package app.banner8

/**
 * Banner state: either a banner to show, or nothing to show.
 */
sealed interface BannerState {

    /**
     * Show the given banner.
     *
     * @property banner The banner to render.
     */
    data class Show(val banner: ProfileBannerItem) : BannerState

    /**
     * Show nothing.
     */
    data object Gone : BannerState
}
