/*
 * Coroutine body that converts a list of TorsaZoLantaVikDomain logos to entities and hands them to
 * the view model's lantaVikUpdater in one updateLogos call. invoke calls create to get a fresh
 * instance bound to the given continuation, then runs invokeSuspend. invokeSuspend has no
 * suspension points, so it finishes in a single pass.
 */
package app.login.idpassword;

import welreza.LantaVikUpdater;
import app.torsazo.TorsaZoLantaVikDomain;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import show.grip.presentation.idpasswordlogin.IdPasswordLoginViewModel;

@DebugMetadata(f = "IdPasswordLoginViewModel.kt", l = {}, m = "invokeSuspend", c = "show.grip.presentation.idpasswordlogin.IdPasswordLoginViewModel$updateWelreZa$2")
public final class WelreZaUpdater extends SuspendLambda implements Function2 {
    
    public final List<TorsaZoLantaVikDomain> logos;
    public final IdPasswordLoginViewModel viewModel;
    
    public WelreZaUpdater(IdPasswordLoginViewModel viewModel, ArrayList logos, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.logos = logos;
    }
    
    @Override
    public final Continuation<Unit> create(Object copy, Continuation<?> copy2) {
        // The copy shares the same view model and list. The cast back to ArrayList holds because
        // the constructor accepts only an ArrayList.
        return (Continuation<Unit>) (Continuation) new WelreZaUpdater(this.viewModel, (ArrayList) this.logos, copy2);
    }
    
    @Override
    public final Object invoke(Object copy, Object copy2) {
        return ((WelreZaUpdater) (Object) this.create((CoroutineScope) copy, (Continuation) copy2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object copy) {
        // Rethrows if the resumed result carries a failure, before any logo work starts.
        ResultKt.throwOnFailure(copy);
        LantaVikUpdater updater = this.viewModel.lantaVikUpdater;
        List<TorsaZoLantaVikDomain> logoList = this.logos;
        // Entities keep the input order, so logos [a, b] give [a.toEntity(), b.toEntity()]. An
        // empty list still reaches updateLogos, as an empty list.
        ArrayList entities = new ArrayList<>(CollectionUtils.sizeOrDefault(logoList, 10));
        for (TorsaZoLantaVikDomain logo : logoList) {
            entities.add(logo.toEntity());
        }
        updater.updateLogos(entities);
        return Unit.INSTANCE;
    }
}
