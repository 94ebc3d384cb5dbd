package sF;

/**
 * Receiver of the items, the completion and the error of an {@link a_2}.
 */
public interface b_2<T> {

    /**
     * Receives the subscription, which is used later to request items or cancel.
     */
    void c(c_2 subscription);

    void onComplete();

    void onError(Throwable error);

    void onNext(T item);
}
