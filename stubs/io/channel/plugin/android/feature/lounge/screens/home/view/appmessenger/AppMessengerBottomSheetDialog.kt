// Stand-in for the Channel Talk chat SDK's bottom sheet of all lounge contacts (no registry serves
// the SDK): one contact button per contact.
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LoungeAppButtonView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.google.android.material.bottomsheet.BottomSheetDialog

class AppMessengerBottomSheetDialog(
    context: Context,
    onIntegrationClickListener: OnIntegrationClickListener,
    contacts: List<Contact>,
) : BottomSheetDialog(context) {
    init {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        contacts.forEach { list.addView(LoungeAppButtonView(context, it, onIntegrationClickListener)) }
        setContentView(list)
    }
}
