/*
 * Puts many unrelated one-argument transformations into one function object. The caseId fixed at
 * construction selects the branch that invoke runs. The input is cast to the type that branch
 * expects, so a mismatched input throws ClassCastException. Branches return flags, field reads,
 * filtered lists, a coupon stream, a configured dialog builder or a Firestore change pipeline. Any
 * caseId outside 0 to 28 behaves like case 15 and returns the ItemSelectionEvent value.
 */
package app.mapping

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import app.compose.TextMapper
import app.web.nav.ValueMapper
import app.content.mapping.PlayContentParam
import app.dialog6.AlertDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.listener.ConstantProvider
import app.model4.ReviewFeedInflater
import app.model7.BaseFeedBinding
import app.model7.ImageAsset
import app.model7.GalnoTo
import app.model7.ReviewMediaType
import app.rentenix.viewmodel.FirestoreMappingDispatcher
import app.rentenix.viewmodel.MappingFunctionAdapter
import app.ui.rx.RxFunctionAdapter
import category.Response2
import emailAuth.ConstantFunction
import com.google.firebase.firestore.DocumentSnapshot
import firestore.ListChangeEvent
import com.google.firebase.firestore.QuerySnapshot
import helpers.OptionalHelper
import java.util.Optional
import app.navigation5.NavDestination
import notification.settings.LiveNotificationSettingsModel
import operators.EmptyObservable
import operators.FilteredObservable
import operators.MappedObservable
import rx.Flowable
import selection.ItemSelectionEvent
import selection.SelectionEvent
import show.grip.data.api.responses.CommentListResponse
import show.grip.data.firestore.entity.GameStateFirestoreEntity
import show.grip.data.firestore.entity.LiveInfoFirestoreEntity
import show.grip.domain.model.Game
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.WelriViaModel
import show.grip.presentation.shared.view.ImmediateCouponView
import streams.DataFactory
import utils.OptionalMapUtils

/**
 * Single-argument mapper whose body is selected by [caseId].
 */
class MultiCaseMapper constructor(@JvmField val caseId: Int) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any? {
      when (this.caseId) {
         // True when at least one notice has non-empty content; an empty list gives false.
         0 -> return (p1 as List<NoticeInformation>).any { it.content.length > 0 }
         1 -> return (p1 as LiveNotificationSettingsModel).isShoppingEnabled
         // The cast is nullable, so a null first value passes through and a value that is not a
         // CharSequence throws.
         2 -> return (p1 as Pair<*, *>).first as CharSequence?
         3 -> {
            val group = p1 as ViewGroup
            val inflater: LayoutInflater = LayoutInflater.from(group.context)
            return ReviewFeedInflater.inflateReviewFeed(inflater, group)
         }
         4 -> return listOf(p1 as GameStateFirestoreEntity)
         5 -> {
            val textMapper = TextMapper(5)
            // An empty Optional stays empty, and if the wrapped mapper returns null, Optional.map
            // also yields empty.
            return (p1 as Optional<Any>).map(RxFunctionAdapter(0, textMapper))
         }
         6 -> return (p1 as GalnoTo).liveType
         7 -> {
            val detail = p1 as ReviewDetail
            // Keeps only IMAGE medias, in their original order, before taking each URL.
            val imageMedias = detail.medias.filter { it.contentMediaType == ReviewMediaType.IMAGE }
            return imageMedias.map { it.url }
         }
         8 -> return true
         9 -> {
            val pair = p1 as Pair<*, *>
            val isVisible = pair.first as Boolean
            val feed = pair.second as BaseFeedBinding
            val result: Flowable<*>
            // Emits one Coupon only when the feed is visible and not yet downloaded, and an empty
            // stream otherwise. The Coupon constructor takes title, couponId, description,
            // couponName, then false, which differs from the order of the reads above.
            if (isVisible && !feed.isDownloaded) {
               val description = feed.description
               val couponName = feed.couponName
               val title = feed.title
               val couponId = feed.couponId
               result = Flowable.just(ImmediateCouponView.Coupon(title, couponId, description, couponName, false))
            } else {
               val bufferSize = Flowable.BUFFER_SIZE
               result = EmptyObservable.INSTANCE
            }
            return result
         }
         // Zero and negative values give true.
         10 -> return (p1 as Int) <= 0
         11 -> {
            val builder = p1 as AlertDialogBuilder
            // Configures the builder in place and returns Unit, so the caller depends on this side
            // effect rather than on the result.
            builder.setTitleRes(ConstantFunction(2))
            builder.setMessageRes(ConstantProvider(0))
            builder.setButtonRes(ColorIdSupplier(0), false)
            return Unit
         }
         12 -> return (p1 as WelriViaModel).imageUrl.length > 0
         13 -> return (p1 as PlayContentParam).play
         14 -> {
            // An empty Optional and a null asset both yield "".
            val asset = OptionalMapUtils.getOrNull(p1 as Optional<*>) as ImageAsset?
            return asset?.imageUrl ?: ""
         }
         15 -> {
            val event: SelectionEvent = p1 as ItemSelectionEvent
            return event.value
         }
         16 -> return (p1 as CommentListResponse).maxCommentSeq
         17 -> return OptionalHelper.resolve(p1 as Optional<*>, "it")
         18 -> return !(p1 as Boolean)
         19 -> return true
         // True only for the Draw subtype.
         20 -> return (p1 as Game) is Game.Draw
         21 -> {
            // The cast still throws on a non-Boolean input even though the value is not used.
            p1 as Boolean
            return Unit
         }
         22 -> return Unit
         23 -> return (p1 as Pair<*, *>).second as Boolean
         // A null snapshot throws here, and toObject returns null when the document does not
         // exist.
         24 -> return (p1 as DocumentSnapshot?)!!.toObject(LiveInfoFirestoreEntity::class.java)
         25 -> {
            val snapshot = p1 as QuerySnapshot
            // Builds the pipeline over this snapshot's change list. Each change is filtered
            // through FirestoreMappingDispatcher(25, ValueMapper(18)), and the changes that pass
            // are mapped through MappingFunctionAdapter(24, TextMapper(25)).
            val changes: List<ListChangeEvent> = snapshot.documentChanges
            val source = DataFactory.create(changes)
            val valueMapper = ValueMapper(18)
            val filterAdapter = FirestoreMappingDispatcher(25, valueMapper)
            val filtered = FilteredObservable(source, filterAdapter)
            val textMapper = TextMapper(25)
            val mapAdapter = MappingFunctionAdapter(24, textMapper)
            return MappedObservable(filtered, mapAdapter)
         }
         26 -> return (p1 as Pair<*, *>).second as Bitmap?
         27 -> return (p1 as NavDestination) !is NavDestination.ExternalBrowser
         28 -> return Response2.INITIAL_CATEGORY
         else -> {
            val event: SelectionEvent = p1 as ItemSelectionEvent
            return event.value
         }
      }
   }
}
