/*
 * Shows one image page. The binding is held only between onCreateView and onDestroyView. Once the
 * view exists, Glide loads the "imageAddress" argument with the shared default request options
 * into the thumbnail view.
 */
package co.dalleno.image.viewer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import binding.PhotoViewBinding
import com.bumptech.glide.Glide
import app.image.defaultRequestOptions

class ImageViewerItemFragment: Fragment() {

    private var binding: PhotoViewBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PhotoViewBinding.inflate(
            inflater,
            container,
            false
        ).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is absent, the null path is handed to Glide unchanged.
        val path = arguments?.getString("imageAddress")
        Glide.with(requireContext())
            .load(path)
            .apply(defaultRequestOptions())
            .into(requireNotNull(binding).thumbnail)
    }
}
