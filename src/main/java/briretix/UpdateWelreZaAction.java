/*
 * Coroutine body that converts a list of TorsaZoLantaVikDomain entries to logos and passes them to
 * the view model's lantaVikSource updater. create binds a fresh copy to a new completion, invoke
 * builds that copy and runs it at once, and invokeSuspend does the conversion in one step without
 * suspending.
 */
package briretix;

import app.torsazo.TorsaZoLantaVikDomain;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import welreza.LantaVikUpdater;

import show.grip.presentation.briretix.BrireTixViewModel;

@DebugMetadata(
	c = "show.grip.presentation.briretix.BrireTixViewModel$updateWelreZa$2",
	f = "BrireTixViewModel.kt",
	l = {},
	m = "invokeSuspend"
)
public final class UpdateWelreZaAction extends SuspendLambda implements Function2 {
	public final List<TorsaZoLantaVikDomain> logos;
	public final BrireTixViewModel viewModel;

	public UpdateWelreZaAction(final BrireTixViewModel viewModel, final ArrayList domains, final Continuation continuation) {
		// Arity 2 matches invoke's two arguments, the scope and the continuation.
		super(2, continuation);
		this.viewModel = viewModel;
		this.logos = domains;
	}

	@Override
	public Continuation<Unit> create(final Object value, final Continuation<?> completion) {
		final Continuation<Unit> create = (Continuation<Unit>) (Continuation) new UpdateWelreZaAction(
			viewModel,
			(ArrayList<TorsaZoLantaVikDomain>) logos,
			completion
		);
		return create;
	}

	@Override
	public Object invoke(final Object obj, final Object obj2) {
		return ((UpdateWelreZaAction) (Object) create(
			(CoroutineScope) obj,
			(Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(final Object object) {
		final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

		// Rethrows if the value it was resumed with is a failure, before any work is done.
		ResultKt.throwOnFailure(object);
		final LantaVikUpdater updater = viewModel.lantaVikSource;
		// Presized to the list's own size because logos is a Collection; an empty logos passes an
		// empty list to updateLogos.
		final List list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(logos, 10));

		// Keeps the input order, with one logo per domain entry.
		for (final TorsaZoLantaVikDomain domain : logos) {
			list.add(domain.toLogo());
		}
		updater.updateLogos(list);
		return Unit.INSTANCE;
	}
}
