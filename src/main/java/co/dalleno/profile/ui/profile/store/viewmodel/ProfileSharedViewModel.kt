package co.dalleno.profile.ui.profile.store.viewmodel

import androidx.lifecycle.ViewModel
import app.domain.ProfileTabType
import app.profile.event.ProfileNavigationEvent
import app.profile.event.ProfileRefreshRequest
import app.profile.event.ProfileScrollEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Activity-scoped bridge between the profile screen and the screens that change the profile
 * (profile edit, cover template, reservations, VOD edit, highlights, my page): refresh requests,
 * the selected tab, scroll-to-top and sign-in requests.
 */
class ProfileSharedViewModel : ViewModel() {

    /** Refresh requests; one slot with DROP_OLDEST, so tryEmit from a handler always succeeds. */
    val refreshRequests = MutableSharedFlow<ProfileRefreshRequest>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** A refresh asked for while the profile view was away; handled when its view is created. */
    val needsRefresh = AtomicBoolean(false)

    /** Refreshes released once the profile view is back. */
    val refreshEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** Any change of the own profile, whether refreshed at once or once the view is back. */
    val profileChanged: Flow<Unit> = merge(refreshRequests.map { }, refreshEvents)

    /** Scroll requests for the profile list (my-page tab reselected). */
    val scrollToTop = MutableSharedFlow<ProfileScrollEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val scrollEvents: SharedFlow<ProfileScrollEvent> = scrollToTop.asSharedFlow()

    /** Sign-in requests; the profile screen shows the sign-in dialog for each. */
    val signInRequests = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** Navigation events for the profile screen, handled even while its view is away. */
    val uiEvents = MutableSharedFlow<ProfileNavigationEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** The tab another screen asked the profile to show. */
    val tabTypeSelection = TabTypeSelection()
    val selectedTab: Flow<ProfileTabType> = tabTypeSelection.selected.filterNotNull()

    /** Holds the requested tab until the profile picks it up. */
    class TabTypeSelection {
        internal val selected = MutableStateFlow<ProfileTabType?>(null)

        fun select(tabType: ProfileTabType) {
            selected.value = tabType
        }
    }

    /**
     * Called whenever the profile view is created: a refresh asked for while it was away is sent
     * now, once. (`profile/log/ViewCreatedCollector` also keeps the flag while a use case reports
     * true; that use case stands nowhere, so the check is left out.)
     */
    fun launchInit() {
        if (needsRefresh.compareAndSet(true, false)) {
            refreshEvents.tryEmit(Unit)
        }
    }

    /** Refreshes the profile at once. */
    fun refresh() {
        refreshRequests.tryEmit(ProfileRefreshRequest.FullRefresh)
    }

    /** Asks for a refresh the next time the profile view is created. */
    fun requestRefresh() {
        needsRefresh.set(true)
    }

    /** Shows the own profile refreshed. */
    fun goMyProfile() {
        refresh()
    }
}
