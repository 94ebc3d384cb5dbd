/*
 * Holds a subclass-created view binding for the lifetime of a fragment's view. The final
 * onCreateView calls createBinding, stores the result and returns its root; onDestroyView clears
 * it.
 */
package co.dalleno.common.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.viewbinding.ViewBinding

abstract class BindingFragment<T : ViewBinding> : Fragment() {

    private var binding: T? = null

    /**
     * Do not call this method in onDestroyView().
     */
    fun requireBinding(): T {
        // The field is null before onCreateView and after onDestroyView, so calls at those times
        // throw with the fragment's identity.
        return binding ?: throw IllegalStateException(
            "BindingFragment $this did not return a Binding from onCreateView() or this was called before onCreateView().")
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createBinding(inflater, container).also { binding ->
            this.binding = binding
            // Lets view-tree lookups inside the layout find the fragment's view lifecycle.
            binding.root.setViewTreeLifecycleOwner(viewLifecycleOwner)
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not retained.
        binding = null
    }
}
