/*
 * Packs many unrelated single-argument mappings into one function object, with the constructor's
 * kind choosing which branch invoke runs. Each branch casts its input to the type that kind
 * expects, then does one of three things: reads a field, builds a view or binding, or produces a
 * reactive value. Two kinds pass the input through unchanged, and two negate a Boolean. The kind
 * is the only state.
 */
package app.dispatch10

import kotlin.jvm.functions.Function1
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common2.DensityUtils
import app.model7.LikeIcon
import app.model7.GalnoTo
import app.model7.RenteNix
import app.model7.PersonalInfo
import app.model7.ProductExhibition
import app.model7.UserNameModifiable
import show.grip.presentation.shared.widget.miniplayer.ScaleMode as ResultStatus
import app.ui.binding.SearchBarBinding
import app.ui.binding.TextOnlyBinding
import app.util.ListArguments
import co.dalleno.common.datetime.ui.view.DateTimeTextView
import notification.settings.GripLiveNotificationSettingsModel
import show.grip.domain.model.BottomBanner
import show.grip.domain.model.OpenSchemeWebCallbackData
import java.util.Optional
import java.util.concurrent.TimeUnit

// Holds several single-argument functions; [kind] picks the one that runs.
class ResultMapper(
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The input must match the kind's expected type, so a mismatched value makes the cast throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val param = p1 as OpenSchemeWebCallbackData.Param
                // Uri.parse does not validate its argument, so a malformed scheme string still
                // yields a Uri instead of throwing.
                return Uri.parse(param.scheme)
            }
            1 -> {
                return (p1 as UserNameModifiable).maxDays
            }
            2 -> {
                return DateTimeTextView(p1 as Context)
            }
            3 -> {
                // The parent ViewGroup supplies the inflater's context and the layout parameters.
                // Passing false leaves attaching the inflated view to whoever receives the
                // binding.
                val inflater = LayoutInflater.from((p1 as ViewGroup).context)
                return TextOnlyBinding.inflate(inflater, p1, false)
            }
            4 -> {
                val inflater = LayoutInflater.from((p1 as ViewGroup).context)
                return SearchBarBinding.inflate(inflater, p1, false)
            }
            5 -> {
                return (p1 as rz.r_2<*, String>).b
            }
            6 -> {
                // The predicate captures a value fixed at this call, so it gives the same answer
                // for every element it is asked about.
                val isClicked = p1 as Boolean
                return Jy.r_2.interval(
                    1000L,
                    TimeUnit.MILLISECONDS
                )
                    .takeWhile { !isClicked }
            }
            7 -> {
                // Kinds 7 and 17 return their input unchanged, including null.
                return p1
            }
            8 -> {
                // orEmpty turns a missing profile URL into an empty string, so this kind, like
                // kind 12, always yields a non-null String.
                return (p1 as RenteNix).owner.profileUrl.orEmpty()
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                return (p1 as List<String>).map { LikeIcon(it) }
            }
            10 -> {
                return ListArguments.convert("it", p1 as List<*>)
            }
            11 -> {
                // Returns true for any value other than ResultStatus.EMPTY, including null.
                return p1 != ResultStatus.EMPTY
            }
            12 -> {
                return (p1 as PersonalInfo).email ?: ""
            }
            13 -> {
                return (p1 as GalnoTo).owner.userId
            }
            14 -> {
                return !(p1 as Boolean)
            }
            15 -> {
                return (p1 as GripLiveNotificationSettingsModel).marketing
            }
            16 -> {
                return (p1 as Jy.h_2<Boolean>).q(
                    2000L,
                    TimeUnit.MILLISECONDS
                )
            }
            17 -> {
                return p1
            }
            18 -> {
                val bottomBannerOptional = p1 as Optional<BottomBanner>
                // An empty Optional maps to 0 instead of calling get(), which would throw
                // NoSuchElementException.
                return if (bottomBannerOptional.isPresent) {
                    DensityUtils.dpToPx(bottomBannerOptional.get().height)
                } else 0
            }
            19 -> {
                // The input is never read, so the result comes only from this call with false.
                return Jy.A_2.j(false)
            }
            20 -> {
                return (p1 as ProductExhibition).title
            }
            else -> {
                // Any kind not listed negates a Boolean, the same as kind 14; for example, true
                // gives false.
                return !(p1 as Boolean)
            }
        }
    }
}
