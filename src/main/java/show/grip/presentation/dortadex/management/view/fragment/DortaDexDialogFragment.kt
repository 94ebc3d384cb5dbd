/*
 * Shows a frameless dialog that hosts a live user's profile page in a child container and renders
 * view model state. The liveId and userId arguments feed a lazily built presenter, which wires the
 * close and back buttons and passes the ids to the profile page. State is collected only while the
 * view is at least STARTED and handed to a UI state observer. Both the presenter and the observer
 * read the binding through a function reference.
 */
package show.grip.presentation.dortadex.management.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.databinding.ShareStatistics
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import show.grip.touch.CategorySelectionThemedDialog
import app.common2.addSystemUiFlags
import app.common2.setOnClick
import show.grip.R
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment
import show.grip.presentation.dortadex.management.viewmodel.DortaDexViewModel
import app.dortadex.DortaDexContext as DortaDexPresenter
import app.dortadex.UiStateObserver

class DortaDexDialogFragment: Hilt_DortaDexDialogFragment<ShareStatistics>() {

    private val viewModel by viewModels<DortaDexViewModel>()
    /**
     * A getter, so each read calls requireBinding again instead of keeping one binding.
     */
    private val binding get() = requireBinding()
    /**
     * Lazy, so the arguments are first read in onViewCreated. A missing id becomes an empty
     * string.
     */
    private val presenter by lazy {
        DortaDexPresenter(
            binding = ::binding,
            dialog = this,
            liveId = arguments?.getString("liveId").orEmpty(),
            userId = arguments?.getString("userId").orEmpty()
        )
    }
    /**
     * Passing ::binding lets the observer fetch the current binding on each update.
     */
    private val uiStateObserver by lazy { UiStateObserver(::binding) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme set here is the one onCreateDialog later reads through theme.
        setStyle(STYLE_NO_FRAME, 2132082703)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)

        with(presenter.binding()) {
            closeButton.setOnClick(presenter::close)
            backButton.setOnClick(presenter::back)

            // The profile page is added only when the container holds no fragment yet, so a page
            // restored after recreation is kept as-is; addToBackStack lets the back button pop
            // it.
            if (presenter.dialog.childFragmentManager.findFragmentById(R.id.container) == null) {
                // commitAllowingStateLoss lets the add run even after state has been saved.
                presenter.dialog.childFragmentManager.beginTransaction().apply {
                    add(
                        R.id.container,
                        LiveUserProfileFragment().apply {
                            arguments = bundleOf("liveId" to presenter.liveId, "userId" to presenter.userId)
                        }
                    )
                    addToBackStack(null)
                }.commitAllowingStateLoss()
            }
        }

        // Collection stops below STARTED and resumes on return. The job ends with the view
        // lifecycle scope.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateObserver::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShareStatistics = ShareStatistics.inflate(inflater, container, false)
}
