package show.grip.presentation.streamer.permission.viewmodel

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The permission screen's buttons, as PermissionPresenter reports the grants: a granted permission disables its button, all granted leaves only the all-permission button. */
@RunWith(RobolectricTestRunner::class)
class GripShowStreamerPermissionViewModelTest {

    @Test
    fun grantsDriveTheButtons() {
        val viewModel = GripShowStreamerPermissionViewModel()

        // Camera granted, record audio not: not all granted.
        viewModel.setAutoPlay(false)
        viewModel.setLooping(true)
        viewModel.setControlsVisible(false)
        var state = viewModel.uiState.value!!
        assertFalse(state.allButtonState.isVisible)
        assertTrue(state.cameraButtonState.isVisible)
        assertFalse(state.cameraButtonState.isEnabled)
        assertTrue(state.recordAudioButtonState.isVisible)
        assertTrue(state.recordAudioButtonState.isEnabled)

        // All granted: the single buttons hide and keep their enabled state.
        viewModel.setAutoPlay(true)
        state = viewModel.uiState.value!!
        assertTrue(state.allButtonState.isVisible)
        assertFalse(state.cameraButtonState.isVisible)
        assertFalse(state.recordAudioButtonState.isVisible)
        assertFalse(state.cameraButtonState.isEnabled)
    }
}
