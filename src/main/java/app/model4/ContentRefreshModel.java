/*
 * Contract with a single refresh call made on the implementer.
 */
package app.model4;

public interface ContentRefreshModel {
    void refresh();
}
