/*
 * Routes one single-argument callback to one of eleven handlers chosen by the version code,
 * casting both the stored receiver and the argument to the types that handler needs. Most branches
 * forward to a single method on the receiver. The screenshot and birthday branches do their own
 * wiring in the two-argument overloads at the end. A receiver or argument of the wrong type for
 * its version throws ClassCastException.
 */
package app.grip.callbacks

import android.net.Uri
import app.common2.hideOnUserStayPauseFragmentManager
import app.feed3.ConsumerFunctionAdapter2
import app.mapper.ProfileViewMapper
import app.scheme.viewmodel.SchemeViewModel
import coverimage.EditNonLiveBaseDialog
import datepicker.DatePickerContract
import dialogcreators.DialogFragmentCreator
import timber.log.Timber
import screenshot.ScreenshotCallback
import show.grip.data.database.views.ProfileView
import show.grip.presentation.editnonlive.EditRenteNixFragment
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavDestFragment
import show.grip.presentation.producttagnav.ProductTagNavFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel
import show.grip.presentation.search.SearchNavDestFragment
import show.grip.presentation.shared.presentation.commondialog.DatePickerDialogFragment
import show.grip.presentation.web.fullscreen.GripWebFragmentArgs

class FunctionReferenceAdapter(val Process: Any, val version: Int) : Function1<Any?, Any?> {

    /**
     * Fixes version 3, so invoke treats every argument as a Throwable for the review-history
     * handler.
     */
    constructor(reviewHistoryViewModel: ReviewHistoryViewModel)
        : this(reviewHistoryViewModel, 3)

    override fun invoke(p1: Any?): Any? {
        // Codes 10 and above, and any negative code, fall to the product-tag navigation branch.
        return when (version) {
            0 -> cropImage(p1 as Uri) // EditRenteNixFragment.cropImage
            1 -> cropImageAsync(p1 as Uri) // EditNonLiveBaseDialog.cropImageAsync
            // Casting through Number lets a boxed Int or Long both be widened to Long.
            2 -> invokeImpl((p1 as Number).toLong()) // GalnoToNavDestFragment.takeScreenshot
            3 -> handleReviewHistoryError(p1 as Throwable) // ReviewHistoryViewModel.handleError
            4 -> goToGripWebFragment(p1 as GripWebFragmentArgs) // SearchNavDestFragment.goToGripWebFragment
            5 -> handleLiveUserProfileError(p1 as Throwable) // LiveUserProfileViewModel.handleError
            6 -> invokeImpl(p1 as ProfileView) // ProfileViewMapper.map
            7 -> invokeImpl(p1 as QuickContentsPlayNavDestFragmentArgs) // MainNavFragment.showQuickContentsPlayFragment
            8 -> handleSchemeError(p1 as Throwable) // SchemeViewModel.handleError
            9 -> invokeImpl(p1 as String?) // OptionalPersonalInfoNavDestFragment.showBirthDayPickerDialog
            else -> navigateToGripWebFragment(p1 as GripWebFragmentArgs) // ProductTagNavFragment.navigateToGripWebFragment
        }
    }

    /**
     * Passes the same fixed crop arguments as cropImageAsync, so both edit screens crop alike; the
     * cropper's result becomes the value invoke returns.
     */
    fun cropImage(uri: Uri) =
        (Process as EditRenteNixFragment).imageCropper.crop(uri, 1024, 1536, 1.0f, 1.5f, true)

    fun cropImageAsync(uri: Uri) =
        (Process as EditNonLiveBaseDialog).imageCropper.crop(uri, 1024, 1536, 1.0f, 1.5f, true)

    /**
     * Hands the value to the two-argument overload with the receiver cast to
     * GalnoToNavDestFragment.
     */
    fun invokeImpl(new_value: Long) {
        invokeImpl(
            Process as GalnoToNavDestFragment,
            new_value
        )
    }

    fun handleReviewHistoryError(error: Throwable) {
        (Process as ReviewHistoryViewModel).handleError(error)
    }

    fun goToGripWebFragment(args: GripWebFragmentArgs) {
        (Process as SearchNavDestFragment).goToGripWebFragment(args)
    }

    fun handleLiveUserProfileError(error: Throwable) {
        (Process as LiveUserProfileViewModel).handleError(error)
    }

    /**
     * Unlike the forwarding branches that return Unit, this one returns the mapper's result.
     */
    fun invokeImpl(profileView: ProfileView) =
        (Process as ProfileViewMapper).map(profileView)

    fun invokeImpl(args: QuickContentsPlayNavDestFragmentArgs) {
        (Process as MainNavFragment).showQuickContentsPlayFragment(args)
    }

    fun handleSchemeError(error: Throwable) {
        (Process as SchemeViewModel).handleError(error)
    }

    /**
     * A null value is passed on as is; the picker overload substitutes an empty string for it.
     */
    fun invokeImpl(new_value: String?) {
        invokeImpl(
            Process as OptionalPersonalInfoNavDestFragment,
            new_value
        )
    }

    fun navigateToGripWebFragment(args: GripWebFragmentArgs) {
        (Process as ProductTagNavFragment).navigateToGripWebFragment(args)
    }

    /**
     * Tries brabeLiaNavigator first and falls back to pickerNavigator; if both are null only an
     * error is logged and no listener is attached.
     */
    fun invokeImpl(binding: GalnoToNavDestFragment, new_value: Long) {
        // A single callback carries both the value and the fragment and is shared by whichever
        // streamer binding is found.
        val onTakePhoto = ScreenshotCallback(0, new_value, binding)
        val streamerBinding = binding.brabeLiaNavigator
        if (
            streamerBinding != null
        ) {
            streamerBinding.streamerView.openGlView.errorAttachVideoListener =
                ConsumerFunctionAdapter2(11, onTakePhoto)
        } else {
            val streamerViewBinding = binding.pickerNavigator
            if (
                streamerViewBinding != null
            ) {
                streamerViewBinding.streamerView.openGlView.errorAttachVideoListener =
                    ConsumerFunctionAdapter2(11, onTakePhoto)
            } else {
                val logger = Timber
                logger.tag("GalnoToNavDestFragment")
                logger.error("*StreamerViewBinding is null")
            }
        }
    }

    fun invokeImpl(binding: OptionalPersonalInfoNavDestFragment, new_value: String?) {
        // The view model is held as DatePickerContract, so its onBirthdaySelected becomes the
        // dialog's date callback.
        val observable: DatePickerContract = binding.viewModel
        val createFragment = DialogFragmentCreator(21)
        // A null value is replaced before the creator sees it, and the creator's untyped result is
        // cast to DatePickerDialogFragment, which throws if it is any other type.
        val datePicker = createFragment.invoke(new_value ?: "") as DatePickerDialogFragment
        datePicker.onDateSelected = observable::onBirthdaySelected
        // The picker is shown on the manager this extension returns, with a null tag, so it cannot
        // be looked up by tag later.
        val error = binding.hideOnUserStayPauseFragmentManager()
        datePicker.show(error, null)
    }
}
