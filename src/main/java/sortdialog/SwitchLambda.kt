/*
 * Bundles several unrelated single-argument callbacks into one class: kind picks a branch, first
 * and second hold captured values, and the invoke argument supplies the per-call input. Branches
 * fill a sort list, show or hide a random event view, configure a reservation confirm dialog,
 * append a share link to text, or replace stored category themes.
 */
package sortdialog

import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.animation.EventAnimation
import app.callback.ViewCallback
import category.room.CategoryThemeDaoDefaultImpls
import category.room.CategoryThemeDaoImpl
import app.collect.immutable.copyToImmutableList
import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.lazy.factory.SessionResSupplier
import app.main.navigation.GlideImageLoader
import app.mapper.ViewMapper
import app.presentation.reservation.ReservationListAction
import app.product.sort.ProductSortActions
import app.product.sort.ProductSortDialogUiState
import app.selector.KeySelector
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.coroutines.Continuation
import kotlin.random.Random
import share.ui2.ShareViewModel
import show.grip.domain.model.ScheduleEntry
import show.grip.domain.model.ShareData
import show.grip.presentation.reservationlist.ReservationListFragment
import show.grip.presentation.shared.view.RandomEventAppearView

// Holds several single-argument callbacks; kind selects which one runs.
class SwitchLambda(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = value as LazyListScope
                val actions = second as ProductSortActions
                // Order matters: the sort header comes first, then the 10 dp spacer, then one row
                // per sort option.
                scope.item { SortItemContent(actions) }
                scope.item(content = ItemComposables.SpacerItem)
                val uiState = first as ProductSortDialogUiState
                val list = uiState.sortList.copyToImmutableList()
                // Rows are keyed through KeySelector, so Compose can keep each row's state when
                // the immutable copy of the list changes.
                scope.items(list, key = KeySelector(3)) { sort ->
                    SortItemsContent(sort, uiState, actions)
                }
                Unit
            }
            1 -> {
                val visible = value as Boolean
                val view = first as RandomEventAppearView
                // Both branches return a Single of Unit instead of subscribing, so the caller
                // controls when showing or hiding runs.
                if (visible) {
                    val eventInfo = second as RandomEventAppearView.EventInfo
                    // The image URLs are passed shuffled; a load error is replaced by a
                    // transparent square of sizePx on each side, so the chain still reaches the
                    // main-thread callback and the animation.
                    GlideImageLoader.loadImage(view.context, eventInfo.imageUrls.shuffled(Random), 320)
                        .map(ViewMapper(view, 1))
                        .onErrorReturnItem(ColorDrawable(0).apply {
                            setBounds(0, 0, view.sizePx, view.sizePx)
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(ViewCallback(view, 5))
                        .flatMapCompletable(EventAnimation(0, view, eventInfo))
                        .toSingleDefault(Unit)
                } else {
                    view.hide().toSingleDefault(Unit)
                }
            }
            2 -> {
                val builder = value as ConfirmDialogBuilder
                builder.title(SessionResSupplier(0))
                builder.message(ThemeIdSupplier(0))
                builder.positiveButton(ColorIdSupplier(0), false)
                // The confirm action captures the schedule entry and the fragment, so confirming
                // acts on that one reservation.
                builder.onConfirm(ReservationListAction(0, first as ScheduleEntry, second as ReservationListFragment))
                Unit
            }
            3 -> {
                val text = value as String
                // For example, text "Hi" becomes "Hi", two newlines, then the description URL
                // built from the id held in second.
                text + "\n\n" + (first as ShareViewModel).shareUrlCreator.createUrl(ShareData.UrlType.DESCRIPTION_URL, second as String)
            }
            else -> {
                val dao = first as CategoryThemeDaoImpl
                // The DAO's default clear-and-insert is called with the explicit continuation and
                // its result is returned as is, so the caller may receive the coroutine suspension
                // marker.
                CategoryThemeDaoDefaultImpls.clearAndInsertAll(dao, second as ArrayList<*>, value as Continuation<Unit>)
            }
        }
    }
}
