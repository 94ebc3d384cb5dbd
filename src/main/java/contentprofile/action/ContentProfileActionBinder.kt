/*
 * Holds a lazy getter for the content profile binding.
 */
package contentprofile.action

import app.ui.binding.ContentProfileBinding

internal class ContentProfileActionBinder(getBinding: () -> ContentProfileBinding) {

    val getBinding: () -> ContentProfileBinding = getBinding
}
