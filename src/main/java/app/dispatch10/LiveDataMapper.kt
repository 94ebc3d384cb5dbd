/*
 * Turns one untyped value into another, choosing the conversion by the selector given at
 * construction, so one class can stand in for many Function1 lambdas. invoke casts its argument to
 * the type the chosen case expects, so any other type fails with ClassCastException. Cases read
 * properties, test predicates, inflate view bindings without attaching them, map Optionals, log
 * Firestore results and errors, configure a dialog, and build a Flowable from time slots. Cases
 * run only for their side effects return Unit.
 */
package app.dispatch10

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.form.AuthRequestType
import app.live.callbacks.ConstantSupplier
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.FirebaseFirestoreException
import app.convert.getOrNull
import app.convert.toOptional
import databinding.ContentBinding
import app.ui.binding.DetailBaseBinding
import app.dialog6.AlertDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.zalvofen.GalnoToMapper
import app.handlers.KindMapper
import io.reactivex.rxjava3.kotlin.toFlowable
import timber.log.Timber as Logger
import app.main.navigation.LoadMoreType
import app.model7.TimeDeal
import app.galnoto.viewmodel.MappingFunction
import navigation.Destination
import app.rentenix.viewmodel.CallbackDispatcher
import profile.live.ProfileLiveScheduleItem
import query.FlowableWrapper
import app.compose.StringResourceProvider
import shopping.ShoppingInfo
import show.grip.data.firestore.entity.GameStateFirestoreEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.BandBanner
import show.grip.domain.model.GroupPurchase
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.beltefen.model.BelteFenImage
import app.channel.support.ViewScrollFunction
import ui.rx.MapFunction
import app.usecase.ResultPairAdapter
import app.usecase.ZipCombiner
import java.util.Optional

/**
 * selector is checked on each call; values above 28 or below 0 all reach the else branch.
 */
class LiveDataMapper(val selector:Int) : Function1<Any?, Any?>{

    override operator fun invoke(p0:Any?) : Any? {
        when (selector) {
            0 -> return (p0 as Destination.ExternalBrowser).uri.toString()
            1 -> {
                return (p0 as AuthRequestType).equals(AuthRequestType.REQUEST)
            }
            // True for zero or negative values: 0 gives true, 5 gives false.
            2 -> return (p0 as Long).compareTo(0.toLong()) <= 0
            3 -> {
                val group = p0 as ViewGroup
                // Passing false for attachToRoot leaves adding the view to the parent to the
                // caller.
                return ContentBinding.inflate(
                    LayoutInflater.from(group.context), group, false
                ).also {
                    with(it.footerLayout) {
                        // -1 and -2 are ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, so
                        // the footer spans the parent width and wraps its height.
                        this.layoutParams.width = -1
                        this.layoutParams.height = -2
                    }
                }
            }
            4 -> {
                val group = p0 as ViewGroup
                return DetailBaseBinding.inflate(
                    LayoutInflater.from(group.context),
                    group,
                    false
                )
            }
            // A message without a game passes null to toOptional instead of calling fromFirestore.
            5 -> return (p0 as MessageFirestoreEntity).game?.let {
                GameStateFirestoreEntity.fromFirestore(
                    it
                )
            }.toOptional()
            6 -> {
                val list = p0 as List<*>?
                Logger.tag("LiveFirestoreDataSource")
                // The cast accepts a null list, but the !! then throws NullPointerException.
                Logger.d("lastMessages ${list!!.joinToString(", ")}")
                return Unit
            }
            7 -> {
                val error = p0 as Throwable?
                Logger.tag("LiveFirestoreDataSource")
                // Only Firestore exceptions report a code; any other error logs null for it while
                // still attaching the throwable as the cause.
                Logger.e(
                    RuntimeException(
                        "allMessageForAdmin error : ${if (error is FirebaseFirestoreException) error.code else null}",
                        error
                    )
                )
                return Unit
            }
            8 -> return (p0 as Optional<*>).map(MapFunction(GalnoToMapper(5)))
            9 -> {
                with(p0 as AlertDialogBuilder) {
                    this.setTitle(StringResourceProvider(2))
                    this.setMessage(ConstantSupplier(0))
                    this.setColor(ColorIdSupplier(0), true)
                }
                return Unit
            }
            10 -> return (p0 as Optional<*>).map(MappingFunction(0, KindMapper(8)))
            // get throws NoSuchElementException on an empty Optional.
            11 -> return (p0 as Optional<*>).get() as GroupPurchase
            12 -> {
                val product = (p0 as Optional<*>).getOrNull() as ReviewDetail.ReviewProduct?
                val imageUrl = product?.imageUrl
                // True only for a present product with a non-blank URL; an absent product, a null
                // URL or a whitespace-only URL gives false.
                return !(imageUrl == null || imageUrl.isBlank())
            }
            13 -> {
                p0 as Throwable?
                return Unit
            }
            14 -> return (p0 as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
            15 -> return (p0 as List<*>).size > 1
            16 -> {
                val pair = p0 as Pair<*, *>
                // Equals first || !second: only (false, true) gives false.
                return !(!(pair.first as Boolean) && (pair.second as Boolean))
            }
            17 -> return (p0 as ShoppingInfo).wishProductCount.toString()
            18 -> return (p0 as BelteFenImage).uri
            // Same check as case 14.
            19 -> return (p0 as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
            20 -> return (p0 as Boolean)
            21 -> return (p0 as Boolean)
            // Example: slots ending at 100, 200 and 300 with the clock at 250 keep only the 300
            // slot; at 400 the last slot is still kept. An empty list still yields the seed pair
            // of two empty Optionals, since reduce with a seed emits the seed when no items
            // arrive.
            22 -> {
                val times = p0 as List<*>
                // Keeps the slots that have not ended yet, and always the last one
                return times.filterIndexed { index, time ->
                    (time as TimeDeal.TimeSlot).end >= System.currentTimeMillis() || index == times.size - 1
                }.toFlowable()
                    .reduce(
                        Pair(Optional.empty<Any>(), Optional.empty<Any>()),
                        ResultPairAdapter(ZipCombiner(0))
                    )
                    .toFlowable()
                    .flatMap(FlowableWrapper(18, CallbackDispatcher(28)))
            }
            23 -> {
                p0 as ProfileLiveScheduleItem
                return Unit
            }
            24 -> return ViewScrollFunction.concat(
                p0 as Optional<*>,
                "it"
            )
            25 -> {
                val change = p0 as DocumentChange
                return change.document.toObject(MessageFirestoreEntity::class.java)
            }
            // An empty Optional gives null.
            26 -> return (p0 as Optional<*>).orElse(null) as BandBanner?
            27 -> {
                p0 as Boolean
                return Unit
            }
            28 -> {
                p0 as Unit
                // Every Unit input maps to the same LoadMoreType.MORE.
                return LoadMoreType.MORE
            }
            else -> {

                return (p0 as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
            }
        }
    }
}
