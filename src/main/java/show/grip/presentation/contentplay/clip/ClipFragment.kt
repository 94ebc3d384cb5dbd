/*
 * Shows one clip and hosts two panels for it. The main RenteNixViewModel is built on first access
 * from injected use cases, activity-scoped shared view models, two fragment-scoped action view
 * models and the clip's navigation arguments. Each ContentDetailState it emits makes setupContent
 * add a notification fragment and a recommendation tab fragment into two layout containers, and
 * onDestroyView removes whatever sits in those containers. The content action view model's events
 * go to observers that all share one fragment manager.
 */
package show.grip.presentation.contentplay.clip

import app.main.navigation.ContentActionViewModel
import app.main.navigation.UserActionObserver
import app.main.navigation.UserActionViewModel
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import clip.ClipFragmentArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.share.ui.viewmodel.ShareItemSharedViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import presentation.torvadex.ContentNotificationFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.common2.hideOnUserStayPauseFragmentManager as findFragmentManager
import app.rentenix.viewmodel.ContentDetailState
import app.rentenix.viewmodel.RenteNixViewModel
import app.rentenix.viewmodel.RenteNixViewModelFactory
import show.grip.R
import show.grip.domain.model.ContentViewingType
import show.grip.domain.model.PlayType
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.comment.CommentTimeTagSharedViewModel
import show.grip.presentation.contentnotification.ContentNotificationFragment
import show.grip.presentation.contentplay.ContentsPlaySharedViewModel
import show.grip.presentation.contentplay.RecommendedContentSharedViewModel
import show.grip.presentation.contentplay.rentenix.view.navigator.RenteNixNavigatorViewModel
import show.grip.presentation.contentplay.recommend.tab.view.BriviZoTabFragment
import show.grip.presentation.contentprofile.viewmodel.ContentProfileSharedViewModel
import app.usecase.ClipProductUseCase
import app.usecase.ClipRemovalUseCase
import app.usecase.ClipUseCase
import app.usecase.CommentCountFactory
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer

/**
 * Clip playback screen. Clip details come from renteNixViewModel, while the notification and
 * recommendation panels are added as child fragments once details are loaded.
 */
@AndroidEntryPoint
class ClipFragment : Hilt_ClipFragment() {

    @Inject
    lateinit var userActionViewModelFactory: UserActionViewModel.Factory

    @Inject
    lateinit var contentActionViewModelFactory: ContentActionViewModel.ContentActionViewModelFactory

    @Inject
    lateinit var renteNixViewModelFactory: RenteNixViewModelFactory

    /**
     * Read only inside the viewModel factory lambda, which runs lazily, so injection has already
     * happened by the time it is used.
     */
    @Inject
    lateinit var clipProductUseCase: ClipProductUseCase

    @Inject
    lateinit var commentCountFactory: CommentCountFactory

    /**
     * These activity-scoped instances are shared with other fragments of the same activity and
     * outlive this fragment.
     */
    private val commonBrabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    private val renteNixNavigatorViewModel by activityViewModels<RenteNixNavigatorViewModel>()
    private val commentTimeTagSharedViewModel by activityViewModels<CommentTimeTagSharedViewModel>()
    private val contentsPlaySharedViewModel by activityViewModels<ContentsPlaySharedViewModel>()
    private val shareItemSharedViewModel by activityViewModels<ShareItemSharedViewModel>()
    private val signInResultSharedViewModel by activityViewModels<SignInResultSharedViewModel>()
    private val recommendedContentSharedViewModel by activityViewModels<RecommendedContentSharedViewModel>()
    private val contentProfileSharedViewModel by activityViewModels<ContentProfileSharedViewModel>()
    /**
     * Scoped to this fragment rather than the activity, so each ClipFragment instance gets its
     * own.
     */
    private val userActionResultSharedViewModel: UserActionResultSharedViewModel by viewModels()

    /**
     * Creating this view model also forces creation of the three view models passed to its
     * factory, which all must be reachable at that point.
     */
    private val userActionViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            userActionViewModelFactory.create(signInResultSharedViewModel, commonBrabeLiaViewModel, userActionResultSharedViewModel)
        },
    )

    private val contentActionViewModel: ContentActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            contentActionViewModelFactory.create(commonBrabeLiaViewModel)
        },
    )

    /**
     * The factory reads requireArguments(), so arguments must be set, via newInstance or
     * navigation, before this property is first read. Passing userActionViewModel and
     * contentActionViewModel here creates them too. The comment count is keyed by contentKey,
     * while the panels below use contentId.
     */
    override val viewModel: RenteNixViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle, _ ->
            val contentParam = ClipFragmentArgs.fromBundle(requireArguments()).contentParam
            renteNixViewModelFactory.createViewModel(
                clipRemovalUseCase,
                clipProductUseCase,
                clipUseCase,
                commentCountFactory.create(PlayType.createContent(contentParam.contentKeyWithCover.contentKey)),
                userActionViewModel,
                contentActionViewModel,
                commentTimeTagSharedViewModel,
                contentsPlaySharedViewModel,
                commonBrabeLiaViewModel,
                renteNixNavigatorViewModel,
                shareItemSharedViewModel,
                recommendedContentSharedViewModel,
                contentProfileSharedViewModel,
                handle,
                contentParam.contentKeyWithCover,
                contentParam.startTime,
                contentParam.isShowHighlight,
                contentParam.referrer,
            )
        }
    )

    /**
     * Declared after viewModel but still injected before the lazy factory runs, so the order of
     * declarations does not matter here.
     */
    @Inject
    lateinit var clipUseCase: ClipUseCase

    @Inject
    lateinit var clipRemovalUseCase: ClipRemovalUseCase

    /**
     * setupContent always adds and never replaces. If the panels stayed in the child manager, a
     * recreated view would receive a second pair. Commits are asynchronous, so removing during the
     * loop does not change the list being iterated. Allowing state loss lets this run after state
     * has been saved.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Child fragments placed in the layout containers are removed together with the view.
        childFragmentManager.fragments.forEach {
            // Only fragments in the two containers filled by setupContent are removed. Other
            // child fragments are left alone.
            if (it.id == R.id.pinOnTopLayout || it.id == R.id.fragmentContainerViewScrollableComments) {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData redelivers its latest value to each new viewLifecycleOwner observer, so a
        // recreated view with a cached ContentDetailState calls setupContent again. Any other
        // state is ignored here.
        viewModel.renteNixState.observe(viewLifecycleOwner, {
            when (it) {
                is ContentDetailState -> {
                    setupContent()
                }
            }
        })

        UserActionObserver(userActionViewModel).observeViewModel(this)

        // All three observers below share this one manager.
        val manager = findFragmentManager()
        with(contentActionViewModel) {
            doneEvents.observe(viewLifecycleOwner, ContentActionDoneEventObserver(manager))
            contentIdCountEvents.observe(viewLifecycleOwner, ContentActionCountEventObserver(manager, contentActionViewModel))
            shareEvents.observe(viewLifecycleOwner, ContentActionShareEventObserver(manager))
        }
    }

    override fun setupContent() {
        // Reads the same arguments bundle that the viewModel factory parsed.
        val args by navArgs<ClipFragmentArgs>()
        val contentId = args.contentParam.contentKeyWithCover.contentId

        val contentNotificationFragment = ContentNotificationFragment.newInstance(
            ContentNotificationFragmentArgs(
                contentId = contentId,
                contentViewingType = ContentViewingType.CLIP,
            )
        )
        // Each panel gets its own transaction, and neither is given a tag. onDestroyView finds
        // them by container id.
        childFragmentManager.beginTransaction()
            .add(R.id.pinOnTopLayout, contentNotificationFragment)
            .commitAllowingStateLoss()

        val recommendFragment = BriviZoTabFragment()
        // The recommendation fragment gets a plain bundle, not generated args, so the "contentId"
        // key must match what it reads.
        recommendFragment.arguments = bundleOf(
            "contentId" to contentId,
        )
        childFragmentManager.beginTransaction()
            .add(R.id.fragmentContainerViewScrollableComments, recommendFragment)
            .commitAllowingStateLoss()
    }

    companion object Factory {
        /** The page fragment opens a clip with its arguments (ContentFragment). */
        fun newInstance(args: ClipFragmentArgs): ClipFragment = ClipFragment().apply {
            // toBundle produces the bundle that requireArguments() and navArgs later read back.
            arguments = args.toBundle()
        }
    }
}
