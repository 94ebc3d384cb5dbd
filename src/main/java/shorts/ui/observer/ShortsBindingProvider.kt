/*
 * Holds only a getter that supplies the frame container binding on demand.
 */
package shorts.ui.observer

import app.ui.binding5.FrameContainerBinding

internal class ShortsBindingProvider(val getBinding: () -> FrameContainerBinding)
