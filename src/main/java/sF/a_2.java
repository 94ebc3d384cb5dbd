package sF;

/**
 * Source of items that are pushed to a subscribing {@link b_2}.
 */
public interface a_2<T> {

    /**
     * Attaches a subscriber, which then receives items pushed by this source.
     */
    void a(b_2<? super T> subscriber);
}
