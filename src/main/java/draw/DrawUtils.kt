// The logo painter and the clip modifier under the made-up name the account screen uses.
package draw

/**
 * Only a second name; everything is defined once, in drawing.Painters.
 */
typealias DrawUtils = drawing.Painters
