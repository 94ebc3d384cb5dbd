// Stand-in for the Channel Talk chat SDK's settings header (no registry serves the SDK): shows the
// user's name, phone and email, or the channel's name and homepage.
package io.channel.plugin.android.feature.lounge.screens.settings.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.model.rest.User as RestUser
import io.channel.plugin.android.model.api.Channel as ApiChannel

class SettingsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val title = TextView(context).also { addView(it) }
    private val detail = TextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    sealed class State {
        class User(
            val name: String?,
            val data: RestUser,
            val phone: String?,
            val email: String?,
            val isIdentityVerified: Boolean,
            val showNameEditButton: Boolean,
        ) : State()

        class Channel(
            val title: String?,
            val data: ApiChannel,
            val homepageUrl: String?,
        ) : State()
    }

    fun setState(state: State) {
        when (state) {
            is State.User -> {
                title.text = state.name
                detail.text = listOfNotNull(state.phone, state.email).joinToString("\n")
            }
            is State.Channel -> {
                title.text = state.title
                detail.text = state.homepageUrl
            }
        }
    }
}
