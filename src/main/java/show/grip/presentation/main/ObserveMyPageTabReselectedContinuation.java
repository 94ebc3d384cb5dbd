/*
 * Handles each tab-reselection index for the main tab view model. The index comes in through
 * invoke and is stored by create on a new instance. invokeSuspend then looks up the first tab in
 * bindingModel.tabs whose type ordinal equals that index. Only when that tab's type is MY_PAGE
 * does it launch a ScrollToTopJob in the profile view model's scope; otherwise it just returns
 * Unit.
 */
package show.grip.presentation.main;

import androidx.lifecycle.ViewModelKt;

import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import launcher.CoroutineLauncher;
import profile.log.ScrollToTopJob;

import show.grip.domain.model.MainTabType;

@DebugMetadata(c = "show.grip.presentation.main.MainTabViewModel$MainTabBindingModel$observeMyPageTabReselected$1", f = "MainTabViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveMyPageTabReselectedContinuation extends SuspendLambda implements Function2 {
    // Despite its name this holds the Integer argument, which is compared against tab type
    // ordinals rather than list positions.
    public Object selectedTabIndex;
    public final MainTabViewModel.MainTabBindingModel bindingModel;
    public final MainTabViewModel viewModel;

    public ObserveMyPageTabReselectedContinuation(MainTabViewModel.MainTabBindingModel mainTabBindingModel, MainTabViewModel viewModel, Continuation<? super ObserveMyPageTabReselectedContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.bindingModel = mainTabBindingModel;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The captured binding model and view model carry over to the new instance; only the
        // argument is new.
        ObserveMyPageTabReselectedContinuation observeMyPageTabReselectedContinuation = new ObserveMyPageTabReselectedContinuation(this.bindingModel, this.viewModel, (Continuation) continuation);
        observeMyPageTabReselectedContinuation.selectedTabIndex = object;
        return (Continuation)observeMyPageTabReselectedContinuation;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // A non-Integer argument fails with ClassCastException at this cast.
        return ((ObserveMyPageTabReselectedContinuation)(Object)this.create((Integer) object, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(object);
        object2 = (Integer)this.selectedTabIndex;
        Iterator iterator = this.bindingModel.tabs.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            object = iterator.next();
            int ordinal = ((MainTabViewModel.TabItem)object).type.ordinal();
            // Matches on the enum ordinal. For tabs whose types have ordinals 0, 2 and 3, an index
            // of 2 selects the second tab. An index with no match, or a null index, leaves object
            // null after the loop.
            if (object2 != null && ordinal == ((Integer)object2).intValue()) break;
        }
        if (object != null) {
            object = ((MainTabViewModel.TabItem)object).type;
        } else {
            object = null;
        }
        // Only a reselection of the my-page tab starts the profile job.
        if (object != MainTabType.MY_PAGE) {
            return Unit.INSTANCE;
        }
        ProfileSharedViewModel model = this.viewModel.myPageProfileViewModel;
        // The job is handed the profile view model's scope, not this coroutine's scope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, new ScrollToTopJob(model, null), 3);
        return Unit.INSTANCE;
    }
}
