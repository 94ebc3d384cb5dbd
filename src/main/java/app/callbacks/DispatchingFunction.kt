/*
 * Maps one input to one output, picking the conversion by the kind fixed at construction. Each
 * branch first casts obj to the type it expects, so a wrong type throws ClassCastException. It
 * then returns a predicate, a field, a newly built object or a resource id. Kinds outside 0 to 28
 * return obj cast to Boolean.
 */
package app.callbacks

import B.IntFieldStarter
import BH.FriendReferral
import DC.LiveNotificationSettingsModel
import L1.StringConcatHelper
import PG.ActivationModel
import V2.ViewHelper
import YF.GalnoToStreamInfo
import YF.StreamItem
import YF.StreamState
import image.filter.Brightness
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import shopping.ListEntry
import co.dalleno.booster.ui.banner.model.BoosterBannerType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import booster.domain.BoosterBannerDomain
import show.grip.data.api.responses.CommentListResponse
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.User
import show.grip.presentation.filtercontrol.FilterWithIntensity
import java.util.Optional
import java.util.concurrent.TimeUnit

class DispatchingFunction(val kind: Int) : Fz.l_2 {
    override fun invoke_2(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                val f = obj as Float
                // The input is mapped to (1 - f) * 2 before the call, so f = 0.75 gives 0.5 and f
                // = 0.25 gives 1.5, with 0 and 1 passed alongside.
                Lz.p_2.f((1 - f) * 2, 0.0f, 1.0f)
            }
            1 -> {
                // True only for DESTROYED, and false for every other lifecycle state.
                obj as Lifecycle.State == Lifecycle.State.DESTROYED
            }
            2 -> {
                // Any nonzero value, negatives included, gives true, so -3 maps to true and 0 maps
                // to false.
                obj as Int != 0
            }
            3 -> StringConcatHelper.isPresent(obj as Optional<*>, "it")
            4 -> {
                val pair = obj as rz.r_2
                val boosterBannerDomain = pair.a as BoosterBannerDomain
                val packageName = pair.b as String?
                BoosterBannerType.Factory(
                    boosterBannerDomain,
                    !kotlin.text.x_2.A(packageName) && boosterBannerDomain.packageName == packageName
                )
            }
            5 -> {
                // True only for exactly zero.
                obj as Long == 0L
            }
            6 -> {
                (obj as String).length > 0
            }
            7 -> {
                val group = obj as ViewGroup
                val inflater = ViewHelper.inflaterFrom(group, "it", "from(...)", "inflater")
                ViewDataBinding.b0(inflater, 2131558693, group, false, null) as FriendReferral
            }
            8 -> {
                (obj as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
            }
            9 -> {
                val f = obj as FilterWithIntensity
                Brightness(f.intensity)
            }
            10 -> IntFieldStarter.hasItems("it", obj as List<*>)
            11 -> (obj as ReviewDetail.Item).value
            12 -> {
                val state = obj as ActivationModel.ActivationState
                // Only these two activation states give true. Every other state gives false.
                state == ActivationModel.ActivationState.ACTIVATE || state == ActivationModel.ActivationState.SEMI_ACTIVATE
            }
            13 -> (obj as User).userId
            14 -> (obj as StreamItem).key
            15 -> (obj as User).monthlySeller
            // The cast accepts a null first element, but a non-Int value throws.
            16 -> (obj as rz.r_2).a as Int?
            17 -> (obj as StreamState).status
            18 -> {
                val info = obj as GalnoToStreamInfo?
                val logger = kN.a_2.a
                // The tag is set before the message is written. A null info is still logged,
                // printing as "null" inside the text.
                logger.k("RenteNixInfoManager")
                logger.a("galnoToStreamInfo chat message received : $info")
                rz.I_2.a
            }
            19 -> (obj as ListEntry).key
            20 -> (obj as CommentListResponse).maxCommentSeq
            21 -> {
                (obj as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
            }
            22 -> {
                obj as VideoPlayerView.PlaybackState == VideoPlayerView.PlaybackState.BUFFERING
            }
            23 -> {
                // Only the value 1 gives true, so 0 and 2 both give false.
                obj as Int == 1
            }
            24 -> {
                // The input is a non-null Boolean that picks one of two resource ids. A null input
                // throws at the cast.
                if (obj as Boolean) 2131232059 else 2131232058
            }
            25 -> {
                // The cast only checks that obj is a String. Its value is not used, and every
                // String gives the same result.
                obj as String
                rz.I_2.a
            }
            26 -> (obj as LiveNotificationSettingsModel).value
            27 -> (obj as Jy.h_2).q(2000L, TimeUnit.MILLISECONDS)
            28 -> (obj as CharSequence).length > 0
            else -> obj as Boolean
        }
    }
}
