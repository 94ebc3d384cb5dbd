/*
 * Contract for an object that is attached with a binding, exposes a tag, a root and a source, and
 * is detached through an ExitHandler. The nested handlers return one another. ExitHandler and
 * StepHandler nest into TransitionHandlers, which can nest further or peek into StepHandlers, so a
 * caller walks a structure by following the handlers each call returns.
 */
package app.config3;

import org.jetbrains.annotations.NotNull;

public interface Navigator {
    void attach(@NotNull nA.d_2 binding);

    @NotNull
    String getTag();

    @NotNull
    uA.b_2 getRoot();

    @NotNull
    oA.a_2 getSource();

    void detach(@NotNull ExitHandler exitHandler);

    interface ExitHandler {
        void finish();

        TransitionHandler nest(@NotNull uA.b_2 route, @NotNull aA.b_2 transition);
    }

    interface TransitionHandler {
        void begin();

        void onPush(uA.f_2 savedState, @NotNull uA.b_2 route, @NotNull uA.f_2 metaData);

        void onPop(uA.f_2 savedState, @NotNull zA.f_2 metaData);

        void onReplace(uA.f_2 savedState, Object value);

        TransitionHandler nest(@NotNull uA.b_2 route, uA.f_2 savedState);

        StepHandler peek(uA.f_2 savedState);
    }

    interface StepHandler {
        void onFail(@NotNull zA.f_2 metaData);

        void onValue(Object value);

        void onMove(@NotNull uA.b_2 route, @NotNull uA.f_2 savedState);

        TransitionHandler nest(@NotNull uA.b_2 route);

        void end();
    }
}
