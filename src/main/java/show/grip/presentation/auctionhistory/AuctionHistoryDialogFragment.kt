/*
 * Shows an auction history list in a frameless dialog. The view model is built from a string
 * fragment argument and the activity-scoped toast view model. Its state is bound to a recycler
 * view layout, and its message events run against the dialog's context. The view model is created
 * lazily, so a missing argument only fails when it is first used in createBinding or
 * onViewCreated.
 */
package show.grip.presentation.auctionhistory

import adapter.BindingModelListAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ImageButtonListBinding
import show.grip.touch.CategorySelectionThemedDialog
import app.history.di.AuctionHistoryViewModel
import app.history.di.DependencyHolder
import app.history.di.create
import javax.inject.Inject
import app.model4.ItemState
import app.common2.addSystemUiFlags
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class AuctionHistoryDialogFragment : Hilt_AuctionHistoryDialogFragment<ViewBinding>() {

    @Inject
    internal lateinit var factory: DependencyHolder

    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    /**
     * Scoped to this fragment, while the toast view model is shared with the activity.
     */
    private val historyViewModel by viewModels<AuctionHistoryViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            // Missing arguments throw IllegalStateException, and a missing string under
            // BUNDLE_KEY_FLOAT_POINT throws IllegalArgumentException.
            factory.create(
                auctionHistory = ((arguments ?: throw IllegalStateException("Fragment $this has null arguments"))
                    .getString(AuctionHistoryViewModel.BUNDLE_KEY_FLOAT_POINT)
                    ?: throw IllegalArgumentException("${AuctionHistoryViewModel.BUNDLE_KEY_FLOAT_POINT} must not be null")),
                toastViewModel = toastViewModel,
            )
        },
        ownerProducer = { this }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, show.grip.R.style.Theme_Guide_No_Background_Dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)
        // Only content that has not been handled yet is invoked; a null result is skipped.
        historyViewModel.messageEvents.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.onInvoke(context = requireContext())
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme that setStyle assigned in onCreate, which runs before this.
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = ImageButtonListBinding.inflate(inflater, container, false)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = BindingModelListAdapter().apply {
            // Items of type ItemState are rendered through AuctionHistoryBindingModel.
            registerBindingModel(ItemState::class.java, ::AuctionHistoryBindingModel)
        }

        val viewModel = historyViewModel

        // Lets the binding observe state changes for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel.state

        return binding
    }

}
