/*
 * Groups many small unrelated functions in one callable class, picking the branch from the kind
 * fixed at construction. Each branch casts the single untyped input to the type it expects. A
 * mismatched input ends in a cast failure. The branches do pair arithmetic, negation, binding
 * inflation, stream shaping, optional mapping, field reads and error logging.
 */
package app.ui.lambda

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import app.dispatch2.ErrorRelay
import app.location.LocationAttributeMapperHolder
import app.mappers.LiveSysInfoMapperHolder
import app.model7.AuthUser
import app.model7.ContentAndUserEntry
import app.model7.ContentProfile
import app.model7.Live
import app.model7.GalnoTo
import app.model7.RenteNix
import app.model7.TagItem
import shopping.ShoppingInfo
import adapter.BindingModelListAdapter
import app.ui.binding.ReviewBaseBinding
import app.ui.binding.SimpleListBinding
import app.ui.model.OptionalHolder
import timber.log.Timber as Logger
import co.dalleno.common.ui.widget.player.VideoPlayerView
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import show.grip.presentation.galnoto.GalnoToItem
import show.grip.presentation.galnoto.GalnoToPhase
import java.util.Optional
import java.util.concurrent.TimeUnit

class ItemBinderList(
	val kind: Int,
): (Any?) -> Any? {
	override fun invoke(o: Any?): Any? {
		when (kind) {
			0 -> return Unit
			// Adds the pair's parts unless the second is zero, so (3, 4) gives 7 and (3, 0) gives
			// 0.
			1 -> return (o as Pair<Int, Int?>)
				.let { (lhs, rhs) -> if (rhs != 0) rhs!! + lhs else 0 }
			2 -> return (o as Boolean).not()
			// Returns the inflated binding itself, not the list, since apply yields its receiver;
			// the binding is not attached to the group here.
			3 -> return (o as ViewGroup)
				.let { group ->
					SimpleListBinding.inflate(
						LayoutInflater.from(group.context),
						group,
						false
					).apply {
						val adapter = BindingModelListAdapter()
						adapter.registerBindingModel(
							OptionalHolder::class.java,
							ErrorRelay(14)
						)
						itemList.adapter = adapter
						itemList
							.apply {
								setHasFixedSize(true)
								itemAnimator = null
								// Snaps scrolling so one item settles in view at a time, like
								// pages.
								PagerSnapHelper().attachToRecyclerView(this)
							}
					}
				}
			4 -> return (o as ViewGroup)
				.let { ReviewBaseBinding.inflate(LayoutInflater.from(it.context), it, false) }
			// Shifts each item two seconds later; this delay overload passes errors on without
			// waiting.
			5 -> return (o as Flowable<*>)
				.delay(2000, TimeUnit.MILLISECONDS)
			6 -> return (o as GalnoToPhase) == GalnoToPhase.CONNECTED
			7 -> return (o as GalnoTo).live
			8 -> return (o as Optional<Any?>).map(LocationAttributeMapperHolder(9))
			9 -> return Unit
			10 -> return (o as AuthUser).active
			11 -> return (o as RenteNix).punished
			12 -> return (o as ShoppingInfo).pointAmount.toString()
			13 -> return (o as List<String>).map { TagItem(it) }
			14 -> return (o as List<*>).isNotEmpty()
			15 -> return (o as Optional<*>).let {
				if (it.isPresent) {
					(it.get() as VideoPlayerView.Holder).states
						.hide()
						.distinctUntilChanged()
				} else Observable.just(VideoPlayerView.State.Empty)
			}
			16 -> return (o as List<ContentAndUserEntry>).map { it.content.contentKeyWithCover }
			17 -> return (o as Live).let {
				ContentProfile(it.liveId, true, it.owner.userId, it.tagList, it.categoryNameList)
			}
			18 -> return (o as Pair<*, Boolean?>).second!!
			19 -> return (o as Optional<Any?>).map(LiveSysInfoMapperHolder(17))
			20 -> return (o as Throwable?)
				.let {
					// Timber applies this tag only to the next log call, so it must come right
					// before e.
					Logger.tag("BottomBannerViewModel")
					Logger.e(it)
					Unit
				}
			21 -> return (o as GalnoToItem.GalnoToItemHolder).value()
			22 -> return (o as GalnoTo).live.isRecordType()
			else -> return o as Optional<*>
		}
	}

}
