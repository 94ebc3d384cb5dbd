package app.usecase

import app.model7.GalnoTo

/** ContentStreamMapper's item for a live cast content: the content as its repository returns it. */
data class GalnoToContentUiModel(val broadcast: GalnoTo)
