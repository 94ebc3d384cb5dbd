/*
 * Bundles unrelated one-argument conversions behind a single function type, returning booleans,
 * mapped values, view bindings or a Flowable. The id fixed at construction picks the branch that
 * every invoke runs. The argument is cast to the type that branch expects, so an input of the
 * wrong type throws instead of returning a value.
 */
package app.join.callbacks

import app.convert.getOrNull
import app.model4.SimpleListBinder
import app.model7.GiveableCouponInfo
import app.model7.GiveableCouponInfoList
import app.model7.Live
import app.model7.RenteNix
import app.model7.PersonalInfo
import app.model7.ProductTag
import app.ui.binding.AvatarCardBinding
import app.ui.binding.ScheduleBaseBinding
import androidx.lifecycle.Lifecycle
import android.view.LayoutInflater
import android.view.ViewGroup
import image.filter.Brightness
import io.reactivex.Flowable
import java.util.Optional
import java.util.concurrent.TimeUnit
import show.grip.data.api.responses.GiveableCouponInfoListResponse
import show.grip.data.api.responses.ReviewFeedEntryResponse
import show.grip.data.api.responses.SearchPagingResponse
import show.grip.data.database.entities.MoreListEntity
import show.grip.domain.model.LiveType
import item.ItemRecord
import notification.settings.GripLiveNotificationSettingsModel
import timber.log.Timber

/**
 * Mapping functions; [id] selects which one [invoke] runs.
 */
class JoinMappingFunction(val id: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = when (id) {
        // true when the text differs from the second value
        0 -> {
            // Comparing as strings means a null second value always counts as different, so
            // ("abc", null) gives true.
            val pair = it as Pair<CharSequence, String?>
            pair.first.toString() != pair.second
        }

        1 -> {
            val password = it as String
            // Six characters is the cutoff: "abcde" gives false and "abcdef" gives true.
            password.length >= 6
        }

        2 -> {
            val parent = it as ViewGroup
            val inflater = LayoutInflater.from(parent.context)
            SimpleListBinder.inflate(inflater, parent)
        }

        3 -> {
            val parent = it as ViewGroup
            val inflater = LayoutInflater.from(parent.context)
            // Passing false leaves attaching the inflated root to the caller.
            AvatarCardBinding.inflate(inflater, parent, false)
        }

        // false > true
        4 -> {
            val termAgreeStatuses = (it as Pair<Boolean, Boolean>)
            // Only (false, true) yields true; the other three combinations give false.
            !termAgreeStatuses.first && termAgreeStatuses.second
        }

        // emits once after five minutes
        5 -> {
            // The LiveType is cast only to check the input type, and its value does not affect the
            // timer.
            it as LiveType
            Flowable.timer(300000L, TimeUnit.MILLISECONDS)
        }

        6 -> {
            val imageContent = it as Optional<Brightness>
            imageContent.getOrNull()
        }

        7 -> {
            val live = it as Live
            live.owner
        }

        8 -> {
            val response = it as GiveableCouponInfoListResponse
            // Builds the domain list from the response, copying count and mapping each coupon's
            // four fields in order.
            GiveableCouponInfoList(
                response.count,
                response.coupons.map { coupon ->
                    GiveableCouponInfo(
                        coupon.couponId,
                        coupon.title,
                        coupon.remainCount,
                        coupon.given
                    )
                }
            )
        }

        9 -> {
            val response = it as SearchPagingResponse<ReviewFeedEntryResponse>
            response.list.map { feedEntry ->
                feedEntry.review.reviewSeq
            }
        }

        10 -> {
            val my = it as MoreListEntity
            my.cursor
        }

        11 -> {
            val pair = it as Pair<Optional<*>, *>
            pair.first
        }

        12 -> {
            val renteNix = it as RenteNix
            // Falls back to an empty string for a null or empty notice, so the result is never
            // null; branch 13 is true exactly when this result is non-empty.
            if (!renteNix.notice.isNullOrEmpty()) renteNix.notice!! else ""
        }

        13 -> {
            val renteNix = (it as RenteNix)
            !renteNix.notice.isNullOrEmpty()
        }

        14 -> {
            val isLiveAlertOn = it as Boolean
            // Chooses one of two fixed ints based on the flag.
            if (isLiveAlertOn) 2131232057 else 2131232056
        }

        15 -> {
            val settings = it as GripLiveNotificationSettingsModel
            settings.isAllNotificationEnabled
        }

        16 -> {
            val record = it as ItemRecord
            record.itemId
        }

        17 -> {
            val parent = it as ViewGroup
            val inflater = LayoutInflater.from(parent.context)
            ScheduleBaseBinding.inflate(inflater, parent, false)
        }

        18 -> {
            val my = (it as PersonalInfo)
            !my.privacyDetailAgreed
        }

        19 -> it as Boolean

        20 -> {
            val state = it as Lifecycle.State
            // RESUMED is the highest state, so only RESUMED gives true, while STARTED or CREATED
            // give false.
            state.isAtLeast(Lifecycle.State.RESUMED)
        }

        21 -> {
            val tapped = (it as Boolean)
            !tapped
        }

        22 -> {
            // True for any list with at least one element; branch 23 repeats the same check.
            val emptyList = it as List<*>
            emptyList.isNotEmpty()
        }

        23 -> {
            val emptyList = it as List<*>
            emptyList.isNotEmpty()
        }

        24 -> {
            val productTag = it as ProductTag
            productTag.tagName
        }

        else -> {
            // Any id outside 0..24, negative ones included, lands here; a non-Throwable argument
            // makes the cast throw, and the logging call's Unit is what invoke returns.
            Timber.tag("ProductTagViewModel").e(it as Throwable)
        }
    }
}
