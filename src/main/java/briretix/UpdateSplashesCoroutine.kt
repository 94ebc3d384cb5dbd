/*
 * Converts each splash to its entity and passes them, in order, as an ArrayList to updateSplashes.
 */
package briretix

import app.torsazo.TorsaZoSplashDomain
import show.grip.presentation.briretix.BrireTixViewModel2

suspend fun updateSplashes(viewModel: BrireTixViewModel2, splashes: List<TorsaZoSplashDomain>) {
        viewModel.splash.updateSplashes(ArrayList(splashes.map { it.toEntity() }))
    }
