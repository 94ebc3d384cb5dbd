package sF;

/**
 * Link between an {@link a_2} and a {@link b_2}, used to request items or cancel.
 */
public interface c_2 {

    /**
     * Asks the source for up to count more items.
     */
    void request(long count);

    void cancel();
}
