package app.chat.clicks

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.notification.permission.NotificationPermissionRequester
import kotlinx.coroutines.launch
import show.grip.R
import app.notification.marketing.Refreshable
import app.ui.binding7.ImageTextItemBinding
import co.dalleno.notification.ui.dialog.bottom.viewmodel.MarketingPushBottomViewModel

/**
 * Narrows the bottom sheet's binding accessor and view model to the smaller types this package
 * uses.
 */
class MarketingPushDialogDeps(
    val context: Context,
    getBinding: () -> ImageTextItemBinding,
    eventReceiver: MarketingPushBottomViewModel
) {
    /**
     * The accessor is stored as a plain function returning ImageTextItemBinding.
     */
    val getBinding: () -> ImageTextItemBinding = getBinding
    /**
     * Exposed only as Refreshable.
     */
    val eventReceiver: Refreshable = eventReceiver

    /** The dialog (and its closing) for [requestNotificationPermission], where the dialog builds this for the request. */
    private var fragment: Fragment? = null
    private var dismiss: (() -> Unit)? = null

    constructor(fragment: Fragment, getBinding: () -> ImageTextItemBinding, dismiss: () -> Unit) :
        this(fragment.requireContext(), getBinding, fragment.viewModels<MarketingPushBottomViewModel>().value) {
        this.fragment = fragment
        this.dismiss = dismiss
    }

    /** Shows the love letter art of the dialog. */
    fun setLoveLetterImage() {
        getBinding().iconView.setImageResource(R.drawable.img_marketing_push_love_letter)
    }

    /** The dialog's button accepts the marketing pushes. */
    fun setMyButtonClickListener() {
        getBinding().titleView.setOnClickListener { eventReceiver.onAcceptButtonClicked() }
    }

    /** Asks for the notification permission where the system needs it, then closes the dialog. */
    fun requestNotificationPermission() {
        val fragment = fragment ?: return
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            NotificationPermissionRequester(fragment.requireActivity()).request()
            dismiss?.invoke()
        }
    }
}
