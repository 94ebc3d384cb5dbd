package show.grip.presentation.beltefen.detailimages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.binding.BelteFenImageBinding
import beltefen.detail2.DetailImagePagerAdapter
import co.dalleno.common.ui.fragment.BindingFragment
import show.grip.presentation.beltefen.model.BelteFenImage

/**
 * Keeps the image in its arguments and takes the click callback from the pager's adapter, so the
 * fragment manager can recreate the page with no constructor values.
 */
class DetailImageSlideFragment(
    image: BelteFenImage? = null
) : BindingFragment<BelteFenImageBinding>() {

    init {
        if (image != null) arguments = bundleOf("image" to image)
    }

    val image: BelteFenImage get() = requireNotNull(requireArguments().getParcelable("image"))

    val onDetailImageClick: () -> Unit
        get() = ((requireParentFragment() as DetailImagesBelteFenFragment).requireBinding().pager.adapter as DetailImagePagerAdapter).onDetailImageClick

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
