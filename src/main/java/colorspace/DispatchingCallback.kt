/*
 * Implements several single-method callback interfaces in one class, each of which casts target to
 * a specific type and forwards to it. Only accept looks at kind, and each method needs target to
 * have the type it casts to, or it throws ClassCastException.
 */
package colorspace

import callbacks.Provider
import com.dordavel.channel.plugin.android.model.repo.UserRepo
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.selector.GlobalSelector
import rx.functions.Action1
import rx.functions.Action2
import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsPresenter
import numeric.CornerUtil
import reactive.Consumer2
import reactive.Function2
import show.grip.R
import show.grip.presentation.createreservation.CreateReservationViewModel
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import java.util.Optional

/**
 * Callback shared by several callers; [accept] picks its behavior by [kind],
 * and every method expects a [target] of the matching type.
 */
class DispatchingCallback(val target: Any?, val kind: Int) :
    ExtendedCallback,
    Consumer2<Any?>,
    Function2<Any?, Any?>,
    ApiCaller.SuccessFunction<Any?>,
    Action2<Any?, Any?> {

    /**
     * Both target and t are cast before being forwarded to FollowUpContactSettingsPresenter.e.
     */
    override fun call(t: Any?) {
        FollowUpContactSettingsPresenter.e(target as FollowUpContactSettingsPresenter, t as UserRepo?)
    }

    /**
     * The two values are passed on as nullable Booleans together with target, cast to Action1.
     */
    override fun call(t1: Any?, t2: Any?) {
        GlobalSelector.c(target as Action1<*>, t1 as Boolean?, t2 as Boolean?)
    }

    override fun accept(v: Any?) {
        // kind 5 and 1 have their own branches; any other value, such as 0, falls into the
        // Optional branch.
        when (kind) {
            5 -> {
                (target as Provider).invoke()
            }
            1 -> {
                target as MyShoppingViewModel
                target.view.openKeywordSearch()
                // Records the click with the labels "list" and "keyword" after the search view
                // opens.
                MyShoppingViewModel.trackClick(target, "list", "keyword", null)
            }
            else -> {
                // v must be an Optional; an empty one yields a null list, which is passed on as
                // null items.
                v as Optional<Any?>
                val destinationEvents = v.orElse(null) as List<String>?

                target as CreateReservationViewModel
                // Only lists longer than 200 entries (201 or more) show the toast and clear the
                // items; exactly 200 are passed through.
                if (destinationEvents != null && destinationEvents.size > 200) {
                    target.commonBrabeLia.showToast(R.string.create_reservation_date_delete)
                    target.navigator.setItems(arrayOf())
                } else {
                    target.navigator.setItems(destinationEvents?.toTypedArray())
                }
            }
        }
    }

    override fun apply(v: Any?): Any {
        var result: Boolean
        val i = v as Int
        // Returns true, after requesting focus on the PRICE field, only for 5 or 6; a non-Int v
        // throws.
        if (i == 5 || i == 6) {
            target as EnrollBelteFenViewModel.Inputs
            target.focusRequests.accept(EnrollBelteFenViewModel.InputField.PRICE)
            result = true
        } else {
            result = false
        }
        return result
    }

    override fun evaluate(value: Double): Double {
        // The input is clamped to [min, max] first, so with min 0 and max 1 an input of 1.5 is
        // evaluated as 1.0.
        val destinationMin = (target as RgbColorSpace).eotfOrig.evaluate(
            CornerUtil.clamp(
                value,
                target.min.toDouble(),
                target.max.toDouble()
            )
        )
        return destinationMin
    }
}
