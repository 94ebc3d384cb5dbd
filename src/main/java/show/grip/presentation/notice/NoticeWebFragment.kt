package show.grip.presentation.notice

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.tasks2.await
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import app.usecase.NoticeUseCase
import app.usecase.executeUnit
/**
 * Hilt-generated base class; this fragment only supplies the notice destination and args to it,
 * and marks notices viewed once the view exists.
 */
@AndroidEntryPoint
class NoticeWebFragment : Hilt_NoticeWebFragment() {
    private val args = WebFragmentArgs.Notice

    private val destinationType = WebDestinationType.Notice

    @Inject
    lateinit var setNewNoticeViewAt: NoticeUseCase
    override fun getDestinationType(): WebDestinationType {
        return destinationType
    }

    override fun getWebArgs(): WebFragmentArgs {
        return args
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the fragment lifecycle, so the viewed-at update is cancelled if the fragment is
        // destroyed before the use case finishes.
        lifecycleScope.launch {
            executeUnit(setNewNoticeViewAt).await()
        }
    }

}
