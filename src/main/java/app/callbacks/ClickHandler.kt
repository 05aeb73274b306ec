package app.callbacks

/** A click that carries a choice, such as whether an approximate location will do. */
typealias ClickHandler = (Boolean) -> Unit
