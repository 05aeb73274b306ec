/*
 * Answers tile resource requests with a resource set that holds no images and carries only the
 * version constant from TileRequestTask.
 */
package callbacks

import androidx.wear.protolayout.ResourceBuilders
import kotlinx.coroutines.CoroutineScope
import tasks.TileRequestTask

/**
 * A tile's resources request ([kind] 10 for the precipitation tile, 11 for the weather tile). The
 * tiles draw text alone, so both answer the version that their layouts name.
 */
class ResourcesTask(private val kind: Int) : suspend (CoroutineScope) -> ResourceBuilders.Resources {
    /**
     * The scope is not used, and every call builds the same answer with the shared version string
     * and nothing else.
     */
    override suspend fun invoke(scope: CoroutineScope): ResourceBuilders.Resources =
        ResourceBuilders.Resources.Builder().setVersion(TileRequestTask.RESOURCES_VERSION).build()
}
