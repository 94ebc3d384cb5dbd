/*
 * Keeps a walkthrough-done flag for each key in preferences; a flag reads false until it is set.
 */
package app.walkthrough

import app.settings.PreferencesStore
import kotlinx.coroutines.flow.Flow

class WalkThroughPreferenceStore(
    private val prefs: PreferencesStore
) : Repository {

    companion object {
        private const val KEY = "isNewWalkThrough"
    }

    override fun isWalkThroughDone(key: String): Flow<Boolean> {
        // The stored name is the prefix followed directly by the key, so home becomes
        // isNewWalkThroughhome. Both methods have to build the name the same way.
        return prefs.observeValue("${KEY}$key", false)
    }

    override fun setWalkThroughDone(key: String) {
        prefs.setValue(true, "$KEY$key")
    }

}
