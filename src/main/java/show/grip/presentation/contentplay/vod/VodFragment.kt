/*
 * Shows a VOD content screen by building a RenteNixViewModel from the navigation arguments,
 * injected use cases and a set of shared view models, and hosting two child fragments. The shared
 * view models at the top are scoped to the activity, and the user-action ones to this fragment;
 * all of them are handed to the RenteNix factory. Each emission of renteNixState calls
 * setupContent, which puts a notification fragment and a tab fragment into two containers.
 * onDestroyView removes those children again. The arguments must be set, as newInstance does,
 * before any view model or setupContent reads them.
 */
package show.grip.presentation.contentplay.vod

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.share.ui.viewmodel.ShareItemSharedViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import app.garvilio.ContentFragmentArgs
import presentation.torvadex.ContentNotificationFragmentArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.rentenix.viewmodel.RenteNixViewModel
import app.rentenix.viewmodel.RenteNixViewModelFactory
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
import app.usecase.CommentCountFactory
import app.usecase.GetVodDetailUseCase
import app.usecase.JoinVodProductsUseCase
import app.usecase.VodStreamUseCase
import app.main.navigation.ContentActionViewModel
import app.main.navigation.UserActionObserver
import app.main.navigation.UserActionViewModel
import useraction.observeContentActionViewModel
import app.viewmodel2.ViewModelFactoryProducer
import app.viewmodel2.FragmentViewModelProducer

@AndroidEntryPoint
class VodFragment : Hilt_VodFragment() {
    /**
     * The injected fields are lateinit and only read inside the lazy view model factories below,
     * so touching a view model before Hilt injects the fragment throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var playbackViewModelFactory: UserActionViewModel.Factory

    @Inject
    lateinit var contentActionViewModelFactory: ContentActionViewModel.ContentActionViewModelFactory

    @Inject
    lateinit var renteNixViewModelFactory: RenteNixViewModelFactory

    @Inject
    lateinit var joinVodProductsUseCase: JoinVodProductsUseCase

    @Inject
    lateinit var getVodDetailUseCase: GetVodDetailUseCase

    @Inject
    lateinit var vodStreamUseCase: VodStreamUseCase

    @Inject
    lateinit var commentCountFactory: CommentCountFactory

    /**
     * activityViewModels returns the instance held by the host activity, so this and the other
     * activity-scoped view models are shared with sibling fragments.
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val navigatorViewModel by activityViewModels<RenteNixNavigatorViewModel>()

    private val commentTimeTagViewModel by activityViewModels<CommentTimeTagSharedViewModel>()

    private val contentsPlayViewModel by activityViewModels<ContentsPlaySharedViewModel>()

    private val shareItemViewModel by activityViewModels<ShareItemSharedViewModel>()

    private val signInResultViewModel by activityViewModels<SignInResultSharedViewModel>()

    private val recommendedContentViewModel by activityViewModels<RecommendedContentSharedViewModel>()

    private val contentProfileViewModel by activityViewModels<ContentProfileSharedViewModel>()

    /**
     * Scoped to this fragment, unlike the shared view models above, and passed into
     * playbackViewModel's factory.
     */
    private val userActionResultViewModel by viewModels<UserActionResultSharedViewModel>()

    /**
     * Created on first access with two activity-scoped view models and the fragment-scoped result
     * view model, then reused as a constructor argument of vodViewModel.
     */
    private val playbackViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { playbackViewModelFactory.create(signInResultViewModel, toastViewModel, userActionResultViewModel) },
    )

    private val contentActionViewModel: ContentActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { contentActionViewModelFactory.create(toastViewModel) },
    )

    /**
     * FragmentViewModelProducer hands the factory the view's lifecycle handle; the arguments are the
     * R8 creator's (ViewModelInitializer kind 2) in its order.
     */
    @get:JvmName("vodViewModelDelegate")
    private val vodViewModel: RenteNixViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle, _ ->
            val contentParam = ContentFragmentArgs.fromBundle(requireArguments()).contentParam
            // The comment counter is keyed by the content key, while the child fragments in
            // setupContent are keyed by the content id. The last four arguments come from the same
            // contentParam read in the line above.
            renteNixViewModelFactory.createViewModel(
                joinVodProductsUseCase,
                getVodDetailUseCase,
                vodStreamUseCase,
                commentCountFactory.create(PlayType.createContent(contentParam.contentKeyWithCover.contentKey)),
                playbackViewModel,
                contentActionViewModel,
                commentTimeTagViewModel,
                contentsPlayViewModel,
                toastViewModel,
                navigatorViewModel,
                shareItemViewModel,
                recommendedContentViewModel,
                contentProfileViewModel,
                handle,
                contentParam.contentKeyWithCover,
                contentParam.startTime,
                contentParam.isShowHighlight,
                contentParam.referrer,
            )
        },
    )

    /**
     * Returns the same lazily created instance as getVodViewModel, so both paths observe one view
     * model.
     */
    override val viewModel: RenteNixViewModel get() = vodViewModel

    fun getVodViewModel(): RenteNixViewModel = vodViewModel

    /**
     * super runs first; the removals are committed with allowStateLoss so they do not throw after
     * the state has been saved.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // containers of the child fragments added in setupContent
        val ids = intArrayOf(
            2131363001,
            2131364416,
        )
        // A child added with replace reports its container id as its id, so only the two children
        // from setupContent match; others stay.
        childFragmentManager.fragments.filter { it.id in ids }.forEach { fragment ->
            childFragmentManager.commit(allowStateLoss = true) {
                remove(fragment)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner, so the observer is dropped with the view; every state
        // emission re-runs setupContent.
        getVodViewModel().renteNixState.observe(viewLifecycleOwner) { setupContent() }
        UserActionObserver(playbackViewModel).observeViewModel(this)

        observeContentActionViewModel(contentActionViewModel, this)
    }

    /**
     * replace swaps out whatever sits in each container, so repeated calls leave one child per
     * container, not duplicates.
     */
    override fun setupContent() {
        // navArgs reads the same arguments bundle that newInstance fills through toBundle.
        val args by navArgs<ContentFragmentArgs>()
        val contentId = args.contentParam.contentKeyWithCover.contentId
        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                2131363001,
                ContentNotificationFragment.newInstance(
                    ContentNotificationFragmentArgs(
                        contentId,
                        ContentViewingType.VOD,
                    ),
                ),
            )
        }
        // A separate transaction from the first, so the two replacements commit independently.
        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                2131364416,
                BriviZoTabFragment().apply { arguments = Bundle().apply { putString("contentId", contentId) } }
            )
        }
    }

    /**
     * Puts the arguments into the bundle before the fragment is attached, which both
     * requireArguments in the view model factory and navArgs in setupContent rely on.
     */
    companion object Factory {
        /** The page fragment opens a live VOD with its arguments (ContentFragment). */
        fun newInstance(args: ContentFragmentArgs): VodFragment = VodFragment().apply {
            arguments = args.toBundle()
        }
    }
}
