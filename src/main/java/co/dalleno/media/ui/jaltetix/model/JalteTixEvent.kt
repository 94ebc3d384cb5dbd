package co.dalleno.media.ui.jaltetix.model

/** One-off effects of the shorts maker, handled by `app.jaltetix.view.StoryEventHandler`. */
sealed class JalteTixEvent {
    /** A message for the top toast (an error's text). */
    data class ShowToast(val message: String) : JalteTixEvent()

    /** The clip is made: open the upload screen with its file and the picked product's id. */
    data class OpenUpload(val uri: String, val argument: String?) : JalteTixEvent()
}
