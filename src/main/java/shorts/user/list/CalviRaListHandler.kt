/*
 * Packs several unrelated callbacks into one function class: kind picks the branch on each invoke
 * call, and first and second hold the values that branch captured, cast to the types it needs. The
 * argument o is cast the same way, so a kind paired with the wrong values or argument throws
 * ClassCastException at the cast. One instance stands for one callback wherever a one-argument
 * function is expected.
 */
package shorts.user.list

import io.reactivex.rxjava3.core.Flowable
import Vy.j_2
import app.common2.HeaderView2
import dialog.ConfirmDialogBuilder
import app.dialog.DrawableIdSupplier
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.feed3.AppSettings
import app.mediatab.MediaTabItem
import app.model7.DiscoverEntryMediaGrid
import app.resource.ResourceProvider
import app.ui.binding5.RecyclerRefreshListBinding
import app.usecase.GroupPurchaseLiveUseCase
import app.util.callback.MediaSelectionHandler
import app.util.callback.MediaSelectionState
import java.util.Optional
import profile.actions.SelectorBlockCallback
import show.grip.presentation.gameresult.handsup.HandsUpViewModel
import story.dialog.StoryDialogNavigator

class CalviRaListHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // (Throwable) -> Unit
                val e = o as Throwable
                val views = first as CalviRaListViews
                views.brabeLia.showTopPrimaryToast(views.errorMessageConverter.getErrorMessage(e))
                (second as RecyclerRefreshListBinding).refreshLayout.setRefreshing(false)
                Unit
            }
            1 -> {
                // (Long) -> Unit
                val l = first as AppSettings
                // o supplies the Long id and second the String passed beside it.
                l.galnoToDao.deleteCastEntry(o as Long, second as String)
                Unit
            }
            2 -> {
                // (Boolean) -> stream of Optional
                val b = o as Boolean
                // True subscribes to the live stream for the id held in second; false hands an
                // empty Optional to Flowable.E instead.
                if (b) {
                    val source = (first as GroupPurchaseLiveUseCase)
                        .liveRepository.observeLive(second as String)
                    j_2(source)
                } else {
                    Flowable.E(Optional.empty<Any>())
                }
            }
            3 -> {
                // (Pair<*, *>) -> Unit
                val p = o as Pair<*, *>
                val handsUp = p.second as Boolean
                val vm = first as HandsUpViewModel
                // The refresh relay fires first, only when the pair's flag is true, before the
                // third-user check.
                if (handsUp) HeaderView2.emit(vm.refreshRelay)
                val state = second as HandsUpViewModel.HandsUpPlayerListState
                // With a third user present it is marked selected; otherwise the close relay fires
                // instead.
                if (state.thirdUser != null) {
                    state.thirdSelected.onNext(true)
                } else {
                    HeaderView2.emit(vm.closeRelay)
                }
                Unit
            }
            4 -> {
                // (Int) -> List<MediaTabItem>
                val index = o as Int
                val entry = (first as DiscoverEntryMediaGrid).list
                val sel = second as MediaSelectionState
                // Each entry becomes a tab at its position, and only the one whose position equals
                // index is selected, e.g. index 1 over three entries selects just the second tab;
                // every tab gets its own MediaSelectionHandler built from the same state.
                entry.mapIndexed { i, t ->
                    MediaTabItem(i, MediaSelectionHandler(
                        sel.carouselState,
                        sel.selectedTabIndex,
                        sel.onMediaSelected
                    ), t, index == i)
                }
            }
            else -> {
                // (ConfirmDialogBuilder) -> Unit
                val builder = o as ConfirmDialogBuilder
                // Any kind other than 0 to 4 lands here and builds the confirm dialog: icon,
                // title, message, false passed to setCancelable, and one button carrying the
                // navigator and second.
                builder.setIcon(DrawableIdSupplier(3))
                builder.title(ResourceProvider(4))
                builder.message(ThemeIdSupplier(0))
                builder.setCancelable(ColorIdSupplier(0), false)
                builder.addButton(
                    SelectorBlockCallback(2, first as StoryDialogNavigator, second as String)
                )
                Unit
            }
        }
    }
}
