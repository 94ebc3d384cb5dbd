/*
 * Builds the main tab's view model the way the fragment's injected factory builds it, then drives
 * it three ways: through the controller's switch events, the bottom-navigation handler, and a tab
 * row bound to it. Each test records LiveData values with forever-observers, triggers a switch or
 * click, and runs the main looper until idle. It then compares the recorded lists of values. The
 * fields must be set up in order: the activity first, then the saved user, then the factory call.
 * The controller passed to the factory is the same instance the tests emit into.
 */
package show.grip.presentation.main

import adapter.BindingModelListAdapter
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.main.nav.MainTabFragmentCallback
import app.model4.ContentImageModel
import app.model4.PairIntState
import app.profile.event.ProfileScrollEvent
import app.ui.binding.BadgeContainerBinding
import app.ui.binding.ProfileNavigationTabViewBinding
import app.ui.binding.TabHostBinding
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import co.dalleno.user.data.local.source.model.MyUserEntity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import show.grip.App
import show.grip.domain.model.MainTabType
import show.grip.domain.model.SwitchMainTabParam
import show.grip.presentation.MainActivity
import show.grip.presentation.contentplay.live.view.navigator.LiveNavigatorViewModel
import show.grip.presentation.main.discover.DiscoverSharedViewModel
import show.grip.presentation.main.mypage.MyPageTabControllerViewModel
import show.grip.presentation.main.store.StoreTabControllerViewModel
import show.grip.presentation.mainnav.MainNavSharedViewModel

/**
 * The root screen's main tab as MainTabNavDestFragment gets it: the fragment component's factory (switching
 * case 40, MainTabFactory) over the root's repositories and the activity's shared view models, for a
 * signed-in user stored as sign-in stores it.
 */
@RunWith(RobolectricTestRunner::class)
class MainTabViewModelTest {

    /**
     * setup() takes the activity through its lifecycle, so its generated component exists before
     * the fragment component is asked for below.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The activity-scoped provider returns this same instance to the factory call below, so
     * emitSwitchMainTab in the tests reaches the view model under test.
     */
    private val controller = ViewModelProvider(activity)[MainTabControllerViewModel::class.java]
    private val viewModel = run {
        val root = ApplicationProvider.getApplicationContext<App>().generatedComponent() as AppComponent
        // runBlocking makes the entity write finish before the fragment and the factory are
        // created.
        runBlocking {
            root.userEntityWriterProvider.get().saveEntity(
                MyUserEntity("u1", null, "ann", UserType.CONSUMER, null, true, null, Gender.NOT_SET, false, null),
            )
        }
        // The fragment is never attached; bindFragment only injects it so that its
        // viewModelFactory can be used.
        val fragment = MainTabNavDestFragment()
        ((activity.generatedComponent() as ActivityComponent).fragmentComponentBuilder().fragment(fragment).build() as MainTabFragmentCallback)
            .bindFragment(fragment)
        // Every shared view model comes from the activity's store, so a test can fetch the same
        // instance the view model holds, as the last test does with ProfileSharedViewModel.
        val shared = ViewModelProvider(activity)
        fragment.viewModelFactory.create(
            shared[MainTabNavigatorViewModel::class.java], shared[MainNavSharedViewModel::class.java], controller,
            shared[MyPageTabControllerViewModel::class.java], shared[StoreTabControllerViewModel::class.java],
            shared[DiscoverSharedViewModel::class.java], shared[FeedTabSharedViewModel::class.java],
            shared[ProfileSharedViewModel::class.java], shared[LiveNavigatorViewModel::class.java], SavedStateHandle(),
        )
    }
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity, view
     * model and tabs.
     */
    private val tabs = viewModel.bindingModel

    /**
     * The observer is never removed. The list gets every value in order, including any value
     * already set when observing starts.
     */
    private fun <T> LiveData<T>.values(): List<T> = mutableListOf<T>().also { values -> observeForever { values += it } }

    /**
     * Robolectric's main looper is paused by default, so work posted to the main thread runs only
     * when this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun switchingOrClickingATabMovesToItAndOnlyTheStoreHidesTheBottomNavigation() {
        val current = tabs.currentTabId.values()
        val position = tabs.tabPosition.values()
        val navVisible = tabs.bottomNavVisible.values()
        // After the first idle, current holds only DISCOVER and navVisible only true. Discover is
        // the starting tab and the bar is shown.
        idle()
        assertEquals(listOf(MainTabType.DISCOVER.ordinal), current)
        assertEquals(listOf(true), navVisible)

        // position records only controller switches, so after this it holds STORE alone. The last
        // navVisible is false because Store hides the bar.
        controller.emitSwitchMainTab(SwitchMainTabParam.Store())
        idle()
        assertEquals(MainTabType.STORE.ordinal, current.last())
        assertEquals(listOf(MainTabType.STORE.ordinal), position)
        assertEquals(false, navVisible.last())

        controller.emitSwitchMainTab(SwitchMainTabParam.MyPage(null))
        idle()
        assertEquals(MainTabType.MY_PAGE.ordinal, current.last())
        assertEquals(listOf(MainTabType.STORE.ordinal, MainTabType.MY_PAGE.ordinal), position)
        assertEquals(true, navVisible.last())

        // A bottom-navigation click (the tab's key is its type's ordinal) selects without posting a page.
        assertEquals(true, tabs.bottomNavigation.apply(MainTabType.STORE.ordinal))
        idle()
        assertEquals(MainTabType.STORE.ordinal, current.last())
        assertEquals(false, navVisible.last())
        // The FEED click shows the bar again. That gives the full history true, false, true,
        // false, true: start, Store, My page, Store click, Feed.
        assertEquals(true, tabs.bottomNavigation.apply(MainTabType.FEED.ordinal))
        idle()
        assertEquals(MainTabType.FEED.ordinal, current.last())
        assertEquals(listOf(true, false, true, false, true), navVisible)
    }

    @Test
    fun reselectingTheCurrentTabScrollsToTopInPlaceAndGalnotoOnlyOpensTheLiveMenu() {
        val current = tabs.currentTabId.values()
        val scrolls = tabs.scrollToTopEvent.values()
        val navVisible = tabs.bottomNavVisible.values()
        var liveMenus = 0
        // Every tabEvents emission counts as a live menu. With an unconfined dispatcher the
        // collector runs as soon as a value arrives, so the count is current after idle().
        viewModel.tabEvents.onEach { liveMenus++ }.launchIn(TestScope(UnconfinedTestDispatcher()))
        idle()

        // A click on the tab that is already current adds one scroll-to-top event and no new
        // currentTabId value.
        tabs.tabClicks.accept(MainTabType.DISCOVER.ordinal)
        idle()
        assertEquals(listOf(Unit), scrolls)
        assertEquals(listOf(MainTabType.DISCOVER.ordinal), current)

        // The handler returns false for GALNOTO, so it is not selected: current stays unchanged
        // and exactly one tab event is emitted.
        assertFalse(tabs.bottomNavigation.apply(MainTabType.GALNOTO.ordinal) as Boolean)
        idle()
        assertEquals(1, liveMenus)
        assertEquals(listOf(MainTabType.DISCOVER.ordinal), current)
        assertTrue(navVisible.all { it })
    }

    @Test
    fun tappingTheTabRowSelectsThroughTheBottomNavigationAndATapOnTheShownTabScrollsToTop() {
        val current = tabs.currentTabId.values()
        val scrolls = tabs.scrollToTopEvent.values()
        val binding = TabHostBinding.inflate(LayoutInflater.from(activity), null, false)
        // The adapter gives the row one plain item view per MainTabType entry, so a view sits at
        // each type's ordinal for tabViewAt to click.
        binding.tabView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = MainTabType.entries.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        binding.setViewModel(tabs)
        // executePendingBindings applies the view model's bindings to the row now rather than on
        // the next frame.
        binding.executePendingBindings()
        val row = binding.tabView
        idle()

        // A tap on the row goes through the bottom navigation. STORE is appended after DISCOVER,
        // the row's selection follows it, and no scroll is emitted.
        row.tabViewAt(MainTabType.STORE.ordinal)!!.performClick()
        idle()
        assertEquals(listOf(MainTabType.DISCOVER.ordinal, MainTabType.STORE.ordinal), current)
        assertEquals(MainTabType.STORE.ordinal, row.selectedIndex)
        assertTrue(scrolls.isEmpty())

        // The second Store tap is a reselect and gives one scroll event. The GALNOTO tap after it
        // changes neither current nor the selected index.
        row.tabViewAt(MainTabType.STORE.ordinal)!!.performClick()
        row.tabViewAt(MainTabType.GALNOTO.ordinal)!!.performClick()
        idle()
        assertEquals(listOf(Unit), scrolls)
        assertEquals(MainTabType.STORE.ordinal, current.last())
        assertEquals(MainTabType.STORE.ordinal, row.selectedIndex)
    }

    @Test
    fun theTabRowIsFilledFromTheViewModelFollowsTheCurrentTabAndAMyPageReselectScrollsTheProfile() {
        val binding = TabHostBinding.inflate(LayoutInflater.from(activity), null, false)
        // The row's renderers as MainTabNavDestFragment registers them.
        binding.tabView.adapter = BindingModelListAdapter().apply {
            // Item views are inflated from raw layout ids. Badge containers render PairIntState
            // models and profile tab views render ContentImageModel models.
            registerBindingModel(PairIntState::class.java) { DataBindingUtil.inflate<BadgeContainerBinding>(LayoutInflater.from(it.context), 2131558690, it, false) }
            registerBindingModel(ContentImageModel::class.java) { DataBindingUtil.inflate<ProfileNavigationTabViewBinding>(LayoutInflater.from(it.context), 2131559151, it, false) }
        }
        // Data binding only observes LiveData when it has a lifecycle owner, so without this the
        // row would not follow the view model.
        binding.lifecycleOwner = activity
        binding.setViewModel(tabs)
        val row = binding.tabView
        val profileScrolls = mutableListOf<Any>()
        ViewModelProvider(activity)[ProfileSharedViewModel::class.java].scrollEvents.onEach { profileScrolls += it }
            .launchIn(TestScope(UnconfinedTestDispatcher()))
        // Polls up to 50 rounds of about 20 ms, roughly a second, until the row has five children.
        // Each round applies pending bindings and runs the looper. If five children never appear,
        // the titles check below fails.
        repeat(50) { if (row.childCount < 5) { Thread.sleep(20); binding.executePendingBindings(); idle() } }

        // Every child must carry a BadgeContainerBinding, or !! throws.
        val titles = (0 until row.childCount).map { DataBindingUtil.getBinding<BadgeContainerBinding>(row.tabViewAt(it)!!)!!.textView.text.toString() }
        // The expected titles are string resources given by raw id, listed in row order.
        assertEquals(listOf(2132018533, 2132018538, 2132018083, 2132018532, 2132018536).map(activity::getString), titles)
        assertEquals(MainTabType.DISCOVER.ordinal, row.selectedIndex)

        // A controller switch moves the row's selection only after the pending bindings are
        // applied.
        controller.emitSwitchMainTab(SwitchMainTabParam.MyPage(null))
        idle()
        binding.executePendingBindings()
        assertEquals(MainTabType.MY_PAGE.ordinal, row.selectedIndex)
        // Tapping My page while it is already shown sends exactly one ScrollToTop event to the
        // profile shared view model.
        row.tabViewAt(MainTabType.MY_PAGE.ordinal)!!.performClick()
        idle()
        assertEquals(listOf<Any>(ProfileScrollEvent.ScrollToTop), profileScrolls)
    }
}
