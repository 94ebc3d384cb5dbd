package show.grip.presentation.productdetail.dialog

import android.os.Bundle
import android.os.Parcel
import androidx.navigation.fragment.navArgs
import app.productdetail.ProductDetailDialogFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.domain.model.Referrer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductDetailDialogFragmentTest {

    @Test
    fun theDialogOpenedFromALiveReadsBackItsProductAndLiveReferrerAfterRecreation() {
        val fragment = ProductDetailDialogFragment.newInstance(ProductDetailDialogFragmentArgs("p7", Referrer.Live("c3")))

        // The arguments go through a parcel, as they do when the dialog is recreated.
        val parcel = Parcel.obtain()
        parcel.writeBundle(fragment.arguments)
        parcel.setDataPosition(0)
        val recreated = ProductDetailDialogFragment().apply { arguments = parcel.readBundle(javaClass.classLoader) as Bundle }
        parcel.recycle()

        val args by recreated.navArgs<ProductDetailDialogFragmentArgs>()
        assertEquals("p7", args.productId)
        assertEquals(Referrer.Live("c3"), args.referrer)
    }
}
