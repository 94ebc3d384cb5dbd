package app.ui.contract;

import org.jetbrains.annotations.NotNull;


/** Common contract exposing selectable value metadata */
public interface NamedItem {

    /**
     * May return null; it lacks the NotNull mark.
     */
    String getName();

    /**
     * Icon shown for this item.
     */
    @NotNull Object getIcon();

}
