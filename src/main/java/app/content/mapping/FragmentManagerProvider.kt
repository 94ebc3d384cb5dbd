/*
 * Bundles three unrelated steps behind one function object. caseId chooses the step, and context,
 * argument and the invoked value are cast to whatever that step expects, so a mismatched type
 * throws ClassCastException. Case 0 turns content keys into fragment page descriptions. Case 1
 * builds a game stream for a live id from a one-time document read followed by live messages. Any
 * other id forwards a user click to a FollowingViewModel.
 */
package app.content.mapping

import android.os.Bundle
import android.os.Parcelable
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import com.google.firebase.firestore.Source
import app.model7.CardEntryUser
import firestorerx.DocumentSingleSource
import gamefilter.GamePredicate
import app.mapper.GameStateMapper
import gamemapping.GameMapper
import app.convert2.MessageMapper
import io.reactivex.Flowable
import io.reactivex.Single
import java.io.Serializable
import messagefilter.MessagePredicate
import rxshare.shareStream
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.contentplay.ContentFragment
import show.grip.presentation.contentplay.ContentParam
import show.grip.presentation.main.discover.following.FollowingViewModel
import snapshotfilter.SnapshotPredicate
import snapshotmapping.SnapshotMapper
import streaming.StreamRequest
import streamrx.applyStreamOption
import ui.rx.LiveFirestoreDataSource

class FragmentManagerProvider(private val caseId: Int,
                              private val context: Any,
                              private val argument: Any) : (Any) -> Any? {

    override fun invoke(winding: Any): Any? {
        return when (caseId) {
            0 -> {
                val pair = winding as Pair<*, *>
                val contentsKeyWithCovers = pair.first as List<ContentKeyWithCover>
                val currentContentKeyWithCover = pair.second as ContentKeyWithCover
                val viewModel = context as ContentsPlayViewModel
                val listener = argument as ContentsPlayViewModel.Outputs
                // Builds one page per key. Only keys whose contentId equals the current one reuse
                // the view model's referrer, start position and full-screen flag. For example,
                // with keys A, B and C and B current, A and C get a Swipe referrer, no start
                // position and full screen.
                contentsKeyWithCovers.map { key ->
                    val full = key.contentId == currentContentKeyWithCover.contentId
                    val logReferrer = if (full) viewModel.pageLogReferrer else PageLogReferrer.Swipe(key.contentId)
                    val startPosition = if (full) viewModel.startPosition else null
                    val fullScreen = if (full) viewModel.fullScreen else true
                    val contentParam = ContentParam(
                            key,
                            startPosition,
                            logReferrer,
                            fullScreen
                    )
                    val bundle = Bundle()
                    // Stores the param as Parcelable when possible, else as Serializable; a type
                    // that is neither throws, which fails the whole mapping.
                    if (Parcelable::class.java.isAssignableFrom(ContentParam::class.java)) {
                        bundle.putParcelable("contentParam", contentParam)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(ContentParam::class.java)) {
                            throw UnsupportedOperationException(ContentParam::class.java.name
                                    + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        bundle.putSerializable("contentParam", contentParam as Serializable)
                    }
                    // The page id comes from the key's hashCode, so keys that compare equal share
                    // an id.
                    FragmentInfo(
                            key.hashCode().toLong(),
                            null,
                            ContentFragment::class.java,
                            bundle)
                }
            }
            1 -> {
                val (_, streamOption) = winding as StreamRequest
                val dataSource = context as LiveFirestoreDataSource
                val liveId = argument as String
                val gameDocument = dataSource.dataSource.liveDocument(liveId)
                        .collection("snapshot")
                        .document("game")
                // Reads the game document once, then maps and filters it; if the filter drops it,
                // this source completes empty.
                val gameSnapshot = Single.defer(DocumentSingleSource(1, gameDocument, Source.DEFAULT))
                        .map(SnapshotMapper(2))
                        .filter(SnapshotPredicate(5))
                        .map(GameMapper(8))
                        .toFlowable()
                // Message bulks are paced by the stream option, flattened to game messages and
                // filtered; the result is one value reused below.
                val gameMessages = shareStream(
                        applyStreamOption(dataSource.dataSource.messageBulks(liveId), streamOption, 50L)
                                .map(ValueMapper(6))
                                .filter(MessagePredicate(4))
                                .map(MessageMapper(3))
                                .filter(GamePredicate(5)))
                // gameMessages is both the takeUntil trigger and the second source. The snapshot
                // state therefore lasts only until the first message arrives, and the messages
                // then continue alone.
                Flowable.concatArray(gameSnapshot.map(GameStateMapper(4)).takeUntil(gameMessages), gameMessages)
            }
            else -> {
                // Any caseId other than 0 or 1 lands here; it forwards the click and returns Unit.
                val userId = winding as String
                val viewId = (argument as CardEntryUser).viewId
                val viewModel = context as FollowingViewModel
                viewModel.onUserClick(userId, viewId)
                Unit
            }
        }
    }
}
