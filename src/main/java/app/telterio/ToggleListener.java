/*
 * Listens for keyboard changes: the reported active flag is copied into the controller's isActive
 * field and visibility is then recomputed, while the keyboard height argument is ignored.
 */
package app.telterio;

import ui.widget.KeyboardDetector;

public final class ToggleListener implements KeyboardDetector.KeyboardListener {
    public final AiRecommendVisibilityController owner;

    public ToggleListener(AiRecommendVisibilityController aiRecommendVisibilityController) {
        this.owner = aiRecommendVisibilityController;
    }

    @Override
    public final void onKeyboardChanged(int height, boolean active) {
        AiRecommendVisibilityController aiRecommendVisibilityController = this.owner;
        aiRecommendVisibilityController.isActive = active;
        aiRecommendVisibilityController.updateAiRecommendVisibility();
    }
}
