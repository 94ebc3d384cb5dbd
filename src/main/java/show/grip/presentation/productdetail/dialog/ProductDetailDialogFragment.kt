/*
 * Hosts a product page inside a web-flow dialog and hands it the product id and referrer from the
 * navigation arguments. Hilt injects the dialog factory and a ProductWebUseCase, and four view
 * models are shared at activity scope. On first use, the lazily built WebFlowDialogViewModel gets
 * all of these after the id and referrer are written onto the use case. newInstance packs the same
 * arguments into a Bundle, picking Parcelable or Serializable for the referrer based on the
 * Referrer class.
 */
package show.grip.presentation.productdetail.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.productdetail.ProductDetailDialogFragmentArgs
import app.scheme.viewmodel.SchemeViewModel
import show.grip.domain.model.Referrer
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.web.dialog.DialogScaleType
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import app.common2.addSystemUiFlags
import app.usecase.ProductWebUseCase
import app.viewmodel2.FragmentViewModelProducer
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class ProductDetailDialogFragment() : Hilt_ProductDetailDialogFragment() {

    @Inject
    internal lateinit var webFlowFactory: WebFlowDialogViewModel.Factory

    /**
     * The builder below writes the product id and referrer onto this instance before passing it to
     * the factory.
     */
    @Inject
    internal lateinit var eventLogger: ProductWebUseCase

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the activity and
     * outlives this dialog.
     */
    private val brabeLiaViewModel by activityViewModels<CommonBrabeLiaViewModel>()

    private val webFlowNavigatorViewModel by activityViewModels<WebFlowDialogNavigatorViewModel>()

    private val inAppReviewViewModel by activityViewModels<InAppReviewViewModel>()

    private val schemeViewModel by activityViewModels<SchemeViewModel>()

    /**
     * The factory is read lazily on first access, after Hilt has injected webFlowFactory; touching
     * webFlowViewModel before injection would throw on the lateinit field. It opens the product's
     * page for the arguments' product id and referrer, covering the screen (R8 ReviewFunction's
     * product detail case).
     */
    private val webFlowViewModel: WebFlowDialogViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { lifecycleHandle, savedStateHandle ->
            val args by navArgs<ProductDetailDialogFragmentArgs>()
            // These run before create, so the use case already carries the arguments when it is
            // handed over.
            eventLogger.productId = args.productId
            eventLogger.referrer = args.referrer
            // The arguments are positional, so their order must match the parameter list of
            // Factory.create.
            webFlowFactory.create(
                eventLogger,
                schemeViewModel,
                inAppReviewViewModel,
                brabeLiaViewModel,
                webFlowNavigatorViewModel,
                lifecycleHandle,
                savedStateHandle,
                null,
                "",
                DialogScaleType.Covered,
                true,
                true
            )
        }
    )

    /**
     * Reading the lazy delegate here is what first runs the factory builder above.
     */
    override fun getViewModel() = webFlowViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
    }

    companion object {

        fun newInstance(args: ProductDetailDialogFragmentArgs): ProductDetailDialogFragment {
            val fragment = ProductDetailDialogFragment()
            val bundle = Bundle()
            // Keys "productId" and "referrer" must match what the args class reads back,
            // or the values arrive as null.
            bundle.putString("productId", args.productId)
            val referrer = args.referrer
            // The test checks the Referrer class, not the instance, so each build always takes one
            // fixed branch. Parcelable wins when the class is both; enums pass as Serializable.
            if (Parcelable::class.java.isAssignableFrom(Referrer::class.java)) {
                bundle.putParcelable("referrer", referrer as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Referrer::class.java)) {
                    throw UnsupportedOperationException(
                        Referrer::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("referrer", referrer as Serializable)
            }
            // navArgs reads these arguments when the view model is first built.
            fragment.arguments = bundle
            return fragment
        }
    }
}
