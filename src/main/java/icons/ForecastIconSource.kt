// The platform's UriHandler under the made-up name the scout's report gives it: it opens the
// directions to a point.
package icons

/**
 * Only a second name for UriHandler; it declares nothing of its own.
 */
typealias ForecastIconSource = androidx.compose.ui.platform.UriHandler
