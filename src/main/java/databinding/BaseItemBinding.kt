/*
 * Wraps an inflated mission push view and copies a MissionEventPushContent into its three widgets
 * whenever viewModel is assigned.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.mission.push.MissionEventPushContent
import show.grip.R

/** Binding of layout mission_event_push_view: the mission push's title, body and button. */
class BaseItemBinding private constructor(
    private val rootView: View,
    val title: TextView,
    val body: TextView,
    val button: Button,
) : ViewBinding {

    var lifecycleOwner: LifecycleOwner? = null

    var viewModel: MissionEventPushContent? = null
        set(value) {
            // Every assignment rewrites all three texts and the click listener, so assigning null
            // blanks the texts and detaches the listener.
            field = value
            title.text = value?.title
            body.text = value?.body
            button.text = value?.buttonText
            button.setOnClickListener(value?.callback)
        }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BaseItemBinding {
            // Inflates without attaching, so the root gets layout params derived from the parent,
            // then adds it by hand; with a null parent the add is skipped.
            val root = inflater.inflate(R.layout.mission_event_push_view, parent, false)
            if (attachToParent) parent?.addView(root)
            // The body field is bound to the view with id message, and these lookups are not
            // checked before construction.
            return BaseItemBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.message), root.findViewById(R.id.button))
        }
    }
}
