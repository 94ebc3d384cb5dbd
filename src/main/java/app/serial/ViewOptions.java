/*
 * Mutable bag of view display flags plus a title, a subtitle, a ViewMode and a SerializersModule.
 * All of them are public fields, and the class has no behaviour of its own.
 */
package app.serial;

import modules.SerializersModule;

import org.jetbrains.annotations.NotNull;

public final class ViewOptions {
    public boolean enabled;
    public boolean visible;
    public boolean animated;
    public boolean muted;
    public boolean pinned;
    public boolean autoPlay;

    @NotNull
    public String title;

    public boolean looping;
    public boolean showControls;

    @NotNull
    public String subtitle;

    @NotNull
    public ViewMode mode;

    public boolean fullscreen;
    public boolean locked;
    public boolean compact;
    public boolean expanded;

    @NotNull
    public SerializersModule layout;
}
