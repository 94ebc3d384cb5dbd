/*
 * Converts one input into one output, with the conversion chosen by the integer given at
 * construction, so each instance always applies the same one of its 29 branches (0 to 27, plus a
 * fallback). Each branch casts its untyped argument to the type it expects, so passing any other
 * type throws ClassCastException. Most branches derive a Boolean, string or model object from
 * fields of their input. A few only write a log line or set up a dialog or inflated view and
 * return Unit or the binding. Any constructor value outside 0 to 27 reaches the fallback, which
 * expects a Boolean.
 */
package app.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.binder.BindModelFactory
import app.convert.toOptional
import dialog.ConfirmDialogBuilder
import app.dialog.color.ButtonColorFunction
import app.dialog.text.ButtonTextFunction
import app.factory.holder.ViewStateMapper
import app.filter.BrightnessFilterDomain
import app.firestore.FirestoreDocument
import app.flip.FlipEncoderArgs
import timber.log.Timber as Logger
import app.main.navigation.AppContextHolder
import app.main.navigation.LoadMoreType
import app.main.navigation.asDurationString
import app.model4.ThreeStringState
import app.model7.ContentExhibition
import app.model7.RenteNix
import app.navigation5.NavDestination
import adapter.BindingModelListAdapter
import app.ui.binding.PagerBinding5
import app.ui.contract.DetailMode
import app.ui.flipper.DepthPageTransformer
import app.ui.touch.NestedScrollTouchIntercetor
import booster.domain.BoosterBannerDomain
import co.dalleno.booster.ui.banner.model.BoosterBannerType
import com.google.firebase.auth.AuthResult
import com.google.firebase.firestore.FirebaseFirestoreException
import show.grip.data.api.responses.CommentListResponse
import show.grip.data.database.views.GalnoToView
import show.grip.data.firestore.entity.TimeDealFirestoreEntity
import show.grip.domain.model.SearchRegistrableKeyword
import show.grip.domain.model.ranking.GripperRanking
import show.grip.presentation.filtercontrol.FilterWithIntensity
import java.util.Optional

class MapperFunction(val arity: Int) : Function1<Any?, Any?>{
  override fun invoke(p1: Any?) : Any? {
  when(arity){
 0 -> {
                val j = p1 as ContentExhibition
                // False for both a null and an empty URL, so callers only get true when there is
                // text to load.
                return !(j.imageUrl.isNullOrEmpty())
            }
 1 -> {
                val h = p1 as GripperRanking
                // A null description becomes an empty string, so callers always receive a non-null
                // String.
                return h.description ?: ""
            }
 2 -> {
                val b = p1 as NavDestination
                return b is NavDestination.ExternalBrowser
            }
 3 -> {
                val (first, second) = p1 as Pair<*, *>
                val bannerDomain = first as BoosterBannerDomain
                // The banner counts as current only when the second value is non-blank and equals
                // the banner id. For example, id "b1" paired with "b1" gives true, while a blank
                // string gives false even if the id is blank too.
                val isCurrentDebuggableBanner = (second as String).isNotBlank() && bannerDomain.id == second
                return BoosterBannerType.fromDomain(bannerDomain, isCurrentDebuggableBanner)
            }
 4 -> {
                val l = p1 as ViewGroup
                return LayoutInflater.from(l.context).let {
                    // The binding is inflated against the parent for layout parameters but not
                    // attached to it (the false argument), leaving attachment to the caller.
                    PagerBinding5.inflate(it, l, false).apply {
                        val nestedAdapter = BindingModelListAdapter().apply {
                            // The adapter must know how to bind ThreeStringState items before any
                            // are submitted, so registration happens before it is assigned to the
                            // pager.
                            registerBindingModel(ThreeStringState::class.java, BindModelFactory(7))
                        }
                        pager.apply {
                            adapter = nestedAdapter
                            setPageTransformer(DepthPageTransformer())
                        }
                        (pager.children.first() as RecyclerView).setHasFixedSize(true)
                        (pager.getChildAt(0) as? RecyclerView)
                            ?.addOnItemTouchListener(NestedScrollTouchIntercetor())
                    }
                }
            }
 5 -> {
                val g = p1 as AuthResult
                Logger.tag("LiveFirestoreDataSource")
                // Timber applies the tag set just above to this next log call only, so the tag
                // call must come first.
                Logger.d("Firebase signInWithCustomToken uid : ${g.user?.uid}")
                return Unit
            }
 6 -> {
                val e = p1 as Throwable
                Logger.tag("LiveFirestoreDataSource")
                // The wrapped exception carries the Firestore error code when the cause is a
                // FirebaseFirestoreException, and "null" in the message otherwise, while keeping
                // the original throwable as its cause.
                Logger.e(RuntimeException("receivedCoupon error : ${(e as? FirebaseFirestoreException)?.code}", e))
                return Unit
            }
 7 -> {
                return (p1 as FirestoreDocument).toObject(TimeDealFirestoreEntity::class.java).toOptional()
            }
 8 -> {
                val g = p1 as FilterWithIntensity
                return BrightnessFilterDomain(g.intensity)
            }
 9 -> {
                val (isForward, isRepeat) = p1 as Pair<*, *>
                return FlipEncoderArgs(isForward as Boolean, isRepeat as Boolean)
            }
 10 -> {
                return Unit
            }
 11 -> {
                val u = p1 as ConfirmDialogBuilder
                u.negativeButton(ButtonTextFunction(2))
                u.cancelButtonTextColor(ButtonColorFunction(0), false)
                return Unit
            }
 12 -> {
                val j = p1 as Optional<Any>
                val mapper: (Any?) -> Any? = ViewStateMapper(15)
                // Optional.map yields an empty Optional when the input is empty or the mapper
                // returns null.
                return j.map(mapper)
            }
 13 -> {
                val n = p1 as RenteNix
                return !n.notice.isNullOrEmpty()
            }
 14 -> {
                val l = p1 as Optional<*>
                return l.isPresent
            }
 15 -> {
                val s = p1 as GalnoToView
                Logger.tag("GalnoToRepositoryImpl")
                Logger.d("galnoToView : $s")
                return Unit
            }
 16 -> {
                val s = p1 as CommentListResponse
                return s.minCommentSeq
            }
 17 -> {
                val (isCheck, isTutorialViewed) = p1 as Pair<*, *>
                // True only when the check flag is false and the tutorial has been viewed. For
                // example, (false, true) gives true and (true, true) gives false.
                return !(isCheck as Boolean) && isTutorialViewed as Boolean
            }
 18 -> {
                val (isSuccess, data) = p1 as Pair<*, *>
                val keywords = data as List<*>
                // The short-circuit stops at an empty list, so the first element is read only when
                // one exists. Only that first keyword decides the result.
                return isSuccess as Boolean && keywords.isNotEmpty() && (keywords[0] as SearchRegistrableKeyword).registrable
            }
 19 -> {
                val e = p1 as Long
                // longer than 30 minutes
                return e > 1800000L
            }
 20 -> {
                return Unit
            }
 21 -> {
                return LoadMoreType.MORE
            }
 22 -> {
                val l = p1 as Long
                return l.asDurationString(false)
            }
 23 -> {
                // A fresh random element is picked on each call, so repeated calls can return
                // different drawables.
                return AppContextHolder.drawables.value.random()
            }
 24 -> {
                val (isTransProductSetting, product, coupon) = p1 as Triple<*, *, *>

                // With the setting off the mode is GONE whatever the Optionals hold. With it on,
                // SHOW_SIMPLE is chosen only when both product and coupon are empty, and
                // SHOW_DETAIL when either is present.
                return if (!(isTransProductSetting as Boolean)){
                    DetailMode.GONE
                }else{
                    if (!(product as Optional<*>).isPresent && !(coupon as Optional<*>).isPresent) DetailMode.SHOW_SIMPLE else DetailMode.SHOW_DETAIL
                }
            }
 25 -> {
                val a = p1 as Optional<*>
                return a.isPresent
            }
 26 -> {
                val f = p1 as CharSequence
                return f.toString()
            }
 27 -> {
                val (_, occur) = p1 as Pair<*, *>
                // Gives the time left until the occurrence, in the same units as
                // currentTimeMillis. For example, an occurrence 5000 ms in the future gives 5000,
                // and one already past gives a negative number.
                return (occur as Number).toLong() - System.currentTimeMillis()
            }
 else ->{
                val e = p1 as Boolean
                return !e
            }
  }
  }
}
