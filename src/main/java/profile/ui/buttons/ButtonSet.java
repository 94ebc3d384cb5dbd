/*
 * Fixed button configurations, each a singleton subclass that hands out seven ButtonSpec values
 * pairing a string resource ID with a visibility flag. The specs are static fields filled once in
 * a static initializer, and each accessor just returns one of them. Equality goes by subclass: any
 * two instances of a subclass are equal, which fits the constant hash code and name.
 */
package profile.ui.buttons;

import org.jetbrains.annotations.NotNull;

/**
 * Every accessor is NotNull, so a subclass must supply a spec for each slot and hides a button
 * through isVisible instead of returning null.
 */
public abstract class ButtonSet {

    // util部分
    @NotNull
    public abstract ButtonSpec leftButton();

    @NotNull
    public abstract ButtonSpec closeButton();

    @NotNull
    public abstract ButtonSpec primaryButton();

    @NotNull
    public abstract ButtonSpec rightButton();

    @NotNull
    public abstract ButtonSpec helpButton();

    @NotNull
    public abstract ButtonSpec titleButton();

    @NotNull
    public abstract ButtonSpec actionButton();

    // logic部分
    public static final class DefaultButtons extends ButtonSet {

        // field部分
        @NotNull
        public static final DefaultButtons INSTANCE;
        /**
         * ButtonSpec has only final fields, and the same instance is returned on every call and
         * shared by all callers.
         */
        @NotNull
        public static final ButtonSpec primaryButton;
        @NotNull
        public static final ButtonSpec titleButton;
        @NotNull
        public static final ButtonSpec actionButton;
        @NotNull
        public static final ButtonSpec rightButton;
        @NotNull
        public static final ButtonSpec leftButton;
        @NotNull
        public static final ButtonSpec helpButton;
        @NotNull
        public static final ButtonSpec closeButton;

        // util部分
        @Override
        @NotNull
        public ButtonSpec leftButton() {
            return leftButton;
        }

        @Override
        @NotNull
        public ButtonSpec rightButton() {
            return actionButton;
        }

        @Override
        @NotNull
        public ButtonSpec actionButton() {
            return rightButton;
        }

        @Override
        @NotNull
        public ButtonSpec primaryButton() {
            return primaryButton;
        }

        @Override
        @NotNull
        public ButtonSpec titleButton() {
            return titleButton;
        }

        @Override
        @NotNull
        public ButtonSpec closeButton() {
            return closeButton;
        }

        @Override
        @NotNull
        public ButtonSpec helpButton() {
            return helpButton;
        }

        @Override
        @NotNull
        public String toString() {
            return "Default";
        }

        @Override
        public int hashCode() {
            // The constant hash keeps hashCode consistent with equals, under which all
            // DefaultButtons instances are equal.
            return 1277402011;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            } else {
                return other instanceof DefaultButtons;
            }
        }

        // logic部分
        static {
            // The constructor reads no fields, so creating INSTANCE before the specs does not
            // matter; accessors read the specs only when called, after this block has run.
            INSTANCE = new DefaultButtons();
            primaryButton = new ButtonSpec(2132019007, true);
            titleButton = new ButtonSpec(2132019009, true);
            actionButton = new ButtonSpec(2132019008, true);
            rightButton = new ButtonSpec(2132019010, true);
            leftButton = new ButtonSpec(2132019006, true);
            // helpButton is the only default spec with isVisible false; the other six are shown.
            helpButton = new ButtonSpec(2132019016, false);
            closeButton = new ButtonSpec(2132019011, true);
        }
    }

    /**
     * Same shape as DefaultButtons with a different spec table; equality, hash and name are
     * likewise fixed per class.
     */
    public static final class CommentButtons extends ButtonSet {

        // field部分
        @NotNull
        public static final CommentButtons INSTANCE;
        @NotNull
        public static final ButtonSpec primaryButton;
        @NotNull
        public static final ButtonSpec titleButton;
        @NotNull
        public static final ButtonSpec actionButton;
        @NotNull
        public static final ButtonSpec rightButton;
        @NotNull
        public static final ButtonSpec leftButton;
        @NotNull
        public static final ButtonSpec helpButton;
        @NotNull
        public static final ButtonSpec closeButton;

        // util部分
        @Override
        @NotNull
        public ButtonSpec leftButton() {
            return leftButton;
        }

        @Override
        @NotNull
        public ButtonSpec rightButton() {
            return actionButton;
        }

        @Override
        @NotNull
        public ButtonSpec actionButton() {
            return rightButton;
        }

        @Override
        @NotNull
        public ButtonSpec primaryButton() {
            return primaryButton;
        }

        @Override
        @NotNull
        public ButtonSpec titleButton() {
            return titleButton;
        }

        @Override
        @NotNull
        public ButtonSpec closeButton() {
            return closeButton;
        }

        @Override
        @NotNull
        public ButtonSpec helpButton() {
            return helpButton;
        }

        @Override
        @NotNull
        public String toString() {
            return "Comment";
        }

        @Override
        public int hashCode() {
            // A different constant from DefaultButtons' hash, though equals alone already
            // separates the two classes.
            return 682996665;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            } else {
                return other instanceof CommentButtons;
            }
        }

        // logic部分
        static {
            // Specs that share an ID with the default set can still differ in visibility:
            // leftButton and actionButton reuse the default IDs but are hidden here, while
            // helpButton reuses the default help ID and is shown.
            INSTANCE = new CommentButtons();
            primaryButton = new ButtonSpec(2132019004, true);
            titleButton = new ButtonSpec(2132019017, true);
            rightButton = new ButtonSpec(2132019005, true);
            leftButton = new ButtonSpec(2132019006, false);
            actionButton = new ButtonSpec(2132019008, false);
            helpButton = new ButtonSpec(2132019016, true);
            // closeButton is the one spec with the same ID and visibility in both sets, so the two
            // close specs are equal under ButtonSpec.equals.
            closeButton = new ButtonSpec(2132019011, true);
        }
    }
}
