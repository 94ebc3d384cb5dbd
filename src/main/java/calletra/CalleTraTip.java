package calletra;

import app.adapter.DialogFactory;

import hashing.IntHashCombiner;

import org.jetbrains.annotations.NotNull;

/**
 * The CalleTraTip discloses the data required to display details for the user.
 */
public final class CalleTraTip {
    /**
     * All three fields are final, so equals and hashCode stay stable after construction.
     */
    public final int drawableId;
    public final int textSize;
    public final int titleId;

    /**
     * Constructs a new instance of [CalleTraTip].
     *
     * @param titleId    title resource id
     * @param drawableId drawable resource id
     * @param textSize   title text size
     */

    public CalleTraTip(int titleId, int drawableId, int textSize) {
        this.titleId = titleId;
        this.drawableId = drawableId;
        this.textSize = textSize;
    }

    /**
     * Two tips are equal only when title id, drawable id and text size all match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalleTraTip)) {
            return false;
        }
        CalleTraTip calleTraTip = (CalleTraTip) obj;
        if (this.titleId != calleTraTip.titleId) {
            return false;
        }
        if (this.drawableId != calleTraTip.drawableId) {
            return false;
        }
        return this.textSize == calleTraTip.textSize;
    }

    /**
     * Combines all three fields used in equals, keeping equal tips at equal hashes.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.textSize) + IntHashCombiner.combine(this.drawableId, Integer.hashCode(this.titleId) * 31, 31);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("CalleTraTip(titleId=");
        sb.append(this.titleId);
        sb.append(", drawableId=");
        sb.append(this.drawableId);
        sb.append(", textSize=");
        // Yields, for example, "CalleTraTip(titleId=1, drawableId=2, textSize=14)".
        return DialogFactory.appendValue(sb, this.textSize, ")");
    }
}
