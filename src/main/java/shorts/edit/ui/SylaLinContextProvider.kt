/*
 * Renders the shorts edit screen's state into its view binding. The binding is fetched through the
 * given function on every access, so calls only work while that function can return one. Fields
 * the user edits are filled only while empty, and counts, duration and reservation time are shown
 * as formatted text.
 */
package shorts.edit.ui

import android.content.Context
import android.view.View
import app.image.defaultRequestOptions
import com.bumptech.glide.Glide
import databinding.FragmentShortsEditBinding
import show.grip.presentation.R
import sylalin.SylaLinUiState
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * context를 간단하게 가져오는 도우미
 */
class SylaLinContextProvider(requireBinding: () -> FragmentShortsEditBinding) {
    private val bindingProvider: () -> FragmentShortsEditBinding = requireBinding
    fun getContext(): Context = bindingProvider().root
        .context

    /** Shows the edit screen's state (the render R8 kept as ItemBinderFunction mode 2). */
    fun onChanged(state: SylaLinUiState) {
        Glide.with(getContext()).load(state.thumbnailUrl)
            .apply(defaultRequestOptions())
            .into(bindingProvider().thumbnailImageView)
        val durationBinding = bindingProvider()
        durationBinding.durationTextView.visibility = View.VISIBLE
        val durationMilliseconds = state.originDuration
        // Minutes wrap at 60, so hours drop out: 3,725,000 ms gives 62 % 60 = 2 minutes and 3725 %
        // 60 = 5 seconds, shown as "02:05".
        val minutes = durationMilliseconds / 60000L % 60L
        val seconds = durationMilliseconds / 1000L % 60L
        durationBinding.durationTextView.text = String.format("%02d:%02d", minutes, seconds)
        val descriptionBinding = bindingProvider()
        val descText = state.descText
        // Filling only a blank field keeps later states from overwriting text already there.
        if (descriptionBinding.descriptionEditText.text.isBlank()) {
            descriptionBinding.descriptionEditText.setText(descText)
        }
        // The count uses the state's text, not the field's current text.
        bindingProvider().descriptionCountTextView.setText(String.format("%d / 500", descText.length))
        val tagBinding = bindingProvider()
        if (tagBinding.tagTextView.text.length <= 0) {
            tagBinding.tagTextView.setText(state.tagText)
        }
        bindingProvider().productCountTextView.text = if (state.selectedProductIds.isEmpty()) {
            ""
        } else {
            state.selectedProductIds.size.toString()
        }
        val reservationStartTime = state.selectedReservationStartTime
        // Null or zero means no reservation time, which shows an empty text.
        val reservationTime = if (reservationStartTime != null && reservationStartTime != 0L) {
            val locale = Locale.getDefault()
            (if (locale != Locale.KOREA && locale != Locale.KOREAN) {
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
            } else {
                SimpleDateFormat("MM.dd (E) a hh:mm", Locale.getDefault())
            }).format(reservationStartTime)
        } else {
            ""
        }
        bindingProvider().reservationTimeTextView.setText(reservationTime)
        // The underline is darker when a description exists.
        val color = if (descText.isNotBlank()) {
            getContext().resources.getColor(R.color.color_black100, null)
        } else {
            getContext().resources.getColor(R.color.color_black400, null)
        }
        bindingProvider().descriptionUnderline.setBackgroundColor(color)
    }
}
