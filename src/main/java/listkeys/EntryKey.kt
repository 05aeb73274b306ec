// The key of a lazy list's item at an index, under the made-up name the scout's report gives it.
package listkeys

/**
 * Only a second name for G.w1_2; it adds nothing.
 */
typealias EntryKey = G.w1_2
