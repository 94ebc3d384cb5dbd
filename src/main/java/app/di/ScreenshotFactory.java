/*
 * Creates a ScreenshotViewModel from the caller's shared view model alone; unlike the other
 * factories, it holds no state and reads no graph values.
 */
package app.di;

import app.gameresult.ScreenshotViewModel;

import show.grip.presentation.ScreenshotSharedViewModel;

public final class ScreenshotFactory implements ScreenshotViewModel.Factory {
    @Override
    public final ScreenshotViewModel create(ScreenshotSharedViewModel screenshotSharedViewModel) {
        return new ScreenshotViewModel(screenshotSharedViewModel);
    }
}
