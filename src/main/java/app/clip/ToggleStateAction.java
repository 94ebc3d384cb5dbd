package app.clip;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.MutableLiveData;

/**
 * Function0 that changes a Boolean LiveData; the variant is fixed at construction.
 */
public final class ToggleStateAction implements Function0 {
    public final int $variant;
    public final MutableLiveData $state;

    public ToggleStateAction(MutableLiveData state, int i) {
        this.$variant = i;
        this.$state = state;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Variant 0 flips the flag, any other variant clears it
        switch (this.$variant) {
            case 0:
                MutableLiveData mutableLiveData = this.$state;
                // Throws if the current value is null, so the state must be seeded with a Boolean
                // first.
                mutableLiveData.setValue(Boolean.valueOf(!((Boolean) mutableLiveData.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
