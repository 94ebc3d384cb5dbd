/*
 * Builds the row view for ContentKeyValueModel items in the dialog's list: for each parent
 * ViewGroup it returns the business license item binding made by DialogTexts.Companion.
 */
package show.grip.presentation.main.discover.dialog

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

class BusinessLicenseItemFactory(private val proxy: DialogTexts.Companion) :
    Function1<ViewGroup, ViewDataBinding> {

    override fun invoke(parent: ViewGroup): ViewDataBinding {
        val licenseBinding = proxy.createBusinessLicenseItemViewBinding(parent)
        return licenseBinding
    }
}
