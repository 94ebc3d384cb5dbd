/*
 * Writes the audio flag under key "isAudio" and observes it, passing false as the default.
 */
package app.settings.audio

import app.settings.PreferencesStore

internal class PreferencesAudioSettings(
    private val prefs: PreferencesStore
) : Repository {

    override fun createRequest(enabled: Boolean) = prefs.setValue(enabled, "isAudio")

    override fun observeState() = prefs.observeValue("isAudio", false)

}
