/*
 * Exposes four zero-argument methods as bound Kotlin function references, chosen by kind. The
 * EditProfileViewModel constructor always sets kind 0. The general constructor takes kind
 * explicitly and derives from it the declaring class, method name and signature handed to
 * FunctionReferenceImpl, describing any kind other than 2 or 3 as requireDataBinding. invoke casts
 * receiver by kind and either performs the action and returns Unit, or, for kind 1, returns the
 * fragment's data binding.
 */
package app.callbacks3

import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import coverimage.CoverImageChooseDialogShower
import createstreaming.CreateStreamingBinding
import disposables.bindTo
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.FunctionReferenceImpl
import live.grip.presentation.streamer.update.viewmodel.GripLiveUpdateStreamingViewModel
import profilenav.ProfileNavigation
import show.grip.domain.model.Location
import show.grip.domain.model.ThemeEntry
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.streamer.create.view.fragment.GripShowCreateStreamingFragment
import streamingupdate.CoverImageSelectedHandler
import timber.log.Timber
import util.optionalText
import util.optionalValue

class ProfileActionInvoker : FunctionReferenceImpl, Function0<Any?> {
    // Selects which bound method this reference stands for.
    val kind: Int

    /**
     * Meant for kinds 1, 2 and 3. Kind 0 passed here would describe requireDataBinding, while
     * invoke would cast the receiver to EditProfileViewModel.
     */
    constructor(target: Any, kind: Int) : super(
        0,
        target,
        when (kind) {
            2 -> ProfileNavigatorViewModel::class.java
            3 -> CoverImageChooseDialogShower::class.java
            else -> GripShowCreateStreamingFragment::class.java
        },
        when (kind) {
            2 -> "setTranscodingErrorReasonDialog"
            3 -> "onGalleryImageChosen"
            else -> "requireDataBinding"
        },
        when (kind) {
            2 -> "setTranscodingErrorReasonDialog()V"
            3 -> "onGalleryImageChosen()V"
            else -> "requireDataBinding()Landroidx/viewbinding/ViewBinding;"
        },
        0
    ) {
        this.kind = kind
    }

    constructor(vm: EditProfileViewModel) : super(
        0, vm, EditProfileViewModel::class.java, "onNickNameChangeAlertConfirmed",
        "onNickNameChangeAlertConfirmed()V", 0
    ) {
        kind = 0
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val profile = receiver as EditProfileViewModel
            // Takes the latest value of each subject, with orElse(null) turning an empty Optional
            // into null. First and last names are trimmed before saving, while middle name and
            // Instagram pass as typed. The theme is reduced to its themeSeq. For example, " Ann "
            // is saved as "Ann".
            val firstNameInput = optionalText(profile.firstNameSubject).orElse(null) as String?
            val midNameInput = optionalText(profile.midNameSubject).orElse(null) as String?
            val lastNameInput = optionalText(profile.lastNameSubject).orElse(null) as String?
            val instagramInput = optionalText(profile.instagramSubject).orElse(null) as String?
            val selectedTheme = optionalValue(profile.themeSubject).orElse(null) as ThemeEntry?
            val selectedLocation = optionalValue(profile.locationSubject).orElse(null) as Location?

            profile.saveProfile(
                firstName = firstNameInput?.trim(),
                midName = midNameInput,
                lastName = lastNameInput?.trim(),
                instagram = instagramInput,
                themeId = selectedTheme?.themeSeq,
                location = selectedLocation
            )
            Unit
        }
        1 -> {
            val fragment = receiver as GripShowCreateStreamingFragment
            // Returns the binding itself, cast to CreateStreamingBinding, so this reference acts
            // as a binding getter.
            fragment.requireDataBinding() as CreateStreamingBinding
        }
        // Sends the transcoding-error-reason dialog navigation through the view model's
        // navigationEvent.
        2 -> {
            (receiver as ProfileNavigatorViewModel).navigationEvent.send(ProfileNavigation.TranscodingErrorReasonDialog)
            Unit
        }
        else -> {
            val invoker = receiver as CoverImageChooseDialogShower
            // Waits for a picked image and delivers it on the Android main thread to a
            // CoverImageSelectedHandler for the view model cast to
            // GripLiveUpdateStreamingViewModel. Errors are logged under the
            // CoverImageChooseDialogShower tag, and the subscription is bound to the shower's
            // disposables.
            invoker.imagePicker
                .awaitImage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CoverImageSelectedHandler(invoker.viewModel as GripLiveUpdateStreamingViewModel),
                    Timber.tag("CoverImageChooseDialogShower")::e
                )
                .bindTo(invoker.disposables)
            Unit
        }
    }
}
