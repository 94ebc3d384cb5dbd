/*
 * Renders SearchComponentsKt.SearchScreen from a captured ProductListState, an i0.f_2 value, a
 * Z.F_2 value and two callbacks, on a value built from f_2.a_2.a. The int argument and
 * composer.i() decide whether it renders or calls composer.D() instead.
 */
package profile2;

import Fz.l_2;
import kotlin.jvm.functions.Function2;
import P0.F0_2;
import androidx.compose.ui.f_2;
import app.compose2.SearchComponentsKt;
import app.product.list.ProductListState;
import kotlin.Unit;
import w0.k_2;

public final class ProfileFollowLambda implements Function2 {
    public final Z.F_2 $state;
    public final i0.f_2 $viewModel;
    public final ProductListState $widget;
    public final l_2<Boolean, Unit> $widgets;
    public final Function2<Long, Integer, Unit> $wrappers;

    public ProfileFollowLambda(ProductListState productListState, i0.f_2 scrollState, Z.F_2 listState, Function2<? super Long, ? super Integer, Unit> function2, l_2<? super Boolean, Unit> function1) {
        this.$widget = productListState;
        this.$viewModel = scrollState;
        this.$state = listState;
        this.$wrappers = (Function2<Long, Integer, Unit>) function2;
        this.$widgets = (l_2<Boolean, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // It renders unless the low two bits equal 2 and composer.i() returns true. An int of 6
        // gives 6 & 3 = 2, so the choice depends on i(). An int of 0, 1 or 3 always renders.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.i()) {
            // f_2.a_2.a, l1.b_2.a of a fixed int constant with the k_2 argument, and F0_2.a go to
            // androidx.compose.foundation.a_2.b. The result is SearchScreen's first argument.
            f_2 backgroundModifier = androidx.compose.foundation.a_2.b(f_2.a_2.a, l1.b_2.a(2131100430, composer), F0_2.a);
            Z.F_2 state = this.$state;
            // The final int passed is the literal 0, not anything taken from the invocation's int
            // argument.
            SearchComponentsKt.SearchScreen(backgroundModifier, this.$widget, this.$viewModel, state, this.$wrappers, this.$widgets, composer, 0);
        } else {
            composer.D();
        }
        return Unit.INSTANCE;
    }
}
