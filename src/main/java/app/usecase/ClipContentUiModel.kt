package app.usecase

import app.model7.Clip

/** ContentStreamMapper's item for a clip content: the content as its repository returns it. */
data class ClipContentUiModel(val clip: Clip)
