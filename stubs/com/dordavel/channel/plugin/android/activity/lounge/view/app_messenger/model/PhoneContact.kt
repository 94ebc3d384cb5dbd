// Stand-in for the Channel Talk chat SDK's phone contact of the lounge (no registry serves the SDK):
// the channel's phone number, reached with a call.
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model

import com.dordavel.channel.plugin.android.model.entity.Contact

class PhoneContact(val number: String) : Contact
