/*
 * A fragment that only inflates BaseScreenBinding, with data binding tied to the view's lifecycle
 * so updates stop when the view is destroyed.
 */
package show.grip.presentation.beltefen.camera

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.BaseScreenBinding
import co.dalleno.common.ui.fragment.BindingFragment

class TransparentFragment : BindingFragment<ViewBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return BaseScreenBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
    }
}
