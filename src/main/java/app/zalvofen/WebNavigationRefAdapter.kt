/*
 * Routes four bound references through one Function1 that returns Unit, keyed by variant: 0 passes
 * a chosen Uri to the args holder, 1 opens the recommended player, 2 opens a web destination, and
 * 3 pushes an Int into a ValueSubject. The holder constructor fixes variant 0; the other
 * constructor takes the variant and labels any value besides 2 and 3 as
 * MainNavFragment.showRecommendedContentsPlayer.
 */
package app.zalvofen

import android.net.Uri
import app.rx.ValueSubject
import app.rx.adapter.WebFragmentNavArgs
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs
import show.grip.presentation.zalvofen.ZalvoFenDialogArgsHolder
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.userpage.UserPageNavDestFragment

class WebNavigationRefAdapter : FunctionReferenceImpl, Function1<Any?, Unit> {
    @JvmField
    val variant: Int

    constructor(receiver: Any?, variant: Int) : super(
        1,
        receiver,
        when (variant) {
            2 -> UserPageNavDestFragment::class.java
            3 -> ValueSubject::class.java
            else -> MainNavFragment::class.java
        },
        when (variant) {
            2 -> "navigateToGripWebFragment"
            3 -> "onNext"
            else -> "showRecommendedContentsPlayer"
        },
        when (variant) {
            2 -> "navigateToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            3 -> "onNext(Ljava/lang/Object;)V"
            else -> "showRecommendedContentsPlayer(Lshow/grip/presentation/contentplay/recommend/contentplay/RecommendedContentsPlayNavDestFragmentArgs;)V"
        },
        0,
    ) {
        this.variant = variant
    }

    constructor(holder: ZalvoFenDialogArgsHolder) : super(
        1,
        holder,
        ZalvoFenDialogArgsHolder::class.java,
        "onNewCoverImageSelected",
        "onNewCoverImageSelected(Landroid/net/Uri;)V",
        0,
    ) {
        variant = 0
    }

    /**
     * Returns Unit directly, so nothing from the called members reaches the caller.
     */
    override fun invoke(p1: Any?) {
        // The else branch covers variant 3 and every unlisted value; p1 as Int fails on null, so
        // only non-null Ints can be pushed.
        when (variant) {
            0 -> (receiver as ZalvoFenDialogArgsHolder).onNewCoverImageSelected(
                p1 as Uri,
            )

            1 -> MainNavFragment.showRecommendedContentsPlayer(
                receiver as MainNavFragment,
                p1 as RecommendedContentsPlayNavDestFragmentArgs,
            )

            2 -> (receiver as UserPageNavDestFragment).navigateToGripWebFragment(
                p1 as WebFragmentNavArgs,
            )

            else -> (receiver as ValueSubject<Int>).onNext(p1 as Int)
        }
    }
}
