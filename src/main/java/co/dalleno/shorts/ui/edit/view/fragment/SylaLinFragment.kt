/*
 * Inflates the edit screen, checks that each required child view exists, builds the binding from
 * those views, and clears the binding when the view is destroyed. Once the view exists, the view
 * binder connects the views to the screen view model. The view model's state and events are
 * collected into a state observer and an event observer while the view is at least started.
 * Reservations selected through an activity-scoped shared view model are passed into the screen
 * view model, and a stored product selection is applied again on each resume. The binders read the
 * views through the binding property, so onCreateView must have run before they are used.
 */
package co.dalleno.shorts.ui.edit.view.fragment

import androidx.viewbinding.ViewBindings

import ui.bridge.SylaLinViewBinder as ShortsEditViewBinder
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

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.RoundedFrameLayout
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationSharedViewModel
import co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationUiAction
import co.dalleno.shorts.ui.edit.viewmodel.SylaLinViewModel

@AndroidEntryPoint
class SylaLinFragment : Hilt_SylaLinFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView, and is null outside that
     * span.
     */
    private var _binding: FragmentShortsEditBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException when this is read before the view is created
     * or after it is destroyed, so callers must use it only while the view exists.
     */
    private val binding: FragmentShortsEditBinding
        get() = requireNotNull(_binding)
    /**
     * Activity-scoped, so other fragments of the same activity share this instance; it is handed
     * to the view binder and to the event observer.
     */
    private val toastViewModel = activityViewModels<CommonBrabeLiaViewModel>()
    /**
     * Activity-scoped, so a reservation chosen on another screen of the same activity reaches this
     * one through its event flow.
     */
    private val connectSharedViewModel = activityViewModels<ConnectLiveReservationSharedViewModel>()

    /**
     * Scoped to this fragment; the delegate creates the view model the first time value is read.
     */
    private val sylaLinViewModel = viewModels<SylaLinViewModel>()
    val viewModel: SylaLinViewModel
        get() = sylaLinViewModel.value

    /**
     * Built once per fragment instance; it gets references to binding and findNavController rather
     * than their values, so it reads the current binding on each use and keeps working after the
     * view is recreated.
     */
    private val presenter by lazy {
        ShortsEditViewBinder(
            requireBinding = ::binding,
            findNavController = this::findNavController,
            eventReceiver = viewModel,
            brabeLia = toastViewModel.value
        )
    }
    /**
     * Also takes the binding by reference, so it keeps working after the view is recreated.
     */
    private val uiStateObserver by lazy { SylaLinContextProvider(::binding) }
    /**
     * requireContext throws if the fragment is not attached; the bound reference taken in
     * onViewCreated first resolves this lazy, and the fragment is attached at that point.
     */
    private val uiEventObserver by lazy { SylaLinNavigator(requireContext(), toastViewModel.value, this::findNavController) }

    /**
     * Returns the root of a freshly built binding, or throws NullPointerException naming the first
     * required child that the inflated layout lacks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(2131559232, container, false)
        // Id of the first required child that is missing, reported below
        var missingId = 2131362998
        // Each step records the id it is about to look up and then leaves the block on a miss, so
        // missingId holds the id that failed. Some children are only checked for presence and are
        // not kept in the binding.
        run {
            if (ViewBindings.findChildViewById<View>(view, 2131362998) as ContentLoadingProgressBar? == null) return@run
            missingId = 2131363000
            if (ViewBindings.findChildViewById<View>(view, 2131363000) as NestedScrollView? == null) return@run
            missingId = 2131363042
            if (ViewBindings.findChildViewById<View>(view, 2131363042) as TextView? == null) return@run
            missingId = 2131363064
            if (ViewBindings.findChildViewById<View>(view, 2131363064) == null) return@run
            missingId = 2131363068
            if (ViewBindings.findChildViewById<View>(view, 2131363068) as RoundedFrameLayout? == null) return@run
            missingId = 2131363070
            val imageView = ViewBindings.findChildViewById<View>(view, 2131363070) as ImageView? ?: return@run
            missingId = 2131363116
            val labelText = ViewBindings.findChildViewById<View>(view, 2131363116) as TextView? ?: return@run
            missingId = 2131363117
            val underline = ViewBindings.findChildViewById<View>(view, 2131363117) ?: return@run
            missingId = 2131363118
            val titleInput = ViewBindings.findChildViewById<View>(view, 2131363118) as EditText? ?: return@run
            missingId = 2131363119
            if (ViewBindings.findChildViewById<View>(view, 2131363119) as ImageView? == null) return@run
            missingId = 2131363200
            val titleInfoText = ViewBindings.findChildViewById<View>(view, 2131363200) as TextView? ?: return@run
            missingId = 2131363251
            if (ViewBindings.findChildViewById<View>(view, 2131363251) == null) return@run
            missingId = 2131364484
            val productLayout = ViewBindings.findChildViewById<View>(view, 2131364484) ?: return@run
            missingId = 2131364485
            if (ViewBindings.findChildViewById<View>(view, 2131364485) as TextView? == null) return@run
            missingId = 2131364487
            if (ViewBindings.findChildViewById<View>(view, 2131364487) as ImageView? == null) return@run
            missingId = 2131364494
            if (ViewBindings.findChildViewById<View>(view, 2131364494) as ImageView? == null) return@run
            missingId = 2131364496
            val infoText = ViewBindings.findChildViewById<View>(view, 2131364496) as TextView? ?: return@run
            missingId = 2131364501
            if (ViewBindings.findChildViewById<View>(view, 2131364501) as TextView? == null) return@run
            missingId = 2131364679
            val actionButton = ViewBindings.findChildViewById<View>(view, 2131364679) as AppCompatButton? ?: return@run
            missingId = 2131364683
            val optionLayout = ViewBindings.findChildViewById<View>(view, 2131364683) as ConstraintLayout? ?: return@run
            missingId = 2131364689
            val optionText = ViewBindings.findChildViewById<View>(view, 2131364689) as TextView? ?: return@run
            missingId = 2131364951
            if (ViewBindings.findChildViewById<View>(view, 2131364951) == null) return@run
            missingId = 2131364953
            val descriptionInput = ViewBindings.findChildViewById<View>(view, 2131364953) as EditText? ?: return@run
            missingId = 2131364954
            if (ViewBindings.findChildViewById<View>(view, 2131364954) as TextView? == null) return@run
            missingId = 2131364956
            if (ViewBindings.findChildViewById<View>(view, 2131364956) as ImageView? == null) return@run
            missingId = 2131365134
            val toolbarView = ViewBindings.findChildViewById<View>(view, 2131365134) ?: return@run
            // The toolbar child gets its own nested binding, built from the found view.
            val toolbar = ToolbarBinding.bind(toolbarView)
            missingId = 2131365258
            val submitButton = ViewBindings.findChildViewById<View>(view, 2131365258) as AppCompatButton? ?: return@run
            // The root is cast to ConstraintLayout, so the layout's top element must be one or the
            // cast throws ClassCastException.
            _binding = FragmentShortsEditBinding(
                view as ConstraintLayout, imageView, labelText, underline, titleInput, titleInfoText, productLayout,
                infoText, actionButton, optionLayout, optionText, descriptionInput, toolbar, submitButton
            )
            // Reached only when every lookup above succeeded; returning here skips the throw
            // below.
            return binding.root
        }
        // getResourceName turns the failing id into its resource name, which makes the error
        // message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view tree be garbage collected while the fragment
        // stays in the back stack; the binding getter throws from here until the next
        // onCreateView.
        super.onDestroyView()
        _binding = null
    }

    // Re-applies the product selection stored for the selection screen, if there is one, whenever the screen resumes.
    override fun onResume() {
        super.onResume()
        // Nothing is applied when no selection id is stored, or when the navigation argument
        // has no selection for it.
        viewModel.reservationTime?.let { reservedAtMillis ->
            viewModel.navigationArgument.getProductSelection(reservedAtMillis)?.let { product ->
                viewModel.setSelectedProductIds(product.selectedProductIds)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Connects the views to the view model before the flows below start being collected.
        presenter.bindView()

        // Collection runs only while the view lifecycle is at least STARTED: it stops when the
        // view stops and restarts on the next start. The job runs in the view lifecycle scope, so
        // it is cancelled when the view is destroyed.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateObserver::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Events are collected under the same lifecycle rules and passed to the observer that
        // holds the context, the toast view model and the navigation controller lookup. The shared
        // reservation flow after this is filtered to SelectReservation actions before the map
        // step, so only those actions reach setSelectedReservation.
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiEventObserver::onReceived)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Forward reservations picked in the activity-scoped shared view model to this screen.
        connectSharedViewModel.value.eventFlow
            .filterIsInstance<ConnectLiveReservationUiAction.SelectReservation>()
            .map { it.reservation }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(viewModel::setSelectedReservation)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
