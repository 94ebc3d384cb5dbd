/*
 * Sets up a confirm dialog builder for one of three dialogs, or builds a QuickPlayShorts
 * destination, depending on kind. The label, host and payload fields are read as different types
 * in each branch, so the caller must store the objects that its kind expects. Kinds 0 to 2 expect
 * p1 to be a ConfirmDialogBuilder and return Unit. Any other kind expects p1 to be a Long and
 * returns the destination.
 */
package app.action

import app.boot.BootConfigExt
import app.callbacks5.ReviewDetailStringIdProvider
import app.dispatch5.ColorIdSupplier
import app.dispatch5.DimenIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.dispatch8.DispatchAction
import app.factory5.FragmentDependencyProvider
import app.functional.LazyProviderFactory
import app.lazy.factory.ProfileSwitchLambda
import app.lazy.factory.TokenResSupplier
import app.live.product.DimenResourceProvider
import app.navigation5.NavDestination
import app.resources.StringResourceSupplier
import app.routing2.EffectTask
import app.story.domain.StoryType
import dialog.ConfirmDialogBuilder
import emailAuth.TitleSupplier
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.briretix.BrireTixFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel

class ConfirmDialogConfigurer(
    private val kind: Int,
    private val label: Any?,
    private val host: Any?,
    private val payload: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {

0 -> {
    val creator = p1 as ConfirmDialogBuilder
    creator.title(DimenIdSupplier(7))
    creator.message(StringResourceSupplier(6))
    creator.negativeButton(ThemeIdSupplier(0))
    // The positive button is passed true here, while kinds 1 and 2 pass false.
    creator.positiveButton(TokenResSupplier(0), true)
    creator.onPositiveClick(
        SetDisplayedFeed(
            host as StoryDetailRouter,
            label as String,
            payload as StoryType
        )
    )
    Unit
}

1 -> {
    val creator = p1 as ConfirmDialogBuilder
    creator.title(FragmentDependencyProvider(label as String, 4))
    creator.negativeButton(ColorIdSupplier(0))
    // The negative click gets a handler tied to the fragment, while the positive click gets an
    // EffectTask that carries the boot config.
    creator.onNegativeClick(LazyProviderFactory(host as BrireTixFragment, 6))
    creator.positiveButton(DimenResourceProvider(4), false)
    creator.onPositiveClick(EffectTask(1, host, payload as BootConfigExt))
    Unit
}

2 -> {
    val creator = p1 as ConfirmDialogBuilder
    creator.title(TitleSupplier(1))
    // The message is built from the fragment and the review user, and the same user goes with the
    // view model into the positive-click DispatchAction.
    creator.message(
        ProfileSwitchLambda(1, host as ReviewDetailNavDestFragment, label as ReviewDetail.ReviewUser)
    )
    creator.negativeButton(ThemeIdSupplier(0))
    creator.positiveButton(ReviewDetailStringIdProvider(0), false)
    creator.onPositiveClick(
        DispatchAction(
            1,
            payload as ReviewDetailViewModel,
            label as ReviewDetail.ReviewUser
        )
    )
    Unit
}

else -> NavDestination.QuickPlayShorts(
        longValue = (p1 as Long),
        storyId = (label as String),
        storyTitle = (host as Int?),
        interactiveId = (payload as String)
    )
}
}
