/*
 * Runs one of five side-effect or builder bodies, chosen by id, using the two captured objects as
 * the context each body casts them to. Branch 0 logs a notice event and posts dialog args. Branch
 * 1 configures a confirm dialog around a JsResult. Branch 2 builds a bold, two-colour count label.
 * Branch 3 logs and registers a search keyword, and every other id swaps the player bound to an
 * event handler. The id and the captured objects must belong together, because each branch casts
 * them without checking.
 */
package presentation.torvadex

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.app.Application
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.webkit.JsResult
import app.common2.SpannableHelper
import app.video.player2.PlayerEffects
import comment.CommentFragment
import dialog.ConfirmDialogBuilder
import dialogcontent.DialogContentLambda
import dialogicon.DialogIconLambda
import dialogtext.DialogTextLambda
import jsdialog.JsCancelAction
import jsdialog.JsDismissAction
import jsdialog.JsSubmitAction
import keywordregister.KeywordRegisteredAction
import player2.PlayerManager
import playerevents.PlayerController
import show.grip.R
import show.grip.domain.model.SearchRegistrableKeyword
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogArgs
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogFragment
import show.grip.presentation.search.result.product.SearchProductViewModel

/**
 * Runs one of several lambda bodies, selected by [id], with the captured [receiver] and [secondReceiver].
 */
class ContentActionLambda(
    @JvmField val id: Int,
    @JvmField val receiver: Any?,
    @JvmField val secondReceiver: Any?
) : Function1<Any?, Any?> {
  /**
   * Each branch casts p1, receiver and secondReceiver to the exact types it expects, so a
   * mismatched id or argument throws ClassCastException at call time. Branches with only side
   * effects return Unit.
   */
  public override fun invoke(p1: Any?): Any? {
    when (id) {
      0 -> {
        // p1 must be a Pair of two Strings: the title first and the image URL second.
        val pair = p1 as Pair<*, *>
        val title = pair.first as String
        val imageUrl = pair.second as String
        (receiver as ContentNotificationViewModel).logContentEvent("notice")
        val viewModel = (secondReceiver as ContentNotificationViewModel.ContentNotificationStreams).viewModel
        // The two false flags and 0L are fixed here, so this path never marks the dialog as QnA,
        // unlike branch 0 of ContentDispatchLambda.
        viewModel.noticeSubject
            .postValue(TorvaDexWithQnADialogArgs(TorvaDexWithQnADialogFragment.Param(viewModel.contentId,
                imageUrl, title, viewModel.contentViewingType, false, false, 0L)))
        return Unit
      }
      1 -> {
        (p1 as ConfirmDialogBuilder).run {
          // secondReceiver is the String handed to the title lambda.
          title(DialogTextLambda(secondReceiver as String, 4))
          text(DialogContentLambda(6))
          // The same JsResult goes to the submit, cancel and dismiss actions, so each way of
          // closing the dialog has an action bound to that result.
          val jsResult = receiver as JsResult
          onSubmitAction(JsSubmitAction(jsResult, 0))
          positiveIcon(DialogIconLambda(5), true)
          onCancelAction(JsCancelAction(jsResult, 0))
          // state is replaced by a copy, keeping its other fields and setting only onDismissed.
          state = state.copy(onDismissed = JsDismissAction(jsResult, 0))
        }
        return Unit
      }
      // The result is the label in one colour followed by " N" in another, where N is the list
      // size; three comments give label + " 3".
      2 -> return (p1 as List<*>).size.let {
        SpannableStringBuilder().apply {
          val span = StyleSpan(Typeface.BOLD)
          // start is taken before anything is appended, so the bold span covers both the label and
          // the count; the builder is new, so start is 0.
          val start = length
          val label = (secondReceiver as CommentFragment).requireContext().getString(R.string.commentB)
          val application = receiver as Application
          SpannableHelper.appendColored(this, application, R.color.secondaryVioletMain, label)
          SpannableHelper.appendColored(this, application, R.color.comment_color, " $it")
          // With SPAN_INCLUSIVE_EXCLUSIVE, text later inserted at the start is bolded and text
          // appended at the end is not.
          setSpan(span, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
      }
      // Only keywords[0] is used, so an empty list throws IndexOutOfBoundsException. The chain
      // with its callbacks is returned to the caller.
      3 -> return (p1 as List<*>).let { keywords ->
        val viewModel = receiver as SearchProductViewModel
        // The log call runs at invoke time and records the keyword together with the current
        // query.
        viewModel.gripLogger.log(LogEvent("search", "keyword", "keyword.register",
            AnalyticsEvent(keyword = (keywords[0] as SearchRegistrableKeyword).keyword,
                searchWord = viewModel.query)))
        // The completion action receives the whole list along with the registration and the view
        // model; errors go to handleError.
        viewModel.addKeyword.execute((keywords[0] as SearchRegistrableKeyword).keyword)
            .doOnComplete(KeywordRegisteredAction(secondReceiver as SearchProductViewModel.KeywordRegistration,
                viewModel, keywords))
            .doOnError(viewModel::handleError)
      }
      else -> {
        // This handles every id other than 0 to 3.
        val playerManager = receiver as PlayerManager
        val eventHandler = playerManager.playerEventHandler
        // A null secondReceiver detaches the current player.
        val player = secondReceiver as PlayerController?
        if (eventHandler.player != player) {
          eventHandler.player = player
          val registry = eventHandler.listenerRegistry
          // Listen only while a player is attached
          if (player == null) {
            registry.removeListener(eventHandler)
          } else {
            registry.addListener(eventHandler)
          }
        }
        // This is returned whether or not the player changed.
        return PlayerEffects.DisposeResult(playerManager)
      }
    }
  }
}
