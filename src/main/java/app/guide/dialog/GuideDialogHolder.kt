/*
 * Observer that draws each create-streaming UI state onto the binding and opens the dialogs the
 * state asks for. The underscore-prefixed fields of the state work as one-shot requests: each is
 * read, reset to false or null on the state object, and only then acted on, so delivering the same
 * state again does not repeat the action. The form views (type guide, cover image, product count,
 * location, notice inputs, progress bar) are drawn first. The dialogs are handled last, each
 * through its own shower's fragment manager.
 */
package app.guide.dialog

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.Observer
import app.binding6.ImageViewBindings
import app.dialog6.showAlertDialog
import app.imagepicker.FragmentManagerHolder
import app.imagepicker.FragmentViewEventHolder
import app.ui.createstreaming.GripShowCreateStreamingUiState
import app.util.BooleanUtils
import bindings.CreateStreamingBinding
import co.dalleno.common.ui.model.ImageType
import co.dalleno.punishment.ui.fragment.PunishmentDialogFragment
import show.grip.presentation.calletra.CalleTraDialogFragment
import dialog.commonConfirmDialog

/**
 * Bundles the binding accessor with three dialog showers; the binding is read through a function
 * so it is fetched only when needed. Renders the create-live state onto the form.
 */
class GuideDialogHolder(
    val requireBinding: () -> CreateStreamingBinding,
    val startGuideDialogShower: FragmentManagerHolder,
    val commonAlertDialogShower: FragmentManagerHolder,
    val commonConfirmDialogShower: FragmentViewEventHolder,
) : Observer<GripShowCreateStreamingUiState> {

    override fun onChanged(value: GripShowCreateStreamingUiState) {
        val uiState = value
        // Inside this block invoke() calls requireBinding, so each view access fetches the binding
        // again instead of holding a reference to it.
        with(requireBinding) {
            // This context resolves the type icon and the confirm button label below.
            val context = invoke().rootLayout.getContext()

            val typeOptions = uiState.streamingTypeButton
            // Both guide flags come from the type options, while the background view follows the
            // state's own description flag.
            val isTypeGuideVisible = typeOptions.isTypeGuideVisible()
            val isDividerVisible = typeOptions.isTypeGuideDividerVisible()

            invoke().apply {
                typeGuideLayout.setVisibility(if (isTypeGuideVisible) View.VISIBLE else View.GONE)
                typeGuideBackgroundView.setVisibility((if (uiState.isTypeGuideDescriptionTextViewVisible) View.VISIBLE else View.GONE))
                typeGuideBottomDividerView.setVisibility((if (isDividerVisible) View.VISIBLE else View.GONE))
            }

            typeOptions.isAttachChecked().also {
                invoke().attachButton.setChecked(it)
            }

            // The record and test types show alike: the checked button, its line with the type icon,
            // and its description only when the description flag is set.
            val icon = typeOptions.getTypeIcon(context, uiState.isTypeGuideDescriptionTextViewVisible)
            fun showType(checked: Boolean, button: CompoundButton, line: TextView, description: View) {
                button.setChecked(checked)
                line.setVisibility(if (checked) View.VISIBLE else View.GONE)
                line.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                description.setVisibility(if (checked && uiState.isTypeGuideDescriptionTextViewVisible) View.VISIBLE else View.GONE)
            }
            // The record type is drawn with voteButton and warningText, the test type with
            // shareButton and dateText. Both get the same icon.
            invoke().apply { showType(typeOptions.isRecordTypeChecked(), voteButton, warningText, recordTypeGuideDescriptionTextView) }
            invoke().apply { showType(typeOptions.isTestTypeChecked(), shareButton, dateText, testTypeGuideDescriptionTextView) }

            uiState.coverImage.let {
                val imageUri = it?.uri

                // The URL is null when there is no cover image or when it has no uri, and
                // loadImage is called with it either way.
                val imageUrl = if (it != null && imageUri != null) imageUri.toString() else null

                invoke().coverImageView.let { imageView ->
                    ImageViewBindings.loadImage(imageView, imageUrl, ImageType.F_W250_H250, false)
                }
            }

            invoke().coverImageProgress.apply {
                setVisibility(if (uiState.isCoverImageProgress) View.VISIBLE else View.GONE)
            }

            val productCheckState = uiState.selectedProduct

            // The label comes from a fixed string resource and is set again on every state update.
            invoke().confirmButton.setText(context.getString(2132018280))

            val productCount = productCheckState.selectedIds.size

            // No selected products leaves the hint empty, while three selected ids show "3".
            invoke().hintText.setText(
                if (productCount == 0) "" else productCount.toString()
            )

            val locationState = uiState.currentLocation

            // A missing location state or short address shows an empty name.
            invoke().nameText.setText(
                locationState?.location?.shortAddress ?: ""
            )
            // True when the short address holds non-blank text. A missing location state passes
            // null to orFalse, and a blank address such as "   " still fills the text while this
            // value is false.
            val hasLocationName =
                BooleanUtils.orFalse(locationState?.let { !it.location.shortAddress.isBlank() })
            invoke().deleteCurrentLocationButton.apply {
                setVisibility(if (hasLocationName) View.VISIBLE else View.GONE)
            }

            // The request is taken as it and cleared before use. The notice input is always
            // refreshed, but expanding, the update calls and focusing happen only when a request
            // was pending.
            uiState._isNoticeInputsOpened.also {
                uiState._isNoticeInputsOpened = false

                invoke().inputContainer.apply {
                    setStreamingNoticeInput(uiState.noticeInput)

                    if (it) {
                        isExpanded = true
                        updateNoticeInputs()
                        updatePresetText()
                        updateNoticeGuide()
                        updateDivider()
                        // The first input's edit text gets focus after the container has expanded
                        // and been refreshed.
                        binding.input1.binding.editText.requestFocus()
                    }
                }
            }

            invoke().contentLoadingProgressBar.setVisibility(
                if (uiState.isContentProgressDialogVisible) View.VISIBLE else View.GONE
            )

            // Cleared like the other one-shot flags, so the start guide opens once per request.
            uiState._isStartGuideDialogVisible.also {
                uiState._isStartGuideDialogVisible = false
                if (it) CalleTraDialogFragment().show(startGuideDialogShower.fragmentManager, null)
            }

            // The title is cleared to null. The alert is shown only for a title that is neither
            // null nor blank.
            uiState._commonAlertDialogTitleText.also {
                uiState._commonAlertDialogTitleText = null

                if (it != null && !it.isBlank()) {
                    commonAlertDialogShower.apply {
                        showAlertDialog(fragmentManager, null) { builder -> builder.setMessageText { it } }
                    }
                }
            }

            // When confirmed, this dialog calls onShare on the confirm shower's view event
            // receiver.
            uiState._isProductNotSelectedConfirmDialogVisible.also {
                uiState._isProductNotSelectedConfirmDialogVisible = false

                commonConfirmDialogShower
                    .apply {
                        if (it) {
                            commonConfirmDialog(fragmentManager, null) { builder ->
                                builder.onConfirm { viewEventReceiver.onShare() }
                            }
                        }
                    }
            }

            // The punishment dialog is shown through the confirm shower's fragment manager, not
            // the alert shower's.
            uiState._isPunishmentDialogVisible.also {
                uiState._isPunishmentDialogVisible = false

                if (it) {
                    commonConfirmDialogShower.apply {
                        PunishmentDialogFragment().show(fragmentManager, null)
                    }
                }
            }
        }
    }
}
