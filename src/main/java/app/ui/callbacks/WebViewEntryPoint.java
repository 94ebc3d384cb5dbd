/*
 * Empty marker interface that ComponentFrameLayout casts its Hilt component to. It declares no
 * methods.
 */
package app.ui.callbacks;

public interface WebViewEntryPoint {
}
