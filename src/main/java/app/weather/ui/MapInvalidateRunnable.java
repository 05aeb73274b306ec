/*
 * Runs one deferred script call on a WebView, invoking the page's invalidateMap function if it is
 * defined. Kind selects the route: 0 to 3 go through CloudMapComponents.evaluateScript, and every
 * other value, including negatives, calls WebView.evaluateJavascript directly with no result
 * callback.
 */
package app.weather.ui;

import android.webkit.WebView;

public final class MapInvalidateRunnable implements Runnable {
    public final int kind;
    public final WebView view;

    public MapInvalidateRunnable(final WebView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The && guard makes the call a no-op when the page has not yet defined
                // invalidateMap, so an early run raises no script error.
                CloudMapComponents.evaluateScript(this.view, "window.invalidateMap && window.invalidateMap();");
                return;
            case 1:
                CloudMapComponents.evaluateScript(this.view, "window.invalidateMap && window.invalidateMap();");
                return;
            case 2:
                CloudMapComponents.evaluateScript(this.view, "window.invalidateMap && window.invalidateMap();");
                return;
            case 3:
                CloudMapComponents.evaluateScript(this.view, "window.invalidateMap && window.invalidateMap();");
                return;
            case 4:
                this.view.evaluateJavascript("window.invalidateMap && window.invalidateMap();", null);
                return;
            case 5:
                this.view.evaluateJavascript("window.invalidateMap && window.invalidateMap();", null);
                return;
            default:
                this.view.evaluateJavascript("window.invalidateMap && window.invalidateMap();", null);
                return;
        }
    }
}
