package app.debuglog

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner

import app.factory2.LifecycleProvider
import app.media.cache.ComponentFactory
import app.screen.ScreenViewModel

// The constructor arguments are only checked for null; the providers are assigned later.
class DebugLogController(
   debugLogViewModel: ScreenViewModel,
   getDebugLogView: ComponentFactory,
   getViewLifecycleOwner: LifecycleProvider
) {

   /**
    * Both providers must be assigned before first read, or lateinit throws
    * UninitializedPropertyAccessException.
    */
   lateinit var composeView: () -> ComposeView
   lateinit var viewLifecycleOwner: () -> LifecycleOwner

}
