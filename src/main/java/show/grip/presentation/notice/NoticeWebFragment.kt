/*
 * Displays the notice destination through its base web fragment, which reads the fixed type and
 * arguments below, and runs the injected NoticeUseCase each time the view is created.
 */
package show.grip.presentation.notice

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.usecase.NoticeUseCase
import app.usecase.executeUnit
@AndroidEntryPoint
class NoticeWebFragment : Hilt_NoticeWebFragment() {
    private val args = WebFragmentArgs.Notice

    private val destinationType = WebDestinationType.Notice

    @Inject
    lateinit var setNewNoticeViewAt: NoticeUseCase
    override val webDestinationType: WebDestinationType
        get() = destinationType

    override val webArgs: WebFragmentArgs
        get() = args

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine is tied to the fragment's lifecycle, so awaiting the Rx result is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            setNewNoticeViewAt.executeUnit().await()
        }
    }

}
