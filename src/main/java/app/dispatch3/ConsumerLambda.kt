/*
 * Runs one of five actions chosen by kind. They are comment text highlighting, game status fetch,
 * story reservation click, product creation and a content confirm dialog. As in the other
 * dispatcher, receiver and argument are fixed at construction and cast per branch together with
 * p1, so a wrong pairing throws a cast exception. Kinds 0 to 3 have their own branch and any other
 * value shows the dialog. Kinds 1 and 3 return the repository call's result, and the rest return
 * Unit.
 */
package app.dispatch3

import android.text.Editable
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import androidx.core.content.ContextCompat
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.feed.story.StoryViewHolder
import app.lazy.factory.HintResSupplier
import app.lazy.factory.LabelResSupplier
import app.mycontents.MyContentsDialogHelper
import app.story.domain.StoryReservation
import app.usecase.CreateBelteFenUseCase
import co.dalleno.common.type.GameType
import contentmenu.ContentDialogAction
import dialog.ConfirmDialogBuilder
import show.grip.domain.model.ContentEntry
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import upload.UploadResultData

class ConsumerLambda(val kind: Int, val receiver: Any?, val argument: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as Editable?)!!.let { text ->
                    with(receiver as CommentInputDialogViewModel.Inputs) {
                        // One regex drives both the found flag and the highlight spans, so the two
                        // always agree on what counts as a match.
                        val userIdRegex = CommentInputDialogViewModel.userIdRegex
                        val containsUserId = userIdRegex.containsMatchIn(text)
                        // The flag is published before the spans are rebuilt, as true when at
                        // least one match exists.
                        this.userIdFound.onNext(containsUserId)
                        val gMatches = userIdRegex.findAll(text, 0)
                        // Removes every BackgroundColorSpan over the whole text, including any not
                        // added here, so stale highlights from earlier edits never survive.
                        text.getSpans(0, text.length, BackgroundColorSpan::class.java).forEach { span ->
                            text.removeSpan(span)
                        }
                        gMatches.iterator().forEach { r ->
                            val startPosition = r.range.first
                            // range.last is inclusive, so a match covering 3..7 gets a span from 3
                            // to 8.
                            val endPosition = r.range.last + 1

                            // background color
                            val highlight = BackgroundColorSpan(
                                ContextCompat.getColor(
                                    (argument as CommentInputDialogViewModel).requireContext(),
                                    2131100219
                                )
                            )
                            // Exclusive on both ends, so characters typed at either edge of a
                            // match are not highlighted until the next pass.
                            text.setSpan(highlight, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                Unit
            }
            // Returns the result of fetchGameStatus for the captured game type instead of Unit.
            1 -> {
                (receiver as GameAndChatInputViewModel).let { viewModel ->
                    val dialog = viewModel.gameUseCase
                    dialog.repository.fetchGameStatus((argument as GameType))
                }
            }
            2 -> {
                (receiver as StoryViewHolder).let { viewHolder ->
                    viewHolder.onReservationClick((argument as StoryReservation).id)
                }
                Unit
            }
            // The pair's first item supplies the main path and its second supplies the list of
            // extra paths in the same order. All other fields come from the captured Param.
            3 -> {
                (p1 as Pair<*, *>).let { pair ->
                    (receiver as CreateBelteFenUseCase).productRepository.createProduct(
                        (argument as CreateBelteFenUseCase.Param).title,
                        (argument as CreateBelteFenUseCase.Param).price,
                        (pair.first as UploadResultData).path,
                        (argument as CreateBelteFenUseCase.Param).salePrice,
                        (argument as CreateBelteFenUseCase.Param).stock,
                        (argument as CreateBelteFenUseCase.Param).isVisible,
                        (argument as CreateBelteFenUseCase.Param).liveId,
                        (pair.second as Iterable<UploadResultData>).map {
                            // A null or non-UploadResultData element throws here, before
                            // createProduct is called.
                            it.path
                        }
                    )
                }
            }
            else -> {
                (p1 as ConfirmDialogBuilder).apply {
                    // Any kind above 3 lands here and configures p1 in place; confirming runs a
                    // ContentDialogAction of kind 2 holding the dialog helper and the entry.
                    setTitle(LabelResSupplier(0))
                    setMessage(HintResSupplier(0))
                    setCancelText(ThemeIdSupplier(0))
                    setConfirmText(ColorIdSupplier(0), false)
                    setOnConfirm(
                        ContentDialogAction(2, (receiver as MyContentsDialogHelper), (argument as ContentEntry))
                    )
                }
                Unit
            }
        }
    }
}
