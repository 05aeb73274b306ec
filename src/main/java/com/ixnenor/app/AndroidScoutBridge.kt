/*
 * Forwards a clicked point id from the WebView straight to onSelect.
 */
package com.ixnenor.app

class AndroidScoutBridge(
    private val onSelect: (String) -> Unit
) {
    @android.webkit.JavascriptInterface
    fun onPointClicked(id: String) {
        onSelect(id)
    }
}
