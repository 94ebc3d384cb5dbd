package live.grip.presentation.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the grip-live screens: holds the view binding for the lifetime of the view and runs the
 * window, view and observer set-up steps once the view exists. Back presses go to [handleBackPress].
 */
abstract class GripLiveFragment<VIEW_BINDING : ViewBinding> : Fragment() {
  protected var viewBinding: VIEW_BINDING? = null

  /** Throws if read before the view is created or after it is destroyed. */
  protected open val binding: VIEW_BINDING
    get() = viewBinding!!

  private val backPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      handleBackPress()
    }
  }

  /** May be declared as any [ViewBinding]; the result is held as [VIEW_BINDING]. */
  abstract fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
  ): ViewBinding

  protected open fun initWindow() { }
  protected open fun initViews() { }
  protected open fun observeViewModel() { }

  /** Without an override the press goes on to the activity, as if this screen had no callback. */
  protected open fun handleBackPress() {
    backPressedCallback.isEnabled = false
    requireActivity().onBackPressedDispatcher.onBackPressed()
    backPressedCallback.isEnabled = true
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    viewBinding = createBinding(inflater, container) as VIEW_BINDING
    return viewBinding!!.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    initWindow()
    initViews()
    observeViewModel()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view, so the binding is cleared to drop the old view.
    viewBinding = null
  }
}
