/*
 * Picks one of seven callbacks by kind, casting the captured first and second values and the
 * incoming param to the types each branch needs. The branches handle a checkbox change, Firestore
 * streams for bulk updates and carts, two seller-tutorial lookups, a file-chooser result, and a
 * dialog that opens a link. Branches that build streams return the Rx type; the side-effect
 * branches return Unit.
 */
package ui.callbacks

import activityresult.ActivityResultData
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import bulk.BulkUpdatesLoader
import bulkmap.BulkItemMapper
import co.dalleno.content.tutorial.ui.gripper.tutorial.model.SellerTutorialInfo
import app.ui.binding2.ContentBinding
import answer.input.nav.LambdaDispatcher
import firestorefilter.TimestampEntry
import firestorerx.FirestoreQueries
import io.reactivex.rxjava3.core.Single
import ui.rx.LiveFirestoreDataSource
import liveview.LiveViewModel
import timber.log.Timber as Logger
import app.dispatch10.LiveEventMapper
import app.callbacks.ValueTransformFunction
import app.rentenix.viewmodel.RenteNixViewModel
import repository.FirestoreRepositoryHolder
import retry.BackoffRetry
import app.callbacks6.ListMapperAdapter
import selectors.RetryHandler
import show.grip.presentation.griprunpush.GripRunPushDialogFragment
import app.feed.items.UserCardViewModel
import app.common2.DialogFragmentKt
import util.RxExtensions
import app.common2.UriUtil
import java.sql.Timestamp

/** Dispatches to one of several callbacks selected by [kind]. */
class CallbackRouter(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (kind) {
            // Only the item at index 1 is used. With fewer items nothing happens, but if a card
            // exists and param is null, the !! throws.
            5 -> {
                val selected = param as Boolean?
                val card = (first as ContentBinding).items.getOrNull(1)
                if (card != null) {
                    (second as UserCardViewModel).onCheckedChange(card, selected!!)
                }
                Unit
            }
            // Queries the bulk subcollection under the given streaming document with the arguments
            // "s" and 50. It then loads the updates, resubscribes through RetryHandler(24), and
            // maps each emission through the captured dispatcher.
            4 -> {
                val o = param as FirestoreRepositoryHolder
                val dispatcher = first as LambdaDispatcher
                val streamingId = second as String
                val bulk = o.source
                    .streamingCollection()
                    .document(streamingId)
                    .collection("bulk")
                FirestoreRepositoryHolder.queryLatest(bulk, "s", 50L)
                    .flatMapPublisher(BulkUpdatesLoader(6, o, streamingId))
                    .retryWhen(RetryHandler(24))
                    .map(BulkItemMapper(dispatcher, 26))
            }
            3 -> {
                val o = param as LiveFirestoreDataSource
                // Wrapping the time in Timestamp and reading .time back gives the same epoch
                // milliseconds, taken once when this branch runs.
                val time = Timestamp(System.currentTimeMillis()).time
                val carts = o.firestore
                    .userDocument(first as String, (second as String))
                    .collection("carts")
                // Cart snapshots are requested relative to that moment on the timestamp field.
                // Errors pass through LiveEventMapper(7) as a side effect before BackoffRetry(10)
                // resubscribes.
                FirestoreQueries.snapshotsAfterEntry(carts, TimestampEntry("timestamp", time), 1L)
                    .switchMap(ValueTransformFunction(6))
                    .doOnError(LiveEventMapper(7))
                    .retryWhen(BackoffRetry(10))
            }
            // When show is false, the returned Single never emits, so subscribers wait
            // indefinitely. Otherwise the first non-null seller update is mapped to tutorial info,
            // and the stream fails if it completes first.
            2 -> {
                val show = param as Boolean
                if (!show) {
                    Single.never<SellerTutorialInfo>()
                } else {
                    val mapper = second as RenteNixViewModel.Mapper
                    RxExtensions.mapNotNull((first as RenteNixViewModel).sellerUpdates, ValueTransformFunction(19))
                        .map(mapper::toSellerTutorialInfo)
                        .firstOrError()
                }
            }
            // Same as kind 2, but it reads LiveViewModel's seller updates and uses its own mapper.
            1 -> {
                val show = param as Boolean
                if (!show) {
                    Single.never<SellerTutorialInfo>()
                } else {
                    val mapper = second as LiveViewModel.Mapper
                    RxExtensions.mapNotNull((first as LiveViewModel).sellerUpdates, ListMapperAdapter(14))
                        .map(mapper::toSellerTutorialInfo)
                        .firstOrError()
                }
            }
            // A null param throws here.
            0 -> {
                val result = (param as ActivityResultData?)!!
                val webPreview = first as AppContextHolder
                val callback = second as ValueCallback<Array<Uri>>
                // -1 is Activity.RESULT_OK; any other code answers the callback with null.
                if (result.resultCode != -1) {
                    Logger.tag("FileChooser")
                    Logger.d("onSuccess resultCode=RESULT_NOT_OK")
                    callback.onReceiveValue(null)
                } else {
                    val intent = result.data
                    val clipData = intent?.clipData
                    val context = webPreview.context
                    // Multi-select results arrive as clipData, and each item is converted through
                    // UriUtil.toLocalUri.
                    val multipleUris = if (clipData == null) {
                        emptyArray<Uri>()
                    } else {
                        (0 until clipData.itemCount)
                            .map { UriUtil.toLocalUri(context, clipData.getItemAt(it).uri) }
                            .toTypedArray()
                    }
                    // For example, clipData with 2 items gives a 2-element array. With no clip
                    // items, the intent's data URI gives a 1-element array, and with neither the
                    // callback gets null.
                    if (multipleUris.isNotEmpty()) {
                        Logger.tag("FileChooser")
                        Logger.d("onSuccess multipleUris=${multipleUris.joinToString(prefix = "[", postfix = "]")}")
                        callback.onReceiveValue(multipleUris)
                    } else {
                        val data = intent?.data
                        if (data == null) {
                            Logger.tag("FileChooser")
                            Logger.d("onSuccess uri=null")
                            callback.onReceiveValue(null)
                        } else {
                            val singleUris = arrayOf(UriUtil.toLocalUri(context, data))
                            Logger.tag("FileChooser")
                            Logger.d("onSuccess singleUris=${singleUris.joinToString(prefix = "[", postfix = "]")}")
                            callback.onReceiveValue(singleUris)
                        }
                    }
                }
                Unit
            }
            else -> {
                // The view is only type-checked. The dialog is dismissed whether or not a link was
                // given.
                param as View
                val link = first as String?
                val fragment = second as GripRunPushDialogFragment
                if (link != null) {
                    fragment.viewModelLazy.value.openLink(link)
                }
                DialogFragmentKt.dismissSafely(fragment)
                Unit
            }
        }
    }
}
