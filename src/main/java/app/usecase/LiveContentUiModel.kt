package app.usecase

import app.model7.Live

/** ContentStreamMapper's item for a live content: the content as its repository returns it. */
data class LiveContentUiModel(val address: Live)
