package app.model4;

/**
 * Holds three plain ints: an icon resource, a title resource and a text size.
 */
public interface TripleIntState {

    int getTitleRes();

    int getSizeDp();

    int getIconRes();
}
