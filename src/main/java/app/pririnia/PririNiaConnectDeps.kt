/*
 * Groups a function returning the view binding with the navigator used by the connect screen.
 */
package app.pririnia

import app.ui.binding.LiveWebBinding
import navigation3.PririNiaConnectComposite

internal class PririNiaConnectDeps(
    val getBinding: () -> LiveWebBinding,
    val navigator: PririNiaConnectComposite,
)
