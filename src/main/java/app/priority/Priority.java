package app.priority;

/**
 * Priority values may be null, negative or positive. Only NullPriority returns null, so callers
 * that unbox the value must handle that case.
 */
public interface Priority {
    Integer getValue();

    /**
     * Fixed priorities are High at 5, Low at 1 and Null with no value.
     */
    public static abstract class StandardPriority implements Priority {
        public StandardPriority() {
        }

        public static final class NullPriority extends StandardPriority {
            public static final NullPriority INSTANCE = new NullPriority();

            @Override
            public Integer getValue() {
                return (Integer) null;
            }
        }

        public static final class HighPriority extends StandardPriority {
            public static final HighPriority INSTANCE = new HighPriority();

            @Override
            public Integer getValue() {
                return (Integer) 5;
            }
        }

        public static final class LowPriority extends StandardPriority {
            public static final LowPriority INSTANCE = new LowPriority();

            @Override
            public Integer getValue() {
                return (Integer) 1;
            }
        }
    }

    public static abstract class CustomPriority implements Priority {
        public CustomPriority() {
        }

        /**
         * Fixed integer priorities. Each subclass has a shared INSTANCE, but its public
         * constructor still accepts any value.
         */
        public static abstract class CustomPriorityBase extends CustomPriority {
            public final int value;

            public CustomPriorityBase(int value) {
                this.value = value;
            }

            public Integer getValue() {
                return this.value;
            }

            public static final class CustomPriorityThree extends CustomPriorityBase {
                public static final CustomPriorityThree INSTANCE = new CustomPriorityThree(3);

                public CustomPriorityThree(int i) {
                    super(i);
                }
            }

            public static final class CustomPriorityFour extends CustomPriorityBase {
                public static final CustomPriorityFour INSTANCE = new CustomPriorityFour(4);

                public CustomPriorityFour(int i) {
                    super(i);
                }
            }

            public static final class CustomPriorityMinusTwo extends CustomPriorityBase {
                public static final CustomPriorityMinusTwo INSTANCE = new CustomPriorityMinusTwo(-2);

                public CustomPriorityMinusTwo(int i) {
                    super(i);
                }
            }
        }
    }

    public static abstract class ExtendedPriority implements Priority {
        public ExtendedPriority() {
        }

        /**
         * Same pattern as CustomPriorityBase, with values 8, -3, 7, 6 and 2.
         */
        public static abstract class ExtendedValuePriority extends ExtendedPriority {
            public final int value;

            public ExtendedValuePriority(int value) {
                this.value = value;
            }

            public Integer getValue() {
                return this.value;
            }

            public static final class ExtendedEightPriority extends ExtendedValuePriority {
                public static final ExtendedEightPriority INSTANCE = new ExtendedEightPriority(8);

                public ExtendedEightPriority(int i) {
                    super(i);
                }
            }

            public static final class ExtendedMinusThreePriority extends ExtendedValuePriority {
                public static final ExtendedMinusThreePriority INSTANCE = new ExtendedMinusThreePriority(-3);

                public ExtendedMinusThreePriority(int i) {
                    super(i);
                }
            }

            public static final class ExtendedSevenPriority extends ExtendedValuePriority {
                public static final ExtendedSevenPriority INSTANCE = new ExtendedSevenPriority(7);

                public ExtendedSevenPriority(int i) {
                    super(i);
                }
            }

            public static final class ExtendedSixPriority extends ExtendedValuePriority {
                public static final ExtendedSixPriority INSTANCE = new ExtendedSixPriority(6);

                public ExtendedSixPriority(int i) {
                    super(i);
                }
            }

            public static final class ExtendedTwoPriority extends ExtendedValuePriority {
                public static final ExtendedTwoPriority INSTANCE = new ExtendedTwoPriority(2);

                public ExtendedTwoPriority(int i) {
                    super(i);
                }
            }
        }

        /**
         * Always returns -1.
         */
        public static final class MinusOnePriority extends ExtendedPriority {
            public static final MinusOnePriority INSTANCE = new MinusOnePriority();

            @Override
            public Integer getValue() {
                return -1;
            }
        }
    }
}
