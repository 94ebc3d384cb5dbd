/*
 * Routes every click to one of several targets, chosen by the kind code given at construction;
 * target is untyped and is cast to the type that branch expects. Kind 0 runs tab selection on a
 * tab list view. It asks the bound view model, through ActionDispatcher, whether a new tab may be
 * selected, or dispatches a reselect action when the clicked tab is already selected. The other
 * kinds each make one call on their target: open settings, forward to a chat view holder, report
 * an item click, send an empty component action, finish an activity, or log an event and then
 * navigate to story creation.
 */
package app.ui.callbacks

import android.content.Context
import android.view.View
import app.clicklisteners.NotificationSettingsComponent
import app.common2.safeNavigate
import app.lifecycle3.ActionDispatcher
import app.listeners.ReceiverAdapter13
import app.listeners.ReceiverAdapter14
import app.navigation.route.Destination
import app.ui.binding.TabListBinding
import co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity
import io.channel.plugin.android.feature.lounge.screens.chats.viewholder.ChatsViewHolder
import analytics.LogEvent
import presenter.PresenterOwner
import app.util.BooleanUtils
import show.grip.presentation.shared.view.BindingModelListTabView

class ClickHandler(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val tabView = target as BindingModelListTabView
                val selectedIndex = tabView.selectedIndex
                val clickedIndex = BindingModelListTabView.tabIndexOf(view!!)
                // A null selection counts as a change, so the first click on any tab takes the
                // select path.
                if (selectedIndex == null || selectedIndex != clickedIndex) {
                    val selectListener = tabView.onTabSelectListener
                    // It stays null when no select listener is set, and BooleanUtils.isTrue then
                    // treats it as a refusal, so the tab state is left alone.
                    var shouldSelect: Boolean? = null
                    if (selectListener != null) {
                        val index = BindingModelListTabView.tabIndexOf(view)
                        val viewModel = ((selectListener as ReceiverAdapter13).target as TabListBinding).viewModel
                        shouldSelect = if (viewModel != null) {
                            // The view model decides. Only a true answer from the query changes
                            // the selection; with no view model the answer is false.
                            ActionDispatcher.query(viewModel.tabSelectAction(), index) as Boolean
                        } else {
                            false
                        }
                    }
                    if (BooleanUtils.isTrue(shouldSelect)) {
                        // The previous tab is looked up before the clicked one is marked, so
                        // exactly one tab is left selected.
                        val previousIndex = tabView.selectedIndex
                        var previousTab: View? = null
                        if (previousIndex != null) {
                            previousTab = tabView.tabViewAt(previousIndex.toInt())
                        }
                        if (previousTab != null) {
                            tabView.setTabSelected(previousTab, false)
                        }
                        tabView.setTabSelected(view, true)
                    }
                } else {
                    val reselectListener = tabView.onTabReselectListener
                    if (reselectListener != null) {
                        val index = BindingModelListTabView.tabIndexOf(view)
                        val viewModel = ((reselectListener as ReceiverAdapter14).target as TabListBinding).viewModel
                        if (viewModel != null) {
                            // A reselect only dispatches the action; the selection itself does not
                            // change.
                            ActionDispatcher.dispatch(viewModel.tabReselectAction(), index)
                        }
                    }
                }
                return
            }
            1 -> {
                (target as NotificationSettingsComponent).eventHandler.listener.onSettingsClick()
                return
            }
            2 -> {
                ChatsViewHolder.b(target as ChatsViewHolder, view)
                return
            }
            3 -> {
                (target as PresenterOwner).presenter.listener.onItemClick()
                return
            }
            4 -> {
                // This is the only branch that accepts a null target, and it does nothing in that
                // case.
                val listener = target as ComponentView.ActionListener?
                if (listener != null) {
                    listener.onAction(ComponentView.Action.Empty)
                }
                return
            }
            5 -> {
                val activity = target as GifticonActivity
                activity.finish()
                return
            }
            else -> {
                val fragment = target as CalnoFenBottomDialogFragment
                val model = fragment.viewModel
                // The event is logged before navigating, so it is recorded even if navigation does
                // not take place.
                val event = LogEvent("home", "create_bottom_sheet", "story", null)
                model.logger.log(event)
                val destination = Destination.CreateStory
                val navController = V3.b_2.a(fragment)
                val context: Context = fragment.requireContext()
                safeNavigate(navController, destination.buildUriRequest(context, null), Destination.createSlideOptions())
                return
            }
        }
    }
}
