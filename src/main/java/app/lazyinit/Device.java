package app.lazyinit;

import co.dalleno.shorts.ui.listplay.webcallback.fragment.WebCallbackShortsListPlayFragment;

/**
 * Hilt injector of WebCallbackShortsListPlayFragment: Hilt_WebCallbackShortsListPlayFragment hands itself over on its first attach.
 */
public interface Device {
    void inject(WebCallbackShortsListPlayFragment fragment);
}
