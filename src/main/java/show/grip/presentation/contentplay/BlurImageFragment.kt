/*
 * Inflates the blur image layout and passes the image URL from the arguments to the binding's
 * text.
 */
package show.grip.presentation.contentplay

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.AvatarImageBinding
import app.ui.binding.TextBinding3
import co.dalleno.common.ui.fragment.BindingFragment
import app.content.mapping.BlurImageFragmentArgs
import show.grip.presentation.R

class BlurImageFragment : BindingFragment<TextBinding3>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TextBinding3 =
        AvatarImageBinding(null, inflater.inflate(R.layout.blur_image_fragment, container, false)).also {
            it.lifecycleOwner = viewLifecycleOwner
            // requireArguments throws if no bundle was set; ContentFragment supplies one holding
            // the cover URL.
            it.setText(BlurImageFragmentArgs.fromBundle(requireArguments()).imageUrl)
        }
}
