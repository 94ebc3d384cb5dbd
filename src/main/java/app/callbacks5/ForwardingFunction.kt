/*
 * Forwards one argument to a receiver fixed at construction, with selector picking the cast and
 * the call. The call is one of: a comment input dialog, a list mapping, a content options dialog,
 * an Int pushed into an event subject, or tag text passed on. Only selector 1 returns a value, the
 * mapped list; the others return Unit.
 */
package app.callbacks5

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.common2.hideOnUserStayPauseFragmentManager
import app.convert.IndexedListMapper
import app.convert.Mapper
import app.model7.ContentAndUserEntry
import app.mycontents.MyContentsDialogHelper
import app.reactive.EventSubject
import createstory.CreateStoryEvents
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.story.ui.create.viewmodel.CreateStoryViewModel
import api.contentqna.CommentTheme
import show.grip.R
import show.grip.domain.model.ContentType
import show.grip.domain.model.ResourceState
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment

class ForwardingFunction(private val receiver: Any?, val selector: Int) : Function1<Any?, Any?> {

    /**
     * Selector 4 lands in the else branch, which casts the receiver to CreateStoryEvents, so the
     * model passed here must be one.
     */
    constructor(model: CreateStoryViewModel) : this(model, 4)

    /**
     * Selector 1 needs the mapper to be a Mapper and the argument a List; the cast ignores type
     * arguments.
     */
    constructor(mapper: IndexedListMapper) : this(mapper, 1)

    constructor(helper: MyContentsDialogHelper) : this(helper, 2)

    override fun invoke(p1: Any?): Any? {
        return when (
            selector) {
                // Shows a new add-comment dialog themed by p1, through the fragment manager that
                // hideOnUserStayPauseFragmentManager gives for the ReviewDetailNavDestFragment
                // receiver.
                0 -> { CommentInputDialogFragment.newInstance(null, CommentInputDialogViewModel.InputType.AddComment, p1 as CommentTheme, false).show(hideOnUserStayPauseFragmentManager(receiver as ReviewDetailNavDestFragment), null)
            Unit
        }
                1 -> {
            @Suppress("UNCHECKED_CAST")
            (receiver as Mapper<Any?, Any?>).map(p1 as List<*>) as List<*>
        }
                2 -> {
            (receiver as MyContentsDialogHelper).run {
                val contentAndUser = p1 as ContentAndUserEntry
                val contentItem = contentAndUser.content

                // Full options appear unless the content is both unpunished and in the ERROR
                // state. Punished content in ERROR still gets them, while unpunished ERROR content
                // gets a dialog with no options.
                if (contentItem.punished || contentItem.resourceState != ResourceState.ERROR) {
                    // Options are added in order: edit, profile_option_callback, the highlight
                    // toggle (VIDEO_CLIP or VIDEO_LIVE_VOD only), statistics, then the visibility
                    // switch.
                    SelectorDialogFragment.newInstance().apply {
                        addOption(
                            this@run.context.getString(R.string.profile_option_edit)
                        ) { showEditor(contentItem) }

                        addOption(
                            this@run.context.getString(R.string.profile_option_callback)
                        ) { openContentNative(contentItem) }

                        if (contentItem.contentType == ContentType.VIDEO_CLIP || contentItem.contentType == ContentType.VIDEO_LIVE_VOD) {
                            // Highlighted content is offered myContent_option_highlight_false,
                            // other content myContent_option_highlight.
                            addOption(if (contentItem.highlight) this@run.context.getString(R.string.myContent_option_highlight_false) else this@run.context.getString(
                                R.string.myContent_option_highlight
                            )) { toggleContentHighlight(contentItem) }
                        }

                        addOption(
                            this@run.context.getString(R.string.myContent_option_statistics)
                        ) { openStatistics(contentAndUser) }

                        // Published content is offered the private option and unpublished content
                        // the public one, each label coloured over its whole length by a
                        // ForegroundColorSpan.
                        if (contentItem.published) {
                            val redText = SpannableString(
                                this@run.context.getString(
                                    R.string.myContent_option_private
                                )
                            )
                            redText.setSpan(
                                ForegroundColorSpan(
                                    0xFFFF0000.toInt()
                                ), 0, redText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            addOption(
                                redText
                            ) { callContentPrivate(contentItem) }
                        } else {
                            val redText = SpannableString(
                                this@run.context.getString(
                                    R.string.myContent_option_public
                                )
                            )
                            redText.setSpan(
                                ForegroundColorSpan(
                                    0xFFFF0000.toInt()
                                ), 0, redText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            addOption(
                                redText
                            ) { callContentPublic(contentItem) }
                        }

                        // Both branches pass the still unshown dialog to showWarning before show.
                        showWarning(
                            this,
                            contentItem
                        )
                    }.show(fragmentManagerProvider(), null)
                } else {
                    SelectorDialogFragment.newInstance().apply {
                        showWarning(
                            this,
                            contentItem
                        )
                    }.show(fragmentManagerProvider(), null)
                }
            }
            Unit
        }
                3 -> {
            // Only EventSubject is checked at runtime; p1 must be an Int.
            @Suppress("UNCHECKED_CAST")
            (receiver as EventSubject<Int>).onNext(p1 as Int)
            Unit
        }
        else -> { (receiver as CreateStoryEvents).onTagEditTextChanged(p1 as String)
            Unit
        }
    }
    }
}
