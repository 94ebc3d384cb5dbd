package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * What TitleBarBinding3/4 read: the counts on the title bar's two right-side buttons and the click
 * targets of those buttons and of the title.
 */
public interface TitleBarCountSource {

    /**
     * Counts shown on the title bar's right-side buttons.
     */
    @NotNull LiveData<Long> getRightCount();

    @NotNull LiveData<Long> getLeftCount();

    /**
     * Click targets of the title bar's left and right buttons and of its title.
     */
    @NotNull Relay getOnLeftClicked();

    @NotNull Relay getOnRightClicked();

    @NotNull Relay getOnTitleClicked();
}
