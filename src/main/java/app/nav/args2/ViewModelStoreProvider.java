package app.nav.args2;

import androidx.lifecycle.m0_2;

import org.jetbrains.annotations.NotNull;

public interface ViewModelStoreProvider {
    @NotNull
    m0_2 viewModelFor(@NotNull String str);
}
