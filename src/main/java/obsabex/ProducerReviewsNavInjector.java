package obsabex;

import show.grip.presentation.producerreviews.ProducerReviewsNavDestFragment;

/**
 * Injection point that fills the dependencies of a ProducerReviewsNavDestFragment (named by its
 * Hilt base).
 */
public interface ProducerReviewsNavInjector {
    void inject(ProducerReviewsNavDestFragment fragment);
}
