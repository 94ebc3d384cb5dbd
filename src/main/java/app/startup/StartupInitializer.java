package app.startup;

import app.consumer.PredicateFunctionAdapter;



import plugins.RxPlugins;

// startup 초기화기 — RxPlugins 에 핸들러 설정.
public final class StartupInitializer implements Initializable {

    /**
     * Installs the global error handler once at startup; any handler set earlier is replaced.
     */
    @Override
    public void init() {
        StartupFunction function = new StartupFunction(0);
        RxPlugins.errorHandler = new PredicateFunctionAdapter(16, function);
    }
}
