package app.toast5

import app.ui.binding3.LinearRowBinding

/**
 * Keeps the getter itself; nothing here caches what it returns.
 */
class ToastBindingHolder(val getBinding: () -> LinearRowBinding)
