/*
 * Connects the store screen's view model states to its views. inflate builds the binding from
 * user_store_view, the caller sets lifecycleOwner, and then each assigned LiveData property starts
 * being observed through observe. The ui state fills the five list adapters and ends the
 * pull-to-refresh spinner. The page, header, footer and banner states drive the pager adapter, the
 * title, the footer progress bar and the banner text.
 */
package databinding

import adapter.MultiTypeAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import pager.UserStorePagerAdapter
import show.grip.R
import show.grip.presentation.shared.widget.recyclerview.AnimationRecyclerView
import show.grip.presentation.userstore.UserStoreScreenViewModel

/**
 * Binding of layout user_store_view: each state, once set, is shown for as long as [lifecycleOwner] (set
 * first) lives.
 */
class UserStoreViewBinding private constructor(private val rootView: SwipeRefreshLayout) : ViewBinding {
    val refreshLayout: SwipeRefreshLayout = rootView
    val scrollView: NestedScrollView = rootView.findViewById(R.id.scrollView)
    val titleTextView: TextView = rootView.findViewById(R.id.title_text_view)
    val bannerTextView: TextView = rootView.findViewById(R.id.bannerTextView)
    val storeRecyclerView: AnimationRecyclerView = rootView.findViewById(R.id.storeRecyclerView)
    val liveRecyclerView: RecyclerView = rootView.findViewById(R.id.liveRecyclerView)
    val productRecyclerView: RecyclerView = rootView.findViewById(R.id.productRecyclerView)
    val reviewRecyclerView: RecyclerView = rootView.findViewById(R.id.reviewRecyclerView)
    val replayRecyclerView: RecyclerView = rootView.findViewById(R.id.replayRecyclerView)
    val productSearchResultView: RecyclerView = rootView.findViewById(R.id.productSearchResultView)
    val viewPager: ViewPager = rootView.findViewById(R.id.viewPager)
    val footerProgressBar: ProgressBar = rootView.findViewById(R.id.footerProgressBar)

    /**
     * Must be set before any state property gets a non-null LiveData, since observe reads it at
     * that moment and requireNotNull throws IllegalArgumentException while it is null.
     */
    var lifecycleOwner: LifecycleOwner? = null

    var uiState: LiveData<UserStoreScreenViewModel.UiState>? = null
        set(value) {
            field = value
            // Every emission replaces all five lists at once and stops the refresh spinner; each
            // adapter must already be a MultiTypeAdapter, as each cast throws otherwise.
            observe(value) { state ->
                refreshLayout.isRefreshing = false
                (storeRecyclerView.adapter as MultiTypeAdapter).items = state.store
                (liveRecyclerView.adapter as MultiTypeAdapter).items = state.lives
                (productRecyclerView.adapter as MultiTypeAdapter).items = state.products
                (reviewRecyclerView.adapter as MultiTypeAdapter).items = state.reviews
                (replayRecyclerView.adapter as MultiTypeAdapter).items = state.replays
            }
        }

    var pageState: LiveData<UserStoreScreenViewModel.PageState>? = null
        set(value) {
            field = value
            // The pager's adapter must be a UserStorePagerAdapter; each page state is handed to it
            // whole.
            observe(value) { (viewPager.adapter as UserStorePagerAdapter).page = it }
        }

    var headerState: LiveData<String>? = null
        set(value) {
            field = value
            observe(value) { titleTextView.text = it }
        }

    var footerState: LiveData<Boolean>? = null
        set(value) {
            field = value
            // true shows the footer progress bar; false uses GONE, so the bar takes no space at
            // all.
            observe(value) { footerProgressBar.visibility = if (it) View.VISIBLE else View.GONE }
        }

    var bannerState: LiveData<String?>? = null
        set(value) {
            field = value
            observe(value) {
                bannerTextView.text = it
                // Only null hides the banner; an empty string still leaves the view visible.
                bannerTextView.visibility = if (it == null) View.GONE else View.VISIBLE
            }
        }

    private fun <T> observe(state: LiveData<T>?, show: (T) -> Unit) {
        // Assigning null to a state property observes nothing and skips the lifecycleOwner check;
        // LiveData delivers its current value once the owner is at least started.
        state?.observe(requireNotNull(lifecycleOwner)) { show(it) }
    }

    override fun getRoot(): SwipeRefreshLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            UserStoreViewBinding(inflater.inflate(R.layout.user_store_view, parent, false) as SwipeRefreshLayout)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
