/*
 * Adapts thirty small stream and UI mappings to one `Function1`, chosen by `caseIndex`. The
 * mappings include boolean tests and negations, text trimming and measuring, Optional unwrapping,
 * Firestore decoding and logging, and view-binding inflation. Some branches build RxJava sources
 * that delay a value, such as a 300 ms timer or a wait until a deal period ends. Every branch
 * casts the argument to its expected type, and a mismatch throws `ClassCastException`.
 */
package app.dispatch8

import app.ui.binding.AvatarTextBinding
import app.ui.binding.HeaderBinding
import app.model7.ActivatedProduct
import app.model7.LikeIcon
import app.model7.TimeDeal
import app.main.navigation.LoadMoreType
import app.main.navigation.ContentSources
import app.main.navigation.ValueConverter
import app.common2.DensityUtils
import app.convert.getOrNull
import camera.CameraFacing
import app.firestore.ListChangeEvent
import timber.log.Timber as Logger
import app.mapping.ValueSelector
import app.product.ProductCardItem
import app.recycler.adapter.TypedItemAdapter
import app.recycler.binder.ItemBinders
import app.shorts.model.ShortsPlayerState
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.AnimationConstants
import app.recycler.spacing2.PlayerConstants2
import app.util.FormatUtils
import shopping.ShoppingInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.google.firebase.firestore.FirebaseFirestoreException
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import java.util.Optional
import java.util.concurrent.TimeUnit
import show.grip.data.firestore.entity.GameStateFirestoreEntity
import show.grip.data.firestore.entity.LiveUserBadgesFirestoreEntity
import show.grip.data.firestore.entity.MetaBulkFirestoreEntity
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.UserBadge
import show.grip.presentation.game.GameWord

/**
 * Any `caseIndex` outside 0 to 28 falls to the last branch, which splits a string into
 * one-character letters.
 */
class MappingFunction(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? =
        when (caseIndex) {
            0 -> it as Boolean
            1 -> (it as Int) != 0
            // Emits a single `INITIAL` load request for true; false completes with no items.
            2 -> if (it as Boolean) Flowable.just(LoadMoreType.INITIAL) else Flowable.empty<LoadMoreType>()
            3 -> (it as CharSequence).trim().toString()
            // Gives the milliseconds left until the pair's second value. For example, a value of
            // now plus 5000 gives 5000, and a past time gives a negative number.
            4 -> { val pair = it as Pair<*, *>; (pair.component2() as Long) - System.currentTimeMillis() }
            5 -> { val parent_ = it as ViewGroup; AvatarTextBinding.inflate(LayoutInflater.from(parent_.context), parent_, false) }
            6 -> {
                val parent = it as ViewGroup
                val binding = HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val gridBinding = binding.productGridViewBinding
                // Removing the item animator stops change animations in the product grid.
                gridBinding.recyclerView.itemAnimator = null
                val adapter = TypedItemAdapter()
                adapter.register(ProductCardItem::class.java, ItemBinders(8))
                val recyclerView = gridBinding.recyclerView
                recyclerView.adapter = adapter
                val spacing = ItemSpaceResolver()
                // Within the first resolver, neighbouring items of different classes get the
                // default spacing, and two `AnimationConstants` items get 20dp.
                spacing.setSpacing(PlayerConstants2::class.java, AnimationConstants::class.java, GridSpacingItemDecoration.DEFAULT_SPACING)
                spacing.setSpacing(AnimationConstants::class.java, PlayerConstants2::class.java, GridSpacingItemDecoration.DEFAULT_SPACING)
                spacing.setSpacing(AnimationConstants::class.java, AnimationConstants::class.java, GridSpacingItemDecoration.Spacing(DensityUtils.dpToPx(20f)))
                val secondarySpacing = ItemSpaceResolver()
                // The second resolver uses 4dp between mixed neighbours and 8dp between two
                // `AnimationConstants` items; both resolvers go to the decoration below.
                secondarySpacing.setSpacing(PlayerConstants2::class.java, AnimationConstants::class.java, GridSpacingItemDecoration.Spacing(DensityUtils.dpToPx(4f)))
                secondarySpacing.setSpacing(AnimationConstants::class.java, PlayerConstants2::class.java, GridSpacingItemDecoration.Spacing(DensityUtils.dpToPx(4f)))
                secondarySpacing.setSpacing(AnimationConstants::class.java, AnimationConstants::class.java, GridSpacingItemDecoration.Spacing(DensityUtils.dpToPx(8f)))
                recyclerView.addItemDecoration(SpacingItemDecoration(spacing, secondarySpacing, false))
                binding
            }
            7 -> (it as ShortsPlayerState).copy(isCoverImageVisible = true)
            // `Optional.get` throws `NoSuchElementException` when empty, so this branch expects a
            // present game state.
            8 -> (it as Optional<*>).get() as GameStateFirestoreEntity
            // Only a `FirebaseFirestoreException` adds its error code to the message; any other
            // error logs the text "null" there, with the error kept as the cause.
            9 -> { val error = it as Throwable?; Logger.tag("LiveFirestoreDataSource"); Logger.e(RuntimeException("liveState error : ${if (error is FirebaseFirestoreException) error.code else null}", error)); Unit }
            10 -> (it as ListChangeEvent).document.toObject(MetaBulkFirestoreEntity::class.java) as MetaBulkFirestoreEntity
            11 -> { val change = it as ListChangeEvent; Logger.tag("LiveFirestoreDataSource"); Logger.d("putInCart ${change.document.getData()}"); Unit }
            12 -> (it as CameraFacing) == CameraFacing.FRONT
            13 -> !(it as ReviewDetail).isRequestedLive()
            // True is delayed by 300 ms before it is emitted; false is emitted at once.
            14 -> if (it as Boolean) Observable.timer(300L, TimeUnit.MILLISECONDS).map { true } else Observable.just(false)
            // An empty Optional gives 0; otherwise the value goes through selector 18.
            15 -> { val selector = ValueSelector(18); (it as Optional<*>).map { value -> selector.invoke(value) }.orElse(0) as Int }
            16 -> !(it as Boolean)
            17 -> { Logger.tag("RenteNixInfoManager"); Logger.d("galnoToStreamInfo getLikes received : $it"); Unit }
            // The value passed to `wrap` is null when the Optional is empty or the product has no
            // type.
            18 -> FormatUtils.wrap(((it as Optional<*>).getOrNull() as ActivatedProduct?)?.type?.isFlash())
            19 -> (it as List<LikeIcon>).map { icon -> icon.imageUrl }
            20 -> (it as ContentSources) != ContentSources.NO_TOUCH
            21 -> (it as ShoppingInfo).recommendedRelatedProducts != null
            // A null badge list stays null instead of becoming an empty list.
            22 -> (it as LiveUserBadgesFirestoreEntity).badges?.map { code -> UserBadge.fromCode(code) }
            23 -> (it as CharSequence).length
            24 -> it as Boolean
            25 -> { val pair = it as Pair<*, *>; val session = pair.first as VideoPlayerView.PlayerSession; val isFromVisibilityUpdate = pair.second as Boolean; session.visibilityUpdateSubject.onNext(isFromVisibilityUpdate); Unit }
            26 -> ValueConverter.fromLong(it as Long, false)
            27 -> !(it as Boolean)
            // With a period present, the timer info is held until that period's end. For example,
            // an `endTime` of now plus 3000 delays it by about 3000 ms; without a period it is
            // emitted straight away.
            28 -> { val pair_ = it as Pair<*, *>; val optionalTime = (pair_.component1() as Optional<*>); val optionalTimerInfo = (pair_.component2() as Optional<*>); if (optionalTime.isPresent) Flowable.just(optionalTimerInfo).delay((optionalTime.get() as TimeDeal.Period).endTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS) else Flowable.just(optionalTimerInfo) }
            else -> (it as String).chunked(1).map { letter -> GameWord.Letter(letter) }
        }
}
