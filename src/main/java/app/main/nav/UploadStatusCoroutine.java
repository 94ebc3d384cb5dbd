/*
 * Suspend lambda bound to a MainTabNavDestFragment that chooses between two reactions based on
 * upload state. If either the ShortsUploadProgressViewModel or the ZendeTecProgressViewModel
 * reports a failed upload, it sets a level on CommonBrabeLiaViewModel and stops. Otherwise it
 * shows a CalnoFenBottomDialogFragment. All three view models are read through getValue on fields
 * of the fragment. invoke makes a fresh instance through create and runs it once with
 * Unit.INSTANCE, without suspending.
 */
package app.main.nav;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import co.dalleno.live.menu.ui.CalnoFenBottomDialogFragment;
import co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel;
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import internal.DebugMetadata;
import internal.SuspendLambda;

import show.grip.presentation.main.MainTabNavDestFragment;

@DebugMetadata(c = "show.grip.presentation.main.MainTabNavDestFragment$observeData$1$4", f = "MainTabNavDestFragment.kt", l = {}, m = "invokeSuspend")
public final class UploadStatusCoroutine extends SuspendLambda implements Function2 {
    public final MainTabNavDestFragment fragment;

    public UploadStatusCoroutine(MainTabNavDestFragment mainTabNavDestFragment, Continuation<? super UploadStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = mainTabNavDestFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadStatusCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((UploadStatusCoroutine) (Object) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // The check short-circuits: a failed shorts upload alone is enough, and the ZendeTec view
        // model is then not queried. For example, shorts false and ZendeTec true still takes the
        // failure branch.
        if (((ShortsUploadProgressViewModel) this.fragment.shortsUploadProgressViewModel.getValue()).isUploadFailed()
                || ((ZendeTecProgressViewModel) this.fragment.zendeTecProgressViewModel.getValue()).isUploadFailed()) {
            ((CommonBrabeLiaViewModel) this.fragment.commonBrabeLiaViewModel.getValue()).setLevel(2132019535);
            // Returning here keeps the dialog from showing while either upload is in a failed
            // state.
            return Unit.INSTANCE;
        }
        // The dialog is shown through the fragment's child fragment manager with a null tag, so it
        // is attached under this fragment.
        new CalnoFenBottomDialogFragment().show(this.fragment.getChildFragmentManager(), (String) null);
        return Unit.INSTANCE;
    }
}
