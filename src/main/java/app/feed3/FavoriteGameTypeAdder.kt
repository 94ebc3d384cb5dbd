/*
 * Adds a game type's code to the stored shownGameStartSet preference each time it is called.
 */
package app.feed3

import co.dalleno.common.type.GameType
import java.util.concurrent.Callable

class FavoriteGameTypeAdder(private val repository: GameRepository, private val gameType: GameType) : Callable<Unit> {
  override fun call() {
    val gamePrefs = repository.gamePrefs
    val preference = gamePrefs.shownGameStartSet
    val set = preference.get()
    // plus builds a new collection, which is written back in place of the stored one.
    preference.set(set.plus(setOf(gameType.code)))
  }
}
