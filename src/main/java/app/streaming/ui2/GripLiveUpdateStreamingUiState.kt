/*
 * Immutable UI state for updating a stream, with empty defaults. The private constructor fields
 * still take part in the data class's equals, hashCode and copy.
 */
package app.streaming.ui2

import common.ui.CoverImage
import common.ui.Notice2
import common.ui.UiText
import live.viewmodel.ViewModelMarker

data class GripLiveUpdateStreamingUiState(
    val title: String = "",
    val notice: Notice2 = Notice2(),
    val tagText: String = "",
    val coverImage: CoverImage? = null,
    private var _messageConfirmDialogText: String? = null,
    private var _errorMessage: UiText? = null,
    private var _dismiss: Unit? = null
) : ViewModelMarker
