package app.consumer;

import show.grip.presentation.gameresult.drawone.DrawResultFragment;

/** Injects the draw result page (its view model's factory). */
public interface DrawResultFragmentInjector {
    void inject(DrawResultFragment fragment);
}
