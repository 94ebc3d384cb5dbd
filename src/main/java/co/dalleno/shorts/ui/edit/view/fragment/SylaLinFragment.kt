package co.dalleno.shorts.ui.edit.view.fragment

import views.ViewFinder

import binder.ShortsEditViewBinder
import databinding.FragmentShortsEditBinding
import app.ui.binding5.ToolbarBinding
import shorts.edit.ui.SylaLinContextProvider
import shorts.edit.ui.SylaLinNavigator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.RoundedFrameLayout
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationSharedViewModel
import co.dalleno.shorts.ui.edit.viewmodel.SylaLinViewModel

@AndroidEntryPoint
class SylaLinFragment : Hilt_SylaLinFragment() {
    private var _binding: FragmentShortsEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * instead of returning a stale view.
     */
    private val binding: FragmentShortsEditBinding
        get() = requireNotNull(_binding)
    /**
     * Activity-scoped, so it is the same instance other fragments in this activity get.
     */
    private val toastViewModel = activityViewModels<CommonBrabeLiaViewModel>()
    private val connectSharedViewModel = activityViewModels<ConnectLiveReservationSharedViewModel>()

    private val sylaLinViewModel = viewModels<SylaLinViewModel>()
    val viewModel: SylaLinViewModel
        get() = sylaLinViewModel.value

    /**
     * This is lazy, so it is first built in onViewCreated, after the binding exists. The binding
     * is passed as a property reference, so each call reads the current view rather than the one
     * from creation.
     */
    private val presenter by lazy {
        ShortsEditViewBinder(
            bindingProvider = ::binding,
            navControllerProvider = this::findNavController,
            viewModel = viewModel,
            toastViewModel = toastViewModel.value
        )
    }
    /**
     * Built lazily and given a provider, for the same reason as presenter: the binding must exist
     * at first use.
     */
    private val uiStateObserver by lazy { SylaLinContextProvider(::binding) }
    private val uiEventObserver by lazy { SylaLinNavigator(this::findNavController) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(2131559232, container, false)
        // Id of the first required child that is missing, reported below
        var missingId = 2131362998
        // Each step sets missingId before its lookup, so an early return leaves it naming the
        // first absent child. On success the method returns from inside this block, so the throw
        // below runs only when a lookup fails.
        run {
            if (ViewFinder.find(2131362998, view) as ContentLoadingProgressBar? == null) return@run
            missingId = 2131363000
            if (ViewFinder.find(2131363000, view) as NestedScrollView? == null) return@run
            missingId = 2131363042
            if (ViewFinder.find(2131363042, view) as TextView? == null) return@run
            missingId = 2131363064
            // Children checked here but not passed to the binding must still exist in the layout,
            // or inflation fails with their id.
            if (ViewFinder.find(2131363064, view) == null) return@run
            missingId = 2131363068
            if (ViewFinder.find(2131363068, view) as RoundedFrameLayout? == null) return@run
            missingId = 2131363070
            val imageView = ViewFinder.find(2131363070, view) as ImageView? ?: return@run
            missingId = 2131363116
            val labelText = ViewFinder.find(2131363116, view) as TextView? ?: return@run
            missingId = 2131363117
            if (ViewFinder.find(2131363117, view) == null) return@run
            missingId = 2131363118
            val titleInput = ViewFinder.find(2131363118, view) as EditText? ?: return@run
            missingId = 2131363119
            if (ViewFinder.find(2131363119, view) as ImageView? == null) return@run
            missingId = 2131363200
            val titleInfoText = ViewFinder.find(2131363200, view) as TextView? ?: return@run
            missingId = 2131363251
            if (ViewFinder.find(2131363251, view) == null) return@run
            missingId = 2131364484
            if (ViewFinder.find(2131364484, view) == null) return@run
            missingId = 2131364485
            if (ViewFinder.find(2131364485, view) as TextView? == null) return@run
            missingId = 2131364487
            if (ViewFinder.find(2131364487, view) as ImageView? == null) return@run
            missingId = 2131364494
            if (ViewFinder.find(2131364494, view) as ImageView? == null) return@run
            missingId = 2131364496
            val infoText = ViewFinder.find(2131364496, view) as TextView? ?: return@run
            missingId = 2131364501
            if (ViewFinder.find(2131364501, view) as TextView? == null) return@run
            missingId = 2131364679
            val actionButton = ViewFinder.find(2131364679, view) as AppCompatButton? ?: return@run
            missingId = 2131364683
            val optionLayout = ViewFinder.find(2131364683, view) as ConstraintLayout? ?: return@run
            missingId = 2131364689
            val optionText = ViewFinder.find(2131364689, view) as TextView? ?: return@run
            missingId = 2131364951
            if (ViewFinder.find(2131364951, view) == null) return@run
            missingId = 2131364953
            val descriptionInput = ViewFinder.find(2131364953, view) as EditText? ?: return@run
            missingId = 2131364954
            if (ViewFinder.find(2131364954, view) as TextView? == null) return@run
            missingId = 2131364956
            if (ViewFinder.find(2131364956, view) as ImageView? == null) return@run
            missingId = 2131365134
            val toolbarView = ViewFinder.find(2131365134, view) ?: return@run
            // The toolbar is an included layout with its own binding class, so it is bound from
            // its root view rather than stored as a plain view.
            val toolbar = ToolbarBinding.bind(toolbarView)
            missingId = 2131365258
            val submitButton = ViewFinder.find(2131365258, view) as AppCompatButton? ?: return@run
            // Only the views captured as locals reach the binding. Presence is the only thing
            // checked for the others.
            _binding = FragmentShortsEditBinding(
                view as ConstraintLayout, imageView, labelText, titleInput, titleInfoText, infoText,
                actionButton, optionLayout, optionText, descriptionInput, toolbar, submitButton
            )
            return binding.root
        }
        // The resource name is looked up only to build the error message for the missing child.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance lives on, for example on the back stack.
        _binding = null
    }

    // Re-applies the stored reservation, if there is one, whenever the screen resumes.
    override fun onResume() {
        super.onResume()
        // Nothing is applied when no reservation time is stored, or when the navigation argument
        // has no reservation for it.
        viewModel.reservationTime?.let { reservedAtMillis ->
            viewModel.navigationArgument.getReservation(reservedAtMillis)?.let { product ->
                viewModel.setSelectedProductIds(product.selectedProductIds)
            }
        }
        // This runs on every resume, whether or not a reservation was applied.
        viewModel.fetchShortCode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.bindView()

        // This collects only while the view is at least STARTED. It stops on stop and restarts on
        // start. The view lifecycle scope cancels it when the view is destroyed.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateObserver::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiEventObserver::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Forward reservations picked in the activity-scoped shared view model to this screen.
        connectSharedViewModel.value.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(viewModel::setSelectedReservation)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
