/*
 * Runs as a reactive action that writes one flag on its target, and the variant fixes both the
 * target's expected type and the flag. Variants 0 to 2 and the default clear a loading flag on a
 * screen state, view model or binding model. Variant 3 marks the guide as shown in the guide
 * preferences.
 */
package app.callbacks4;

import app.feed3.GuidePrefsRepositoryImpl;

import reactive.RxAction;

import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel;
import show.grip.presentation.producerreviews.ProducerReviewsViewModel;
import show.grip.presentation.productwish.ProductWishViewModel;
import show.grip.presentation.search.result.content.SearchContentViewModel;

public final class FlagResetTask implements RxAction {
    public final int variant;
    public final Object target;

    public FlagResetTask(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // reactive.RxAction
    public final void run() {
        switch (this.variant) {
            case 0:
                ((ProductWishViewModel.ProductWishScreenState) this.target).loading.set(false);
                return;
            case 1:
                ((LiveUserProfileViewModel) this.target).loading.set(false);
                return;
            case 2:
                ((SearchContentViewModel) this.target).loading.set(false);
                return;
            case 3:
                // Variant 3 is the only branch that sets its flag to true instead of false.
                GuidePrefsRepositoryImpl guidePrefsRepositoryImpl = (GuidePrefsRepositoryImpl) this.target;
                guidePrefsRepositoryImpl.guidePrefs.guideShown.set(Boolean.TRUE);
                return;
            // Every variant above 3, not just 4, reaches this branch and casts the target to
            // ProducerReviewsBindingModel.
            default:
                ((ProducerReviewsViewModel.ProducerReviewsBindingModel) this.target).loading.set(false);
                return;
        }
    }
}
