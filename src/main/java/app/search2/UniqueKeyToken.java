package app.search2;

import app.ui.contract.EmptyMarker;

/**
 * Stateless model object held by {@link UniqueKey}.
 */
public final class UniqueKeyToken implements EmptyMarker {
}
