/*
 * Supplies the Compose content of the product sort dialog for a ProductSortDialogFragment. It
 * hands the dialog the fragment's view model plus a ProductSortActions built from a dismiss action
 * and a DispatchingCallback on the fragment.
 */
package co.dalleno.profile.ui.product.dialog;

import app.dispatch10.DispatchingCallback;

import kotlin.jvm.functions.Function2;
import app.product.sort.ProductSortActions;

import app.common2.DialogFragmentKt;

import sortdialog.DismissDialogAction;

import sortdialog.ProductSortDialogKt;

import co.dalleno.profile.ui.product.dialog.viewmodel.ProductSortDialogViewModel;

import unit.Unit;

import compose.Composer;

public final class ProductSortDialogContent implements Function2 {
    public final ProductSortDialogFragment fragment;

    public ProductSortDialogContent(ProductSortDialogFragment productSortDialogFragment) {
        this.fragment = productSortDialogFragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // When the low two bits of changed equal 2 (for example 2 or 6, but not 3) and the
        // composer is skipping, the group is skipped with skipToGroupEnd; otherwise the dialog is
        // composed.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProductSortDialogFragment productSortDialogFragment = this.fragment;
            ProductSortDialogKt.ProductSortDialog((ProductSortDialogViewModel) productSortDialogFragment.viewModel.getValue(), new ProductSortActions(new DismissDialogAction(0, productSortDialogFragment, DialogFragmentKt.class, "dismissAllowingStateLossSafely", "dismissAllowingStateLossSafely(Landroidx/fragment/app/DialogFragment;)V", 1), new DispatchingCallback(productSortDialogFragment, 3)), composer, 0);
        }
        // Function2 must return a value, so Unit.INSTANCE is returned on both paths.
        return Unit.INSTANCE;
    }
}
