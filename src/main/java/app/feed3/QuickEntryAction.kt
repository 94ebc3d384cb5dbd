/*
 * Runs one of two actions chosen by mode: mode 0 saves a list of quick entries to the database,
 * and any other mode forwards a game selection with entId to the fragment's view model.
 */
package app.feed3

import show.grip.data.api.responses.QuickEntryResponse
import show.grip.data.database.entities.Entry
import show.grip.domain.model.Game
import show.grip.presentation.game.GameFragment

class QuickEntryAction(
        private val mode: Int,
        val entId: Long,
        val context: Any,
        val initialInput: Any

) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {

                val q = context as List<QuickEntryResponse>

                for (elem in q) {

                    val config = initialInput as ConfigStore

                    // Each response gets its own new Entry for entId, and the id insertEntry
                    // returns links the mapped content entry to it; an empty list inserts nothing.
                    val n = Entry(entId)
                    val entryPointId = config.entryDao.insertEntry(n)

                    val contentEntry = config.quickEntryMapper.toContentEntry(entryPointId, elem)
                    config.contentEntryDao.insert(contentEntry)
                }
            }
            else -> {
                val instance = context as GameFragment
                val viewModel = instance.viewModel
                val game = initialInput as Game
                viewModel.onGameSelected(game, entId)
            }
        }


    }
}
