/*
 * Suspend lambda the dialog fragment runs for each set of selected ids. It navigates to product
 * selection through the NavController from V3.b_2.a, converting the ids to a String array and
 * passing true and -1L. A set of more than 200 entries first shows a toast through the fragment's
 * brabeLia view model and sends J.a's contents instead of the set. Each invoke makes a fresh
 * instance through create and never suspends.
 */
package app.zalvofen;

import androidx.navigation.NavController;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import java.util.Collection;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import show.grip.presentation.zalvofen.ZalvoFenDialogFragment;

import sz.J;

@DebugMetadata(c="show.grip.presentation.zalvofen.ZalvoFenDialogFragment$observeData$5", f="ZalvoFenDialogFragment.kt", l={}, m="invokeSuspend")
public final class ZalvoFenSelectionObserver extends SuspendLambda implements Function2 {
    public Object selectedIds;
    public final ZalvoFenDialogFragment fragment;

    public ZalvoFenSelectionObserver(ZalvoFenDialogFragment zalvoFenDialogFragment, Continuation continuation) {
        this.fragment = zalvoFenDialogFragment;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ZalvoFenSelectionObserver zalvoFenSelectionObserver = new ZalvoFenSelectionObserver(this.fragment, continuation);
        zalvoFenSelectionObserver.selectedIds = value;
        return zalvoFenSelectionObserver;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ZalvoFenSelectionObserver) this.create((Set) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Set set = (Set) this.selectedIds;
        // Over 200 selections: show a message and open the selection with nothing chosen.
        if (set.size() > 200) {
            ((CommonBrabeLiaViewModel) this.fragment.brabeLiaViewModel.getValue()).showToast(2132018781);
            // The size check is strict: 200 ids take the else branch and are sent as they are,
            // while 201 ids trigger the toast and J.a.
            Collection emptyIds = J.a;
            NavController navController = V3.b_2.a(this.fragment);
            String[] ids = (String[]) emptyIds.toArray(new String[0]);
            navController.navigate(new ActionToProductSelectionNavDestArgs(ids, true, -1L));
            return Unit.INSTANCE;
        } else {
            ZalvoFenDialogFragment zalvoFenDialogFragment = this.fragment;
            NavController navController = V3.b_2.a(zalvoFenDialogFragment);
            Collection collection = set;
            // toArray into a String array throws ArrayStoreException if any element of the set is
            // not a String.
            String[] ids = (String[]) collection.toArray(new String[0]);
            navController.navigate(new ActionToProductSelectionNavDestArgs(ids, true, -1L));
            return Unit.INSTANCE;
        }
    }
}
