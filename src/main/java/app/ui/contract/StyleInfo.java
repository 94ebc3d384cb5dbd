package app.ui.contract;

/**
 * The style a {@link StyleSource} screen applies to its root: a resource id the binding sets on it.
 */
public class StyleInfo {
    public final int styleResId;

    public StyleInfo(int styleResId) {
        this.styleResId = styleResId;
    }
}
