/*
 * Shows the notification settings screen, with its layout bound straight to the settings view
 * model. The view model's dismiss, reset and error LiveData are passed to observers that act on
 * this fragment or on the activity-scoped toast view model. Every observer uses the view lifecycle
 * owner, so it stops with the view.
 */
package live.grip.presentation.notification.setting.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.SettingsBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import live.grip.presentation.notification.setting.viewmodel.GripLiveNotificationSettingViewModel
import observer.DismissEventObserver
import app.notification.settings2.NotificationSettingObserver
import app.auth.sign.SignStateCallback
import app.common2.setPaddingBottom
@AndroidEntryPoint
class GripLiveNotificationSettingFragment :
    Hilt_GripLiveNotificationSettingFragment<SettingsBinding>() {
    private val viewModel: GripLiveNotificationSettingViewModel by viewModels()
    /**
     * Scoped to the host activity, so it outlives this fragment and receives the error messages.
     */
    private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = SettingsBinding.inflate(inflater, container, false).also {
        // Lets LiveData in the layout bindings update only while the view is alive.
        it.lifecycleOwner = viewLifecycleOwner
        it.settings = viewModel
    }

    override fun initWindow() {
        requireActivity().window.apply {
            // The flag is cleared and the decor fits system windows, so content stays out of the
            // system bar areas, and the decor view's bottom padding is reset to 0.
            clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            WindowCompat.setDecorFitsSystemWindows(this, true)
            setPaddingBottom(0, decorView)
        }
    }

    override fun observeViewModel() {
        with(viewModel) {
            dismissEvent.observe(viewLifecycleOwner, DismissEventObserver(this@GripLiveNotificationSettingFragment))

            resetEvent.observe(viewLifecycleOwner, NotificationSettingObserver(this@GripLiveNotificationSettingFragment))

            errorMessage.observe(
                viewLifecycleOwner,
                SignStateCallback(toastViewModel)
            )
        }
    }

    /**
     * This block runs only the first time lazyHolder's value is read, and until then the back
     * button has no listener.
     */
    private val lazyHolder =
        lazy {
            // 백버튼 클릭 이벤트를 여기에 통합
            binding.backBtn.setOnClickListener {
                dismiss()
            }

            // Bind the viewmodel to the layout
            binding.settings = viewModel
        }
}
