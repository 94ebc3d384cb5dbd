package share.ui.launcher

import share.databinding.ShareFragmentBinding

/**
 * Reads the binding through a function at use time rather than holding it.
 */
internal class ShareBindingProvider(val getBinding: () -> ShareFragmentBinding)
