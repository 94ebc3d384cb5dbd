/*
 * Shows a discover screen as a grid list built from many item types, each drawn by its own binder,
 * with spacing set per pair or group of item classes. inflateBinding builds the adapter, span
 * lookup, decorations and scroll listener, and hands the view model's state to data binding.
 * onViewCreated then routes the view model's UI, action and common events and its state flow to
 * handler objects, and starts loading. The main view model is built from several activity-scoped
 * view models plus a fragment-scoped user action view model. A recycled view pool is kept on the
 * fragment so it outlives each view instance.
 */
package show.grip.presentation.main.discover.experiment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import commonhandler.CommonEventHandler
import dagger.hilt.android.AndroidEntryPoint
import databinding.ExperimentDiscoverViewBinding
import decoration.Spacing
import decoration.SpacingItemDecoration
import discoverbinder.BannerItemBinder
import discoverbinder.CategoryItemBinder
import discoverbinder.ChannelItemBinder
import discoverbinder.ContentSectionItemBinder
import discoverbinder.DiscoverScrollListener
import discoverbinder.DiscoverSpanSizeLookup
import discoverbinder.EventItemBinder
import discoverbinder.GridItemBinder
import discoverbinder.LiveItemBinder
import discoverbinder.NoticeItemBinder
import discoverbinder.ProductItemBinder
import discoverbinder.RankingItemBinder
import discoverbinder.RecommendItemBinder
import discoverbinder.ScheduleItemBinder
import app.ui.contract.ScrollState
import discoverbinder.SectionTitleItemBinder
import discoverbinder.ShortcutItemBinder
import discoverbinder.TitleSectionItemBinder
import discoverbinder.VideoSectionItemBinder
import discoverhandler.DiscoverEventHandler
import discoverhandler.DiscoverStateCollector
import app.itemclick.BannerItem
import discoveritem.CategoryItem
import discoveritem.ChannelItem
import discoveritem.ContentSection
import discoveritem.EventItem
import discoveritem.GridItem
import discoveritem.LiveItem
import discoveritem.NoticeItem
import discoveritem.ProductItem
import discoveritem.RankingItem
import recommend.RecommendItem
import discoveritem.ScheduleItem
import discoveritem.ShortcutItem
import discoveritem.TitleSection
import discoveritem.VideoSection
import app.viewmodel2.SavedStateViewModelFactoryProducer
import app.viewmodel2.ViewModelFactoryProducer
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import multitype.MultiTypeAdapter
import multitype.MultiTypeItemDecoration
import sectiontitle.SectionTitleItem
import sharedaction.UserActionResultSharedViewModelFactory
import show.grip.presentation.main.discover.DiscoverNavigatorViewModel
import show.grip.presentation.main.discover.DiscoverSharedViewModel
import show.grip.presentation.main.discover.DiscoverTabSharedViewModel
import show.grip.presentation.main.discover.welrivia.WelriViaSharedViewModel
import spacing.AnyItem
import spacing.SpacingRules
import user.UserStateViewModel
import show.grip.presentation.UserActionResultSharedViewModel
import app.main.navigation.UserActionViewModel
import useraction.UserActionViewModelFactory
import util.dp

@AndroidEntryPoint
class ExperimentDiscoverFragment :
	BindingFragment<ExperimentDiscoverViewBinding>() {

	@Inject
	lateinit var experimentDiscoverViewModelFactory: ExperimentDiscoverViewModelFactory
	/**
	 * Created lazily on first access, which happens in inflateBinding through viewState. Hilt has
	 * injected the factory by then. Building it also resolves the activity-scoped view models and
	 * userActionViewModel, so state is shared with other screens of the same activity.
	 */
	val viewModel: ExperimentDiscoverViewModel by viewModels(
		factoryProducer = SavedStateViewModelFactoryProducer(this) { lifecycleHandle, savedStateHandle ->
			experimentDiscoverViewModelFactory.create(
				discoverSharedViewModel,
				discoverNavigatorViewModel,
				commonBrabeLiaViewModel,
				userStateViewModel,
				welriViaSharedViewModel,
				discoverTabSharedViewModel,
				lifecycleHandle,
				savedStateHandle,
				userActionViewModel
			)
		}
	)

	private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
	private val discoverNavigatorViewModel: DiscoverNavigatorViewModel by activityViewModels()
	private val discoverSharedViewModel: DiscoverSharedViewModel by activityViewModels()
	private val welriViaSharedViewModel: WelriViaSharedViewModel by activityViewModels()
	private val discoverTabSharedViewModel: DiscoverTabSharedViewModel by activityViewModels()
	private val userStateViewModel: UserStateViewModel by activityViewModels()
	private val signInResultSharedViewModel: SignInResultSharedViewModel by activityViewModels()

	@Inject
	lateinit var userActionResultSharedViewModelFactory: UserActionResultSharedViewModelFactory
	/**
	 * Scoped to this fragment rather than the activity, and only created when
	 * userActionViewModel's factory first runs.
	 */
	private val actionSharedViewModel: UserActionResultSharedViewModel by viewModels(
		factoryProducer = ViewModelFactoryProducer {
			userActionResultSharedViewModelFactory.create()
		}
	)

	@Inject
	lateinit var userActionViewModelFactory: UserActionViewModelFactory
	/**
	 * Built inside the main view model's factory, pulling in the sign-in result, the common toast
	 * view model and actionSharedViewModel.
	 */
	private val userActionViewModel: UserActionViewModel by viewModels(
		factoryProducer = ViewModelFactoryProducer {
			userActionViewModelFactory.create(
				signInResultSharedViewModel,
				commonBrabeLiaViewModel,
				actionSharedViewModel
			)
		}
	)

	/**
	 * Null until the first inflate; only the pool from that first binding is kept, and later
	 * bindings reuse it.
	 */
	private var recycledViewPool: RecyclerView.RecycledViewPool? = null

	override fun inflateBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): ExperimentDiscoverViewBinding {
		val binding = ExperimentDiscoverViewBinding.inflate(inflater, container, false)
		binding.offsetLayout.setOffset(0.dp, 35.dp)
		binding.recyclerView.apply {
			// Each item class maps to one binder. Ranking and video binders are constructed with
			// this fragment, while the others are passed as shared instances.
			val adapter = MultiTypeAdapter().apply {
				register(BannerItem::class.java, BannerItemBinder)
				register(ContentSection.Item::class.java, ContentSectionItemBinder)
				register(ChannelItem::class.java, ChannelItemBinder)
				register(CategoryItem::class.java, CategoryItemBinder)
				register(RankingItem::class.java, RankingItemBinder(this@ExperimentDiscoverFragment))
				register(TitleSection.Item::class.java, TitleSectionItemBinder)
				register(GridItem::class.java, GridItemBinder)
				register(SectionTitleItem::class.java, SectionTitleItemBinder)
				register(NoticeItem::class.java, NoticeItemBinder)
				register(RecommendItem::class.java, RecommendItemBinder)
				register(ShortcutItem::class.java, ShortcutItemBinder)
				register(VideoSection.Item::class.java, VideoSectionItemBinder(this@ExperimentDiscoverFragment))
				register(EventItem::class.java, EventItemBinder)
				register(LiveItem::class.java, LiveItemBinder)
				register(ScheduleItem::class.java, ScheduleItemBinder)
				register(ProductItem::class.java, ProductItemBinder)
			}
			this.adapter = adapter
			// With no item animator, list updates apply without change animations. The layout
			// manager must be a GridLayoutManager from the layout file, or the cast below throws.
			itemAnimator = null

			(layoutManager as GridLayoutManager).spanSizeLookup = DiscoverSpanSizeLookup(adapter)

			// Rules pair a leading class with a following one, so a RankingItem followed by
			// anything gets 30dp. TitleSection.Item has both a 60dp rule before SectionTitleItem
			// and a 30dp rule before anything; which applies is decided inside SpacingRules.
			addItemDecoration(
				SpacingItemDecoration(
					SpacingRules().apply {
						addBetween(RankingItem::class.java, AnyItem::class.java, Spacing.Fixed(30.dp))
						addBetween(TitleSection.Item::class.java, SectionTitleItem::class.java, Spacing.Fixed(60.dp))
						addBetween(SectionTitleItem::class.java, AnyItem::class.java, Spacing.Fixed(20.dp))

						addBetween(TitleSection.Item::class.java, AnyItem::class.java, Spacing.Fixed(30.dp))
						addBetween(BannerItem::class.java, AnyItem::class.java, Spacing.Fixed(14.dp))
						addBetween(NoticeItem::class.java, AnyItem::class.java, Spacing.Fixed(32.dp))
						addBetween(RecommendItem::class.java, AnyItem::class.java, Spacing.Fixed(74.dp))
						addBetween(ShortcutItem::class.java, AnyItem::class.java, Spacing.Fixed(26.dp))
						addBetween(EventItem::class.java, AnyItem::class.java, Spacing.Fixed(26.dp))
						addBetween(VideoSection.Item::class.java, AnyItem::class.java, Spacing.Fixed(54.dp))
						addBetween(ScheduleItem::class.java, AnyItem::class.java, Spacing.Fixed(40.dp))

						// ContentSection, Category and Product items appear in both leading
						// groups, with 60dp here and 46dp below. The spacing they get depends on
						// how SpacingRules resolves overlapping groups.
						addGroup(
							listOf(
								ContentSection.Item::class.java,
								ChannelItem::class.java,
								CategoryItem::class.java,
								ProductItem::class.java
							), Spacing.Fixed(60.dp),
							SpacingRules.Position.Leading()
						)

						addGroup(
							listOf(
								ContentSection.Item::class.java,
								CategoryItem::class.java,
								ProductItem::class.java,
								LiveItem::class.java
							), Spacing.Fixed(46.dp),
							SpacingRules.Position.Leading()
						)

						addBetween(LiveItem::class.java, AnyItem::class.java, Spacing.Fixed(40.dp))

						// Inner spacing of 34dp among these five classes, which includes GridItem,
						// unlike the leading groups.
						addGroup(
							listOf(
								ContentSection.Item::class.java,
								ChannelItem::class.java,
								CategoryItem::class.java,
								ProductItem::class.java,
								GridItem::class.java
							), Spacing.Fixed(34.dp),
							SpacingRules.Position.Inner
						)
					},
					SpacingRules().apply {
						// The second rule set gives the same four classes 15dp trailing and 14dp
						// inner spacing. It is passed alongside the first set and the false flag.
						addGroup(
							listOf(
								ContentSection.Item::class.java,
								ChannelItem::class.java,
								CategoryItem::class.java,
								ProductItem::class.java
							), Spacing.Fixed(15.dp),
							SpacingRules.Position.Trailing()
						)

						addGroup(
							listOf(
								ContentSection.Item::class.java,
								ChannelItem::class.java,
								CategoryItem::class.java,
								ProductItem::class.java
							), Spacing.Fixed(14.dp),
							SpacingRules.Position.Inner
						)
					},
					false
				)
			)

			// RecyclerView adds the offsets of every decoration, so this one stacks on top of the
			// spacing above.
			addItemDecoration(
				MultiTypeItemDecoration()
			)

			// The listener gets the whole binding, so it can change other views in response to
			// scrolling.
			addOnScrollListener(
				DiscoverScrollListener(
					binding,
					ScrollState.DISABLED
				)
			)
		}
		// With no outline provider the layout casts no elevation shadow.
		binding.outlineProviderLinearLayout.outlineProvider = null
		// Tying bindings to the view lifecycle stops LiveData updates once the view is destroyed,
		// even though the fragment lives on.
		binding.lifecycleOwner = viewLifecycleOwner
		binding.viewModel = viewModel.viewState
		// The pool is kept across view recreation and reattached in onViewCreated
		if (recycledViewPool == null) {
			recycledViewPool = binding.recyclerView.recycledViewPool
		}
		return binding
	}

	/**
	 * The RecyclerView is cleared before super while viewBinding is still valid. Dropping the
	 * adapter and pool keeps the destroyed view from holding them, while the pool object stays in
	 * recycledViewPool.
	 */
	override fun onDestroyView() {
		viewBinding.recyclerView.apply {
			adapter = null
			setRecycledViewPool(null)
		}
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// inflateBinding always runs first, so the field is already set when the pool is
		// reattached here.
		viewBinding.recyclerView.setRecycledViewPool(recycledViewPool)

		// All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
		// added afresh on the next onViewCreated without stacking.
		viewModel.uiEvent.observe(viewLifecycleOwner, DiscoverEventHandler(this))
		viewModel.actionEvent.observe(
			viewLifecycleOwner,
			Observer(DiscoverActionHandler(this))
		)

		viewModel.commonEvent.observe(
			viewLifecycleOwner,
			CommonEventHandler(this, 2)
		)

		// flowWithLifecycle collects only while the view is at least STARTED, and restarts
		// collection when it returns to that state.
		viewModel.uiStateFlow
			.flowWithLifecycle(viewLifecycleOwner.lifecycle)
			.onEach(DiscoverStateCollector(this, null))
			.launchIn(viewLifecycleOwner.lifecycleScope)

		// This runs against the fragment lifecycle on each view creation. LifecycleRegistry
		// ignores an observer that is already added, so the view model is registered only once.
		lifecycle.addObserver(viewModel)
		// Runs on every view creation, including when the fragment returns from the back stack
		// with a new view.
		viewModel.load()
	}
}
