package app.ui.contract;

import androidx.lifecycle.U_2;

import binding.BindingLifecycle2;

import com.google.android.material.appbar.AppBarLayout;

import org.jetbrains.annotations.NotNull;

/**
 * App bar contract covering scroll, expand and collapse state and an offset command.
 */
public interface AppBarViewModel {

    /**
     * Attaches the layout so that its offset changes can feed the state.
     */
    void bindAppBar(@NotNull AppBarLayout appBarLayout);

    @NotNull
    U_2 toolbarState();

    void onBackPressed();

    @NotNull
    U_2 scrollState();

    @NotNull
    U_2 expandState();

    @NotNull
    U_2 collapseState();

    @NotNull
    U_2 offsetState();

    @NotNull
    BindingLifecycle2 offsetCommand();

    @NotNull
    U_2 appBarState();

    /**
     * Resume and pause bracket the period in which the app bar is active.
     */
    void onResume();

    void onPause();
}
