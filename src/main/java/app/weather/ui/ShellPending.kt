// INTERIM, not for the final build: empty entry points of views that other branches are writing, in
// the form WeatherScreenContent4 and WeatherComposable call them, so that the shell compiles. Each
// branch deletes the declarations it implements; the file goes when it is empty.
package app.weather.ui

import com.ixnenor.shared.Place

// map (branch map)
class MapViewModel {
    fun refreshLocation() {}
}

class MapState(val place: Place?)
