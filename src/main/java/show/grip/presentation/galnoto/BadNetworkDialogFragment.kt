/*
 * Shows a full-screen, frameless dialog telling the user their connection is poor, worded for the
 * kind of network currently in use. The style is set in onCreate, before the dialog is built.
 * onViewCreated then gets the network type from activeNetworkType, maps it to a string for the
 * subtitle, and makes both the button and the surrounding frame dismiss the dialog.
 */
package show.grip.presentation.galnoto

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.FrameButtonBinding2 as FrameButtonBinding
import show.grip.R

class BadNetworkDialogFragment : Hilt_BadNetworkDialogFragment<FrameButtonBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ThemeOverlay_Grip_DialogStyle_Full)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A mobile network picks the cellular text and Wi-Fi picks the Wi-Fi text. Any other type,
        // or no connected or connecting network at all, falls through to the generic text.
        val messageResId = when (activeNetworkType(requireContext())) {
            ConnectivityManager.TYPE_MOBILE -> R.string.message_bad_cellular_network
            ConnectivityManager.TYPE_WIFI -> R.string.message_bad_wi_fi_network
            else -> R.string.message_bad_network
        }

        requireBinding().subtitleView.setText(messageResId)
        requireBinding().actionButton.setOnClickListener { dismiss() }
        requireBinding().frameView.setOnClickListener { dismiss() }
    }

    private fun activeNetworkType(context: Context): Int {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
            activeNetwork.type
        } else {
            // Neither mobile nor Wi-Fi, so the generic message is shown
            8
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FrameButtonBinding {
        return FrameButtonBinding.inflate(inflater, container, false)
    }
}
