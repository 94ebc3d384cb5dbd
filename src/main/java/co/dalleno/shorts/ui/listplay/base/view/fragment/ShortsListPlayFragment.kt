/*
 * Abstract base fragment for a paged shorts list. It inflates a ViewPagerBinding, runs a
 * StartupRunner once per view, then sends three flows to the view: list items to
 * TagShortsPagerBinder, events to BrabeLiaHolder, and the shared playing flag to the pager's
 * user-input switch. The binding lives only between onCreateView and onDestroyView.
 */
package co.dalleno.shorts.ui.listplay.base.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlaySharedViewModel
import app.ui.binding5.ViewPagerBinding
import app.factory7.ContentCommentDialogFactory
import shorts.ui2.TagShortsPagerBinder
import shorts.ui2.BrabeLiaHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.shorts.listplay.ShortsListPlayViewModel
import app.shorts.listplay.StartupRunner

abstract class ShortsListPlayFragment : Hilt_ShortsListPlayFragment() {

    /**
     * Nulled in onDestroyView, so the fragment does not keep the old view tree after its view is
     * destroyed.
     */
    private var _binding: ViewPagerBinding? = null

    /**
     * Scoped to the host activity, so sibling fragments under the same activity share this
     * instance.
     */
    protected val sharedViewModel: ShortsListPlaySharedViewModel by activityViewModels()
    protected val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    abstract val listPlayViewModel: ShortsListPlayViewModel

    @Inject
    lateinit var analytics: ContentCommentDialogFactory

    // Only valid between onCreateView and onDestroyView.
    private val binding get() = requireNotNull(_binding)

    /**
     * Lazy, so the subclass's listPlayViewModel is first read in onViewCreated, not during
     * construction. The helper gets the ::binding reference, so each access reads the current
     * view's binding.
     */
    private val initializer: StartupRunner by lazy { StartupRunner(::binding, listPlayViewModel, this) }

    private val uiStateHandler: TagShortsPagerBinder by lazy { TagShortsPagerBinder(::binding) }

    private val uiEventHandler: BrabeLiaHolder by lazy { BrabeLiaHolder(toastViewModel) }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewPagerBinding.inflate(inflater, container)
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any collector starts, on every view creation.
        initializer.start()

        // Collection pauses below STARTED and is cancelled when the view's lifecycle scope ends.
        listPlayViewModel.itemsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateHandler::render)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        listPlayViewModel.eventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiEventHandler::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted playing value is passed directly to setUserInputEnabled on the current
        // pager.
        sharedViewModel.playing
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(binding.pager::setUserInputEnabled)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

}
