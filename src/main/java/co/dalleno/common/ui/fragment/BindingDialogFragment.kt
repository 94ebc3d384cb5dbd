/*
 * Base dialog fragment that has subclasses inflate a view binding, keeps it while the view exists
 * and drops it when the view is destroyed. Because onCreateView is final, createBinding is the
 * only inflation hook, and requireBinding works only between onCreateView and onDestroyView.
 */
package co.dalleno.common.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding

abstract class BindingDialogFragment<T : ViewBinding> : AppCompatDialogFragment() {

    private var binding: T? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createBinding(inflater, container).also { binding ->
            this.binding = binding
            // Code that looks up the lifecycle owner from the view tree then gets the fragment's
            // view lifecycle.
            binding.root.setViewTreeLifecycleOwner(viewLifecycleOwner)
        }.root
    }

    /**
     * Do not call this method in onDestroyView().
     */
    fun requireBinding(): T = requireNotNull(binding)
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the fragment from holding the old view hierarchy after its view is gone.
        binding = null
    }
}
