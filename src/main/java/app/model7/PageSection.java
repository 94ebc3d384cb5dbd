package app.model7;

import org.jetbrains.annotations.NotNull;

public abstract class PageSection {
    @NotNull
    public abstract String getTag();

    @NotNull
    public abstract Section getSection();
}
