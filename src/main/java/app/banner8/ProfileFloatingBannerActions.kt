package app.banner8

import app.callback.UnitProvider
import app.lazy.factory.TokenResSupplier
import javax.inject.Provider
data class ProfileFloatingBannerActions(
    // The constructor argument selects which shared callback body is used.
    val onContentClick: Provider<Unit> = TokenResSupplier(5),
    val onCloseClick: Provider<Unit> = UnitProvider(4),
)
