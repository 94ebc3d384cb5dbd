/*
 * Wraps five bound member references behind one Function1, and variant chooses both the metadata
 * given to FunctionReferenceImpl and the work done in invoke: 0 crops an image, 1 opens the
 * recommended contents player, 2 and 4 open a web destination, and 3 sets a LiveData value. Only
 * the two-argument constructor exists, so callers must pass a receiver whose type matches the
 * variant.
 */
package app.zalvofen

import android.net.Uri
import android.util.Size
import androidx.lifecycle.MutableLiveData
import app.crop.ContextHolder
import app.main.navigation.ActionToGripWebFragment
import navigation.NavControllerFinder
import app.rx.adapter.WebFragmentNavArgs
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs
import show.grip.presentation.contenttag.ContentTagNavDestFragment
import show.grip.presentation.zalvofen.ZalvoFenDialogFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.userpage.UserPageNavDestFragment

class NavigationTargetRefAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
    @JvmField
    val variant: Int

    /**
     * Variant 0 and any value outside 1 to 4 are described as ZalvoFenDialogFragment.cropImage.
     */
    constructor(receiver: Any?, variant: Int) : super(
        1,
        receiver,
        when (variant) {
            1 -> MainNavFragment::class.java
            2 -> UserPageNavDestFragment::class.java
            3 -> MutableLiveData::class.java
            4 -> ContentTagNavDestFragment::class.java
            else -> ZalvoFenDialogFragment::class.java
        },
        when (variant) {
            1 -> "showRecommendedContentsPlayer"
            2 -> "navigateToGripWebFragment"
            3 -> "setValue"
            4 -> "navigateToGripWebFragment"
            else -> "cropImage"
        },
        when (variant) {
            1 -> "showRecommendedContentsPlayer(Lshow/grip/presentation/contentplay/recommend/contentplay/RecommendedContentsPlayNavDestFragmentArgs;)V"
            2 -> "navigateToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            3 -> "setValue(Ljava/lang/Object;)V"
            4 -> "navigateToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            else -> "cropImage(Landroid/net/Uri;)Lio/reactivex/Maybe;"
        },
        0,
    ) {
        this.variant = variant
    }

    override fun invoke(p1: Any?): Any? = when (variant) {
        // Returns the helper's crop result for the Uri; 1536 / 1024 is 1.5, matching the 1f and
        // 1.5f pair.
        0 -> ((receiver as ZalvoFenDialogFragment).lazyHelper.value as ContextHolder).crop(
            p1 as Uri,
            1024,
            1536,
            1f,
            1.5f,
            true,
        )

        1 -> {
            MainNavFragment.showRecommendedContentsPlayer(
                receiver as MainNavFragment,
                p1 as RecommendedContentsPlayNavDestFragmentArgs,
            )
            Unit
        }

        2 -> {
            (receiver as UserPageNavDestFragment).navigateToGripWebFragment(
                p1 as WebFragmentNavArgs,
            )
            Unit
        }

        // LiveData.setValue must run on the main thread; a null Size is passed through as a value.
        3 -> {
            (receiver as MutableLiveData<Size?>).setValue(p1 as Size?)
            Unit
        }

        else -> {
            val args = p1 as WebFragmentNavArgs
            // Variant 4 and any unlisted value end here: the controller is looked up from the
            // content tag fragment and sent to the plain, non-animated web action.
            val navController = NavControllerFinder.find(receiver as ContentTagNavDestFragment)

            navController.navigate(
                ActionToGripWebFragment(
                    webFragmentArgs = args.webFragmentArgs,
                    webDestType = args.webDestType,
                ),
            )
            Unit
        }
    }
}
