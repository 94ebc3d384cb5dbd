/*
 * Maps each splash to a cache entity, keeping input order, and hands the whole list to one
 * replaceAll call.
 */
package app.join.callbacks

import show.grip.presentation.join.JoinViewModel
import app.torsazo.TorsaZoSplashDomain

suspend fun updateSplashes(viewModel: JoinViewModel, splashes: List<TorsaZoSplashDomain>) {
            val splashCacheEntities = splashes.map { it.toEntity() }
            viewModel.splashCacheStore.replaceAll(splashCacheEntities)
        }
