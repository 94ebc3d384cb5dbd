package app.story

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/**
 * Whether a new story notifies the writer's followers, as the story editor's switch last left it;
 * on until the user turns it off.
 */
class StoryNotificationSettings(private val prefDataStore: DataStore<Preferences>) {
    private val key = booleanPreferencesKey("story_notification_enabled")

    suspend fun isEnabled(): Boolean = prefDataStore.data.first()[key] ?: true

    suspend fun setEnabled(enabled: Boolean) {
        prefDataStore.edit { it[key] = enabled }
    }
}
