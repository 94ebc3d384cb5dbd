/*
 * Fills a card with contact buttons and, when there are more than three contacts, shows a "more"
 * button that opens a bottom sheet with the full list. The lambda overload wraps its three
 * callbacks in an OnIntegrationClickListener and hands off to the listener overload, so both entry
 * points share the same rendering. Each call rebuilds the card from the given list.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LoungeAppButtonView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChViewIntegratedMessengerCardBinding
import com.dordavel.channel.plugin.android.model.entity.Contact

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.AppMessengerBottomSheetDialog

class IntegratedMessengersCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewIntegratedMessengerCardBinding>(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToRoot true makes the layout a child of this view, so the caller does
     * not add it.
     */
    override fun initBinding(): ChViewIntegratedMessengerCardBinding =
        ChViewIntegratedMessengerCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )

    fun setContacts(
        contacts: List<Contact>,
        onLinkClickListener: (String?) -> Unit,
        onCallClickListener: (String) -> Unit,
        onMessengerClickListener: (String) -> Unit,
    ) {
        // Each interface method passes its argument unchanged to the matching lambda.
        setContacts(
            contacts = contacts,
            contactClickListener = object : OnIntegrationClickListener {
                override fun onCallClick(number: String) = onCallClickListener(number)
                override fun onLinkClick(link: String?) = onLinkClickListener(link)
                override fun onMessengerClick(name: String) = onMessengerClickListener(name)
            }
        )
    }

    fun setContacts(
        contacts: List<Contact>,
        contactClickListener: OnIntegrationClickListener,
    ) {
        // Clearing first keeps repeated calls from adding duplicate buttons to the earlier ones.
        binding.chLayoutIntegratedMessengersContainer.removeAllViews()

        // With more than three contacts only the first two are shown; the rest open in the bottom sheet
        contacts.take(if (contacts.size > 3) 2 else contacts.size)
            .map { contact -> LoungeAppButtonView(context, contact, contactClickListener) }
            .forEach { view -> binding.chLayoutIntegratedMessengersContainer.addView(view) }

        val buttonIntegratedMessengersMore = binding.chButtonIntegratedMessengersMore
        // For example, 3 contacts show three buttons and hide "more", while 4 contacts show two
        // buttons plus "more".
        if (contacts.size > 3) {
            buttonIntegratedMessengersMore.visibility = View.VISIBLE
        } else {
            buttonIntegratedMessengersMore.visibility = View.GONE
        }

        // The click listener is set even when the button is hidden. Each call replaces it, so the
        // sheet always gets the latest full list, including contacts already shown inline.
        binding.chButtonIntegratedMessengersMore.setOnClickListener {
            AppMessengerBottomSheetDialog(
                context = context,
                onIntegrationClickListener = contactClickListener,
                contacts = contacts,
            ).show()
        }
    }
}
