/*
 * Backs a comment list screen. It reads a stream of comment pages, flattens each page into one
 * list of comments followed by their replies, and joins that list with the signed-in user's id to
 * build list rows. On construction it opens the list either around focusSeq or at the start. It
 * also sends add and edit requests coming from the input view model, and it reports positions to
 * scroll to through countSubject. The inner CommentListState turns these streams into LiveData and
 * runs the paging calls, and every failure goes through handleError, which logs it and may show a
 * toast.
 */
package comment.list

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.convert.Quadruple
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import app.neterror.ErrorMessageConverter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import livedata.BindingLifecycle2 as BindingLifecycle
import livedata.SingleLiveEvent as LiveEvent
import show.grip.R
import app.model7.BidirectionalList
import app.model7.CommentEntry
import app.model7.CommentItem
import show.grip.domain.model.CommentItemType
import show.grip.domain.model.ReportType
import app.usecase.CommentListUseCase3
import app.model7.ReplyEntry
import show.grip.presentation.comment.CommentSharedViewModel
import show.grip.presentation.comment.CommentTimeTagSharedViewModel
import show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel
import timber.log.Timber
import app.events.CallbackSink
import ui.ListUiState
import usecase.GetAuthUserId
import usecase.IsLoggedIn
import usecase.fetch
import usecase.stream
import util.toLiveEvent
import app.usecase.CommentPostUseCase
import app.usecase.CommentWriteUseCase
import app.usecase.ContentPagingUseCase
import app.usecase.ReplyCommentUseCase
import app.usecase.CommentStreamUseCase
import app.usecase.CompletableUseCase
import app.usecase.SingleUseCase
import app.usecase.SingleLongUseCase
import comment.list.CommentColorScheme as CommentTheme
import comment.list.CommentItem as CommentRow
import comment.list.ReplyItem as ReplyRow
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/*******************************************************************************
 * 댓글 ui 동작
 * 1. 기본 목록 조회
 * 2. 첫댓글 조회
 * 3. 위로 더 불러오기
 * 4. 아래로 더 불러오기
 * 5. 댓글 작성 및 편집
 ******************************************************************************/
class CommentListViewModel(
    application: Application,
    // UseCase & Repository for get User ID
    val getAuthUserId: GetAuthUserId,
    val isLoggedIn: IsLoggedIn,
    val errorMessageConverter: ErrorMessageConverter,
    // Repositories & Use-case
    getComments: CommentStreamUseCase,
    loadComments: CompletableUseCase<Long>,
    val loadInitialComments: SingleUseCase<Unit, *>,
    val loadFinalComments: SingleLongUseCase,
    val loadPrevComments: CompletableUseCase<Long>,
    val loadNextComments: CompletableUseCase<Long>,
    val addComment: ContentPagingUseCase,
    val addReply: ReplyCommentUseCase,
    val editComment: CommentPostUseCase,
    val editReply: CommentWriteUseCase,
    val removeComment: CompletableUseCase<Long>,
    val removeReply: CompletableUseCase<Long>,
    val reportComment: CommentListUseCase3,
    // SharedViewmodel
    val commentSharedViewModel: CommentSharedViewModel,
    val commentTimeTagSharedViewModel: CommentTimeTagSharedViewModel,
    commentInputSharedViewModel: CommentInputSharedViewModel,
    val commonBrabeLia: CallbackSink,
    val focusSeq: Long?,
    val ownerId: String,
    val isOwnerView: Boolean,
    val commentTheme: CommentTheme
) : BaseViewModel(application) {
    /**
     * Carries the theme and whether the current page has no root comments. The flag is set on
     * every page emission, and it is set to false while a focused load is starting.
     */
    val themeChangeEvents = LiveEvent<Pair<CommentTheme, Boolean>>()
    /**
     * Set by a comment row's menu click with the entry, the string from getAuthUserId, the theme
     * and isOwnerView.
     */
    val commentMenuEvents =
        LiveEvent<Quadruple<CommentEntry, String, CommentTheme, Boolean>>()
    /**
     * Same as commentMenuEvents, but for reply rows.
     */
    val replyMenuEvents =
        LiveEvent<Quadruple<ReplyEntry, String, CommentTheme, Boolean>>()
    /**
     * Untyped on purpose: it receives state events from commentSharedViewModel, Unit when the
     * first load ends either way, and a ClickEvent after a report is sent.
     */
    val clickEvents = LiveEvent<Any>()
    val bindingLifecycle = BindingLifecycle()

    // 전체 데이터
    val commentStream = getComments.stream().onBackpressureLatest()
    /**
     * Each subscriber maps every page through toFlattenList, so row positions below always index
     * this flattened order and never the root-only list.
     */
    val flattenedComments: Flowable<List<CommentItem>> = commentStream.map(::toFlattenList)
    /**
     * Row positions to scroll to; uiState.retryEvents publishes them. A relay never terminates, so
     * one failed load does not stop later positions.
     */
    val countSubject: PublishRelay<Int> = PublishRelay.create()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so everything used
     * here is declared above it, while uiState is only created after this block finishes.
     */
    init {
        // Runs for every page, not just the first, so the theme event follows the list becoming
        // empty or non-empty.
        commentStream.map { it.list.isEmpty() }
            .subscribe { isEmpty ->
                themeChangeEvents.value = Pair(commentTheme, isEmpty)
            }.addTo(disposables)

        // Forwards shared state events unchanged to the screen.
        commentSharedViewModel.stateEvents
            .subscribe { clickEvents.value = it }
            .addTo(disposables)

        // Opening on a comment: after loading around focusSeq, the first flattened list is
        // searched for that seq (-1 if it is absent), and the index is sent 200 ms later.
        // clickEvents gets Unit whether the load succeeds or fails.
        if (focusSeq != null) {
            loadComments.execute(focusSeq)
                .doOnSubscribe { themeChangeEvents.value = Pair(commentTheme, false) }
                .doFinally { clickEvents.value = Unit }
                .andThen(
                    flattenedComments.firstOrError()
                        .map { items -> items.indexOfFirst { it.commentSeq == focusSeq } }
                        .delay(200L, TimeUnit.MILLISECONDS)
                )
                .subscribe({ position ->
                    countSubject.accept(position)
                }, ::handleError)
                .addTo(disposables)
        } else {
            // Without a focus, the first page is fetched and position 0 is sent only on success.
            loadInitialComments.fetch()
                .doOnSuccess { countSubject.accept(0) }
                .doFinally { clickEvents.value = Unit }
                .subscribeBy(onError = ::handleError)
                .addTo(disposables)
        }

        // flatMapMaybe runs posts concurrently. An error from execute is logged and shown, and
        // later events on this relay are still handled.
        commentInputSharedViewModel.addCommentEvents
            .flatMapMaybe { content ->
                commentStream.firstOrError().flatMap { page ->
                    addComment.execute(
                        ContentPagingUseCase.Param(content, page.list.lastOrNull()?.commentSeq ?: 0L, page.maxCursor)
                    )
                }.toMaybe().doOnError(::handleError).onErrorComplete()
            }
            .subscribe({ }, { Timber.e(it) })
            .addTo(disposables)

        // Same per-event error handling as for new comments: a failed reply is logged and toasted,
        // then completes empty so that later reply events are still handled. Each event is
        // destructured as (content, seq).
        commentInputSharedViewModel.addReplyEvents
            .flatMapMaybe { (content, seq) -> addReply.execute(ReplyCommentUseCase.Param(seq, content)).toMaybe().doOnError(::handleError).onErrorComplete() }
            .subscribe({ }, { Timber.e(it) })
            .addTo(disposables)

        // Destructured as (content, seq) but passed to Param as (seq, content).
        commentInputSharedViewModel.editCommentEvents
            .flatMapMaybe { (content, seq) -> editComment.execute(CommentPostUseCase.Param(seq, content)).toMaybe().doOnError(::handleError).onErrorComplete() }
            .subscribe({ }, { Timber.e(it) })
            .addTo(disposables)

        // Reply edits follow the same pattern and the same argument order as comment edits.
        commentInputSharedViewModel.editReplyEvents
            .flatMapMaybe { (content, seq) -> editReply.execute(CommentWriteUseCase.Param(seq, content)).toMaybe().doOnError(::handleError).onErrorComplete() }
            .subscribe({ }, { Timber.e(it) })
            .addTo(disposables)
    }

    /**
     * Created after the init block, so its LiveData attach to the streams only after the first
     * loads have been started.
     */
    val uiState = CommentListState()

    /**
     * Index in the flattened list of the first comment or reply whose time tag equals
     * timeTagSeconds, or -1. Since && binds tighter than ||, each branch checks its own type
     * before reading timeTagInfo.
     */
    fun observeSeekTarget(timeTagSeconds: Long): Single<Int> =
        flattenedComments.firstOrError().map {
            it.indexOfFirst { item ->
                item is CommentEntry && item.timeTagInfo?.TimeTagSec ==
                        timeTagSeconds || item is ReplyEntry && item.timeTagInfo?.TimeTagSec ==
                        timeTagSeconds
            }
        }

    // timestamp("00:34") 초단위 ms파싱
    fun timeTagClick(timestamp: CharSequence) {
        // Milliseconds accumulated from the parts of the timestamp.
        var totalWithMs = 0L
        // Reversed so that index 0 is seconds, 1 is minutes and 2 is hours: "01:02:03" gives
        // 3*1000 + 2*60*1000 + 1*3600*1000 = 3,723,000. A part that is not a number, including an
        // empty string, makes toLong throw.
        timestamp.split(":").reversed().forEachIndexed { index, s ->
            totalWithMs += s.toLong() * 60f.pow(index).toLong() * 1000
        }
        // The player side receives the offset in milliseconds.
        commentTimeTagSharedViewModel.positionEvents.accept(totalWithMs)
    }

    /**
     * Counts root comments of the current page only, not replies; an empty page yields 0 through
     * defaultIfEmpty.
     */
    fun countComments(): Single<Long> = commentStream.firstOrError()
        .map { it.list }
        .filter { it.isNotEmpty() }
        .map { it.size }
        .map { it.toLong() }
        .defaultIfEmpty(0L)

    /**
     * Loads the page above the first loaded comment.
     */
    private fun loadPreviousPage() =
        commentStream.firstOrError().flatMapCompletable { loadPrevComments.execute(it.minCursor) }

    /**
     * The position of the comment with the given seq in the flattened list, -1 if it is not there.
     */
    private fun positionOf(seq: Long): Single<Int> =
        flattenedComments.firstOrError().map { items -> items.indexOfFirst { it.commentSeq == seq } }

    /**
     * Reports a comment or a reply with the type and text picked in the report dialog; once sent,
     * the screen is told which of the two was reported. Without an item nothing is sent.
     */
    fun reportComment(item: CommentItem?, type: ReportType, reason: String) {
        // No item means no request and no event.
        item ?: return
        // The seq is sent for both comments and replies; the item type only decides which event
        // follows.
        reportComment.execute(CommentListUseCase3.CommentListParam(item.commentSeq, type, reason))
            .subscribe({
                // Anything not typed REPLY is shown as a reported comment.
                clickEvents.value = if (item.commentItemType == CommentItemType.REPLY) {
                    ClickEvent.ShowReportedReply
                } else {
                    ClickEvent.ShowReportedComment
                }
            }, ::handleError)
            .addTo(disposables)
    }

    /**
     * Shared error sink for every subscription in this class and in CommentListState.
     */
    fun handleError(throwable: Throwable) {
        // Timber.tag applies only to the next log call, so it has to come right before Timber.e.
        Timber.tag("CommentListViewModel")
        Timber.e(throwable)
        val errorMsg = errorMessageConverter.getErrorMessage(throwable)
        // A toast appears only when the converter returns a message; otherwise the error is just
        // logged.
        errorMsg?.let { commonBrabeLia.showTopPrimaryToast(it) }
    }

    /**
     * Depth-first order: comments A (replies a1, a2) and B give [A, a1, a2, B]. All row indexes
     * sent through countSubject refer to this order.
     */
    private fun toFlattenList(f: BidirectionalList<CommentEntry>): List<CommentItem> {
        val list = ArrayList<CommentItem>()
        for (comment in f.list) {
            list.add(comment)
            for (reply in comment.replyList) {
                list.add(reply)
            }
        }
        return list
    }

    /**
     * Exposes the list to the screen as LiveData and runs refresh, paging and empty-state loads
     * against the same comment stream.
     */
    inner class CommentListState : ListUiState {
        /**
         * combineLatest emits only after both the flattened list and the user id have emitted, and
         * it rebuilds every row when either changes.
         */
        override val items = Flowable.combineLatest(
            flattenedComments,
            getAuthUserId.observe(Unit),
            CommentItemCombiner(this@CommentListViewModel)
        ).toLiveData()
        /**
         * The title is the number of root comments as text; replies are not counted.
         */
        override val itemsTitle = commentStream.map {
            it.list.size.toString()
        }.toLiveData()
        /**
         * Counts rows, so replies are included, unlike itemsTitle.
         */
        override val itemCount: LiveData<Int> = flattenedComments.map { it.count() }.toLiveData()
        /**
         * Chosen once from commentTheme: black text on the WHITE theme, white text otherwise.
         */
        override val textColor = MutableLiveData(
            ContextCompat.getColor(
                getApplication(), if (commentTheme == CommentTheme.WHITE) {
                    R.color.primary_black
                } else {
                    R.color.white
                }
            )
        )
        /**
         * Starts as false; refresh sets it to true and showEmpty to false.
         */
        override val loading = MutableLiveData<Boolean>().apply { value = false }
        /**
         * Starts as true; refresh sets it to false and showEmpty back to true.
         */
        override val moreLoading = MutableLiveData<Boolean>().apply { value = true }
        /**
         * Positions from countSubject, delivered as one-shot events.
         */
        override val retryEvents: LiveData<Int> = countSubject.toLiveEvent()
        // The row of the comment the list was opened on (focusSeq), -1 when none.
        override val highlightPosition: LiveData<Int> =
            flattenedComments.map { list -> list.indexOfFirst { it.commentSeq == focusSeq } }.toLiveData()
        /**
         * True when there are no rows at all.
         */
        override val itemsEmpty: LiveData<Boolean> = flattenedComments.map { it.isEmpty() }.toLiveData()

        /**
         * Flips the loading flags first, then sends a position once the counts resolve.
         */
        override fun refresh() {
            moreLoading.value = false
            loading.value = true
            // root < total holds exactly when a loaded comment has a reply, since total is root
            // plus all replies. Example: 3 comments with 2 replies gives 3 < 5, so the previous
            // page is loaded before the row count is sent. Otherwise the current row count is sent
            // at once.
            Singles.zip(countRootComments(), countAllComments())
                .filter { (root, total) -> root < total }
                .flatMapSingle { loadPreviousPage().andThen(flattenedComments.firstOrError().map { it.size }) }
                .switchIfEmpty(flattenedComments.firstOrError().map { it.size })
                .subscribe({ position ->
                    countSubject.accept(position)
                }, ::handleError)
                .addTo(disposables)
        }

        /**
         * Uses the same condition as refresh, then loads the page after the current maxCursor.
         * When the condition fails it completes without loading anything.
         */
        override fun loadMore() {
            Singles.zip(countRootComments(), countAllComments())
                .filter { (first, second) -> first < second }
                .flatMapCompletable { commentStream.firstOrError().flatMapCompletable { loadNextComments.execute(it.maxCursor) } }
                .subscribeBy(onError = ::handleError)
                .addTo(disposables)
        }

        /**
         * Resets the flags the opposite way to refresh before loading the final page.
         */
        override fun showEmpty() {
            moreLoading.value = true
            loading.value = false
            // When the filter fails, position 0 is emitted instead of the last comment's position.
            Singles.zip(countRootComments(), countAllComments())
                .filter { (total, all) -> total < all }
                .flatMapSingle { loadFinalComments.fetch().flatMap(::positionOf) }
                .switchIfEmpty(Single.just(0))
                .subscribe({ position ->
                    countSubject.accept(position)
                }, ::handleError)
                .addTo(disposables)
        }

        /**
         * Loads the previous page only when countComments is smaller than countRootComments;
         * otherwise it completes without a request.
         */
        override fun loadPrevious() {
            Singles.zip(countComments(), countRootComments())
                .filter { (flatten, root) -> flatten < root }
                .flatMapCompletable { loadPreviousPage() }
                .subscribeBy(onError = ::handleError)
                .addTo(disposables)
        }

        /**
         * Rows in the current page: each comment plus its replies, so 2 comments with 1 and 3
         * replies give 6. An empty page gives 0.
         */
        fun countAllComments(): Single<Long> = commentStream.firstOrError()
            .map { it.list }
            .filter { it.isNotEmpty() }
            .map { list -> list.sumOf { it.replyList.size + 1 } }
            .map { it.toLong() }
            .defaultIfEmpty(0L)

        /**
         * firstElement instead of firstOrError, so a stream that completes without a page gives 0
         * rather than an error.
         */
        fun countRootComments(): Single<Long> = commentStream.firstElement()
            .map { it.list.size.toLong() }
            .defaultIfEmpty(0L)
    }

    /**
     * Turns flattened items into rows, with the user id from getAuthUserId used as the second
     * value for every row.
     */
    private inner class CommentItemCombiner(
        private val vm: CommentListViewModel
    ) : BiFunction<List<CommentItem>, String, List<CommentListItemTypes.CommentRow>> {
        override fun apply(t1: List<CommentItem>, t2: String): List<CommentListItemTypes.CommentRow> {
            // The same owner id goes into every row.
            val commentOwnerIdValue = vm.ownerId
            val postedTimeValue = t2
            return t1.map<CommentItem, CommentListItemTypes.CommentRow> {
                val commentSeq = it.commentSeq
                // comparison result is not used
                vm.focusSeq?.let { focus -> commentSeq.compareTo(focus) }
                // The row type comes from commentItemType, not from the item's class.
                when (it.commentItemType) {
                    CommentItemType.COMMENT -> {
                        // Relies on COMMENT items being CommentEntry; any other class here throws
                        // ClassCastException.
                        val commentEntry = it as CommentEntry
                        CommentRow(
                            commentEntry,
                            commentOwnerIdValue,
                            postedTimeValue,
                            vm.isOwnerView,
                            vm.commentTheme,
                            {
                                // The menu click sends the entry itself, so the menu acts on the
                                // entry that was bound into this row.
                                vm.commentMenuEvents.value = Quadruple(
                                    commentEntry, postedTimeValue, vm.commentTheme, vm.isOwnerView
                                )
                            },
                            ::timeTagClick
                        )
                    }
                    CommentItemType.REPLY -> {
                        // Relies on REPLY items being ReplyEntry, in the same way as the comment
                        // branch.
                        val replyEntry = it as ReplyEntry
                        ReplyRow(
                            replyEntry,
                            commentOwnerIdValue,
                            postedTimeValue,
                            vm.isOwnerView,
                            vm.commentTheme,
                            {
                                // Reply menu clicks carry the same extra values as comment menu
                                // clicks.
                                vm.replyMenuEvents.value = Quadruple(
                                    replyEntry, postedTimeValue, vm.commentTheme, vm.isOwnerView
                                )
                            },
                            ::timeTagClick
                        )
                    }
                }
            }.distinctBy {
                // Rows with the same item id are collapsed, and only the first one in flattened
                // order is kept.
                it.getItemId()
            }
        }
    }

    /**
     * What the list screen shows after a click: a sent report of a comment or of a reply, or the
     * sign-in sheet.
     */
    sealed class ClickEvent {
        object ShowReportedComment : ClickEvent()
        object ShowReportedReply : ClickEvent()
        object OpenSignInBottomsheet : ClickEvent()
    }

    /**
     * Takes every constructor argument except application, getAuthUserId, isLoggedIn and
     * errorMessageConverter, which are supplied elsewhere.
     */
    interface Factory {

        fun create(
            getComments: CommentStreamUseCase,
            loadComments: CompletableUseCase<Long>,
            loadInitialComments: SingleUseCase<Unit, *>,
            loadFinalComments: SingleLongUseCase,
            loadPrevComments: CompletableUseCase<Long>,
            loadNextComments: CompletableUseCase<Long>,
            addComment: ContentPagingUseCase,
            addReply: ReplyCommentUseCase,
            editComment: CommentPostUseCase,
            editReply: CommentWriteUseCase,
            removeComment: CompletableUseCase<Long>,
            removeReply: CompletableUseCase<Long>,
            reportComment: CommentListUseCase3,
            commentSharedViewModel: CommentSharedViewModel,
            commentTimeTagSharedViewModel: CommentTimeTagSharedViewModel,
            commentInputSharedViewModel: CommentInputSharedViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            focusSeq: Long?,
            ownerId: String,
            isOwnerView: Boolean,
            commentTheme: CommentTheme
        ): CommentListViewModel
    }
}
