package show.grip.presentation.web.fullscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The in-app browser Destination.WebBrowser opens (the "url" argument is the page); its content
 * is [WebBrowserComposable], whose close button pops this screen.
 */
@AndroidEntryPoint(Fragment::class)
class WebBrowserFragment : Hilt_WebBrowserFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val content = WebBrowserComposable(this)
        return ComposeView(requireContext()).apply {
            setContent { content.invoke(currentComposer, 0) }
        }
    }
}
