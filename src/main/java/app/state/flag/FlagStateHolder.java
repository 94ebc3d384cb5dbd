/*
 * Holds a boolean flag that starts false; writers set mutableFlag, and collectors of flag see each
 * new value, with equal consecutive values not re-emitted.
 */
package app.state.flag;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;

public final class FlagStateHolder {

    @NotNull
    public final MutableStateFlow<Boolean> mutableFlag = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    // Read-only view of mutableFlag.
    @NotNull
    public final StateFlow<Boolean> flag = FlowKt.asStateFlow(mutableFlag);
}
