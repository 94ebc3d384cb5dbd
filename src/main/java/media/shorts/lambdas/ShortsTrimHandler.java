package media.shorts.lambdas;

import androidx.lifecycle.ViewModelKt;

import app.jaltetix.MakeRangeShortsContinuation;

import co.dalleno.media.ui.jaltetix.viewmodel.JalteTixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts range shorts creation on the view model scope using the view model's dispatcher.
 */
public final class ShortsTrimHandler implements Function3 {
    public final JalteTixRouter holder;

    public ShortsTrimHandler(JalteTixRouter jalteTixRouter) {
        this.holder = jalteTixRouter;
    }

    @Override
    public final Object invoke(Object op, Object opSpeed, Object opTimestampUs) {
        String originalUri = (String) op;
        float fStartTimestampUs = (Float) opSpeed;
        float fDurationUs = (Float) opTimestampUs;
        JalteTixViewModel viewModel = this.holder.viewModel;
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        // Float microsecond values are truncated to long, so 1500.9f becomes 1500.
        MakeRangeShortsContinuation block = new MakeRangeShortsContinuation(viewModel, (long) fStartTimestampUs, (long) fDurationUs, originalUri, null);
        BuildersKt.launch$default(scope, viewModel.dispatcher, null, block, 2, null);
        return Unit.INSTANCE;
    }
}
