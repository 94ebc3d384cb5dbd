/*
 * Builds the Compose content for GarteToFragment: on each invoke it either skips its group or
 * renders GarteToScreen. The screen gets the view model from the fragment's viewModelLazy, while
 * each action in the GarteToActions bundle is bound either to the holder from viewModelHolderLazy
 * or to that holder's own view model, so user events travel back through the holder.
 */
package show.grip.presentation.garteto.fragment;

import app.dispatch2.ReferenceActionFunction;

import app.live.product.GarteToActions;

import app.ui.actions2.GarteToScreenKt;

import kotlin.jvm.functions.Function2;
import lang.Unit;

import app.dialog.binding.CloseActionReference;

import show.grip.presentation.garteto.viewmodel.GarteToViewModel;

import app.galnoto.rx.GarteToAction;

import compose.Composer;

import timemachine.actions.StoreClickHandler;
import timemachine.actions.ViewModelHolder;
import timemachine.actions.GoToLiveClickHandler;
import timemachinehandlers.SeekFailedHandler;

import app.adapter.FragmentProducer;
import app.adapter.FragmentDependencyProducer;
import answer.input.nav.ActionFunctionAdapter;
import app.dispatch6.DispatchingThunk;
import app.dispatch2.SwitchProvider;
import media.transform.ViewModelActionReference;

/**
 * Compose content for the fragment. It reads both lazies and renders GarteToScreen with
 * actions bound to the holder's view model.
 */
public final class GarteToContent implements Function2 {
    /**
     * Set once in the constructor; both lazies on it are read inside invoke, not when this object
     * is built.
     */
    public final GarteToFragment fragment;
    public GarteToContent(GarteToFragment methodDelegate) {
        this.fragment = methodDelegate;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping:
        // changed 2 gives 2 & 3 = 2 and may skip, while changed 3 gives 3 and always renders.
        if (((((Number)changed).intValue() & 3) == 2) && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            GarteToFragment fragment = this.fragment;
            GarteToViewModel viewModel = (GarteToViewModel) fragment.viewModelLazy.getValue();
            ViewModelHolder holder = (ViewModelHolder) fragment.viewModelHolderLazy.getValue();
            // Every view-model-bound action below targets this instance taken from the holder,
            // whereas the screen itself reads the one from viewModelLazy.
            GarteToViewModel holderViewModel = holder.viewModel;
            CloseActionReference closeAction = new CloseActionReference(holderViewModel, 2);
            GarteToAction timeMachineAction = new GarteToAction(holderViewModel, 1);
            ViewModelActionReference viewModelAction = new ViewModelActionReference(holderViewModel, 2);
            // The name and descriptor strings must match a no-argument void method on
            // GarteToViewModel.
            GoToLiveClickHandler liveContentsClicked = new GoToLiveClickHandler(0, holderViewModel, GarteToViewModel.class, "onLiveContentsClicked",
                    "onLiveContentsClicked()V", 0);
            StoreClickHandler productInfoClicked = new StoreClickHandler(0, holderViewModel, GarteToViewModel.class, "onProductInfoClicked",
                    "onProductInfoClicked()V", 0);
            ReferenceActionFunction referenceAction = new ReferenceActionFunction(holderViewModel);
            SeekFailedHandler seekFailed = new SeekFailedHandler(0, holderViewModel, GarteToViewModel.class, "onSeekFailed", "onSeekFailed()V", 0);
            // Arguments are positional, so their order must follow the GarteToActions constructor;
            // each handler takes either the holder or its view model as receiver.
            GarteToActions actions = new GarteToActions(closeAction, timeMachineAction, viewModelAction,
                    new FragmentProducer(holder, 17), new FragmentDependencyProducer(holder, 11), new ActionFunctionAdapter(holder, 11),
                    liveContentsClicked, productInfoClicked, referenceAction, new DispatchingThunk(holder, 12),
                    new SwitchProvider(holder, 11), seekFailed);
            GarteToScreenKt.GarteToScreen(viewModel, actions, composer, 0);
        }
        // Unit is returned on both paths, whether the group was skipped or rendered.
        return Unit.INSTANCE;
    }
}
