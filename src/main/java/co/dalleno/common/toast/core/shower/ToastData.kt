package co.dalleno.common.toast.core.shower

import androidx.annotation.StringRes

/** A toast a screen hands to the activity's toast view model. */
sealed class ToastData {
    /** A toast of the text [messageRes], shown for [duration] milliseconds. */
    data class Request(val duration: Int, @StringRes val messageRes: Int) : ToastData()
}
