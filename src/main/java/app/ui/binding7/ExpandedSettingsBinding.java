package app.ui.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the expanded settings screen: fifteen switch rows, two option lists, a loading
 * bar, an info panel and a tag view under one root.
 */
public final class ExpandedSettingsBinding implements ViewBinding {
    
    @NonNull
    public final SwitchRowBinding eighthRow;
    @NonNull
    public final SwitchRowBinding eleventhRow;
    @NonNull
    public final SwitchRowBinding fifteenthRow;
    @NonNull
    public final SwitchRowBinding fifthRow;
    @NonNull
    public final SwitchRowBinding firstRow;
    @NonNull
    public final SwitchRowBinding fourteenthRow;
    @NonNull
    public final SwitchRowBinding fourthRow;
    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final SwitchRowBinding ninthRow;
    @NonNull
    public final LinearLayoutCompat optionsList;
    @NonNull
    public final LinearLayoutCompat optionsList2;
    @NonNull
    public final TitleItemBinding infoPanel;
    @NonNull
    public final SwitchRowBinding secondRow;
    @NonNull
    public final SwitchRowBinding seventhRow;
    @NonNull
    public final SwitchRowBinding sixthRow;
    @NonNull
    public final ImageButtonBinding tagView;
    @NonNull
    public final SwitchRowBinding tenthRow;
    @NonNull
    public final SwitchRowBinding thirdRow;
    @NonNull
    public final SwitchRowBinding thirteenthRow;
    @NonNull
    public final SwitchRowBinding twelfthRow;
    @NonNull
    public final ConstraintLayout root;
    
    /**
     * Argument order follows layout order, not field order: rows are interleaved with the loading
     * bar, option lists, info panel and tag view. Most parameters share the SwitchRowBinding type,
     * so a misordered call compiles and silently binds the wrong row.
     */
    public ExpandedSettingsBinding(@NonNull ConstraintLayout root, @NonNull SwitchRowBinding firstRow, @NonNull SwitchRowBinding secondRow, @NonNull ContentLoadingProgressBar loadingBar, @NonNull SwitchRowBinding thirdRow, @NonNull LinearLayoutCompat optionsList, @NonNull SwitchRowBinding fourthRow, @NonNull SwitchRowBinding fifthRow, @NonNull SwitchRowBinding sixthRow, @NonNull SwitchRowBinding seventhRow, @NonNull LinearLayoutCompat optionsList2, @NonNull SwitchRowBinding eighthRow, @NonNull SwitchRowBinding ninthRow, @NonNull SwitchRowBinding tenthRow, @NonNull TitleItemBinding infoPanel, @NonNull SwitchRowBinding eleventhRow, @NonNull SwitchRowBinding twelfthRow, @NonNull SwitchRowBinding thirteenthRow, @NonNull SwitchRowBinding fourteenthRow, @NonNull ImageButtonBinding tagView, @NonNull SwitchRowBinding fifteenthRow) {
        this.root = root;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.loadingBar = loadingBar;
        this.thirdRow = thirdRow;
        this.optionsList = optionsList;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.optionsList2 = optionsList2;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.tenthRow = tenthRow;
        this.infoPanel = infoPanel;
        this.eleventhRow = eleventhRow;
        this.twelfthRow = twelfthRow;
        this.thirteenthRow = thirteenthRow;
        this.fourteenthRow = fourteenthRow;
        this.tagView = tagView;
        this.fifteenthRow = fifteenthRow;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
