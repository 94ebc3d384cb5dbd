package settings;

import annotation.NeloAnnotation;

/**
 * Crash dialog settings read from the Application's NeloAnnotation; without one every resource
 * is 0 (unset).
 */
public final class ComposeErrors {
    public final NeloAnnotation annotation;

    public ComposeErrors(NeloAnnotation annotation) {
        this.annotation = annotation;
    }

    public int getDialogIcon() {
        return annotation == null ? 0 : annotation.dialogIcon();
    }

    public int getDialogTitle() {
        return annotation == null ? 0 : annotation.dialogTitle();
    }

    public int getDialogText() {
        return annotation == null ? 0 : annotation.dialogText();
    }
}
