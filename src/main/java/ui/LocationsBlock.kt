// The cache's statement lambdas under the name LocationListLoader gives them: kind 29 lists the
// stored places.
package ui

/**
 * An alias only, so constructing LocationsBlock builds a MixedActionLambda.
 */
typealias LocationsBlock = app.weather.ui.MixedActionLambda
