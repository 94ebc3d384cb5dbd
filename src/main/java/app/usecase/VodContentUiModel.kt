package app.usecase

import app.model7.VideoDetail

/** ContentStreamMapper's item for a VOD content: the content as its repository returns it. */
data class VodContentUiModel(val video: VideoDetail)
