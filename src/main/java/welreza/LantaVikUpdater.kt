/*
 * Converts domain items into LantaVikData records, keeping sequence, URL and start and end
 * timestamps in input order, and saves them through the holder's repository in one call.
 */
package welreza

import seasonal.LantaVikData
import app.torsazo.TorsaZoLantaVikDomain
import ui.RepositoryHolder

class LantaVikUpdater {

    /**
     * Must be assigned before update is called, or the lateinit access throws.
     */
    lateinit var updateWelreZa: RepositoryHolder

    fun update(welreZa: List<TorsaZoLantaVikDomain>) {
        updateWelreZa.repository.apply {
            welreZa.map {
                LantaVikData(
                    it.sequence,
                    it.url,
                    it.startTimestamp,
                    it.endTimestamp,
                )
            }.also {
                // An empty input list still saves an empty list.
                saveWelreZa(ArrayList(it))
            }
        }
    }
}
