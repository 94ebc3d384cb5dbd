/*
 * Turns a member of a receiver object into a one-argument callable. Each public constructor binds
 * one receiver and fixes kind, and it passes the member's declaring class, name and JVM signature
 * to FunctionReferenceImpl as metadata. invoke does not read that metadata: it switches on kind
 * and casts the stored receiver and the argument back to concrete types. Some kinds forward to the
 * named member, while kinds 1 and 5 and the else branch carry the logic inline. Both casts follow
 * kind, so a wrong receiver or argument type throws at call time, not at construction.
 */
package app.raldanix

import android.view.KeyEvent
import apierror.ApiException
import app.auth.token3.IssueTokenUseCase
import app.auth.token3.RefreshTokenUseCase
import app.convert.ItemMapper
import app.convert.Mapper
import g0.f1_2
import g0.g1_2
import io.reactivex.Completable
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import chat.factory.GripLiveLaunchRepository
import launchsource.GripLiveLaunchRepositoryImpl
import live.grip.data.auth.sign.pref.model.entity.GripLiveAuthUserEntity
import live.grip.data.auth.token.pref.model.entity.GripLiveAuthTokenEntity
import live.grip.data.product.model.response.GripLiveGetProductsResponse
import live.grip.domain.auth.token.model.authtoken.GripLiveAuthTokenModel
import n0.a0_2
import p1.O_2
import preference.PreferenceStore
import product.ClearAndUpsertAction
import product.ProductRepositoryImpl
import productsource.CachedProductRepository

/**
 * Bound function reference; [kind] selects the referenced member.
 */
class ReceiverAdapterFunction private constructor(
    @JvmField val kind: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
) : FunctionReferenceImpl(1, receiver, owner, name, signature, 0), Function1<Any?, Any?> {

    constructor(repository: GripLiveLaunchRepositoryImpl) : this(
        1,
        repository,
        GripLiveLaunchRepository::class.java,
        "onError",
        "onError(Ljava/lang/Throwable;)V",
    )

    constructor(viewModel: RaldaNixViewModelImpl) : this(
        0,
        viewModel,
        RaldaNixViewModel::class.java,
        "updateToErrorState",
        "updateToErrorState(Ljava/lang/Throwable;)V",
    )

    constructor(repository: CachedProductRepository) : this(
        5,
        repository,
        ProductRepositoryImpl::class.java,
        "clearAndUpsert",
        "clearAndUpsert(Llive/grip/data/product/model/response/GripLiveGetProductsResponse;)Lio/reactivex/Completable;",
    )

    constructor(keyInput: g1_2) : this(
        6,
        keyInput,
        g1_2::class.java,
        "process",
        "process-ZmokQxo(Landroid/view/KeyEvent;)Z",
    )

    /**
     * invoke casts the receiver by kind, to RefreshTokenUseCase for 3 and to IssueTokenUseCase for
     * 4, so the receiver passed here must match. The metadata picks IssueTokenUseCase for 4 and
     * RefreshTokenUseCase for any other kind.
     */
    constructor(receiver: Any?, kind: Int) : this(
        kind,
        receiver,
        when (kind) {
            4 -> IssueTokenUseCase::class.java
            else -> RefreshTokenUseCase::class.java
        },
        "invoke",
        when (kind) {
            4 -> "invoke(Ljava/lang/String;)Lio/reactivex/Single;"
            else -> "invoke(Llive/grip/domain/auth/token/model/authtoken/GripLiveAuthTokenModel;)Lio/reactivex/Single;"
        },
    )

    constructor(mapper: ItemMapper) : this(
        2,
        mapper,
        Mapper::class.java,
        "map",
        "map(Ljava/lang/Object;)Ljava/lang/Object;",
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val t1 = p1 as Throwable
                (receiver as RaldaNixViewModel).updateToErrorState(t1)
                return Unit
            }
            1 -> {
                val t1 = p1 as Throwable
                // Any other throwable, and an ApiException with any other code, leaves the stored
                // preferences untouched.
                val repo = receiver as GripLiveLaunchRepository
                // A 403 response wipes the stored auth user and token
                if (t1 is ApiException && t1.code == 403) {
                    (repo.authUserPref.preference as PreferenceStore).save(GripLiveAuthUserEntity())
                    (repo.authTokenPref.preference as PreferenceStore).save(GripLiveAuthTokenEntity())
                }
                return Unit
            }
            2 -> {
                val p = p1 as List<*>
                val receiver1 = receiver as Mapper<Any?, Any?>
                // The whole list goes to the mapper in one call, and the result must itself be a
                // List or the cast throws.
                return receiver1.map(p) as List<*>
            }
            3 -> {
                val tokenModel = p1 as GripLiveAuthTokenModel
                val receiver1 = receiver as RefreshTokenUseCase
                return receiver1.invoke(tokenModel)
            }
            4 -> {
                val authToken = p1 as String
                val receiver1 = receiver as IssueTokenUseCase
                return receiver1.invoke(authToken)
            }
            5 -> {
                val responseDto = p1 as GripLiveGetProductsResponse
                val repo = receiver as ProductRepositoryImpl
                // Completable.fromAction defers the work: nothing is cleared or upserted until the
                // returned Completable is subscribed, and each subscription runs
                // ClearAndUpsertAction again.
                return Completable.fromAction(ClearAndUpsertAction(repo, responseDto))
            }
            else -> {
                val keyEvent = (p1 as Z0.b_2).a
                val ime = receiver as g1_2
                val action = keyEvent.action
                // A code point is looked up only for a key-down event whose unicodeChar is not an
                // ISO control character; key-up events and control keys go to the branch below.
                val codePoint = if (action == KeyEvent.ACTION_DOWN && !Character.isISOControl(keyEvent.unicodeChar)) {
                    ime.i.a(keyEvent)
                } else {
                    null
                }
                val typedCommand = if (codePoint != null) {
                    v1.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else {
                    null
                }
                val f1 = ime.f
                return if (typedCommand != null) {
                    // A typed command is applied, and f1.a cleared, only when ime.d is true;
                    // otherwise the event is reported as unhandled with false.
                    if (ime.d) {
                        ime.a(listOf(typedCommand))
                        f1.a = null
                        true
                    } else {
                        false
                    }
                } else {
                    val type = Z0.d_2.b(keyEvent)
                    // Without a typed command, only events whose Z0.d_2.b type matches 2 under
                    // Z0.c_2.a go on; all others return false.
                    if (Z0.c_2.a(type, 2)) {
                        val keyCode = ime.j.a(keyEvent)
                        // A key code of 0 is rejected. A non-zero code is also rejected when
                        // A.h_2.a holds for it and ime.d is false.
                        if (keyCode != 0 && (!A.h_2.a(keyCode) || ime.d)) {
                            val consumed = Ref.BooleanRef()
                            // consumed starts true and is handed to f1_2, so the action can change
                            // the value returned at the end.
                            consumed.element = true
                            val applyAction = f1_2(keyCode, ime, consumed)
                            val wordBreaks = ime.a.d()
                            val selection = ime.c
                            val tempSelection = ime.g
                            val inputContext: n0.i_2 = a0_2(selection, tempSelection, wordBreaks, f1)
                            applyAction.invoke(inputContext)
                            // An edit is built and sent to ime.k only when the context's f or g
                            // differs from the selection's b_5 or a_5, so an unchanged result
                            // sends nothing.
                            if (!(O_2.b(inputContext.f, selection.b_5) &&
                                        (inputContext.g == selection.a_5))) {
                                val newSelection = inputContext.f
                                val newTempSelection = inputContext.g
                                val edit = v1.H_2.b(selection, newTempSelection, newSelection, 4)
                                ime.k.invoke(edit)
                            }
                            // This flag is set whenever the action ran, whether or not an edit was
                            // sent; a null ime.h is skipped.
                            ime.h?.f = true
                            consumed.element
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
            }
        }
    }
}
