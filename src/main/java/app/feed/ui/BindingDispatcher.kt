/*
 * Routes a two-argument callback to one of four handlers chosen by caseIndex. Each handler casts
 * first to the value it expects and receiver to the object that owns the views or collaborators.
 * Case 0 draws the shorts-upload form from ShortsUploadUiState. Case 1 logs live-stream Metadata
 * and passes it to a coroutine on the chat manager's scope. Case 2 turns a ValnoLioEvent into a
 * toast or navigation, and every other index renders a UiState into a dialog's progress bar,
 * banner and scheme handling. Every branch returns Unit.
 */
package app.feed.ui

import Bp.ImageTransitionOptions
import Fz.Function2
import Kp.ImageOptions
import Qp.ImageRequestOptions
import android.graphics.drawable.Drawable
import android.view.View
import androidx.media3.common.Metadata
import app.R
import app.common2.DensityUtils
import app.common2.safeNavigate
import app.convert.BundleValueReader.orZero
import app.feed.chat.FeedLiveChatManager
import app.feed.chat.PutMetadataCoroutine
import app.navigation9.UiState
import app.navigation.route.Destination
import app.shorts.upload.ShortsUploadUiState
import cB.launch
import co.dalleno.common.ui.model.ImageType
import feed.ui.valnolio.ValnoLioDependencies
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber as Logger
import recommend.gripper.ValnoLioEvent
import shorts.upload.ShortsUploadContextProvider
import almelia.view.AlmeLiaDialogBinder
import vz.Continuation2

/**
 * caseIndex fixes what receiver must be: ShortsUploadContextProvider for 0, FeedLiveChatManager
 * for 1, ValnoLioDependencies for 2 and AlmeLiaDialogBinder for any other value; a mismatched pair
 * fails with ClassCastException at the cast.
 */
class BindingDispatcher(
    private val caseIndex: Int,
    private val receiver: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? = when (caseIndex) {
        0 -> {
            val state = first as ShortsUploadUiState
            val continuation = second as Continuation2
            val provider = receiver as ShortsUploadContextProvider

            // A null thumbnail means no video is chosen, and this one value drives the icon,
            // border, remove button and duration label so they stay in step.
            val selectedUrlString = state.thumbnail
            val accessor = provider.binding
            val inputFormBinding = accessor.invoke()

            // Clearing the drawable and zeroing the border resets a thumbnail that was shown
            // before the selection was removed.
            if (selectedUrlString == null) {
                inputFormBinding.icon.setImageDrawable(null)
                inputFormBinding.roundedContainer.setBorderWidth(0f)
            } else {
                // Glide loads the thumbnail URL as a Drawable into the icon view, using the
                // default transition and image options.
                com.bumptech.glide.b_2.d(provider.getContext2())
                    .a(Drawable::class.java)
                    .M(selectedUrlString)
                    .a(ImageRequestOptions.from(ImageTransitionOptions.DEFAULT))
                    .O(ImageOptions.create())
                    .I(inputFormBinding.icon)

                // A 2 dp border, converted to pixels, frames the loaded thumbnail.
                val borderWidth = DensityUtils.dpToPx(2)
                inputFormBinding.roundedContainer.setBorderWidth(borderWidth.toFloat())
            }
            val bindingView = accessor.invoke()
            bindingView.removeVideoButton.visibility = if (selectedUrlString != null) View.VISIBLE else View.GONE
            bindingView.durationTextView.visibility = if (selectedUrlString != null) View.VISIBLE else View.GONE
            val mediaInfo = state.mediaInfo

            // The duration is formatted only when a thumbnail exists; otherwise the label is
            // hidden above and keeps its old text.
            if (selectedUrlString != null) {
                val duration = mediaInfo?.durationSeconds
                // Seconds split into minutes and remainder, e.g. 125 gives 125 / 60 = 2 and 125 %
                // 60 = 5, shown as 02:05; minutes above 99 simply widen the field.
                val value = orZero(duration)
                bindingView.durationTextView.text =
                    String.format("%02d:%02d", *arrayOf<Any?>(value / 60, value % 60))
            }

            // Shows the description length against 500, e.g. a 42-character text shows 42 / 500.
            accessor.invoke().titleText.text = String.format("%d / 500", *arrayOf<Any?>(state.descText.length))
            // Left blank when no products are selected and shows the count otherwise, so a zero is
            // never displayed.
            accessor.invoke().captionText.text =
                if (state.selectedProductIds.isEmpty()) "" else state.selectedProductIds.size.toString()
            val hintText = accessor.invoke().hintText
            hintText.visibility =
                if (state.reservationStartTimeMillis != null) View.VISIBLE else View.GONE
            // Formatted in the Korean locale with weekday name, AM/PM marker and 12-hour time, in
            // the device's default time zone.
            if (state.reservationStartTimeMillis != null) {
                hintText.text = SimpleDateFormat(
                    "MM.dd (E) a hh:mm",
                    Locale.KOREAN
                ).format(Date(state.reservationStartTimeMillis))
            }
            // Green needs both media info and a non-blank description, and gainsboro is used
            // otherwise; this checks mediaInfo, not the thumbnail.
            accessor.invoke().cancelButton.setBackgroundColor(
                if (state.mediaInfo != null && state.descText.isNotBlank()) {
                    provider.getContext2().resources.getColor(R.color.app_green_1, null)
                } else {
                    provider.getContext2().resources.getColor(R.color.color_gainsboro, null)
                }
            )
            var upVar = accessor.invoke().contentLoadingProgressBar
            upVar.visibility = if (state.showLoading) View.VISIBLE else View.GONE
            Unit
        }

        1 -> {
            val metadata = first as Metadata
            val continuation = second as Continuation2
            val manager = receiver as FeedLiveChatManager
            // Timber's tag applies only to the next log call, so it must come before d.
            val tree = Logger.Forest
            tree.tag("FeedLiveChatManager")
            tree.d("metadata : $metadata")

            val scopeRef = manager.scope
            // Without a scope the metadata is still logged but is not forwarded.
            if (scopeRef != null) {
                val finalDispatcher =
                    manager.messageChannel

                // The coroutine's context combines the manager's messageChannel with its
                // exceptionHandler, and PutMetadataCoroutine receives the manager and this
                // metadata.
                scopeRef.launch(
                    context = finalDispatcher + manager.exceptionHandler,
                    block = PutMetadataCoroutine(
                        outer = manager,
                        field = metadata,
                        continuation = null,
                    )
                )
            }

            Unit
        }

        2 -> {
            val event = first as ValnoLioEvent
            val continuation = second as Continuation2
            val deps = receiver as ValnoLioDependencies

            // Negative toasts use the top primary style, and positive ones use the middle toast.
            if (event is ValnoLioEvent.ShowNegativeToast) {
                deps.commonBrabeLia.showTopPrimaryToast(event.message)
            } else if (event is ValnoLioEvent.ShowPositiveToast) {
                deps.commonBrabeLia.showMiddleToast(event.message)
            } else if (event is ValnoLioEvent.NavigateToUserPage) {
                // Opens the seller profile for event.userId with slide animations through
                // safeNavigate.
                val navController = deps.findNavController.invoke()
                val builder = Destination.SellerProfile.buildUriRequest(
                    context = deps.requireContext.invoke(),
                    userId = event.userId,
                )
                val options = Destination.createSlideOptions()
                safeNavigate(
                    target = navController,
                    request = builder,
                    navOptions = options,
                )
            } else {
                // Any other ValnoLioEvent subtype throws, so a new subtype needs its own branch
                // here.
                throw NoWhenBranchMatchedException()
            }

            Unit
        }

        else -> {
            val state = first as UiState
            val continuation = second as Continuation2
            val dispatcher = receiver as AlmeLiaDialogBinder

            // Loading is matched by equality, while the content states are matched by type.
            val isLoading = state == UiState.Loading

            val argB = dispatcher.binding
            if (isLoading) {
                val view = argB.invoke().progressBar
                view.show()
            } else if (state is UiState.SignContent) {
                argB.invoke().progressBar.hide()

                // The banner loads only for a non-blank URL; a blank one leaves the image view as
                // it was.
                if (state.bannerUrl.isNotBlank()) {
                    val bannerUrl = state.bannerUrl
                    val headerImageView =
                        argB.invoke().promotionImageView
                    val imageType = ImageType.NONE
                    dispatcher.glideLoader.load(
                        target = headerImageView,
                        resUrl = bannerUrl,
                        type = imageType,
                    )
                }

                val backgroundDrawable = state.bannerBackgroundDrawable
                // A null drawable keeps the current background.
                if (backgroundDrawable != null) {
                    argB.invoke().imageView.setBackground(backgroundDrawable)
                }

                val schemeUrl = state.schemeUrl
                // A non-blank scheme URL goes to the scheme view model on every SignContent
                // render, so the same state rendered twice forwards it twice.
                if (schemeUrl.isNotBlank()) {
                    dispatcher.schemeViewModel.handleSchemeUrl(schemeUrl)
                }
            } else if (state is UiState.InviteContent) {
                argB.invoke().progressBar.hide()
            } else if (state != UiState.Error) {
                // Any state other than those above and Error throws.
                throw NoWhenBranchMatchedException()
            } else {
                // Error only hides the spinner; no message is shown here.
                argB.invoke().progressBar.hide()
            }

            Unit
        }
    }
}
