/*
 * Converts one input value into another, with the conversion picked by kind, which is fixed when
 * the object is built. Kinds 0 to 28 each have their own branch, and every other kind falls to the
 * last branch. The branches are unrelated, and each one casts p1 to the type it expects, so an
 * input of the wrong type throws ClassCastException. Branch 3 returns an Observable rather than a
 * plain value.
 */
package app.inputdialog

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alert.MessageBlock
import app.alert.TitleBlock
import app.callbacks.FunctionAdapter
import app.callbacks.SwitchFunction
import app.convert.toOptional
import app.dialog6.AlertDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.media.Bitrate
import app.model7.AuthUser
import app.model7.Live
import app.model7.LiveCoupon
import app.model7.LocationHolder
import app.permission.PermissionResult
import app.player.BitrateSelection
import app.shorts.model.TapState
import app.ui.binding.SearchBarBinding3
import auth.model.GripLiveAuthUserModel
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import java.util.concurrent.TimeUnit
import show.grip.data.api.responses.ContentKeyWithCoverAndUserResponse
import show.grip.data.firestore.entity.LimitQuantityFirestoreEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.HighlightTimeRange
import show.grip.domain.model.OpenSchemeWebCallbackData
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.ThemeEntry
import show.grip.presentation.game.GameViewModel
import shopping.ShoppingInfo

class TransformFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Yields true only when both CharSequences in the pair have at least one
                // character; for example, ("", "a") gives false.
                val countTextLength = (p1 as Pair<*, *>).first as CharSequence
                val titleTextLength = p1.second as CharSequence
                countTextLength.length > 0 && titleTextLength.length > 0
            }
            1 -> {
                (p1 as ThemeEntry).bgImageUrl
            }
            2 -> {
                (p1 as Pair<*, *>).first
            }
            3 -> {
                // A countdown starts only when the coupon is present and the Boolean flag is true;
                // otherwise the result emits the single value -1.
                val couponInfo = p1 as Pair<*, *>
                val couponOptional = couponInfo.first as Optional<*>
                if (couponOptional.isPresent && couponInfo.second as Boolean){
                    val couponEvent = couponOptional.get() as LiveCoupon
                    // Emits duration/1000 + 1 ticks, starting at 0 with no initial delay and one
                    // tick per second. A duration of 5000, or of 5500 after integer division,
                    // gives six ticks, 0 through 5. Each tick is then mapped through
                    // FunctionAdapter.
                    Observable.intervalRange(
                        0,
                        couponEvent.duration/1000 +1,
                        0,
                        1,
                        TimeUnit.SECONDS)
                        .map(FunctionAdapter(15, SwitchFunction(couponEvent, 7)))
                } else Observable.just(-1L)
            }
            4 -> {
                (p1 as CharSequence).length.toString() + "/100"
            }
            5 -> {
                val parent = p1 as ViewGroup
                // The parent supplies the context that the inflater is built from.
                val layoutInflater = LayoutInflater.from(parent.context)
                SearchBarBinding3.inflate(layoutInflater, parent, false)
            }
            6 -> {
                // Toggles between two states: NONE becomes PAUSE, and any other state, PAUSE
                // included, becomes NONE.
                val NONE = TapState.NONE
                val isNone = (p1 as TapState) == NONE
                if(isNone) TapState.PAUSE else NONE
            }
            7 -> {
                (p1 as DocumentChange).document
                    .toObject(MessageFirestoreEntity::class.java)
            }
            8 -> {
                (p1 as DocumentSnapshot)
                    .toObject(LimitQuantityFirestoreEntity::class.java)
                        .toOptional()
            }
            9 -> {
                (p1 as Triple<*, *, *>).let {
                    val isExpanded = it.second as Boolean
                    val reason = it.third as Bitrate
                    isExpanded to reason
                }.let {
                    val isExpanded = it.first
                    val bitrate = it.second
                    BitrateSelection
                        .create(isExpanded, bitrate)
                }
            }
            // Kinds 10 to 12 replace a null value with an empty string, so none of them returns
            // null.
            10 -> {
                (p1 as LocationHolder).location?.shortAddress?:""
            }
            11 -> {
                (p1 as ReviewDetail.ReviewUser).profileUrl?:""
            }
            12 -> {
                (p1 as ReviewDetail).subtitle?:""
            }
            13 -> {
                // Only checks that p1 is a View and yields Unit; the view itself is not used.
                p1 as View
                Unit
            }
            14 -> {
                (p1 as Live).productCount
            }
            15 -> {
                // Sets the message, title and button on the builder in place and yields Unit
                // rather than the builder.
                p1 as AlertDialogBuilder
                p1.setMessage(MessageBlock(3))
                p1.setTitle(TitleBlock(1))
                p1.setButton(ColorIdSupplier(0), false)
                Unit
            }
            // Kinds 16 and 20 both return the negation of a Boolean input.
            16 -> {
                p1 as Boolean
                p1.not()
            }
            17 -> {
                p1 as Pair<*, *>
                // The as cast binds tighter than +, so this adds the Long second element to start.
                // The sum is then rounded down to a multiple of 1000; for example, 12345 becomes
                // 12000.
                val syncTime = (p1.first as HighlightTimeRange).start + p1.second as Long
                syncTime / 1000 * 1000
            }
            18 -> {
                (p1 as ShoppingInfo).progressInquiryCount
            }
            19 -> {
                (p1 as ContentKeyWithCoverAndUserResponse).content.toOptional()
            }
            20 -> {
                (p1 as Boolean).not()
            }
            21 -> {
                (p1 as PermissionResult)
                    .value
            }
            22 -> {
                (p1 as Jy.h_2<*>).a0(10)
                    .q(5000, TimeUnit.MILLISECONDS)
            }
            23 -> {
                (p1 as Long).let {
                    if(it != -1L) {
                        true
                    } else false
                }
            }
            24 -> {
                (p1 as Live).owner.userId
            }
            25 -> {
                (p1 as AuthUser).userType
            }
            26 -> {
                (p1 as GripLiveAuthUserModel)
                    .userType
                    .isSignedIn()
            }
            27 -> {
                p1.let {p ->
                    val (currentLosePoint, postLosePoint) = p as Pair<GameViewModel.LosePoint, GameViewModel.LosePoint>
                    val currentLosePointValue = currentLosePoint.point
                    val postLosePointValue = postLosePoint.point

                    // Keeps whichever LosePoint has the larger point; on a tie the current one is
                    // kept.
                    if (currentLosePointValue < postLosePointValue) {
                        postLosePoint
                    } else {
                        currentLosePoint
                    }
                }
            }

            28 -> {
                // Uri.parse wraps the scheme string as given, without validating it.
                Uri.parse((p1 as OpenSchemeWebCallbackData.Param).scheme)
            }
            else -> {
                // Like branch 13, this only checks the type of p1, here String, and yields Unit.
                p1 as String
                Unit
            }
        }
    }

}
