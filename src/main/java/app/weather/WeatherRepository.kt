/*
 * A multipurpose class whose behaviour depends on the integer kind fixed at construction and on
 * the object held in value, which most methods cast to the type they need. Some constructors
 * choose the kind from their argument; others build value from the kind through the companion's
 * initialValue. The interface methods and the helpers for parcels, canvases, views, pointer input,
 * text selection and the weather cache each assume a matching value. Calling one on an instance
 * built for a different role fails with a ClassCastException. Only mergeRecords changes value's
 * contents, and it does so across calls.
 */
package app.weather

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import androidx.work.impl.WorkDatabase
import anim.FloatSpec
import anim.FloatSpecs
import anim.SpringFloatSpec
import anim.VectorValues
import backends.ContextFactory
import clocks.UptimeSource
import clocks.WallTimeSource
import com.ixnenor.app.data.WeatherDatabase_Impl
import constraints.ConstraintController
import constraints.NetworkStateController
import constraints.NetworkTypeController
import constraints.TrackerController
import core.Ranges
import core.TrackerSet
import dbutil.DatabaseCalls
import defaults.DefaultValues
import emoji.CallbackDispatch
import emoji.EmojiState
import emojiui.LoadCallback
import emojiui.LoadedState
import flows.DataFlow
import graphics.Checks
import handles.HandleMode
import holders.DensityHolder
import inject.ValueFactory
import inject.ValueProvider
import input.PointerBatch
import input.SelectionAdjustment
import input.SelectionController
import java.io.File
import java.io.IOException
import java.lang.Float.floatToRawIntBits
import java.lang.Float.intBitsToFloat
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReadWriteLock
import lookups.KeyLookupBlock
import network.NetworkLog
import network.RequestController
import nodes.TreeNode
import platform.DrawTarget
import platform.PointerEventInput
import pointer.PointerChange
import pointer.PointerSample
import pointer.PointerSnapshot
import pool.ConnectionPoolCore
import positions.PositionMapper
import queries.BoundQuery
import runners.ViewTask
import runtime.ReadableState
import runtime.States
import search.BinarySearch
import sparse.LongSparseMap
import sparse.SparseMarkers
import sqlite.BindableQuery
import sqlite.QueryProgram
import store.ValueStore
import tasks.TaskRunnerHolder
import textlayout.LayoutResult
import trackers.BatteryStateTracker
import trackers.StateTracker
import units.PackedUnits
import units.ScreenDensity
import units.UnitTypes
import vectors.ItemVector
import writes.EntryInsertBlock

/**
 * Plays one of several small roles selected by [kind]; [value] holds the object that role works on.
 */
class WeatherRepository(val kind: Int, var value: Any?) : BindableQuery, ValueFactory, FloatSpecs, ValueStore {

    /**
     * The flag is ignored, and value starts as null for every kind.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 20 wraps the density together with the standard defaults in a DensityHolder.
     */
    constructor(density: ScreenDensity) : this(20, DensityHolder(DefaultValues.standard, density))

    /**
     * Kind 11 only holds the WorkDatabase; no method here branches on 11.
     */
    constructor(workDatabase: WorkDatabase) : this(11, workDatabase)

    /**
     * Value comes from initialValue. Kinds 5, 12, 23, 26 and 29 get their specific objects, and
     * every other kind gets a mutable state starting at false.
     */
    constructor(kind: Int) : this(kind, initialValue(kind))

    /**
     * Kind 14 holds the app-id preferences. The body clears them once after a restore from backup,
     * using a marker file in the no-backup directory, which Android does not back up.
     */
    constructor(context: Context) : this(14, context.getSharedPreferences("com.google.android.gms.appid", 0)) {
        val sharedPreferences = value as SharedPreferences
        val noBackupFilesDir = context.noBackupFilesDir
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // Once the marker exists, later constructions skip this block, so the preferences are
        // cleared at most once while the marker survives.
        if (!file.exists()) {
            try {
                // A freshly created marker file means the preferences came from a backup restore.
                if (file.createNewFile()) {
                    // The emptiness check and the clear each synchronize on this instance, but the
                    // lock is released between them.
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            // commit writes synchronously, so the cleared preferences are
                            // persisted before the constructor returns.
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // Level 3 is Log.DEBUG. The IOException is only logged, and the preferences are
                // left as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    /**
     * Kind 8 stores the constraint controllers built by controllersFor.
     */
    constructor(trackers: TrackerSet) : this(8, controllersFor(trackers))

    /**
     * Kind 21 stores one SpringFloatSpec per vector component, all with the same damping ratio and
     * stiffness; get(index) returns the spec for one component.
     */
    constructor(values: VectorValues, dampingRatio: Float, stiffness: Float) :
        this(21, Array(values.size()) { SpringFloatSpec(dampingRatio, stiffness, values.get(it)) })

    /**
     * Kind 18 builds a ContextFactory from the Context inside a nested WeatherRepository, and kind
     * 19 returns value unchanged. Any other kind treats value as a provider of a Context and
     * returns that context's package name.
     */
    override fun get(): Any? = when (kind) {
        18 -> {
            val context = (value as WeatherRepository).value as Context
            ContextFactory(context, WallTimeSource(), UptimeSource())
        }
        19 -> value
        else -> {
            // A null package name throws NullPointerException instead of being returned.
            val packageName = ((value as ValueProvider).get() as Context).packageName
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            packageName
        }
    }

    /**
     * Kind 21 indexes into the per-component spring specs. Every other kind ignores index and
     * returns the single FloatSpec in value.
     */
    override fun get(index: Int): FloatSpec = when (kind) {
        21 -> (value as Array<SpringFloatSpec>)[index]
        else -> value as FloatSpec
    }

    /**
     * Both updateData and data forward to the ValueStore in value, so this role adds no state of
     * its own.
     */
    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? =
        (value as ValueStore).updateData { transform(it) }

    override val data: DataFlow
        get() = (value as ValueStore).data

    /**
     * sql and bindTo both treat value as a BoundQuery; bindTo copies its typed argument arrays
     * into the program.
     */
    override fun sql(): String = (value as BoundQuery).query

    override fun bindTo(program: QueryProgram) {
        val query = value as BoundQuery
        // Example: a bindingTypes array of size 3 binds positions 1 and 2.
        val length = query.bindingTypes.size
        // Index 0 is unused; bind arguments start at 1.
        for (i in 1 until length) {
            // The type codes are 1 long, 2 double, 3 string, 4 blob and 5 null. Any other code
            // leaves the position unbound. For codes 3 and 4 the matching slot must be non-null,
            // or !! throws.
            when (query.bindingTypes[i]) {
                1 -> program.bindLong(i, query.longBindings[i])
                2 -> program.bindDouble(i, query.doubleBindings[i])
                3 -> program.bindString(i, query.stringBindings[i]!!)
                4 -> program.bindBlob(i, query.blobBindings[i]!!)
                5 -> program.bindNull(i)
            }
        }
    }

    /**
     * writeByte2 and writeFloat2 append to the Parcel in value, so the order of calls fixes the
     * layout a reader must follow.
     */
    fun writeByte2(byte: Byte) {
        val parcel = value as Parcel
        parcel.writeByte(byte)
    }

    fun writeFloat2(float: Float) {
        val parcel = value as Parcel
        parcel.writeFloat(float)
    }

    /**
     * Writes a tag byte for the unit type of the packed value. The tag is 1 for type 4294967296L,
     * 2 for type 8589934592L, and 0 for type 0L or any other type.
     */
    fun writeLengthUnit(j: Long) {
        val type = PackedUnits.type(j)
        var b: Byte = 0
        if (!UnitTypes.same(type, 0L)) {
            if (UnitTypes.same(type, 4294967296L)) {
                b = 1
            } else if (UnitTypes.same(type, 8589934592L)) {
                b = 2
            }
        }
        writeByte2(b)
        // The float is written whenever the type is not 0L, so type 0L produces the tag byte
        // alone.
        if (!UnitTypes.same(PackedUnits.type(j), 0L)) {
            writeFloat2(PackedUnits.value(j))
        }
    }

    /**
     * Looks up one cache row by key through the WeatherDatabase_Impl in value; the nullable cast
     * passes a null result through as a cache miss.
     */
    fun findCachedEntry(placeKey: String): CacheEntry? =
        DatabaseCalls.perform(value as WeatherDatabase_Impl, true, false, KeyLookupBlock(placeKey, 5)) as CacheEntry?

    fun initializationState(): ReadableState {
        // When the emoji state already reports load state 1, this returns a state that is already
        // true. Otherwise it creates a false state and a callback bound to it and to this
        // instance.
        val emojiState = EmojiState.get()
        if (emojiState.loadState() == 1) {
            return LoadedState(true)
        }
        val stateHolder = States.mutableOf(false)
        val callback = LoadCallback(stateHolder, this)
        (emojiState.lock as ReadWriteLock).writeLock().lock()
        try {
            // While the state is neither 1 nor 2, the callback is queued in the list. Once it is 1
            // or 2, the callback is posted to the handler with the current state instead of being
            // queued.
            if (emojiState.state != 1 && emojiState.state != 2) {
                emojiState.callbacks.add(callback)
            } else {
                val handler = emojiState.handler
                val state = emojiState.state
                val list = Arrays.asList(callback)
                handler.post(CallbackDispatch(list, state, null))
            }
        } finally {
            (emojiState.lock as ReadWriteLock).writeLock().unlock()
        }
        // The holder is returned at once, before any queued or posted callback has run.
        return stateHolder
    }

    /**
     * A null view makes this a no-op. Otherwise the keyboard is hidden for the view's window
     * token.
     */
    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Shrinks the draw target by the four insets and shifts the origin by f1 and f2. Example: a
     * 100 by 50 target with f1=10, f2=5, f3=20, f5=15 becomes 70 by 30 and is translated by (10,
     * 5).
     */
    fun adjustBounds(f1: Float, f2: Float, f3: Float, f5: Float) {
        val displayListCanvas = value as DrawTarget
        val matrix = displayListCanvas.canvas()
        val width = intBitsToFloat((displayListCanvas.size() shr 32).toInt()) - (f3 + f1)
        val height = intBitsToFloat((displayListCanvas.size() and 0xffffffffL).toInt()) - (f5 + f2)
        // Width in the high 32 bits, height in the low 32 bits.
        val size = (floatToRawIntBits(height).toLong() and 0xffffffffL) or (floatToRawIntBits(width).toLong() shl 32)
        // Insets larger than the size give a negative dimension, which is passed to Checks.fail
        // before the resize. For example, a width of 100 with f1+f3=120 gives -20.
        if (!(intBitsToFloat((size shr 32).toInt()) >= 0.0f && intBitsToFloat((size and 0xffffffffL).toInt()) >= 0.0f)) {
            Checks.fail("Width and height must be greater than or equal to zero")
        }
        displayListCanvas.resize(size)
        // The translation comes after the resize, so later drawing on this canvas is offset by f1,
        // f2.
        matrix.translate(f1, f2)
    }

    /**
     * Below API 27 the call is skipped, because notifyViewVisibilityChanged with a virtual index
     * exists only from API 27.
     */
    fun notifyViewVisibility(view: View, index: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            val autofillManager = value as AutofillManager
            autofillManager.notifyViewVisibilityChanged(view, index, isVisible)
        }
    }

    fun reset() {}

    /**
     * Turns raw pointer samples into PointerChanges paired with each pointer's previous state.
     * value serves as a map from pointer id to that pointer's last snapshot while it was down.
     * Pointers that are down overwrite their snapshot, and lifted pointers have their snapshot
     * marked deleted, so the map carries state into the next call.
     */
    fun mergeRecords(data: PointerEventInput, callback: PositionMapper): PointerBatch {
        val deleted = SparseMarkers.DELETED
        val previous = value as LongSparseMap
        val pointers = data.pointers as List<*>
        val bucket = LongSparseMap(pointers.size)
        val count = pointers.size

        for (i in 0 until count) {
            val rec = pointers[i] as PointerSample
            val id = rec.id
            // Keys are found by binary search over the sorted key array. A slot holding the
            // DELETED marker counts as having no previous state.
            val mappedIdx = BinarySearch.find(previous.keys, previous.size, id)
            val mapped = (if (mappedIdx >= 0) {
                val slot = previous.values[mappedIdx]
                if (slot !== deleted) slot else null
            } else {
                null
            }) as PointerSnapshot?
            val backId: Long
            val backSize: Long
            val backCacheable: Boolean
            // With no earlier snapshot, the previous fields repeat the current uptime and position
            // and previous-down is false, so a first sample shows no movement.
            if (mapped == null) {
                backId = rec.uptime
                backSize = rec.position
                backCacheable = false
            } else {
                backId = mapped.uptime
                backCacheable = mapped.down
                // The stored position is in screen space and is mapped through the callback, so it
                // is expressed in the current local frame.
                backSize = callback.screenToLocal(mapped.screenPosition)
            }
            val key = rec.id
            bucket.put(
                PointerChange(
                    key, rec.uptime, rec.position, rec.down, rec.pressure,
                    backId, backSize, backCacheable,
                    rec.type, rec.history, rec.scrollDelta, rec.originalPosition,
                ),
                key,
            )
            // The snapshot is updated only after the change is built, so this sample never serves
            // as its own previous state.
            val down = rec.down
            if (down) {
                previous.put(PointerSnapshot(rec.uptime, rec.screenPosition, down), id)
            } else {
                // A lifted pointer's entry is removed lazily: its slot becomes DELETED and
                // hasGarbage is set, so the map can be compacted later instead of shifting its
                // arrays now.
                val s = BinarySearch.find(previous.keys, previous.size, id)
                if (s >= 0) {
                    val values = previous.values
                    if (values[s] !== deleted) {
                        values[s] = deleted
                        previous.hasGarbage = true
                    }
                }
            }
        }

        return PointerBatch(bucket, data)
    }

    /**
     * Inserts the entry through the database in value; the insert block also receives this
     * instance.
     */
    fun saveEntry(entity: CacheEntry) {
        DatabaseCalls.perform(value as WeatherDatabase_Impl, false, true, EntryInsertBlock(this, entity))
    }

    /**
     * Rotates by f1 about a pivot packed with x in the high 32 bits and y in the low 32 bits. It
     * translates to the pivot, rotates, then translates back, so a pivot of (50, 20) stays fixed
     * while everything else turns around it.
     */
    fun rotateAround(f1: Float, pivot: Long) {
        (value as DrawTarget).canvas().run {
            translate(intBitsToFloat((pivot shr 32).toInt()), intBitsToFloat(pivot.toInt()))
            rotate(f1)
            translate(
                -intBitsToFloat((pivot shr 32).toInt()),
                -intBitsToFloat(pivot.toInt()),
            )
        }
    }

    /**
     * Uses the same pivot scheme as rotateAround, scaling by f1 horizontally and f2 vertically.
     */
    fun scaleAround(f1: Float, f2: Float, pivot: Long) {
        (value as DrawTarget).canvas().run {
            translate(intBitsToFloat((pivot shr 32).toInt()), intBitsToFloat(pivot.toInt()))
            scale(f1, f2)
            translate(
                -intBitsToFloat((pivot shr 32).toInt()),
                -intBitsToFloat(pivot.toInt()),
            )
        }
    }

    /**
     * A view in edit mode or a text editor requests focus for itself. Otherwise the view that
     * currently has focus in the hierarchy is used, falling back to the content root. The
     * follow-up ViewTask is posted only when the target already has window focus.
     */
    fun requestFocusSafely() {
        val view = value as View?
        if (view != null) {
            val v = if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            }
            val target = v ?: view.rootView.findViewById<View>(android.R.id.content)
            if (target != null && target.hasWindowFocus()) {
                target.post(ViewTask(9, target))
            }
        }
    }

    fun moveBy(f1: Float, f2: Float) {
        (value as DrawTarget).canvas().translate(f1, f2)
    }

    /**
     * Updates the selection in value for a moved handle. It then switches to cursor handles when
     * the resulting range is collapsed and to selection handles otherwise.
     */
    fun updateSelection(
        textLayoutInput: LayoutResult,
        position: Long,
        isStartHandle: Boolean,
        adjustment: SelectionAdjustment,
    ) {
        val stateController = value as SelectionController
        val result = SelectionController.update(
            stateController, textLayoutInput, position, isStartHandle,
            false, adjustment, false,
        )
        stateController.setHandleMode(if (Ranges.isCollapsed(result)) HandleMode.Cursor else HandleMode.Selection)
    }

    private companion object {

        /**
         * Kind 26 gets a LongSparseMap, the type mergeRecords expects, and kind 29 gets an
         * ItemVector of 16 empty slots. Kind 5 starts with null, and every kind not listed gets a
         * false mutable state.
         */
        fun initialValue(kind: Int): Any? = when (kind) {
            5 -> null
            12 -> ConnectionPoolCore(TaskRunnerHolder.instance)
            23 -> AtomicInteger(0)
            26 -> LongSparseMap(10)
            29 -> ItemVector(arrayOfNulls<TreeNode>(16))
            else -> States.mutableOf(false)
        }

        /**
         * Builds three controllers from the charging, battery and storage trackers and four that
         * share the network tracker. A request controller is added only from API 28, and
         * listOfNotNull drops the null on older versions, giving seven entries there and eight
         * otherwise.
         */
        fun controllersFor(trackers: TrackerSet): List<ConstraintController> {
            val chargingController = TrackerController(trackers.chargingTracker as StateTracker, 0)
            val batteryController = TrackerController(trackers.batteryTracker as BatteryStateTracker)
            val storageController = TrackerController(trackers.storageTracker as StateTracker, 4)
            val networkTracker = trackers.networkTracker as StateTracker
            val connectedController = TrackerController(networkTracker, 2)
            val unmeteredController = TrackerController(networkTracker, 3)
            val networkStateController = NetworkStateController(networkTracker)
            val networkTypeController = NetworkTypeController(networkTracker)
            val requestController = if (Build.VERSION.SDK_INT >= 28) {
                val context = trackers.context as Context
                val tag = NetworkLog.TAG
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                val manager = context.getSystemService("connectivity") as ConnectivityManager
                RequestController(manager)
            } else {
                null
            }
            return listOfNotNull<ConstraintController>(
                chargingController, batteryController, storageController, connectedController,
                unmeteredController, networkStateController, networkTypeController, requestController,
            )
        }
    }
}
