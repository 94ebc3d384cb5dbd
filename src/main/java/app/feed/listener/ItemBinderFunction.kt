/*
 * Reacts to a value pushed to it in one of three ways chosen by mode, with the receiver supplying
 * the object to act on. Mode 0 moves the feed tab pager to the received page number. Mode 1 shows
 * the received string as a top toast. Every other mode renders a SylaLin UI state into the edit
 * screen: thumbnail, duration, description, counter, tag, product count, reservation time and
 * underline color. Description and tag text already in their fields are left in place.
 */
package app.feed.listener

import android.view.View
import app.image.ImageOptions
import shorts.edit.ui.SylaLinContextProvider
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.bumptech.glide.Glide
import app.feed.state.FeedTabState
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.AdaptedFunctionReference
import sylalin.SylaLinUiState
import show.grip.presentation.R

class ItemBinderFunction (
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val mode: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        return when (mode) {
            0 -> {
                val feedTabState = receiver as FeedTabState
                // The value must be an Int page index; false is passed as selectPage's second
                // argument.
                feedTabState.bindingProvider.invoke().tabPager.selectPage(value as Int, false)
                Unit
            }

            1 -> {
                val brabeLia = receiver as CommonBrabeLiaViewModel
                brabeLia.showTopPrimaryToast(value as String)
                Unit
            }

            else -> {
                val state = value as SylaLinUiState
                val provider = receiver as SylaLinContextProvider
                val thumbnailUrl = state.thumbnailUrl
                val requestBuilder = Glide.with(provider.context()).load(thumbnailUrl)
                val optionsRequest = requestBuilder.O(ImageOptions.defaultOptions())
                val bindingProvider = provider.bindingProvider
                optionsRequest.into(bindingProvider.invoke().thumbnailImageView)
                val durationBinding = bindingProvider.invoke()
                durationBinding.durationTextView.visibility = View.VISIBLE
                val durationMilliseconds = state.durationMilliseconds
                // Duration shows minutes and seconds within an hour. 125000 ms gives 2 minutes and
                // 5 seconds, "02:05". 3725000 ms gives 62 % 60 = 2 minutes and 5 seconds, also
                // "02:05".
                val minutes = durationMilliseconds / 60000L % 60L
                val seconds = durationMilliseconds / 1000L % 60L
                val duration = String.format("%02d:%02d", minutes, seconds)
                durationBinding.durationTextView.text = duration
                val descriptionBinding = bindingProvider.invoke()
                val hasTypedDescription = !descriptionBinding.descriptionEditText.text.isBlank()
                val descText = state.descText
                // Fills the field only when it is blank, so text the user already typed is not
                // overwritten by the state.
                if (!hasTypedDescription) {
                    descriptionBinding.descriptionEditText.setText(descText)
                }
                // The counter counts the state's descText, not the field's content: a 42-character
                // descText shows "42 / 500".
                bindingProvider.invoke().descriptionCountTextView.setText(String.format("%d / 500", descText.length))
                val tagBinding = bindingProvider.invoke()
                val tagText = tagBinding.tagTextView.text
                if (tagText.length <= 0) {
                    tagBinding.tagTextView.setText(state.tagText)
                }
                val productCountTextView = bindingProvider.invoke().productCountTextView
                // An empty selection leaves the text empty; three selected ids show "3".
                productCountTextView.text = if (state.selectedProductIds.isEmpty()) {
                    ""
                } else {
                    state.selectedProductIds.size.toString()
                }
                val reservationStartTime = state.selectedReservationStartTime
                // A null or 0 start time means no reservation and yields an empty text.
                val reservationTime = if (reservationStartTime != null && reservationStartTime != 0L) {
                    // Only locales equal to Locale.KOREA or Locale.KOREAN use the fixed "MM.dd (E)
                    // a hh:mm" pattern. All other locales get their own medium date with short
                    // time.
                    val locale = Locale.getDefault()
                    (if (locale != Locale.KOREA &&
                            locale != Locale.KOREAN
                        ) {
                            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                        } else {
                            SimpleDateFormat("MM.dd (E) a hh:mm", Locale.getDefault())
                        }).format(reservationStartTime)
                } else {
                    ""
                }
                bindingProvider.invoke().reservationTimeTextView.setText(reservationTime)
                val hasDescription = !descText.isBlank()
                // color_black100 is chosen when the state's description has non-blank text, and
                // color_black400 otherwise; the field's own text is not consulted.
                val color = if (hasDescription) {
                    provider.context().resources.getColor(
                        R.color.color_black100,
                        null
                    )
                } else {
                    provider.context().resources.getColor(
                        R.color.color_black400,
                        null
                    )
                }
                bindingProvider.invoke().descriptionUnderline.setBackgroundColor(color)
                Unit
            }
        }
    }
}
