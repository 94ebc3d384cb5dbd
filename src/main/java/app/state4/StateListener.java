/*
 * Callback that receives visible, enabled, selected and checked boolean states.
 */
package app.state4;

public interface StateListener {
    void setVisible(boolean visible);
    void setEnabled(boolean enabled);
    void setSelected(boolean selected);
    void setChecked(boolean checked);
}
