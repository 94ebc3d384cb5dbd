/*
 * Base dialog fragment that applies a frameless style in onCreate and inflates a subclass-supplied
 * view binding in onCreateView. Once the view exists, it calls initViews and then initData. The
 * binding is set only between onCreateView and onDestroyView, so subclasses should reach it only
 * within that window.
 */
package live.grip.presentation.base.view

import show.grip.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

abstract class GripLiveDialogFragment<VIEW_BINDING : ViewBinding> : AppCompatDialogFragment() {
  protected var binding: VIEW_BINDING? = null

  protected open val dialogTag: String? = null

  /**
   * Skips showing when the manager already holds a fragment under dialogTag, so repeated calls do
   * not stack duplicate dialogs.
   */
  fun showOnce(manager: FragmentManager) {
    if (manager.findFragmentByTag(dialogTag) == null) {
      show(manager, dialogTag)
    }
  }

  /**
   * Dialog Style 적용.
   */
  protected open fun applyStyle() {
    setStyle(STYLE_NO_FRAME, show.grip.R.style.App_Dialog)
  }

  abstract fun createViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
  ): VIEW_BINDING
  protected open fun initViews() { }
  protected open fun initData() { }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A DialogFragment's style must be set before its dialog is created, which is why this runs in
    // onCreate.
    applyStyle()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = createViewBinding(inflater, container)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
    initData()
  }
}
