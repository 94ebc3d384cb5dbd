package launch;

/**
 * The launch controller a tool screen's state hands out (app.ui.contract.ToolSource); no caller uses a member of
 * it yet, so it declares none.
 */
public interface LaunchController {
}
