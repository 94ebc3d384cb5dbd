/*
 * Connects the shorts edit screen's views to its view model and navigation: back navigates up,
 * text edits feed the description and tag setters, and the product, reservation and upload
 * controls trigger view model actions or navigation.
 */
package ui.bridge

import androidx.core.widget.doAfterTextChanged
import androidx.navigation.NavController
import app.common2.safeNavigate
import app.callbacks7.StreamCallbacks
import app.events.CallbackSink
import app.shorts.navigation.Destination
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.shorts.ui.edit.viewmodel.SylaLinViewModel
import databinding.FragmentShortsEditBinding

class SylaLinViewBinder(
    requireBinding: () -> FragmentShortsEditBinding,
    findNavController: () -> NavController,
    eventReceiver: SylaLinViewModel,
    brabeLia: CommonBrabeLiaViewModel
) {
    val binding: () -> FragmentShortsEditBinding = requireBinding
    /**
     * Called inside each click listener rather than read once, so navigation uses the controller
     * current at click time.
     */
    val navigator: () -> NavController = findNavController
    val viewModel: StreamCallbacks = eventReceiver
    val brabeLia: CallbackSink = brabeLia

    /** Wires the edit screen's inputs and buttons to the view model's actions. */
    fun bindView() {
        // The binding is fetched once here, so bindView has to run while the view binding is
        // available.
        with(binding()) {
            toolbar.backButton.setOnClickListener { navigator().navigateUp() }
            descriptionEditText.doAfterTextChanged { viewModel.setDescText(it.toString()) }
            tagTextView.doAfterTextChanged { viewModel.setTagText(it.toString()) }
            // The selection is stored first; the selection screen reads it by the returned id.
            productLayout.setOnClickListener {
                // The product selection request carries the view model's reservation time and uses
                // the slide animation options.
                navigator().safeNavigate(
                    Destination.ProductSelection.buildUriRequest(root.context, viewModel.getReservationTime()),
                    Destination.createSlideOptions()
                )
            }
            reservationLayout.setOnClickListener { viewModel.onSelectReservationItemClicked() }
            uploadButton.setOnClickListener { viewModel.onUploadButtonClicked() }
        }
    }
}
