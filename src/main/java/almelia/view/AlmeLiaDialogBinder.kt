/*
 * Only holds a binding getter, a scheme view model and an image loader.
 */
package almelia.view

import app.databinding.ResultDetailBinding
import app.scheme.viewmodel.SchemeViewModel
import imageloader.GlideLoader

class AlmeLiaDialogBinder(
    val getBinding: () -> ResultDetailBinding,
    val schemeViewModel: SchemeViewModel,
    val glideLoader: GlideLoader
)
