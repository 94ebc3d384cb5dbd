package show.grip.presentation.contentexhibition

import androidx.lifecycle.LiveData
import com.google.android.material.appbar.AppBarLayout
import livedata.BindingLifecycle2

/**
 * The content exhibition screen's header, as its binding (CollapsingHeaderBinding) takes it:
 * the exhibition's cover and title, the cart count, the toolbar alpha that follows the app bar's
 * collapse, and the header's actions.
 */
interface ExhibitionViewState {
    /** The cover image's width:height ratio. */
    val appBarState: LiveData<*>

    /** The cart count. */
    val toolbarState: LiveData<*>

    /** The cover image url. */
    val collapseState: LiveData<*>

    /** Whether a reload is running (the swipe-refresh indicator). */
    val offsetCommand: BindingLifecycle2

    /** Whether the exhibition has a cover image. */
    val expandState: LiveData<*>

    /** The exhibition's title. */
    val offsetState: LiveData<*>

    /** The toolbar alpha, 1 minus the app bar's collapse fraction. */
    val scrollState: LiveData<*>

    /** Takes the app bar's current collapse fraction. */
    fun bindAppBar(appBarLayout: AppBarLayout)

    /** Reloads the exhibition. */
    fun onBackPressed()

    /** Leaves the screen. */
    fun onResume()

    /** Opens the cart. */
    fun onPause()
}
