package app.weather.ui

class ListIndexAccessor<T>(
    private val items: List<T>,
    private val kind: Int,
) : (Any?) -> Any? {

    // Touches the item at the given index and always yields no content type.
    override fun invoke(input: Any?): Any? {
        // Every kind reads the same item; a non-Number input throws ClassCastException and an
        // out-of-range index throws IndexOutOfBoundsException.
        when (kind) {
            0 -> items[(input as Number).toInt()]
            1 -> items[(input as Number).toInt()]
            2 -> items[(input as Number).toInt()]
            3 -> items[(input as Number).toInt()]
            else -> items[(input as Number).toInt()]
        }
        return null
    }
}
