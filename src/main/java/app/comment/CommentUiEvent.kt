/*
 * Represents one-off UI events for the comment screen as a sealed set of subtypes, so a consumer
 * can match every case exhaustively. Each event exposes clickedData: the three menu events return
 * the parameter they were built with, and all other events share the base default.
 */
package app.comment

import app.analytics4.CommentClickedDataParam

sealed class CommentUiEvent {
    /**
     * Default for events that carry no click data; only MyMenu, OthersMenu and SellerMenu override
     * it.
     */
    open val clickedData: CommentClickedDataParam = CommentClickedDataParam(0)
    data class Report(val navId: Long) : CommentUiEvent()

    data class ShowBlockToast(val userName: String) : CommentUiEvent()

    data object ShowKeyboard : CommentUiEvent()

    data object ShowLoginDialog : CommentUiEvent()

    data class MyMenu(
        val storyId: String,
        val clickedDataParam: CommentClickedDataParam,
    ) : CommentUiEvent() {
        override val clickedData: CommentClickedDataParam
            get() = clickedDataParam
    }

    data class OthersMenu(
        val storyId: String,
        val clickedDataParam: CommentClickedDataParam,
    ) : CommentUiEvent() {
        override val clickedData: CommentClickedDataParam
            get() = clickedDataParam
    }

    data class SellerMenu(
        val storyId: String,
        val clickedDataParam: CommentClickedDataParam,
    ) : CommentUiEvent() {
        override val clickedData: CommentClickedDataParam
            get() = clickedDataParam
    }

    data class NavigateBack(val userId: String) : CommentUiEvent()

    data object CommentCancel : CommentUiEvent()
}
