/*
 * Holds one repository reference in a public read-only property, with no logic.
 */
package booster.usecases

import app.booster.repository.DatabaseApi

class BoosterRepositoryHolderC(
    val boosterRepository: DatabaseApi,
)
