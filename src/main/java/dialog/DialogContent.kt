/*
 * Models the dialog's state as either Content, which carries optional native arguments and a
 * dismiss flag, or the single Dismissed object. Only Dismissed reports isDismissing as true.
 */
package dialog

import live.viewmodel.ViewModelMarker

sealed class DialogContent : ViewModelMarker {
    open val isDismissing: Boolean
        get() = false

    /**
     * shouldDismissDialog is separate from isDismissing, which stays false for every Content.
     */
    class Content(
        var _nativeArgs: String? = null,
        val shouldDismissDialog: Boolean = false
    ) : DialogContent() {

        override fun hashCode(): Int =
            31 * (_nativeArgs?.hashCode() ?: 0) + shouldDismissDialog.hashCode()

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Content -> false
            _nativeArgs != other._nativeArgs -> false
            else -> shouldDismissDialog == other.shouldDismissDialog
        }

        override fun toString(): String =
            "Content(_nativeArgs=$_nativeArgs, shouldDismissDialog=$shouldDismissDialog"
    }

    object Dismissed : DialogContent() {
        override val isDismissing: Boolean
            get() = true
    }
}
