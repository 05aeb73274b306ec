/*
 * Turns scroll deltas from a channel into scroll steps, then hands a resulting packed velocity to
 * a stop handler. It also has a second setup for opening asset streams and posting results to an
 * executor. Both constructors fill the same untyped fields, and every method casts them back to
 * the concrete types it needs. So each method works only on an instance built by the matching
 * constructor. runFling first merges the given delta with any queued ones. It then scrolls toward
 * the remaining target inside awaitFlingStep, restarting from new deltas that arrive in time.
 * Last, it reads the velocity from the tracker, or derives one from what is left.
 */
package app.scroll

import android.content.res.AssetManager
import android.os.Build
import app.animation.animationStateOf
import app.density.ScreenDensity
import app.handlers.FlingStopHandler
import app.settings.ScrollSettings
import app.tracking.VelocityTrackerHolder
import app.units.packFloats
import app.weather.ProfileVersions
import app.weather.WeatherRepository
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Turns queued scroll deltas into fling steps and reports the resulting velocity.
 * The second constructor sets the instance up for reading asset streams on an executor instead.
 */
class ScrollFlinger {

    var scope: Any? = null
    var running: Boolean = false
    /**
     * This holds the ScrollingLogic in the scroll setup and the Executor in the asset setup.
     */
    val executor: Any
    val listener: Any
    val onFlingStopped: Serializable?
    var callback: Any
    /**
     * This holds the delta Channel in the scroll setup and the String in the asset setup. runFling
     * casts it to Channel.
     */
    val interpolator: Any
    var velocityTracker: Any? = null

    constructor(
        logic: ScrollingLogic,
        listener: ScrollSettings,
        onStop: FlingStopHandler,
        density: ScreenDensity
    ) {
        this.executor = logic
        this.listener = listener
        this.onFlingStopped = onStop
        this.callback = density
        // The unlimited capacity means sends never suspend, and findLastSnap can drain everything
        // queued with tryReceive.
        this.interpolator = Channel<ScrollDelta>(Channel.UNLIMITED)
        this.velocityTracker = VelocityTrackerHolder(7)
    }

    constructor(
        context: AssetManager,
        executor: Executor,
        listener: WeatherRepository,
        interpolator: String,
        block: File
    ) {
        this.running = false
        this.executor = executor
        this.listener = listener
        this.interpolator = interpolator
        this.callback = block
        // Version bytes depend on the platform release; unknown releases get none.
        val sdk = Build.VERSION.SDK_INT
        // For example, SDK 29 gets BYTES_28, SDK 33 gets BYTES_31, and SDK 25 gets null.
        this.onFlingStopped = if (sdk >= 31) {
            ProfileVersions.BYTES_31
        } else {
            when (sdk) {
                26 -> ProfileVersions.BYTES_26
                27 -> ProfileVersions.BYTES_27
                28, 29, 30 -> ProfileVersions.BYTES_28
                else -> null
            }
        }
    }

    @Throws(IOException::class)
    fun openAssetStream(
        context: AssetManager,
        name: String
    ): FileInputStream? {
        // This returns null when the asset descriptor is missing. If the exception message
        // mentions "compressed", the repository's hideKeyboard runs first. Other IOExceptions
        // propagate.
        return try {
            context.openFd(name).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null && message.contains("compressed")) {
                (listener as WeatherRepository).hideKeyboard()
            }
            null
        }
    }

    /**
     * reportResult runs on the executor with both arguments, not on the calling thread.
     */
    fun postTask(veryLong: Int, serializable: Serializable?) {
        (executor as Executor).execute { (listener as WeatherRepository).reportResult(veryLong, serializable) }
    }

    fun trackVelocity(delta: ScrollDelta) {
        val tracker = velocityTracker as VelocityTrackerHolder
        val time = delta.timeMillis
        val value = delta.value
        // The packed value holds x in the high 32 bits and y in the low 32 bits.
        tracker.horizontal.addPoint(Float.fromBits((value shr 32).toInt()), time)
        // For example, value 0x3F80000040000000 yields x = 1.0f and y = 2.0f, both recorded at the
        // same time.
        tracker.vertical.addPoint(Float.fromBits((value and 0xffffffffL).toInt()), time)
    }

    suspend fun awaitFlingStep(logic: ScrollingLogic, block: suspend ScrollStepScope.() -> Unit) {
        // running stays true only while logic.scroll runs. supervisorScope returns only after any
        // children launched inside have finished.
        running = true
        supervisorScope {
            logic.scroll(block)
        }
        running = false
    }

    companion object {

        /** Drains every delta already queued in [channel] and adds them up, or returns null if none is queued. */
        @JvmStatic
        fun findLastSnap(channel: Channel<ScrollDelta>): ScrollDelta? {
            // The iterator stops at the first empty poll. For example, queued a, b, c yields
            // a+b+c, and an empty channel yields null.
            val poll = { channel.tryReceive().getOrNull() }
            var sum: ScrollDelta? = null
            val pending = iterator {
                while (true) {
                    yield(poll() ?: break)
                }
            }
            while (pending.hasNext()) {
                val next = pending.next()
                sum = if (sum != null) sum.plus(next) else next
            }
            return sum
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun runFling(
            flinger: ScrollFlinger,
            logic: ScrollingLogic,
            delta: ScrollDelta,
            offset: Float,
            maxScale: Float
        ) {
            var total = delta
            flinger.trackVelocity(delta)
            val pending = findLastSnap(flinger.interpolator as Channel<ScrollDelta>)
            if (pending != null) {
                flinger.trackVelocity(pending)
                total = total.plus(pending)
            }
            // The merged delta becomes a single float along logic's axis. A negligible result ends
            // the fling without calling the stop handler.
            var target = logic.toFloat(logic.reverseOffsetIfNeeded(total.value))
            if (isNegligibleDelta(target)) return
            var animation = animationStateOf(0f)

            // Scrolls [amount] through the step scope and returns how much of it was used.
            fun estimateDistance(scope: ScrollStepScope, amount: Float): Float {
                // The amount is turned back into an offset, scrolled through the step scope's
                // logic, and the consumed offset is converted back to a float.
                val flingerLogic = flinger.executor as ScrollingLogic
                val stepOffset = flingerLogic.toOffset(flingerLogic.reverseIfNeeded(amount))
                val stepLogic = scope.logic
                return flingerLogic.toFloat(
                    flingerLogic.reverseOffsetIfNeeded(
                        ScrollingLogic.performScroll(stepLogic, stepLogic.scrollScope, stepOffset, 1)
                    )
                )
            }

            // Waits up to [timeoutMillis] for the next queued delta and restarts the target from it.
            suspend fun collectFrames(timeoutMillis: Long): Boolean {
                // A new delta replaces total rather than adding to it, and it keeps the earlier
                // shouldApplyImmediately. The target restarts from that delta alone.
                if (timeoutMillis < 0L) return false
                val next = withTimeoutOrNull(timeoutMillis) {
                    (flinger.interpolator as Channel<ScrollDelta>).receive()
                } ?: return false
                total = ScrollDelta(next.value, next.timeMillis, total.shouldApplyImmediately)
                target = logic.toFloat(logic.reverseOffsetIfNeeded(next.value))
                animation = animationStateOf(0f)
                flinger.trackVelocity(next)
                return !isNegligibleDelta(target)
            }

            flinger.awaitFlingStep(logic) {
                // After each step, the consumed distance is removed. The loop waits for a new
                // delta only if some target remains. For example, offset 8 and maxScale 2 wait up
                // to 16 ms.
                do {
                    target -= estimateDistance(this, target)
                } while (!isNegligibleDelta(target) && collectFrames((offset * maxScale).toLong()))
            }

            val tracker = flinger.velocityTracker as VelocityTrackerHolder
            var velocity = packFloats(
                tracker.horizontal.calculateVelocity(Float.MAX_VALUE),
                tracker.vertical.calculateVelocity(Float.MAX_VALUE)
            )
            if (velocity == 0L) {
                // No tracked velocity: derive one from the remaining target.
                val scale = min(abs(target) / 100, maxScale)
                val speed = logic.reverseIfNeeded(sign(target)) * scale * 1000
                velocity = if (speed == 0f) {
                    0L
                } else if (logic.orientation == Orientation.Horizontal) {
                    packFloats(speed, 0f)
                } else {
                    packFloats(0f, speed)
                }
            }
            (flinger.onFlingStopped as FlingStopHandler).invoke(velocity)
        }
    }
}
