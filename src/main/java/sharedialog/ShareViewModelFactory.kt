package sharedialog

import android.app.Application
import share.ui2.ShareViewModel
import show.grip.domain.model.ShareData
import javax.inject.Inject

/**
 * Injected into ShareDialogFragment; builds its [ShareViewModel] from the dialog's arguments
 * (written from the fragment and ProviderFactory's case 1, which passes the application,
 * the share data and the Instagram flag among its arguments).
 */
class ShareViewModelFactory @Inject constructor(
    private val application: Application,
) {
    fun create(shareData: ShareData, isNeedInstargramShare: Boolean): ShareViewModel =
        ShareViewModel(application, shareData, isNeedInstargramShare)
}
