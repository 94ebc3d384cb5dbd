package show.grip.presentation.limitedsale

import app.ui.binding.FrameControlsBinding

// The limited-quantity guide's background frame and close button.
internal val FrameControlsBinding.background get() = frameView
internal val FrameControlsBinding.closeButton get() = buttonView
