/*
 * Implements one untyped Function1 whose behaviour is chosen by the constructor's kind, so a
 * single class can stand in for many small lambdas. Each invoke casts its argument to the type its
 * branch expects. It then returns a derived value, a newly built view binding, or Unit. Passing
 * the wrong argument type for a kind throws ClassCastException at the cast. Any kind outside 0 to
 * 27 falls to the else branch, which expects a Boolean.
 */
package app.grip.callbacks

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.bridge2.BindingFunctionAdapter
import app.bridge2.ResourceIdProvider
import app.convert.getOrNull
import app.convert.toOptional
import app.dispatch5.ColorIdSupplier
import app.dispatch5.DimenIdSupplier
import timber.log.Timber as Logger
import app.main.navigation.IdRoute
import app.main.navigation.LoadMoreType
import app.model4.ContentCardModel
import app.model4.ContentConstants
import app.model4.ContentMediaInfoModel
import app.model4.ContentRefreshModel
import app.model4.RecommendUserFunctionRef
import app.model7.ContentAndUserEntry
import app.model7.LimitQuantity
import app.model7.Like
import app.model7.Live
import app.model7.LiveCoupon
import app.model7.RenteNix
import app.recycler.touch.TouchInterceptListener
import app.shorts.model.ShortsPlayerState
import adapter.BindingModelListAdapter
import app.ui.binding.ListOnlyBinding
import app.ui.callbacks.ReceiverFunctionAdapter
import dialog.ConfirmDialogBuilder
import app.util.StringConcatHelper
import app.util.booleans.orFalse
import show.grip.data.api.responses.CommentListResponse
import show.grip.data.database.views.GalnoToView
import show.grip.domain.model.BandBanner
import show.grip.domain.model.ReviewDetail
import java.util.Optional

/**
 * Kind is fixed at construction, so every call on an instance runs the same branch.
 */
class UiLambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as RenteNix).tagList.joinToString(", ")
        1 -> (p1 as Like).count
        // True only when the stock count is exactly zero, so a negative count yields false.
        2 -> (p1 as LimitQuantity).let { limitQuantity ->
            limitQuantity.stockCount == 0
        }
        // Builds a list binding with attachToRoot false, so the caller must add the returned
        // binding's root itself, and the parent only supplies layout parameters.
        3 -> (p1 as ViewGroup).let { parent ->
            val inflater = LayoutInflater.from(parent.getContext())
            val nonActivityScrollantChildCallbacks = ContentConstants

            val binding = ListOnlyBinding.inflate(inflater, parent, false).apply {
                // All three binders wrap the same ContentConstants object, and the adapter picks
                // one by the item's model class.
                itemList.adapter = BindingModelListAdapter().apply {
                    registerBindingModel(ContentMediaInfoModel::class.java, BindingFunctionAdapter(nonActivityScrollantChildCallbacks, 1))
                    registerBindingModel(ContentCardModel::class.java, RecommendUserFunctionRef(nonActivityScrollantChildCallbacks, 0))
                    registerBindingModel(ContentRefreshModel::class.java, ReceiverFunctionAdapter(nonActivityScrollantChildCallbacks, 2))
                }
                val touchListener = TouchInterceptListener()

                itemList.addOnItemTouchListener(touchListener)
            }

            binding
        }
        // The copy changes only isPlayWhenReady and leaves the incoming state untouched.
        4 -> (p1 as ShortsPlayerState).copy(isPlayWhenReady = false)
        5 -> (p1 as Long).let { userId ->
            IdRoute.create(userId, false)
        }
        6 -> (p1 as Long).toString()
        7 -> (p1 as Throwable?).let {
            Unit
        }
        // Both an empty Optional and a null isLive end up as false through orFalse.
        8 -> ((p1 as Optional<*>).getOrNull() as ReviewDetail.Product?).let { reviewProduct ->
            reviewProduct?.isLive
        }.orFalse()
        9 -> (p1 as Live).title
        // get() throws NoSuchElementException when the Optional is empty.
        10 -> (p1 as Optional<*>).get() as LiveCoupon
        11 -> (p1 as ConfirmDialogBuilder).let { builder ->
            builder.title(ColorIdSupplier(2))
            builder.content(ResourceIdProvider(3))
            builder.positiveButton(DimenIdSupplier(2), false)
            Unit
        }
        12 -> Unit
        13 -> (p1 as List<*>).isNotEmpty()
        14 -> LoadMoreType.MORE
        15 -> (p1 as Throwable?).let { throwable ->
            val logTree = Logger.Forest

            // Timber's tag applies only to the next log call, so it must come right before d.
            logTree.tag("RenteNixInfoManager")
            logTree.d("exception : $throwable")
            Unit
        }
        16 -> (p1 as CommentListResponse).minCommentSeq
        17 -> (p1 as GalnoToView).galnoToEntity.region.toOptional()
        // An empty Optional becomes null rather than an empty list.
        18 -> (p1 as Optional<List<*>>).orElse(null)
        19 -> LoadMoreType.MORE
        20 -> (p1 as List<ContentAndUserEntry>).map { contentAndUserEntry ->
            contentAndUserEntry.content.contentKeyWithCover
        }
        // An empty Optional maps to -1 and gives false, 3 gives true, and 6 gives false.
        21 -> (p1 as Optional<Int>).let { videoId ->
            videoId.orElse(-1) in 1..5
        }
        22 -> !(p1 as Boolean)
        23 -> (p1 as Boolean)
        // The !! throws if the list is null, and indexOf compares items with equals.
        24 -> (p1 as Pair<*, *>).let { (adapter, item) ->
            val position = (adapter as ArrayList<Parcelable?>?)!!.indexOf(item as Parcelable?)

            // Falls back to the first position when the item is not in the list
            if (position >= 0) position else 0
        }
        // An empty Optional short-circuits to false before get(), so get() is never reached when
        // empty, and a present banner with displayDayTerm -1 is also false.
        25 -> (p1 as Optional<*>).let { bandBanner ->
            bandBanner.isPresent && (bandBanner.get() as BandBanner).displayDayTerm != -1
        }
        26 -> StringConcatHelper.fromOptional(p1 as Optional<*>, "it")
        // Only the space character counts, so tabs or other whitespace give false.
        27 -> (p1 as CharSequence).contains(" ")
        else -> (p1 as Boolean)
    }
}
