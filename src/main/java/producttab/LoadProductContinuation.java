/*
 * Saved state of the suspend call ProductTabViewModel.loadProduct, which can wait more than once.
 * invokeSuspend stores each resumed value, sets the resume flag on label and re-enters the static
 * method with this object so it continues from the saved step.
 */
package producttab;

import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel", f = "ProductTabViewModel.kt", l = {161, 169}, m = "loadProduct")
public final class LoadProductContinuation extends ContinuationImpl {
    public ProductTabViewModel savedViewModel;
    // Boolean saved with the rest of the state so it is still available after the wait.
    public boolean forceRefresh;
    public Object result;
    public int label;
    public final ProductTabViewModel viewModel;

    public LoadProductContinuation(ProductTabViewModel productTabViewModel, Continuation<? super LoadProductContinuation> continuation2) {
        super((Continuation) continuation2);
        this.viewModel = productTabViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the step number, for example 1 or 2, stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        // Passes false and null for the value parameters and this object as the continuation that
        // carries the saved state.
        return ProductTabViewModel.loadProduct(this.viewModel, false, null, this);
    }
}
