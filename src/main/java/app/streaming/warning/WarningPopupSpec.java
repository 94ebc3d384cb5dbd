/*
 * Base for warning popups: subclasses supply title and message resource ids, and the level id
 * given to the constructor is kept final.
 */
package app.streaming.warning;

public abstract class WarningPopupSpec {
    public final int levelId;

    public WarningPopupSpec(int levelId) {
        this.levelId = levelId;
    }

    public abstract int getTitleResId();

    public int getLevelId() {
        return this.levelId;
    }

    public abstract int getMessageResId();
}
