/*
 * Only stores a public database repository; the suppression silences the could-be-private
 * inspection.
 */
package booster.usecases

import app.booster.repository.DatabaseApi

@Suppress("MemberVisibilityCanBePrivate")
class UpdateLastBoosterUseCase (
                                    public val boosterRepository: DatabaseApi,
                                ) {
}
