package app.login.idpassword

import show.grip.presentation.idpasswordlogin.IdPasswordLoginViewModel
import app.torsazo.TorsaZoSplashDomain

class UpdateSplashesCoroutine(
    private val viewModel: IdPasswordLoginViewModel,
    private val splashes: List<TorsaZoSplashDomain>
) {
    suspend operator fun invoke() {
        // Passes the whole converted list at once, and an empty list is passed on unchanged.
        viewModel.splashUpdater.update(splashes.map { it.toEntity() })
    }
}
