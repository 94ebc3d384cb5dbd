// Stand-in for the Channel Talk chat SDK's lounge contact button (no registry serves the SDK): shows
// the contact's name or number; a tap calls the phone number, opens the messenger's link, or names
// the messenger when it has no link.
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model.PhoneContact
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger

@SuppressLint("ViewConstructor")
class LoungeAppButtonView(
    context: Context,
    contact: Contact,
    listener: OnIntegrationClickListener,
) : AppCompatTextView(context) {
    init {
        when (contact) {
            is PhoneContact -> {
                text = contact.number
                setOnClickListener { listener.onCallClick(contact.number) }
            }
            is AppMessenger -> {
                text = contact.name
                setOnClickListener {
                    if (contact.link != null) listener.onLinkClick(contact.link) else listener.onMessengerClick(contact.name)
                }
            }
        }
    }
}
