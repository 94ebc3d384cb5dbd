/*
 * Replaces the stored splashes with a mapped copy of the given domain list, through the repository
 * held by updateAllSplashes. That field must be set before updateSplashes runs.
 */
package app.splash2

import app.splash.SplashData
import splash.SplashDomain
import splash.usecase.GetActivatedSplash
import splash.usecase.GetSplashList
import splash.usecase.SplashRepositoryHolder

class SplashUpdater {
    lateinit var updateAllSplashes: SplashRepositoryHolder

    lateinit var splashCache: GetActivatedSplash

    lateinit var splashLogger: GetSplashList

    suspend fun updateSplashes(splashes: ArrayList<SplashDomain>) {
        // Each SplashDomain maps field for field to a SplashData, and the list keeps its order.
        updateAllSplashes.repository.updateAll(ArrayList(splashes.map {
            SplashData(
                sequence = it.sequence,
                activatedTimestamp = it.activatedTimestamp,
                deactivatedTimestamp = it.deactivatedTimestamp,
                isSlideAnimationRequired = it.isSlideAnimationRequired,
                imageUrl = it.imageUrl
            )
        }))
    }

}
