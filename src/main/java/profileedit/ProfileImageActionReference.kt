/*
 * Runs one of four profile-edit and upload actions chosen by index, casting the untyped receiver
 * to the type that index expects. Index 0 picks which profile image dialog the edit view model
 * shows. Indexes 1 and 2 forward to a dialog callback and an upload dismiss callback. Any other
 * index builds and shows a three-item selector for recording, gallery or deleting the image. A
 * receiver that doesn't match its index throws ClassCastException.
 */
package profileedit

import profile.edit.dialog.DialogCallbacks
import android.text.SpannableStringBuilder
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.profile.R
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel
import app.adapter.DialogFactory
import app.profile.edit.ProfileEditEvent
import profile.media.ProfileMediaPickerHost
import upload.progress.flow.ShortsUploadDismiss
import app.common2.SpannableHelper

class ProfileImageActionReference(
    private val receiver: Any?,
    private val index: Int
) : () -> Unit {

    /**
     * This fixes index 2, so the model is later cast to ShortsUploadDismiss, and invoke throws
     * unless the model implements it.
     */
    constructor(model: ShortsUploadProgressViewModel) : this(model, 2)

    override fun invoke() {
        when(index) {
            // A null pendingProfilePath falls back to whether the stored profile has an image
            // URL; an empty one means no image, so the select dialog opens.
            0 -> (receiver as ProfileEditViewModel).let { viewModel ->
                viewModel.pendingProfilePath.also { profilePath ->
                    if (profilePath == null) {
                        // profile.value may be null, and the safe call then gives a null URL that
                        // counts as having no image.
                        val myProfile = viewModel.profileState.profile.value
                        if (!myProfile?.profileUrl.isNullOrEmpty()) {
                            viewModel.eventChannel.tryEmit(ProfileEditEvent.ShowEditProfileImageDialog)
                        }else {
                            viewModel.eventChannel.tryEmit(ProfileEditEvent.ShowSelectProfileImageDialog)
                        }
                    } else if (profilePath.isEmpty()) {
                        viewModel.eventChannel.tryEmit(ProfileEditEvent.ShowSelectProfileImageDialog)
                    }else{
                        viewModel.eventChannel.tryEmit(ProfileEditEvent.ShowEditProfileImageDialog)
                    }
                }
            }
            1 -> (receiver as DialogCallbacks).onNickNameChangeAlertConfirmed()
            2 -> (receiver as ShortsUploadDismiss).onDismissAnimationEnded()
            else -> (receiver as ProfileMediaPickerHost).let {
                // requireContext throws if the fragment that fragmentProvider returns has no
                // attached context.
                DialogFactory.create(SelectorDialogFragment).apply {
                    addItem(
                        it.fragmentProvider.invoke().getString(R.string.upload_sub_option_recording)
                    ) { it.onSelectCamGallery() }
                    addItem(
                        it.fragmentProvider.invoke().getString(R.string.upload_sub_option_title_gallery)
                    ) { it.onSelectPhotos() }
                    addItem(
                        SpannableStringBuilder().apply {
                            // The delete label is appended in red through SpannableHelper, unlike
                            // the plain strings of the first two items.
                            SpannableHelper.append(
                                this,
                                it.fragmentProvider.invoke().requireContext(),
                                R.color.red,
                                it.fragmentProvider.invoke().getString(R.string.profile_delete_image)
                            )
                        }
                    ) { onDeleteImage() }
                }.show(it.fragmentManagerProvider.invoke(), null)
            }
        }
    }
}
