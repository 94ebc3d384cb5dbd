/*
 * Immutable bundle of ten display and navigation options, built by one constructor whose last
 * argument is a bit mask that picks which arguments are replaced by defaults. An instance can
 * point to other instances as its parent and as its enter and exit transitions. DEFAULT is a
 * two-level chain of this kind, built once in the static initializer.
 */
package app.config3;

import org.jetbrains.annotations.NotNull;

public final class ConfigOptions {
    @NotNull
    public static final ConfigOptions DEFAULT;
    public final boolean isVisible;
    public final boolean isCancelable;
    public final boolean isFullscreen;
    public final boolean isDismissible;
    public final boolean isAnimated;
    public final ConfigOptions parent;
    public final boolean isAddToBackStack;
    public final ConfigOptions enterTransition;
    public final ConfigOptions exitTransition;
    public final boolean isShared;

    static {
        // Mask 1023 sets all ten bits, so base gets every default: visible, cancelable and
        // back-stack true, the other flags false, and parent and both transitions null.
        var base = new ConfigOptions(false, false, false, false, false, null, false, null, null, false, 1023);
        // Mask 988 sets 0x4, 0x8, 0x10, 0x40, 0x80, 0x100 and 0x200 but not 1, 2 or 0x20. DEFAULT
        // therefore keeps the passed false for isVisible and isCancelable, keeps base as parent,
        // and takes base as both transitions.
        DEFAULT = new ConfigOptions(false, false, false, false, false, base, false, null, null, false, 988);
    }

    public ConfigOptions(boolean isVisible, boolean isCancelable, boolean isFullscreen, boolean isDismissible,
            boolean isAnimated, ConfigOptions parent, boolean isAddToBackStack, ConfigOptions enterTransition,
            ConfigOptions exitTransition, boolean isShared, int defaultsMask) {
        // Each set bit in defaultsMask replaces the matching argument with its default value.
        if ((defaultsMask & 1) != 0) {
            isVisible = true;
        }
        if ((defaultsMask & 2) != 0) {
            isCancelable = true;
        }
        if ((defaultsMask & 4) != 0) {
            isFullscreen = false;
        }
        if ((defaultsMask & 8) != 0) {
            isDismissible = false;
        }
        if ((defaultsMask & 0x10) != 0) {
            isAnimated = false;
        }
        if ((defaultsMask & 0x20) != 0) {
            parent = null;
        }
        if ((defaultsMask & 0x40) != 0) {
            isAddToBackStack = true;
        }
        // Transitions default to parent, so this step must run after the 0x20 step: with both 0x20
        // and 0x80 set, the transition ends up null rather than the passed parent.
        if ((defaultsMask & 0x80) != 0) {
            enterTransition = parent;
        }
        if ((defaultsMask & 0x100) != 0) {
            exitTransition = parent;
        }
        if ((defaultsMask & 0x200) != 0) {
            isShared = false;
        }
        this.isVisible = isVisible;
        this.isCancelable = isCancelable;
        this.isFullscreen = isFullscreen;
        this.isDismissible = isDismissible;
        this.isAnimated = isAnimated;
        this.parent = parent;
        this.isAddToBackStack = isAddToBackStack;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.isShared = isShared;
    }
}
