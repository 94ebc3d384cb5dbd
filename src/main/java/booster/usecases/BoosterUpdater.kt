/*
 * Only holds a public database repository reference and defines no behaviour.
 */
package booster.usecases

import app.booster.repository.DatabaseApi

public class BoosterUpdater(public val boosterRepository: DatabaseApi) {

}
