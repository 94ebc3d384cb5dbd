/*
 * Packs five unrelated single-argument callbacks into one class chosen by kind: a user-name
 * validator for profile editing, a comment-page fetch, web-dialog result navigation, a full-screen
 * web open, and closing the discover flow. Each branch casts primary, secondary and p1 to the
 * types it expects, so a mismatched combination fails with ClassCastException when invoked.
 */
package app.profile.edit2

import app.dialog3.WebFlowManager
import app.profile.edit.ProfileEditState.ProfileEditLoaded
import app.profile.edit.ProfileEditState.ProfileEditLoaded.ValidationResult.ErrorValidation
import app.profile.edit.ProfileEditState.ProfileEditLoaded.ValidationResult.ValidValidation
import app.usecase.CommentListQuery
import app.usecase.CommentListUseCase
import app.usecase.observeUnitAsSingle
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import androidx.compose.ui.text.input.TextFieldValue as ProfileEditForm

/*
 * Single-argument function object shared by several screens; [kind] selects which body runs
 * and [primary] / [secondary] hold the captured values for that body.
 */
public class ProfileEditLambda(
    val kind: Int,
    val primary: Any,
    val secondary: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val userName = primary as ProfileEditForm
            val text = userName.text
            val viewModel = secondary as ProfileEditViewModel
            // Empty text is an error carrying a string resource, 1 to 20 characters is valid, and
            // anything longer (for example 25 characters) gets the fixed length message. Length
            // counts UTF-16 chars.
            val validation = if (text.isEmpty()) {
                ErrorValidation(viewModel.appContext.getString(2132019386))
            } else if (text.length in 1..20) {
                ValidValidation()
            } else {
                ErrorValidation("20\uc790\uae4c\uc9c0\ub9cc \uc785\ub825\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.")
            }
            (p1 as ProfileEditLoaded).copy(
                userName = userName,
                userNameValidationResult = validation,
            )
        }
        // Fetches one comment page for the use case's target, passing p1 as the Long argument and
        // the paging key taken from secondary.
        1 -> {
            val useCase = primary as CommentListUseCase
            useCase.repository.fetchCommentListResultPaging(
                useCase.targetId, p1 as Long, (secondary as CommentListQuery.Paging).key
            )
        }
        // Returns a Completable that passes the value from resultSignal's Single to navigate once
        // it succeeds.
        2 -> (primary as WebFlowDialogViewModel).resultSignal.observeUnitAsSingle()
            .flatMapCompletable((secondary as WebFlowDialogViewModel.ViewBindingModel)::navigate)
        3 -> {
            (p1 as OpenFullScreenWebCallbackData.Param).let {
                (primary as WebFlowViewModel).navigator.openFullScreen(
                    (secondary as WebFlowManager.WebFlowNode).groupId, it
                )
            }
            // Unit is returned explicitly so the branch's result does not depend on what
            // openFullScreen returns.
            Unit
        }
        else -> {
            (primary as DiscoverViewModel.DiscoverStreams).logClick("top", "cart", null)
            (secondary as DiscoverViewModel).navigator.finishFlow()
            Unit
        }
    }
}
