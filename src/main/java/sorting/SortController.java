package sorting;

/**
 * The sort controller (app.ui.contract.ToolSource no longer hands it out); no caller uses a member of
 * it yet, so it declares none.
 */
public interface SortController {
}
