package shorts.upload

import android.content.Context
import android.view.View
import app.convert.BundleValueReader.orZero
import app.shorts.upload.ShortsUploadUiState
import app.ui.binding5.InputFormBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ShortsUploadContextProvider(requireBinding: () -> InputFormBinding) {
    val binding: () -> InputFormBinding = requireBinding

    val context: Context
        get() = binding().root.context

    /** Shows the upload screen's state (the render R8 BindingDispatcher 0 keeps). */
    fun onChanged(state: ShortsUploadUiState) {
        val views = binding()
        val thumbnail = state.thumbnail
        // With no thumbnail the picture is cleared, so a previously chosen video leaves no trace.
        if (thumbnail == null) {
            views.iconImage.setImageDrawable(null)
        } else {
            Glide.with(context).load(thumbnail).transition(DrawableTransitionOptions.withCrossFade()).into(views.iconImage)
        }
        // The remove button and the duration show only while a video is chosen; 125 seconds shows 02:05.
        views.closeIcon.visibility = if (thumbnail != null) View.VISIBLE else View.GONE
        views.subtitleText.visibility = if (thumbnail != null) View.VISIBLE else View.GONE
        if (thumbnail != null) {
            val seconds = orZero(state.mediaInfo?.durationSeconds)
            views.subtitleText.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
        }
        // The description's length against its 500 limit, e.g. "42 / 500".
        views.titleText.text = String.format("%d / 500", state.descText.length)
        views.infoText.text = if (state.selectedProductIds.isEmpty()) "" else state.selectedProductIds.size.toString()
        val reservationStart = state.reservationStartTimeMillis
        views.footerText.visibility = if (reservationStart != null) View.VISIBLE else View.GONE
        if (reservationStart != null) {
            views.footerText.text = SimpleDateFormat("MM.dd (E) a hh:mm", Locale.KOREAN).format(Date(reservationStart))
        }
        views.cancelButton.setBackgroundColor(
            context.getColor(if (state.mediaInfo != null && state.descText.isNotBlank()) app.R.color.app_green_1 else app.R.color.color_gainsboro),
        )
        views.containerScrollView.visibility = if (state.showLoading) View.VISIBLE else View.GONE
    }
}
