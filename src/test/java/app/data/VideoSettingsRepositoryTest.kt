package app.data

import app.usecase.VideoSettings
import app.usecase.VideoSettingsUseCase
import org.junit.Test

/** The audio setting starts muted and each toggle flips it, seen by its observers. */
class VideoSettingsRepositoryTest {

    @Test
    fun eachToggleFlipsTheAudioSetting() {
        val repository = VideoSettingsRepository()
        val audio = VideoSettings(repository).execute(Unit).test()

        VideoSettingsUseCase(repository).execute(Unit).blockingAwait()
        VideoSettingsUseCase(repository).execute(Unit).blockingAwait()

        audio.assertValuesOnly(false, true, false)
    }
}
