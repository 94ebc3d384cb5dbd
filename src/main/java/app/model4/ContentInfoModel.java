package app.model4;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binding contract for a named cell with one action: icon URL, tag name, live flag and the click
 * action (as TagItemViewModel implements it).
 */
public interface ContentInfoModel {
    String getIconUrl();

    @NotNull
    Function0<Unit> getOnClick();

    String getTagName();

    boolean isLive();
}
