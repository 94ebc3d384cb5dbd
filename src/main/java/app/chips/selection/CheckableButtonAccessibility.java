/*
 * Accessibility delegate that reports a CheckableImageButton's state to accessibility services.
 * Events get their checked flag from the button's field d. Node info first goes through the base
 * delegate, then takes its checkable flag from field e and its checked flag from field d.
 */
package app.chips.selection;

import a11y.AccessibilityDelegateBase;

import a11yinfo.NodeInfoWrapper;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableButtonAccessibility extends AccessibilityDelegateBase {
    public final CheckableImageButton checkableButton;

    public CheckableButtonAccessibility(CheckableImageButton checkableButton) {
        super();
        this.checkableButton = checkableButton;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, @NonNull AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setChecked(this.checkableButton.d);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, @NonNull NodeInfoWrapper eventInfo) {
        // The raw AccessibilityNodeInfo inside the wrapper is handed to the base class's delegate
        // first. The two flags set afterwards therefore override whatever that delegate wrote.
        delegate.onInitializeAccessibilityNodeInfo(host, eventInfo.info);
        AccessibilityNodeInfo info = eventInfo.info;
        CheckableImageButton button = this.checkableButton;
        info.setCheckable(button.e);
        info.setChecked(button.d);
    }
}
