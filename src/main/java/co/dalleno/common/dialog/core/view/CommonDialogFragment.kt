/*
 * Base for the app's dialogs. It sets a frameless style, keeps the view binding alive from
 * onCreateView until onDestroyView, and calls bindDialog once each view is created. The lifecycle
 * overrides are final, so subclasses only supply createBinding and bindDialog and cannot change
 * this order.
 */
package co.dalleno.common.dialog.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding
import co.dalleno.common.R

abstract class CommonDialogFragment<BINDING: ViewBinding> : AppCompatDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Clearing it stops the fragment from
     * holding destroyed views.
     */
    private var binding: BINDING? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is set here because setStyle has to happen before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.CommonDialogStyle)
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BINDING

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = createBinding(inflater, container)
        return getBinding().root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is always set at this point, because onCreateView assigned it first.
        bindDialog()
    }

    abstract fun bindDialog()

    /**
     * Outside the view's lifetime the binding is null, so this throws IllegalArgumentException.
     */
    fun getBinding() = requireNotNull(binding)

    fun dismissSafely() {
        // A detached fragment or a destroyed manager returns quietly instead of attempting the
        // dismiss.
        if (!isAdded) return
        if (parentFragmentManager.isDestroyed) return
        dismiss()
    }
}
