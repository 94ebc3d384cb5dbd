/*
 * Shows the live-saving help as a frameless dialog whose only content is a Compose help button
 * that dismisses it. onCreate sets the dialog's frame style and theme, and onCreateView hosts the
 * button in a ComposeView wrapped in AppTheme.
 */
package co.dalleno.live.menu.ui.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import co.dalleno.live.R
import dagger.hilt.android.AndroidEntryPoint
import livehelp.ButtonComposables
import theme.AppTheme

 /**
  * 라이브 저장 도움말 Composable DialogFragment
  */
@AndroidEntryPoint
class HelpSavingLiveDialogFragment : Hilt_HelpSavingLiveDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, so that the no-frame style
        // and the dialog theme take effect.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.theme_dalleno_dialog_fragment
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // 뷰가 사라지면 구성도 폐기
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AppTheme(null, null, null) {
                    // The button closes the dialog.
                    ButtonComposables.HelpSavingLiveButton(onClick = { dismiss() })
                }
            }
        }
    }
}
