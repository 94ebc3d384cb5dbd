package app.ui.contract;

/** Marker contract without members. */
public interface EmptyMarker {
}
