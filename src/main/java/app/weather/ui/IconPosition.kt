package app.weather.ui

/** Where a chevron points: IconDrawer's directions. */
typealias IconPosition = Corner
