package show.grip.presentation.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import adapter.BindingModelListAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.ReceiverAdapter13
import app.listeners.ReceiverAdapter14
import app.ui.binding.ImageTextBinding
import app.ui.binding.ItemImageTextBinding
import app.ui.binding.TabListBinding
import app.ui.callbacks.ListTabObserver
import show.grip.R

/**
 * Row of tabs whose views come from a RecyclerView adapter: every item of the adapter becomes one
 * child view, and the row is rebuilt whenever the adapter's data set changes.
 */
class BindingModelListTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Tab as a list-adapter item: its model is what the tab's binding shows; its stable id identifies the tab across list updates. */
    interface Tab : BindingModelListAdapter.BindingModel<Any> {
        fun getTabId(): Int
    }

    /** Tab with its own content model and a fixed index. */
    interface TabItem : BindingModelListAdapter.BindingModel<Any> {
        fun getIndex(): Int
    }

    /** Receives a request to select a tab that is not selected. */
    interface TabSelectListener

    /** Receives a click on the tab that is already selected. */
    interface TabChangeListener

    var onTabSelectListener: TabSelectListener? = null
        private set
    var onTabReselectListener: TabChangeListener? = null
        private set

    /** Index of the selected tab, or null while no tab is selected. */
    var selectedIndex: Int? = null
        private set

    private val dataObserver = ListTabObserver(this)

    /** Badge flags by tab index; a tab whose index maps to true shows its badge. */
    private var tabBadges: Map<*, *> = emptyMap<Any?, Any?>()

    /** Setting an adapter rebuilds the tabs now and on every later change of its data set. */
    var adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
        set(value) {
            field?.unregisterAdapterDataObserver(dataObserver)
            field = value
            value?.registerAdapterDataObserver(dataObserver)
            refresh()
        }

    fun setOnTabClickedListener(listener: TabSelectListener?) {
        onTabSelectListener = listener
    }

    fun setOnTabReselectedListener(listener: TabChangeListener?) {
        onTabReselectListener = listener
    }

    /** Rebuilds one child per adapter item; the selected index is kept while it is still in range. */
    fun refresh() {
        removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            val tab = holder.itemView
            tab.setTag(LIST_KEY, position)
            tab.isSelected = position == selectedIndex
            tab.setOnClickListener { onTabClick(it) }
            addView(tab)
            showBadge(tab, position)
        }
        if (selectedIndex != null && selectedIndex!! >= childCount) {
            selectedIndex = null
        }
    }

    fun tabViewAt(index: Int): View? = getChildAt(index)

    /**
     * A click on a tab that is not selected asks the bound view model's bottom navigation, and the selection moves only
     * when it answers true; a click on the selected tab goes to its tab clicks as a reselect.
     */
    private fun onTabClick(tab: View) {
        val index = tabIndexOf(tab)
        if (selectedIndex != index) {
            val viewModel = ((onTabSelectListener as ReceiverAdapter13? ?: return).callback as TabListBinding).viewModel
            if (viewModel?.bottomNavigation?.apply(index) == true) {
                selectedIndex?.let { tabViewAt(it) }?.let { setTabSelected(it, false) }
                setTabSelected(tab, true)
            }
        } else {
            val viewModel = ((onTabReselectListener as ReceiverAdapter14? ?: return).callback as TabListBinding).viewModel
            if (viewModel != null) ActionDispatcher.dispatch(viewModel.tabClicks, index)
        }
    }

    /** Marks a tab view; selecting one makes its index the selected index. */
    fun setTabSelected(tab: View, selected: Boolean) {
        tab.isSelected = selected
        val index = tabIndexOf(tab)
        if (selected) {
            selectedIndex = index
        } else if (selectedIndex == index) {
            selectedIndex = null
        }
    }

    fun setTabBadges(badges: Map<*, *>) {
        tabBadges = badges
        for (index in 0 until childCount) showBadge(getChildAt(index), index)
    }

    /** The badge is the included badge_view of the tab's binding (plain or profile-image tab). */
    private fun showBadge(tab: View, index: Int) {
        val badge = when (val binding = DataBindingUtil.getBinding<ViewDataBinding>(tab)) {
            is ImageTextBinding -> binding.contentHolder.root
            is ItemImageTextBinding -> binding.presenter.root
            else -> return
        }
        badge.visibility = if (tabBadges[index] == true) View.VISIBLE else View.GONE
    }

    companion object {
        /** Tag key under which every tab view keeps its position in the adapter. */
        @JvmField
        val LIST_KEY: Int = R.id.binding_model_list_tab_index

        @JvmStatic
        fun tabIndexOf(tab: View): Int = tab.getTag(LIST_KEY) as Int
    }
}
