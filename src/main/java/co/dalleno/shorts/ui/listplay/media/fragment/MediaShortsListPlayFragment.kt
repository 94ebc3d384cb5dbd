package co.dalleno.shorts.ui.listplay.media.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import shorts.ui2.TagShortsPagerBinder
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlaySharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding5.ViewPagerBinding
import shorts.cart.ShortsCartDialogDependencies
import app.factory7.ContentCommentDialogFactory
import app.factory7.ProductListDialogFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import shorts.listplay.viewmodel.MediaShortsListPlayViewModel
import app.usecase.DiscoverMediaPlayPagingUseCaseFactory as FragmentRouter
import app.shorts.listplay.StartupRunner as FragmentStartupRunner
import app.viewmodel2.SavedStateViewModelFactoryProducer

/**
 * Fragment that shows the pager of shorts for the media shorts list player.
 */
@AndroidEntryPoint
class MediaShortsListPlayFragment : Hilt_MediaShortsListPlayFragment() {

    @Inject
    lateinit var contentCommentDialogFactory: ContentCommentDialogFactory

    @Inject
    lateinit var productListDialogFactory: ProductListDialogFactory

    @Inject
    lateinit var fragmentRouter: FragmentRouter

    @Inject
    lateinit var commentDialogFactory: ContentCommentDialogFactory

    @Inject
    lateinit var viewModelFactory: MediaShortsListPlayViewModel.Factory

    /** The shared view model */
    private val sharedViewModel by activityViewModels<ShortsListPlaySharedViewModel>()
    /**
     * Scoped to the activity, so toasts are shared with other screens of the same activity.
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * The view model for this fragment, created through the injected assisted factory
     */
    private val listPlayViewModel by viewModels<MediaShortsListPlayViewModel>(
        factoryProducer = SavedStateViewModelFactoryProducer(this) { viewModelFactory.create(it) },
    )

    /** Runs the setup work once the view is created */
    private val startupRunner by lazy {
        FragmentStartupRunner(::binding, listPlayViewModel, this)
    }

    /**
     * Lazy because the binder takes the fragment itself and is only needed once the view exists.
     */
    private val uiStateReceiver by lazy {
        TagShortsPagerBinder(::binding)
    }

    /**
     * Lazy so the child fragment manager and activity view model are first touched after the
     * fragment is attached, not at construction.
     */
    private val uiEventHandler by lazy {
        ShortsCartDialogDependencies(toastViewModel, productListDialogFactory, childFragmentManager)
    }

    /** The view binding for the fragment, only set while the view exists */
    private var _binding: ViewPagerBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * from requireNotNull.
     */
    val binding: ViewPagerBinding
        get() = requireNotNull(_binding)

    /** See [Fragment.onCreateView] */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, extra: Bundle?): View = with(
        ViewPagerBinding.inflate(inflater, group)
    ) {
        // Kept so the binding getter and the collectors in onViewCreated can reach the views.
        _binding = this
        root
    }


    /** See [Fragment.onDestroyView] */
    override fun onDestroyView() {
        // All three collectors use the view lifecycle scope, so they stop here along with the
        // view.
        super.onDestroyView()
        // Drop the binding once the view is destroyed, so the fragment does not hold the old view
        // while it stays on the back stack; the getter throws from here until the next
        // onCreateView.
        _binding = null
    }

    /** See [Fragment.onViewCreated] */
    override fun onViewCreated(view: View, extra: Bundle?) {
        super.onViewCreated(view, extra)

        // Runs before the collectors below are launched, so its setup happens first.
        startupRunner.start()

        // bind to the required state from the view model
        listPlayViewModel.items.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(uiStateReceiver::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // collect the events and call the event handler
        listPlayViewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(uiEventHandler::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // enable or disable swiping in the pager from the shared view model
        sharedViewModel.playing.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(binding.pager::setUserInputEnabled)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }


}
