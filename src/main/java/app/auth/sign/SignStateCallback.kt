/*
 * Turns a receiver object plus an integer selector into a one-argument callable that forwards its
 * argument to one method of that receiver. The typed constructors fix the selector and record
 * reflection metadata for their receiver type. The generic (receiver, kind) constructor takes that
 * metadata from the companion helpers instead. At call time, invoke switches on kind, casts both
 * the receiver and the argument to the types that branch needs, and returns the target method's
 * result.
 */
package app.auth.sign

import app.auth.pref.AuthUserPref
import app.booster.repository.BoosterRepositoryImpl
import app.booster.repository.RetryingBoosterRepository
import app.data.dao.ThemeEntryDao
import app.streamer.update.StreamerUpdateViewModel
import app.streaming.ui2.UpdateStreamingUiState
import app.ui.actions3.CreateStreamingViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import live.grip.data.auth.sign.model.response.GripLiveSignInResponse
import show.grip.data.database.entities.ThemeEntryEntity
import show.grip.presentation.shared.view.RandomEventAppearView

/**
 * Bound one-argument function reference; [kind] selects which receiver method is invoked.
 */
class SignStateCallback private constructor(
    val kind: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String
) : FunctionReferenceImpl(1, receiver, owner, name, signature, 0), (Any?) -> Any {

    /**
     * No explicit branch of invoke matches selector 6, so calls fall to the else branch and reach
     * onChanged.
     */
    constructor(viewModel: StreamerUpdateViewModel) : this(
        6,
        viewModel,
        StreamerUpdateViewModel::class.java,
        "onChanged",
        "onChanged(Llive/grip/presentation/streamer/update/model/GripLiveUpdateStreamingUiState;)V"
    )

    constructor(themeEntryDao: ThemeEntryDao) : this(
        2,
        themeEntryDao,
        ThemeEntryDao::class.java,
        "upsert",
        "upsert(Lshow/grip/data/database/entities/ThemeEntryEntity;)V"
    )

    constructor(model: CommonBrabeLiaViewModel) : this(
        4,
        model,
        CommonBrabeLiaViewModel::class.java,
        "showTopPrimaryToast",
        "showTopPrimaryToast(Ljava/lang/String;)V"
    )

    /**
     * Selector 5 casts the receiver to BoosterRepositoryImpl at call time, and that branch returns
     * the Boolean from shouldProcessRetry.
     */
    constructor(repository: RetryingBoosterRepository) : this(
        5,
        repository,
        BoosterRepositoryImpl::class.java,
        "shouldProcessRetry",
        "shouldProcessRetry(Ljava/lang/Throwable;)Z"
    )

    /**
     * SignRepositoryImpl.signIn uses this constructor with kind 0. ownerOf, nameOf and signatureOf
     * return setAuthUser metadata for every kind except 1 and 3.
     */
    constructor(receiver: Any, kind: Int) : this(
        kind,
        receiver,
        ownerOf(kind),
        nameOf(kind),
        signatureOf(kind)
    )

    /**
     * A null or wrongly typed argument fails the cast in its branch and throws before the target
     * method runs. Targets declared as returning void give back Unit.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                // Kind 0 is the sign-in path: the server response becomes the stored auth user.
                p1 as GripLiveSignInResponse

                (receiver as AuthUserPref).setAuthUser(p1)
            }

            1 -> {
                p1 as Throwable

                (receiver as RandomEventAppearView).handleError(p1)
            }

            2 -> {
                p1 as ThemeEntryEntity

                (receiver as ThemeEntryDao).upsert(p1)
            }

            3 -> {
                p1 as Throwable

                (receiver as CreateStreamingViewModel).onError(p1)
            }

            4 -> {
                p1 as String

                (receiver as CommonBrabeLiaViewModel).showTopPrimaryToast(p1)
            }

            5 -> {
                p1 as Throwable

                (receiver as BoosterRepositoryImpl).shouldProcessRetry(p1)
            }

            else -> {
                // This branch is reached for kind 6 and for any other value outside 0 to 5.
                p1 as UpdateStreamingUiState

                (receiver as StreamerUpdateViewModel).onChanged(p1)
            }
        }
    }

    /**
     * These helpers feed only the generic constructor. They change the reference's reported owner,
     * name and signature, but not which branch invoke takes.
     */
    private companion object {
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> RandomEventAppearView::class.java
            3 -> CreateStreamingViewModel::class.java
            else -> AuthUserPref::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            1 -> "handleError"
            3 -> "onError"
            else -> "setAuthUser"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            1 -> "handleError(Ljava/lang/Throwable;)V"
            3 -> "onError(Ljava/lang/Throwable;)V"
            else -> "setAuthUser(Llive/grip/data/auth/sign/model/response/GripLiveSignInResponse;)V"
        }
    }
}
