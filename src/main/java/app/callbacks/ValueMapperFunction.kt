/*
 * Maps one input value to one output, with the mapping chosen by the integer given at
 * construction: branches 0 to 26, and a fallback for any other value that expects a Reservation.
 * Each branch casts its untyped argument, so a mismatched input throws ClassCastException. Most
 * branches read a field or test a condition. Others build a string, binding, Flowable, Single or
 * navigation destination. Branch 1 casts to ExternalBrowser, so it is meant to follow a filter
 * such as branch 2 of MapperFunction, while branch 21 keeps the opposite set of destinations.
 */
package app.callbacks

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.convert.getOrNull
import app.data.DataFactory
import app.model7.BannerEntry
import app.model7.BidirectionalList
import app.model7.ContentExhibition
import app.model7.KeyedItem
import app.model7.GalnoTo
import app.model7.RenteNix
import app.navigation5.NavDestination
import app.ui.binding.AvatarBinding
import ui.state.PreviewStatus
import billing.consume.CallbackHub
import billing.consume.ConnectionHolder
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import show.grip.data.database.entities.CommentEntryListInfoEntity
import show.grip.data.firestore.entity.MetaBulkFirestoreEntity
import show.grip.domain.model.BandBanner
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.Reservation
import show.grip.domain.model.ShareData
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.shared.view.TimeDealTimerView
import java.util.Optional

class ValueMapperFunction(val arity: Int) : Function1<Any?, Any?>{
  override fun invoke(p1: Any?) : Any? {
  when(arity){
 0 -> {
                val a = p1 as ContentExhibition
                // Joins width and height as a ratio string, for example 16 and 9 give "16:9".
                return "${a.imageWidth}:${a.imageHeight}"
            }
 1 -> {
                val j = p1 as NavDestination
                return (j as NavDestination.ExternalBrowser).uri.toString()
            }
 2 -> {
                val l = p1 as ViewGroup
                return LayoutInflater.from(l.context).let {
                    AvatarBinding.inflate(it, l, false)
                }
            }
 3 -> {
                val h = p1 as MetaBulkFirestoreEntity
                return (h.l?.let {
                    likes -> DataFactory.flowableOf(likes)
                }
                ?: Flowable.empty())
            }
 4 -> {
                val p = p1 as Optional<Any>
                val mapper: (Any?) -> Any? = StateMapperFunction(4)
                // An empty Optional stays empty without calling the mapper.
                return p.map(mapper)
            }
 5 -> {
                val o = p1 as Boolean

                return o
            }
 6 -> {
                val d = p1 as GalnoTo
                return "${d.productCount}"
            }
 7 -> {
                val f = p1 as Optional<*>
                return f.isPresent
            }
 8 -> {
                val s = p1 as ConnectionHolder
                // Single.create runs its source once for each subscriber, so nothing happens until
                // the returned Single is subscribed.
                return Single.create(CallbackHub(s, 0))
            }
 9 -> {
                val d = p1 as Optional<*>
                return d.getOrNull() as TimeDealTimerView.TimerState?
            }
 10 -> {
                val (first, second) = p1 as Pair<*, *>
                return second.let{
                    val i = first as Int
                    val l = second as List<BannerEntry>
                    // The index wraps around the list size. For example, index 7 over three
                    // banners selects the one at position 1. An empty list makes the remainder
                    // divide by zero and throw ArithmeticException.
                    l.get(i % l.size).bannerId
                }
            }
 11 -> {
                val n = p1 as RenteNix
                return !n.notice.isNullOrEmpty()
            }
 12 -> {
                val h = p1 as List<*>
                return h.map {
                    k -> (k as ContentEntry).contentKeyWithCover
                }
            }
 13 -> {
                val t = p1 as CommentEntryListInfoEntity
                return t.commentCount
            }
 14 -> {
                val y = p1 as CharSequence
                return y.length
            }
 15 -> {
                val a = p1 as PreviewStatus
                return a is PreviewStatus.Error
            }
 16 -> {
                val c = p1 as List<*>
                return c.any()
            }
 17 -> {
                val x = p1 as ShareData
                return NavDestination.ContentShareDialog(x)
            }
 18 -> {
                val (first, second) = p1 as Pair<*, *>
                // Compares with equals, so true means the item's key differs from the given value.
                // A null second value gives true for any non-null key.
                return (first as KeyedItem).key != second
            }
 19 -> {
                val state = p1 as Lifecycle.State
                // True only for RESUMED, the highest state below which isAtLeast returns false, so
                // STARTED gives false.
                return state.isAtLeast(Lifecycle.State.RESUMED)
            }
 20 -> {
                val s = p1 as String
                return s.filter {
                    // Keeps only letters and digits, for example "a-b 1" becomes "ab1".
                    c -> c.isLetterOrDigit()
                }
            }
 21 -> {
                val m = p1 as NavDestination
                return m !is NavDestination.ExternalBrowser
            }
 22 -> {
                val f = p1 as Optional<*>
                // Optional.get throws NoSuchElementException on an empty Optional, so only present
                // values should reach this branch.
                return f.get() as BandBanner
            }
 23 -> {
                val gen = p1 as GalnoToViewModel.GalnoToItem
                return gen.itemKey()
            }
 24 -> {
                val buf = p1 as String
                // Whitespace-only text such as "  " gives false, as does the empty string.
                return !buf.isBlank()
            }
 25 -> {
                val g = p1 as Optional<*>
                // An empty Optional yields null here rather than throwing, unlike branch 22.
                return g.getOrNull() as Parcelable?
            }
 26 -> {
                val g = p1 as BidirectionalList
                return g.maxCursor
            }
 else ->{
                val r = p1 as Reservation
                return r.saleableProductIds
            }
  }
  }
}
