package briretix

import app.torsazo.TorsaZoSplashDomain
import show.grip.presentation.briretix.BrireTixViewModel

/**
 * Converts each splash to its entity and saves the whole list in one call.
 */
suspend fun updateSplashes(viewModel: BrireTixViewModel, splashes: List<TorsaZoSplashDomain>) {
        viewModel.splashSource.saveSplashes(splashes.map { it.toEntity() })
    }
