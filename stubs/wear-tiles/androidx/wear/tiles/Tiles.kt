// Stand-in for the Wear OS Tiles library (androidx.wear.tiles), which no registry here serves: the
// classes and members that the app's tile services and the tile host example call, under the
// library's names. A watch's tile host binds the service and asks it for a tile and its
// resources; here the host example calls the two requests directly, so they are public.
package androidx.wear.tiles

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.wear.protolayout.ResourceBuilders
import androidx.wear.protolayout.TimelineBuilders
import com.google.common.util.concurrent.ListenableFuture

abstract class TileService : Service() {
    abstract fun onTileRequest(requestParams: RequestBuilders.TileRequest): ListenableFuture<TileBuilders.Tile>

    abstract fun onTileResourcesRequest(requestParams: RequestBuilders.ResourcesRequest): ListenableFuture<ResourceBuilders.Resources>

    /**
     * Always returns null in this stub, unlike the library, which returns a binder for the tile
     * host's bind request.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}

class RequestBuilders private constructor() {
    /**
     * Carries no data in this stub, whereas the library's request holds the tile id, device
     * parameters and state.
     */
    class TileRequest private constructor() {
        class Builder {
            fun build() = TileRequest()
        }
    }

    class ResourcesRequest private constructor() {
        class Builder {
            fun build() = ResourcesRequest()
        }
    }
}

class TileBuilders private constructor() {
    class Tile private constructor(
        val resourcesVersion: String,
        val tileTimeline: TimelineBuilders.Timeline?,
        val freshnessIntervalMillis: Long,
    ) {
        class Builder {
            private var resourcesVersion = ""
            private var timeline: TimelineBuilders.Timeline? = null
            private var freshness = 0L

            fun setResourcesVersion(version: String) = apply { resourcesVersion = version }
            fun setTileTimeline(timeline: TimelineBuilders.Timeline) = apply { this.timeline = timeline }
            fun setFreshnessIntervalMillis(millis: Long) = apply { freshness = millis }
            fun build() = Tile(resourcesVersion, timeline, freshness)
        }
    }
}
