package app.startup;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

// startup 초기화기 — RxJavaPlugins 에 핸들러 설정.
public final class StartupInitializer implements Initializable {

    /**
     * Installs the global error handler once at startup; any handler set earlier is replaced.
     */
    @Override
    public void init() {
        RxJavaPlugins.setErrorHandler(error -> StartupFunctionKt.getRxErrorLogger().invoke(error));
    }
}
