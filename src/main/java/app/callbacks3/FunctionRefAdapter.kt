/*
 * Wraps one of seven single-argument methods as a Kotlin function reference bound to a receiver,
 * so it can be passed wherever a Function1 is expected. Each constructor hands
 * FunctionReferenceImpl the receiver, declaring class, method name and JVM signature, then fixes
 * dispatchIndex. invoke switches on that index, casts receiver and argument to the types the
 * constructor implied, and runs the matching call. Branches for void signatures return Unit, while
 * index 4 returns the Rx chain it builds.
 */
package app.callbacks3

import android.net.Uri
import di.ContentShareDependencies
import app.live.callbacks.GalnoToLogger
import comment.list.CommentListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import login.EmailAuthHost
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.presentation.createreservation.CreateReservationViewModel
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.emailauth.EmailAuthViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen
import timber.log.Timber

class FunctionRefAdapter : FunctionReferenceImpl, Function1<Any?, Any?> {
    // Selects which bound method this reference stands for.
    val dispatchIndex: Int

    /**
     * Every constructor passes arity 1 and flags 0, and sets dispatchIndex, which is the only
     * thing invoke reads to pick the call.
     */
    constructor(vm: EditProfileViewModel) : super(
        1, vm, EditProfileViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0
    ) {
        dispatchIndex = 0
    }

    constructor(host: EmailAuthHost) : super(
        1, host, EmailAuthViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0
    ) {
        dispatchIndex = 1
    }

    constructor(logger: GalnoToLogger) : super(
        1, logger, GalnoToLogger::class.java, "sendActivatedStateLog", "sendActivatedStateLog(Z)V", 0
    ) {
        dispatchIndex = 2
    }

    constructor(screen: CaptureBelteFenScreen) : super(
        1, screen, CaptureBelteFenScreen::class.java, "setBelteFenImage",
        "setBelteFenImage(Landroid/net/Uri;)V", 0
    ) {
        dispatchIndex = 3
    }

    /**
     * The receiver is typed Any here, but invoke casts it to ContentShareDependencies, so any
     * other type fails only when invoked.
     */
    constructor(deps: Any) : super(
        1, deps, ContentShareDependencies::class.java, "createSchemeEndPoint",
        "createSchemeEndPoint(Lshow/grip/domain/model/ContentKeyWithCover;)Lio/reactivex/Single;", 0
    ) {
        dispatchIndex = 4
    }

    constructor(vm: CommentListViewModel) : super(
        1, vm, CommentListViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0
    ) {
        dispatchIndex = 5
    }

    constructor(vm: CreateReservationViewModel) : super(
        1, vm, CreateReservationViewModel::class.java, "onReservationCoverImageSelected",
        "onReservationCoverImageSelected(Landroid/net/Uri;)V", 0
    ) {
        dispatchIndex = 6
    }

    /**
     * An argument of the wrong type, such as a non-Boolean for index 2, throws ClassCastException
     * at the cast.
     */
    override fun invoke(arg: Any?): Any? = when (dispatchIndex) {
        0 -> { (receiver as EditProfileViewModel).handleError(arg as Throwable); Unit }
        1 -> { (receiver as EmailAuthViewModel).handleError(arg as Throwable); Unit }
        // Logs inline instead of delegating. true maps to Foreground and false to Background, so
        // liveId 7 with true logs "[liveId : 7]" followed by "Foreground state changed :
        // Foreground".
        2 -> {
            val logger = receiver as GalnoToLogger
            val state = if (arg as Boolean) "Foreground" else "Background"
            val message = "[liveId : ${logger.liveId}]\nForeground state changed : $state"
            Timber.tag("GalnoToTimberLogger")
            Timber.e(message)
            Unit
        }
        3 -> { (receiver as CaptureBelteFenScreen).setBelteFenImage(arg as Uri); Unit }
        // Picks the repository by content type. VIDEO_LIVE fetches from liveRepository and
        // continues with onLive, and any other type uses vodRepository and onVod. The flatMap
        // lambda ignores the fetched value and uses keyWithCover instead.
        4 -> {
            val deps = receiver as ContentShareDependencies
            val keyWithCover = arg as ContentKeyWithCover
            if (keyWithCover.contentType == ContentType.VIDEO_LIVE)
                deps.liveRepository.fetchContent(keyWithCover.contentId).w().flatMap { deps.onLive(keyWithCover) }.map { it }
            else
                deps.vodRepository.fetchContent(keyWithCover.contentId).w().flatMap { deps.onVod(keyWithCover) }.map { it }
        }
        5 -> { (receiver as CommentListViewModel).handleError(arg as Throwable); Unit }
        else -> { (receiver as CreateReservationViewModel).onReservationCoverImageSelected(arg as Uri); Unit }
    }
}
