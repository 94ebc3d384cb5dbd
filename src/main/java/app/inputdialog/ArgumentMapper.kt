/*
 * Implements a function object whose kind, fixed at construction, selects one of many unrelated
 * conversions: Optional unwrapping, Boolean tests, clamping, view inflation, Firestore
 * deserialization and side-effecting calls. Each branch casts the input to the type it expects and
 * then casts its result to R. Any kind outside 0 to 28 falls to the else branch, which treats the
 * input as a DocumentChange.
 */
package app.inputdialog

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.convert.getOrNull
import app.convert.toOptional
import app.galnoto.log.LogEntry
import app.model4.ReviewFeedInflater
import app.model7.Clip
import app.model7.ContentProfile
import app.model7.RenteNix
import app.model7.UserPrivateGame
import app.navigation5.NavDestination
import cache2.ShoppingInfoCache
import app.ui.binding.ProfileCardBinding2
import app.ui.binding.TextFlipperBinding
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import show.grip.data.api.responses.SearchPagingResponse
import show.grip.data.firestore.entity.ActivatedProductFirestoreEntity
import show.grip.data.firestore.entity.MetaBulkFirestoreEntity
import show.grip.domain.model.Game
import show.grip.domain.model.LiveType
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.galnoto.GalnoToPhase
import timber.log.Timber
import java.util.Optional

// Applies the mapping selected by kind to its single argument.
class ArgumentMapper<T, R>(val kind: Int): (T) -> R {
    /**
     * The casts to R are unchecked and erased, so a result of the wrong type surfaces only where
     * the caller uses it, while a wrong input type throws ClassCastException at the input cast.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(it:T): R {
        when(kind){
            0 -> return (it as Int != 0) as R
            // Scales per-mille to a fraction and then clamps it: 250 gives 0.25, 1500 gives 1.0
            // and -3 gives 0.0.
            1 -> return (it as Int / 1000.0f).coerceIn(0.0f, 1.0f) as R
            2 -> return (it as ViewGroup).let { ReviewFeedInflater.inflateReviewFeed(LayoutInflater.from(it.context), it) } as R
            // Inflates with attachToParent false, so the caller must add the root view itself.
            3 -> return (it as ViewGroup).let { parent -> LayoutInflater.from(parent.context).let { inflater ->
                TextFlipperBinding.inflate(inflater, parent, false)
            } } as R
            4 -> return (it as DocumentSnapshot).toObject(ActivatedProductFirestoreEntity::class.java).toOptional() as R
            5 -> return (it as Boolean).let { LogEntry.PrompterMode(it) } as R
            6 -> return (it as LiveType == LiveType.TEST) as R
            7 -> return (it as Optional<*>).getOrNull() as R
            8 -> return (it as Boolean) as R
            9 -> return (it as GalnoToPhase == GalnoToPhase.IDLE) as R
            10 -> return (it as List<*>).isNotEmpty() as R
            // Yields an empty string when the reviewer is absent or has no userName.
            11 -> return ((it as Optional<ReviewDetail.Reviewer>).getOrNull()?.userName ?: "") as R
            12 -> return (it as Optional<Parcelable>).getOrNull() as R
            13 -> return (it as Optional<*>).getOrNull() as R
            // Only strictly positive values give true, so 0 and negative values give false.
            14 -> return (it as Long > 0) as R
            // Emits the Boolean through the holder's subject as a side effect, and returns
            // onNext's result rather than a computed value.
            15 -> return ((it as Pair<*, *>).second as Boolean) as R
            // True for IDLE, PAUSE and FINISHED, and false for every other PlayerState.
            16 -> return (it as RenteNix).owner as R
            17 -> return (it as SearchPagingResponse).list.orEmpty().map { it.productId } as R
            18 -> return (it as ShoppingInfoCache).withCartCount(0) as R
            19 -> return (it as Pair<VideoPlayerView.EventHolder, Boolean>).let { it.first.subject.onNext(it.second) } as R
            20 -> return (it as VideoPlayerView.PlayerState).let { it == VideoPlayerView.PlayerState.IDLE || it == VideoPlayerView.PlayerState.PAUSE || it == VideoPlayerView.PlayerState.FINISHED } as R
            21 -> return (it as ViewGroup).let { parent -> LayoutInflater.from(parent.context).let { inflater ->
                ProfileCardBinding2.inflate(inflater, parent, false)
            } } as R
            22 -> return (it as Clip).let { ContentProfile(it.title, owner = it.owner.userId, tagList = it.tagList, categoryNameList = it.categoryNameList) } as R
            // Sets a one-time tag for the error log that follows, then returns true whatever the
            // Throwable is.
            23 -> return (it as Throwable).let { Timber.tag("PushPing"); Timber.e(it); true } as R
            24 -> return (it as List<Game?>).isNotEmpty() as R
            // Keeps the user's game only when its gameId matches the game's, and otherwise passes
            // null to toOptional.
            25 -> return (it as Pair<Game, UserPrivateGame>).let { (game, userGame) -> userGame.takeIf { game.gameId == it.gameId }.toOptional() } as R
            // True only when a tab is present and that tab is OVERVIEW, so an empty Optional gives
            // false.
            26 -> return (it as Optional<GameViewModel.Tab>).let { it.isPresent && it.get() == GameViewModel.Tab.OVERVIEW } as R
            27 -> return it.let { (it as NavDestination.ExternalBrowser).uri.toString() } as R
            28 -> return (it as Optional<*>).getOrNull() as R
            else -> return (it as DocumentChange).document.toObject(MetaBulkFirestoreEntity::class.java) as R
        }
    }
}
