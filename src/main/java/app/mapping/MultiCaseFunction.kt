/*
 * Puts many unrelated one-argument transformations into one function object. The caseId fixed at
 * construction picks the branch that invoke runs. The input is cast to the type that branch
 * expects, so a mismatched input throws ClassCastException. Branches return flags, field reads, an
 * inflated binding, or a Flowable with a 2000 ms timeout. Any caseId outside 0 to 28 reads a
 * ProductExhibition image URL and gives "" when that URL is null.
 */
package app.mapping

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBinderMapperImpl
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.common.ViewHelper
import app.domain.CoverTemplateDomain
import app.model7.BaseFeedBinding
import app.model7.Live
import app.model7.RenteNix
import app.model7.ProductExhibition
import app.model7.TimeDeal
import app.ui.binding.InfoBinding
import co.dalleno.common.ui.widget.player.VideoPlayerView
import grip.domain.sns.model.GripSnsType
import java.util.Optional
import java.util.concurrent.TimeUnit
import rx.Flowable
import shopping.ShoppingInfo
import show.grip.data.api.responses.SearchPagingResponse
import show.grip.data.api.responses.UserIdResponse
import show.grip.domain.model.BottomBanner
import show.grip.presentation.galnoto.GalnoToViewModel

/**
 * Single-argument function whose body is selected by [caseId].
 */
class MultiCaseFunction constructor(@JvmField val caseId: Int) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      when (this.caseId) {
         0 -> return (p1 as Int) > 0
         1 -> {
            val pair = p1 as Pair<*, *>
            // && short-circuits, so the second value is cast only when the first is true.
            return (pair.first as Boolean) && (pair.second as Boolean)
         }
         2 -> return !(p1 as Optional<*>).isPresent
         3 -> {
            val pair = p1 as Pair<*, *>
            // Compares the string form of the first value with the raw second value. Pair(5, "5")
            // gives false, and a second value that is not a String always gives true.
            return pair.first.toString() != pair.second
         }
         4 -> {
            val group = p1 as ViewGroup
            val inflater: LayoutInflater = ViewHelper.inflaterFrom(group, "it", "from(...)", "inflater")
            val noId = InfoBinding.NO_ID
            val mapper: DataBinderMapperImpl = androidx.databinding.d_2.a
            // Inflates without attaching to group, so the caller must add the view itself.
            return ViewDataBinding.inflateInternal(inflater, 2131559094, group, false, null) as InfoBinding
         }
         5 -> return !(p1 as List<*>).isEmpty()
         6 -> return (p1 as Flowable<*>).timeout(2000L, TimeUnit.MILLISECONDS)
         7 -> {
            val triple = p1 as Triple<*, *, *>
            return (triple.first as Boolean?)!!
         }
         // An empty Optional throws NoSuchElementException here, and case 10 behaves the same way.
         8 -> return (p1 as Optional<*>).get() as BaseFeedBinding
         9 -> {
            val live = p1 as Live
            // A missing location and a null shortAddress both yield "".
            return live.location?.shortAddress ?: ""
         }
         10 -> return (p1 as Optional<*>).get() as TimeDeal.Time
         11 -> return (p1 as CoverTemplateDomain).coverSeq
         // RESUMED is the highest lifecycle state, so this is true only while the lifecycle is
         // resumed.
         12 -> return (p1 as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
         13 -> return (p1 as VideoPlayerView.PlayerProgress).position
         14 -> return (p1 as RenteNix).owner.userName
         15 -> return (p1 as VideoPlayerView.PlayerProgress).duration
         16 -> return !(p1 as ShoppingInfo).bannerList.isEmpty()
         17 -> return (p1 as UserIdResponse).userId
         18 -> {
            val users = (p1 as SearchPagingResponse).list ?: emptyList()
            return users.map { it.userId }
         }
         19 -> return (p1 as List<*>).contains(GripSnsType.KAKAO)
         20 -> {
            val value: Int = ((p1 as Optional<Any>).orElse(-1) as Number).toInt()
            // An empty Optional becomes -1, so only 1 to 5 pass: Optional.of(5) gives true, while
            // 6 or an empty Optional gives false.
            return value in 1 until 6
         }
         21 -> {
            val pair = p1 as Pair<*, *>
            // True when either Optional holds a value; the second is checked only when the first
            // is empty.
            return (pair.first as Optional<*>).isPresent || (pair.second as Optional<*>).isPresent
         }
         22 -> return Unit
         23 -> return (p1 as Flowable<*>).timeout(2000L, TimeUnit.MILLISECONDS)
         24 -> return (p1 as Flowable<*>).timeout(2000L, TimeUnit.MILLISECONDS)
         25 -> return sz.F_2.m0(p1 as List<*>)
         26 -> return p1 as Boolean
         27 -> {
            val banner = p1 as Optional<*>
            return if (banner.isPresent) (banner.get() as BottomBanner).imageUrl else ""
         }
         // Caps the value at 4500, so 6000 becomes 4500 and 3000 stays 3000. The input must be a
         // Long, and an Int throws.
         28 -> return GalnoToViewModel.GalnoToItem(Math.min(p1 as Long, 4500L))
         else -> return (p1 as ProductExhibition).imageUrl ?: ""
      }
   }
}
