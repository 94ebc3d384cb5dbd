/*
 * Works as a one-argument callback in which kind picks a branch, reading first and second captured
 * at construction and value passed at call time. Dialog branches fill a ConfirmDialogBuilder given
 * as value; other branches forward captured data to a listener, store or cache. Most branches
 * return Unit, while kinds 6 and 8 return what the registration or sign-in step builds, and the
 * else branch returns a formatted label. Which of first, second and value a branch reads, and
 * their types, change with kind, so constructor arguments must be ordered to match the chosen
 * branch.
 */
package app.routing2

import app.clip.actions.ClipConfirmAction
import app.common2.toEpochMillis
import dialog.ConfirmDialogBuilder
import app.dialog.buttons.CancelButtonText
import app.dialog.buttons.ConfirmButtonText
import app.dialog.texts.DialogTextLambda
import app.links.LinkItemViewHolder
import app.live.LiveInfoSync
import app.model7.ContentSummary
import app.domain.ProfileTabType
import app.qna.QnaAnswerItem
import app.repository.LiveRepositoryImpl
import app.signin.bridge.SignInAfterRefresh
import app.signin.bridge.SignInDirect
import app.signin.model.SignInResult
import app.splash.texts.RelaunchButtonText
import app.splash.texts.RelaunchTitleText
import app.splash3.LaunchUiState
import app.upload.FileRegistrar
import app.upload.model.UploadedFile
import app.upload.request.FileRequest
import java.text.DecimalFormat
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import live.grip.presentation.signin.id.viewmodel.GripLiveIdSignInBrowserViewModel
import show.grip.data.firestore.entity.LiveInfoFirestoreEntity
import show.grip.domain.model.ContentQnA
import show.grip.domain.model.SwitchMyPageTabParam
import show.grip.presentation.contentplay.clip.ClipFragment
import show.grip.presentation.contents.ContentsFragment
import show.grip.presentation.main.mypage.MyPageViewModel

/** One-argument callback whose behaviour is selected by [kind]. */
class SwitchCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    /**
     * Casts happen inside each branch, so a wrong pairing of kind and arguments fails only when
     * the callback runs.
     */
    override fun invoke(value: Any?): Any? {
        // Kinds outside 0 through 8 reach the else branch, which expects a ContentSummary as
        // value.
        when (kind) {
            0 -> {
                val builder = value as ConfirmDialogBuilder
                val state = second as LaunchUiState.RequireRelaunch
                builder.title(RelaunchTitleText(state, 2))
                builder.negativeButton(CancelButtonText(0))
                val dependencies = first as SplashDependencies
                // Cancel and confirm get bound method references, so the finisher and relaunch
                // handler objects are fixed when the dialog is built.
                builder.onCancel(dependencies.activityFinisher::finishActivity)
                builder.positiveButton(RelaunchButtonText(state, 1), false)
                builder.onConfirm(dependencies.relaunchHandler::onRelaunchConfirmed)
                builder.preventCancel()
                return Unit
            }

            1 -> {
                val item = first as QnaAnswerItem
                // value is ignored; the answer was captured as second, and the question is read
                // from the item when the callback runs.
                item.onAnswerClick(item.question, second as ContentQnA.Answer)
                return Unit
            }

            2 -> {
                val builder = value as ConfirmDialogBuilder
                val text = first as String
                builder.title(DialogTextLambda(text, 4))
                builder.negativeButton(CancelButtonText(0))
                builder.positiveButton(ConfirmButtonText(0), false)
                // The same text captured in first is used for the title and handed to the confirm
                // action together with the fragment.
                builder.onConfirm(ClipConfirmAction(0, second as ClipFragment, text))
                return Unit
            }

            3 -> {
                val param = value as SwitchMyPageTabParam
                (first as MyPageViewModel.Output).selectedPageIndex.postValue(0)
                // The page index is reset to 0, then the param's type code is mapped to a
                // ProfileTabType and selected on the shared profile view model.
                val tabType = ProfileTabType.fromCode(param.type.code)
                val profileSharedViewModel = (second as MyPageViewModel).profileSharedViewModel
                profileSharedViewModel.tabTypeSelection.select(tabType)
                return Unit
            }

            4 -> {
                val id = value as Long?
                val liveStore = (first as LiveRepositoryImpl).liveStore
                // A null id throws NullPointerException at the !!; otherwise the id is saved with
                // the string captured in second.
                liveStore.save(id!!, second as String)
                return Unit
            }

            // value is ignored; the captured string is passed straight to the holder's link
            // listener.
            5 -> {
                (first as LinkItemViewHolder).listener.onLinkClick(second as String)
                return Unit
            }

            6 -> {
                val file = value as UploadedFile
                val registrar = first as FileRegistrar
                val path = file.path
                // The request pairs the captured string with the uploaded file's name and path,
                // and its last field is null.
                val request = FileRequest(second as String, file.name, path, null)
                // Unlike most branches, this one returns what Jy.A_2.j builds from the
                // repository's registration result.
                return Jy.A_2.j(registrar.repository.register(request))
            }

            7 -> {
                val entity = value as LiveInfoFirestoreEntity
                val liveInfoCache = (first as LiveInfoSync).liveInfoCache
                val title = entity.title
                val coverUrl = entity.coverUrl
                val description = entity.description
                val productCount = entity.productCount
                // Only publishedAt is converted (to epoch milliseconds); the other fields go to
                // the cache as read.
                val publishedAt = entity.publishedAt.toEpochMillis()
                // The cache entry is keyed by the string captured in second.
                liveInfoCache.update(second as String, title, coverUrl, description, productCount, publishedAt)
                return Unit
            }

            8 -> {
                val result = value as SignInResult
                val isSuccess = result.isSuccess()
                val viewModel = first as GripLiveIdSignInBrowserViewModel
                val request = second as GripLiveWebMessageModel.RequestSignIn
                // On success, the session refresher's result is chained into SignInAfterRefresh;
                // on failure, SignInDirect is built with no refresh. Both get the same view model,
                // result and request.
                return if (isSuccess) {
                    val refreshed = viewModel.sessionRefresher.refresh()
                    Uy.l_2(refreshed).i(SignInAfterRefresh(viewModel, result, request))
                } else {
                    Uy.i_2(SignInDirect(viewModel, result, request))
                }
            }

            else -> {
                val summary = value as ContentSummary
                // The label is a string resource read from the fragment's host context.
                val label = (first as ContentsFragment).hostContext().getString(2132018647)
                val count = summary.viewCount
                // The pattern groups digits in threes, so 1234567 becomes 1,234,567, with the
                // grouping symbol taken from the default locale.
                val formatted = DecimalFormat("#,###").format(count)!!
                // The label and the grouped count are joined with one space.
                return "$label ${String.format(formatted)}"
            }
        }
    }
}
