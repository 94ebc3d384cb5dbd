/*
 * Relays a view's focus changes to the controller: the new focus value is pushed into the view
 * model's focusState changes relay, stored in isEnrolled, and then the controller recomputes AI
 * recommendation visibility, in that order.
 */
package app.telterio;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final AiRecommendVisibilityController controller;

    public FocusChangeListener(AiRecommendVisibilityController aiRecommendVisibilityController) {
        this.controller = aiRecommendVisibilityController;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AiRecommendVisibilityController aiRecommendVisibilityController = this.controller;
        aiRecommendVisibilityController.viewModel.focusState.changes.accept(hasFocus);
        aiRecommendVisibilityController.isEnrolled = hasFocus;
        aiRecommendVisibilityController.updateAiRecommendVisibility();
    }
}
