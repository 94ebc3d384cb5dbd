/*
 * Groups many unrelated one-argument mappings behind one callback type, with kind choosing the
 * branch. The branches restore a ScrollManager from a saved map, log an error, and test ids,
 * flags, states and content types. Others map Firestore documents, wrap values in Optional,
 * inflate views and bindings, and convert units. Every branch casts its input to the type it
 * expects and throws on a mismatch, and any kind not listed falls to the final null check.
 */
package app.ui.compose

import activation.ActivationHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import app.ui.binding.BaseBinding3
import app.binding.CircleBindingBase
import app.common2.DensityUtils
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import domain.ContentInfo
import domain.ContentItem
import app.model4.ItemState
import domain.Selection
import domain.TimerInfo
import events.UiEvent
import record.ItemRecord
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.firestore.entity.ActivatedProductFirestoreEntity
import show.grip.data.firestore.entity.ContentQnAFirestoreEntity
import show.grip.domain.model.ContentType
import show.grip.domain.model.Game
import show.grip.domain.model.ReviewDetail
import show.grip.presentation.beltefen.enroll.BelteFenEnrollContract
import state.ScreenData
import state.ScreenState
import status.ActivationStatus.ActivationStateValue
import java.util.Optional

class RestoreMappingLambda(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val restoreMap = o as Map<*, *>
                // Reads the four keys written by kind 0 of ReviewMappingLambda; a missing or null
                // entry makes the non-null cast throw.
                val tabIndex = restoreMap["TAB_INDEX_KEY"] as Int
                val tabOffset = restoreMap["TAB_OFFSET_KEY"] as Int
                val index = restoreMap["INDEX_MAP_KEY"] as Map<String, Int>
                val scroll = restoreMap["SCROLL_OFFSET_MAP_KEY"] as Map<String, Int>
                // Entries of the saved maps are copied with putAll into the fresh manager's maps.
                return ScrollManager(tabIndex, tabOffset).apply {
                    indexMap.putAll(index)
                    scrollOffsetMap.putAll(scroll)
                }
            }
            1 -> {
                val e = o as Throwable
                val logger = kN.a_2.a
                logger.k("JoinViewModel")
                logger.c(e)
                return Unit
            }
            2 -> {
                val (item, itemRecord) = o as Pair<ItemState, ItemRecord>
                // True when the item and its record refer to different ids.
                return item.id != itemRecord.itemId
            }
            3 -> {
                val change = o as DocumentChange
                val entity: ContentQnAFirestoreEntity =
                    change.document.toObject(ContentQnAFirestoreEntity::class.java)
                // Tags the mapped entity with one state per Firestore change type, so consumers
                // can tell additions, edits and removals apart.
                entity.state = when (change.type) {
                    DocumentChange.Type.ADDED -> ContentQnAFirestoreEntity.State.ADDED
                    DocumentChange.Type.MODIFIED -> ContentQnAFirestoreEntity.State.MODIFIED
                    DocumentChange.Type.REMOVED -> ContentQnAFirestoreEntity.State.REMOVED
                }
                return entity
            }
            4 -> {
                val entity = o as ContentItem
                // Keeps only items whose type is not a test type.
                return !entity.type.isTestType
            }
            5 -> {
                val review = o as ReviewDetail
                // A review without a producer gives an empty Optional.
                return Optional.ofNullable(review.producer)
            }
            6 -> {
                val review = o as ReviewDetail
                return review.ratio / 5
            }
            7 -> {
                val it = o as ViewGroup
                return CircleBindingBase.inflate(LayoutInflater.from(it.context), it, false).apply {
                    // Both progress ends are 15 dp converted to pixels for the current density.
                    startProgress = DensityUtils.dpToPx(15)
                    endProgress = DensityUtils.dpToPx(15)
                    (labelView.layoutParams as ConstraintLayout.LayoutParams).E = 0f
                }
            }
            8 -> {
                val it = o as Boolean
                return !it
            }
            9 -> {
                val state = o as ActivationHolder.State
                return state == ActivationHolder.State.ACTIVATE
            }
            10 -> {
                val it = o as VideoPlayerView.PlayerProgress
                return it.value
            }
            11 -> {
                val it = o as Long
                // Zero and negative values give false.
                return it > 0
            }
            12 -> {
                val state = o as ActivationStateValue
                // Semi-activated counts as active, as well as fully activated.
                return state == ActivationStateValue.ACTIVATE || state == ActivationStateValue.SEMI_ACTIVATE
            }
            13 -> {
                val it = o as ViewGroup
                val inflater = LayoutInflater.from(it.context)
                return BaseBinding3.inflate(inflater, it, false)
            }
            14 -> {
                val it = o as MoreListEntity
                return it.more
            }
            15 -> {
                // Only checks the event type; the result is always Unit.
                o as BelteFenEnrollContract.Event
                return Unit
            }
            16 -> {
                // The value is only type-checked; any Long gives true.
                o as Long
                return true
            }
            17 -> {
                val it = o as TimerInfo
                // Converts seconds to milliseconds, so 3 becomes 3000; the 1000L factor makes the
                // product a Long.
                return it.seconds * 1000L
            }
            18 -> {
                // A null snapshot throws at the !! below, while a document that maps to null gives
                // an empty Optional.
                val snapshot = o as DocumentSnapshot?
                return Optional.ofNullable(snapshot!!.toObject(ActivatedProductFirestoreEntity::class.java))
            }
            19 -> {
                val selection = o as Selection
                return Optional.ofNullable(selection.selectedItem)
            }
            20 -> {
                val games = o as List<Game>
                return jz.b_2.b(games)
            }
            21 -> {
                val game = o as Game
                return game is Game.Booster
            }
            22 -> {
                val content = o as ContentInfo
                // False only for live video content.
                return content.contentType != ContentType.VIDEO_LIVE
            }
            23 -> {
                val it = o as Lifecycle.State
                // RESUMED is the highest lifecycle state, so this is true only while resumed.
                return it.isAtLeast(Lifecycle.State.RESUMED)
            }
            24 -> {
                val it = o as Context
                return TextView(it)
            }
            25 -> {
                o as UiEvent
                return Unit
            }
            26 -> {
                val isMuted = o as Boolean
                return !isMuted
            }
            27 -> {
                val result = o as ScreenState
                return result is ScreenState.Ready
            }
            else -> {
                // Any kind not handled above lands here and reports whether screen data is
                // present.
                val data = o as ScreenData?
                return data != null
            }
        }
    }
}
