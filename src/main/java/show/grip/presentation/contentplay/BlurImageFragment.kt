package show.grip.presentation.contentplay

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TextBinding3
import co.dalleno.common.ui.fragment.BindingFragment
import app.content.mapping.BlurImageFragmentArgs

class BlurImageFragment : BindingFragment<TextBinding3, Unit>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TextBinding3 =
        TextBinding3.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            // The text receives the image URL from the arguments; requireArguments throws if none
            // were set.
            it.text = BlurImageFragmentArgs.fromBundle(requireArguments()).imageUrl
        }
}
