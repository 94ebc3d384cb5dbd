/*
 * Holds one Setting and one CommentListItemTypes together as two final fields, both assigned once
 * by the constructor.
 */
package app.config;

import settings.Setting;

import org.jetbrains.annotations.NotNull;

public final class ConfigPair {
    @NotNull
    public final Setting first;
    @NotNull
    public final CommentListItemTypes second;

    public ConfigPair(Setting first, CommentListItemTypes second) {
        this.first = first;
        this.second = second;
    }
}
