/*
 * Compose content callback for ServiceUnavailableFragment that draws ServiceUnavailableScreen with
 * the fragment's view model. On each pass it either skips the rest of the content or renders the
 * screen.
 */
package show.grip.presentation.serviceunavailable.view.fragment;

import functions.BinaryFunction;

import app.serviceunavailable.screen.ServiceUnavailableScreenKt;

import results.NoResult;

import show.grip.presentation.serviceunavailable.viewmodel.ServiceUnavailableViewModel;

import composition.ComposeContext;

public final class ServiceUnavailableContent implements BinaryFunction {
    /**
     * The view model is read through this fragment on every pass that renders, not captured once
     * at construction.
     */
    public final ServiceUnavailableFragment fragment;

    public ServiceUnavailableContent(ServiceUnavailableFragment fragment) {
        this.fragment = fragment;
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object object, Object object2) {
        // The first argument is the composer, and the second is an integer flag value.
        ComposeContext composer = (ComposeContext) object;
        // skip this pass when the flags and the composer allow it
        if ((((Number) object2).intValue() & 3) == 2 && composer.canSkip()) {
            composer.skipRest();
        } else {
            // Runs when the low two bits are not 2 or the composer cannot skip: flags 2 or 6 give
            // 2 and may skip, while 0, 1 or 3 always render; 0 is passed as the screen's own flag
            // value.
            ServiceUnavailableScreenKt.ServiceUnavailableScreen((ServiceUnavailableViewModel) this.fragment.viewModel.getValue(), composer, 0);
        }
        // Returned on both paths; the callback produces no value of its own.
        return NoResult.INSTANCE;
    }
}
