/*
 * Holds many small, unrelated conversions behind one function object, chosen by caseId. Each
 * branch casts the input to the type it needs, so a wrong type throws ClassCastException. Branches
 * range from constants and Boolean tests to view inflation, Firestore change decoding and a timed
 * Boolean Observable. Branches 0 and 19 ignore the input, and any caseId outside 0 to 28 returns
 * Unit.
 */
package app.content.mapping

import android.view.LayoutInflater
import android.view.ViewGroup
import timber.log.Timber as Logger
import booleanext.nullIsFalse
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.QuerySnapshot
import app.ui.binding.ContentBinding3
import app.ui.binding.ShowItemBindingBase
import app.model7.ActivatedProduct
import app.model7.Live
import app.model7.RenteNix
import app.model7.Notification
import app.model7.TimeDeal
import io.reactivex.Observable
import java.util.Optional
import java.util.concurrent.TimeUnit
import live.viewmodel2.LiveViewModel
import app.navigation5.NavDestination
import optionalext.unwrap
import app.main.navigation.LoadMoreType
import recommended.content.RecommendedData
import shopping.ShoppingInfo
import app.shorts.model.ShortsDescriptionState
import show.grip.data.api.responses.CommentEntryResponse
import show.grip.data.api.responses.LiveActivatedInfoResponse
import show.grip.data.database.entities.MoreListEntity
import show.grip.data.firestore.entity.MessageBulkFirestoreEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.data.firestore.entity.PutInCartFirestoreEntity
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.LiveActivatedInfo
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.ReviewFilter
import show.grip.presentation.filtercontrol.FilterWithIntensity

class ValueMapper(private val caseId: Int) : (Any) -> Any? {

    override fun invoke(winding: Any): Any? {
        return when (caseId) {
            0 -> LoadMoreType.MORE
            1 -> {
                val pair = winding as Pair<*, *>
                // Compares the text of the first element with the second, e.g. (5, "5") gives
                // false and (5, "6") gives true.
                pair.first.toString() != pair.second
            }
            2 -> (winding as Long) < 0
            3 -> {
                val parent = winding as ViewGroup
                val inflater = LayoutInflater.from(parent.context)
                val binding = ContentBinding3.inflate(inflater, parent, false)
                // The footer is set to fill the parent's width and wrap its content, and the
                // binding is not attached to the parent.
                binding.footerLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.footerLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding
            }
            4 -> {
                val parent = winding as ViewGroup
                val inflater = LayoutInflater.from(parent.context)
                ShowItemBindingBase.inflate(inflater, parent, false)
            }
            5 -> (winding as ShortsDescriptionState).copy(isDescriptionExpanded = true)
            6 -> {
                val messageBulk = winding as QuerySnapshot
                val changes = messageBulk.documentChanges
                // Only ADDED changes are read, and each must decode to a bulk entity. The messages
                // with a non-null game from all bulks are collected in order into one list.
                changes
                        .filter { documentChange -> documentChange.type == DocumentChange.Type.ADDED }
                        .map { documentChange -> documentChange.document.toObject(MessageBulkFirestoreEntity::class.java)!! }
                        .fold(ArrayList<MessageFirestoreEntity>()) { list, messageBulkFirestoreEntity ->
                            list.addAll(messageBulkFirestoreEntity.messages.filter { message -> message.game != null })
                            list
                        }
            }
            7 -> {
                winding as DocumentChange
                winding.type == DocumentChange.Type.ADDED
            }
            8 -> {
                winding as DocumentChange
                // The !! makes a change whose document decodes to null throw instead of passing
                // null on.
                winding.document.toObject(PutInCartFirestoreEntity::class.java)!!
            }
            9 -> {
                val reviewUser = (winding as Optional<ReviewDetail.ReviewUser>).unwrap()
                // Gives an empty string when there is no user or no profile URL.
                reviewUser?.profileUrl ?: ""
            }
            10 -> (winding as Live).accUserCount.toString()
            11 -> {
                val playPosition = winding as Int
                // Position 0 stays 0; any other position is shifted by the view model's header and
                // position offsets.
                if (playPosition != 0) (playPosition - LiveViewModel.positionOffset + LiveViewModel.headerOffset) else 0
            }
            12 -> (winding as FilterWithIntensity).intensity
            13 -> {
                val recommended = winding as RecommendedData
                recommended
                        .contents
                        .map { dto ->
                            val key = dto.content
                            // Content type is rebuilt from its code into the domain ContentType.
                            ContentKeyWithCover(key.contentId, ContentType.fromCode(key.contentType.code), key.coverUrl)
                        }
            }
            14 -> !(winding as Boolean)
            15 -> {
                val error = winding as Throwable
                // The tag applies only to the next log call, so it is set right before logging the
                // error.
                Logger.Forest.tag("RenteNixInfoManager")
                Logger.Forest.d("exception : $error")
                Unit
            }
            16 -> {
                val notification = (winding as Optional<Notification>).unwrap()
                notification?.let {
                    // Remaining time is the duration minus the time since creation. For example, a
                    // duration of 10000 ms with creation 4000 ms ago emits true now and false 6000
                    // ms later. An expired or missing notification gives just false, since the
                    // null result falls to the elvis branch.
                    val passTime = System.currentTimeMillis() - it.createdTime
                    val remainingTime = it.duration - passTime
                    if (remainingTime > 0) {
                        Observable.merge<Boolean>(
                                Observable.just<Boolean>(true),
                                Observable.just<Boolean>(false).delay(remainingTime, TimeUnit.MILLISECONDS))
                    } else {
                        null
                    }
                } ?: Observable.just<Boolean>(false)
            }
            17 -> (winding as RenteNix).viewCount.toString()
            18 -> {
                val liveInfo = (winding as Optional<ActivatedProduct>).unwrap()
                // A missing product, type or flag gives null before nullIsFalse is applied.
                liveInfo?.type?.isGroupBuying.nullIsFalse
            }
            19 -> Unit
            20 -> {
                val pair = winding as Pair<*, *>
                (pair.first as List<*>).indexOf(pair.second as ReviewFilter).let { if (it >= 0) it else 0 }
            }
            21 -> LiveActivatedInfo((winding as LiveActivatedInfoResponse).liveId)
            22 -> {
                val response = winding as CommentEntryResponse
                // Uses the last reply's sequence, or 0 when there are no replies.
                response.replyList.lastOrNull()?.commentSeq ?: 0L
            }
            23 -> (winding as MoreListEntity).more
            24 -> (winding as ShoppingInfo).cartCount
            25 -> listOf(winding as ContentKeyWithCover)
            26 -> winding as Boolean
            27 -> (winding as TimeDeal).timeList
            28 -> {
                val destination = winding as NavDestination
                // True only for the external browser destination.
                destination is NavDestination.ExternalBrowser
            }
            else -> Unit
        }
    }
}
