package usecase

import android.app.Application
import androidx.lifecycle.LifecycleHandle
import app.feed.items.ContentItemBinding
import app.model7.ContentAndUserEntry
import discover.binding.ClickCallback
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A content list paged by the server's cursor and kept in the content repository's entry tables:
 * load(true) starts over at cursor 0, load(false) appends the page after the last until the server
 * says there is no more. Invoking it streams the stored list, each content with its user (and
 * product), as one [Page].
 */
class ContentCursorPaging(
    private val entries: Flowable<List<Any>>,
    private val loadPage: (refresh: Boolean) -> Completable,
) : (Unit) -> Flowable<ContentCursorPaging.Page> {
    data class Page(val items: List<ContentAndUserEntry>)

    override fun invoke(param: Unit): Flowable<Page> = entries.map { list -> Page(list.filterIsInstance<ContentAndUserEntry>()) }

    fun load(refresh: Boolean): Completable = loadPage(refresh)

    /**
     * The pages as the content list's rows (the content card, [ContentItemBinding]), playing while the
     * screen is resumed and [autoPlay] allows it: a tap on the card opens the content ([open] with no
     * product), on its product strip the content at its product, on its seller [openUser].
     */
    fun rows(
        application: Application,
        lifecycleHandle: LifecycleHandle,
        autoPlay: Flowable<Boolean>,
        disposables: CompositeDisposable,
        open: (ContentAndUserEntry, String?) -> Unit,
        openUser: (ContentAndUserEntry) -> Unit,
    ) = rows(application, lifecycleHandle, autoPlay, disposables, { content, _ -> open(content as ContentAndUserEntry, null) },
        { content, _ -> (content as ContentAndUserEntry).let { open(it, it.product?.productId) } }, openUser)

    /** The rows with the card's and the product strip's click handlers given as they are (the entry and whether it plays). */
    fun rows(
        application: Application,
        lifecycleHandle: LifecycleHandle,
        autoPlay: Flowable<Boolean>,
        disposables: CompositeDisposable,
        onClick: (Any, Any) -> Unit,
        onProductClick: (Any, Any) -> Unit,
        openUser: (ContentAndUserEntry) -> Unit,
    ): Flowable<List<ContentItemBinding>> = invoke(Unit).map { page ->
        page.items.map { entry ->
            ContentItemBinding(application, lifecycleHandle, autoPlay, disposables, entry, null,
                ClickCallback(onClick), ClickCallback(onProductClick), { openUser(entry) })
        }.distinctBy { it.stableId }
    }
}
