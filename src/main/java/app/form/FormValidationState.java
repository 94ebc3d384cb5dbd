/*
 * Set of singleton states for the sign-up form. AllSatisfied reports isSatisfied as true.
 * NickName, PhoneNumber and Terms each return their own fixed values from getMessageRes, getViewId
 * and getMessageKey. The base methods return false, 0, 0 and null, so any state can be read
 * through the base type. Only the three failing states override the getters, and only AllSatisfied
 * overrides isSatisfied. Each subtype is equal to any instance of its own class and has a fixed
 * hash code, so equality does not depend on using INSTANCE.
 */
package app.form;

import org.jetbrains.annotations.NotNull;

/**
 * Represents the state of client-side validation of the sign-up form.
 */
public abstract class FormValidationState {

    /**
     * All fields of the form are valid.
     */
    public static final class AllSatisfied extends FormValidationState {
        @NotNull
        public static final FormValidationState.AllSatisfied INSTANCE = new FormValidationState.AllSatisfied();
        /**
         * Assigned in the static block rather than inline, so this is not a compile-time constant
         * and reads go through the field.
         */
        public static final boolean SATISFIED;

        static {
            SATISFIED = true;
        }

        @Override
        public final boolean isSatisfied() {
            return SATISFIED;
        }

        /**
         * Any AllSatisfied object equals any other, which matches the constant hash code below.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof FormValidationState.AllSatisfied;
            }
        }

        public int hashCode() {
            return 1157700337;
        }

        @NotNull
        public String toString() {
            return "AllSatisfied";
        }
    }

    /**
     * The form is invalid. The user may need to enter a nickname.
     */
    public static final class NickName extends FormValidationState {
        @NotNull
        public static final FormValidationState.NickName INSTANCE = new FormValidationState.NickName();
        /**
         * These are set in the static block, so they are not compile-time constants and other
         * classes read the fields at run time.
         */
        public static final int MESSAGE_RES;
        public static final int VIEW_ID;
        @NotNull
        public static final String MESSAGE_KEY;

        static {
            MESSAGE_RES = 2132019377;
            VIEW_ID = 2131364035;
            MESSAGE_KEY = "signup_form.error.nickname";
        }

        @Override
        public final int getMessageRes() {
            return MESSAGE_RES;
        }

        @Override
        @NotNull
        public final String getMessageKey() {
            return MESSAGE_KEY;
        }

        @Override
        public final int getViewId() {
            return VIEW_ID;
        }

        /**
         * Every NickName object is equal to every other, whichever instance is used.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof FormValidationState.NickName;
            }
        }

        /**
         * Fixed value, consistent with equals because all NickName objects are equal.
         */
        public int hashCode() {
            return -789518354;
        }

        @NotNull
        public String toString() {
            return "NickName";
        }
    }

    /**
     * The form is invalid. The user may need to enter a phone number.
     */
    public static final class PhoneNumber extends FormValidationState {
        @NotNull
        public static final FormValidationState.PhoneNumber INSTANCE = new FormValidationState.PhoneNumber();
        /**
         * These are set in the static block rather than inline, like those of the other failing
         * states.
         */
        public static final int MESSAGE_RES;
        public static final int VIEW_ID;
        @NotNull
        public static final String MESSAGE_KEY;

        static {
            MESSAGE_RES = 2132019394;
            VIEW_ID = 2131364182;
            MESSAGE_KEY = "signup_form.error.auth_phone_number";
        }

        @Override
        public final int getMessageRes() {
            return MESSAGE_RES;
        }

        @Override
        @NotNull
        public final String getMessageKey() {
            return MESSAGE_KEY;
        }

        @Override
        public final int getViewId() {
            return VIEW_ID;
        }

        /**
         * Equality is by class alone, because the state carries no per-instance data.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof FormValidationState.PhoneNumber;
            }
        }

        public int hashCode() {
            return -1282428169;
        }

        @NotNull
        public String toString() {
            return "PhoneNumber";
        }
    }

    /**
     * AllSatisfied does not override this, so it returns null. Each failing state returns its own
     * key.
     */
    public String getMessageKey() {
        return null;
    }

    /**
     * Returns 0 for AllSatisfied, the only subtype that keeps this default.
     */
    public int getMessageRes() {
        return 0;
    }

    /**
     * Returns 0 for AllSatisfied. NickName, PhoneNumber and Terms each return their own VIEW_ID.
     */
    public int getViewId() {
        return 0;
    }

    /**
     * Only AllSatisfied overrides this to true. NickName, PhoneNumber and Terms all return false.
     */
    public boolean isSatisfied() {
        return false;
    }

    /**
     * The form is invalid. The user may need to agree to the required terms.
     */
    public static final class Terms extends FormValidationState {
        @NotNull
        public static final FormValidationState.Terms INSTANCE = new FormValidationState.Terms();
        public static final int MESSAGE_RES;
        public static final int VIEW_ID;
        @NotNull
        public static final String MESSAGE_KEY;

        static {
            // Fixed values returned by the three getters below. They are not derived from form
            // input.
            MESSAGE_RES = 2132019374;
            VIEW_ID = 2131362005;
            MESSAGE_KEY = "signup_form.error.required_agreements";
        }

        @Override
        public final int getMessageRes() {
            return MESSAGE_RES;
        }

        @Override
        @NotNull
        public final String getMessageKey() {
            return MESSAGE_KEY;
        }

        @Override
        public final int getViewId() {
            return VIEW_ID;
        }

        /**
         * Any Terms object equals any other. For example, new Terms() equals INSTANCE.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof FormValidationState.Terms;
            }
        }

        public int hashCode() {
            return 948714023;
        }

        @NotNull
        public String toString() {
            return "Terms";
        }
    }
}
