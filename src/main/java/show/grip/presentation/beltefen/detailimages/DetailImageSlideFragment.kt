package show.grip.presentation.beltefen.detailimages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.BelteFenImageBinding
import co.dalleno.common.ui.fragment.BindingFragment
import show.grip.presentation.beltefen.model.BelteFenImage

/**
 * Holds the image and click callback as constructor values, so it must be built with them
 * directly; a no-argument recreation by the fragment manager would not have them.
 */
class DetailImageSlideFragment(
    val image: BelteFenImage,
    val onDetailImageClick: () -> Unit
) : BindingFragment<BelteFenImageBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): BelteFenImageBinding =
        BelteFenImageBinding.inflate(layoutInflater, group, false).apply {
            setImage(this@DetailImageSlideFragment.image)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The whole page is the tap target.
        requireBinding().root.setOnClickListener {
            onDetailImageClick()
        }
    }
}
