/*
 * Dispatches six bound member references through one Function1, and variant decides both the
 * reference metadata and what invoke does. Dedicated constructors bind a ZalvoFenDialogArgsHolder
 * (variant 0) and a ShortsUploadViewModel (variant 2); the two-argument constructor covers 3, 4
 * and 5, and through its else branch 1. Only variant 5 returns a value, the Flowable from the
 * streamer repository; all others return Unit.
 */
package app.zalvofen

import android.net.Uri
import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.ActionToGripWebFragmentWithNewAnimation
import navigation.NavControllerFinder
import timber.log.Timber as Logger
import app.streamer.StreamerUseCaseImpl
import app.upload.ShortsUploadCallback
import app.rx.adapter.WebFragmentNavArgs
import co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.presentation.activity.ActivityNavDestFragment
import show.grip.presentation.zalvofen.ZalvoFenDialogArgsHolder
import show.grip.presentation.editprofle.background.ProfileThemeSelectViewModel
import show.grip.presentation.userpage.UserPageNavDestFragment

class ViewModelRefAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
    @JvmField
    val variant: Int

    /**
     * The receiver is the view model but the recorded owner is ShortsUploadCallback, and invoke
     * casts to that type, so the model must implement it.
     */
    constructor(model: ShortsUploadViewModel) : super(
        1,
        model,
        ShortsUploadCallback::class.java,
        "onTagEditTextChanged",
        "onTagEditTextChanged(Ljava/lang/String;)V",
        0,
    ) {
        variant = 2
    }

    /**
     * Any variant other than 3, 4 or 5 is described as ProfileThemeSelectViewModel.handleError,
     * which is what variant 1 uses.
     */
    constructor(receiver: Any?, variant: Int) : super(
        1,
        receiver,
        when (variant) {
            3 -> UserPageNavDestFragment::class.java
            4 -> ActivityNavDestFragment::class.java
            5 -> StreamerUseCaseImpl::class.java
            else -> ProfileThemeSelectViewModel::class.java
        },
        when (variant) {
            3 -> "navigateToGripWebFragmentWithNewAnimation"
            4 -> "navigateToGripWebFragment"
            5 -> "invoke"
            else -> "handleError"
        },
        when (variant) {
            3 -> "navigateToGripWebFragmentWithNewAnimation(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            4 -> "navigateToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
            5 -> "invoke(Ljava/lang/String;)Lio/reactivex/Flowable;"
            else -> "handleError(Ljava/lang/Throwable;)V"
        },
        0,
    ) {
        this.variant = variant
    }

    /**
     * Binds the dialog args holder for variant 0, which passes a selected Uri to
     * onNewCoverImageSelected.
     */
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
     * Casts are the only check: a receiver or argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> {
            (receiver as ZalvoFenDialogArgsHolder).onNewCoverImageSelected(p1 as Uri)
            Unit
        }

        1 -> {
            // Logs under the one-shot tag ProfileBackgroundSelectVM, then shows the converted
            // error text through commonBrabeLia.
            val error = p1 as Throwable
            val r = receiver as ProfileThemeSelectViewModel

            Logger.Forest.also {
                it.tag("ProfileBackgroundSelectVM")
                it.e(error)
            }

            r.apply {
                commonBrabeLia.show(
                    errorMessageConverter.getErrorMessage(error),
                )
            }
            Unit
        }

        2 -> {
            (receiver as ShortsUploadCallback).onTagEditTextChanged(p1 as String)
            Unit
        }

        3 -> {
            val args = p1 as WebFragmentNavArgs
            val navController = NavControllerFinder.find(receiver as UserPageNavDestFragment)

            // Variant 3 uses the animated web action from the user page; variant 4 below uses the
            // plain action from the activity fragment.
            navController.navigate(
                ActionToGripWebFragmentWithNewAnimation(
                    webFragmentArgs = args.webFragmentArgs,
                    webDestType = args.webDestType,
                ),
            )
            Unit
        }

        4 -> {
            val args = p1 as WebFragmentNavArgs
            val navController = NavControllerFinder.find(receiver as ActivityNavDestFragment)

            navController.navigate(
                ActionToGripWebFragment(
                    webFragmentArgs = args.webFragmentArgs,
                    webDestType = args.webDestType,
                ),
            )
            Unit
        }

        else -> (receiver as StreamerUseCaseImpl).streamerRepository.observeStreaming(p1 as String)
    }
}
