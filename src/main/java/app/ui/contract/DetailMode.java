package app.ui.contract;

/**
 * Which panel of the hands-up game shows: none, the simple panel (DetailPanelBinding2) or the
 * detail panel (DetailBinding4).
 */
public enum DetailMode {
    GONE,
    SHOW_SIMPLE,
    SHOW_DETAIL
}
