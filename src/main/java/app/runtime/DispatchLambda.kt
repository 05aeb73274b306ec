/*
 * A single function object whose kind number, fixed at construction, selects one small action to
 * run against target, which each branch casts to the type it needs. The actions include fetching
 * the input method service or an input connection for a view, invalidating text nodes, dispatching
 * position callbacks, flipping toggles, grouping pending keys, resuming a frame awaiter,
 * delivering batched state-change notifications, and one-line reads. invoke returns whatever the
 * chosen branch yields, often Unit or true; any kind not matched, such as a negative one or one
 * above 28, treats target as a ComputedNode.
 */
package app.runtime

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import anchor.AnchorNode
import animation.AnimatedValueHolder
import collection.HashedMap
import collection.ObjectList
import composition.CompositeKey
import composition.CompositionRunner
import composition.GroupOwner
import composition.GroupScope
import composition.KeyEntry
import composition.PendingGroups
import composition.RunnerState
import controls.VisibilityController
import focus.FocusNode
import foundation.ClickHandler
import foundation.Insets
import foundation.InsetsLocals
import foundation.InsetsNode
import foundation.MutableInsets
import foundation.PressHandler
import geometry.PackedOffset
import input.InputTarget
import keyboard.KeyboardActionHandler
import keys.SlotKey
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import motion.MotionScale
import node.NodeUpdates
import nodes.ComputedNode
import nodes.ValueNode
import pager.PageState
import platform.InputViewHolder
import popup.PopupLayout
import positioning.PositionDispatcher
import saveable.SaveableHolder
import selection.EditableTextNode
import selection.SelectableTextNode
import slots.Slot
import snapshots.ScopeMap
import snapshots.StateChangeObserver
import storage.FileRegistry
import toggles.IndicatorNode
import toggles.ToggleNode
import vector.MultiMap
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

class DispatchLambda(
    val kind: Int,
    @JvmField val target: Any?,
) : (() -> Any?) {

    /**
     * Stores the owner as target with kind 10; the scope argument is not kept.
     */
    constructor(owner: GroupOwner, scope: GroupScope) : this(10, owner)

    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 backs the lazy in AppStateHelper's View constructor: it looks up the input
            // method service from that helper's view context.
            0 -> {
                val helper = target as AppStateHelper
                val context = (helper.primary as View).context
                context.getSystemService("input_method") as InputMethodManager
            }

            1 -> {
                val host = target as TextInputHost
                // false is passed as BaseInputConnection's fullEditor flag.
                BaseInputConnection(host.view, false)
            }

            2 -> {
                val node = target as SelectableTextNode
                // The cached layout is dropped before invalidating, so the next measure has to
                // build it again; semantics, measurement and draw are all invalidated and true is
                // returned.
                node.cachedLayout = null
                NodeUpdates.invalidateSemantics(node)
                NodeUpdates.invalidateMeasurement(node)
                NodeUpdates.invalidateDraw(node)
                true
            }

            3 -> {
                val node = target as EditableTextNode
                // Same sequence as kind 2, for an editable node.
                node.cachedLayout = null
                NodeUpdates.invalidateSemantics(node)
                NodeUpdates.invalidateMeasurement(node)
                NodeUpdates.invalidateDraw(node)
                true
            }

            4 -> {
                val dispatcher = target as PositionDispatcher
                // pendingTask is cleared before dispatch, and the trace section is closed in
                // finally so it stays balanced even when dispatch throws.
                dispatcher.pendingTask = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }

            5 -> {
                val mutableState = (target as ToggleNode).checked
                // Flips the checked state; the cast throws if the state does not hold a Boolean.
                mutableState.value = !(mutableState.value as Boolean)
                Unit
            }

            6 -> {
                NodeUpdates.invalidateDraw(target as IndicatorNode)
                Unit
            }

            7 -> (target as KeyboardActionHandler).handle(125)

            8 -> {
                val controller = target as VisibilityController
                controller.visible.value as Boolean
                Unit
            }

            9 -> {
                val state = target as AnimatedValueHolder
                (state.animatable.currentValue() as Number).toFloat()
            }

            10 -> throw NullPointerException()

            11 -> {
                // Groups the entries by key; entries sharing a key are collected into one list.
                val keyInfos = (target as PendingGroups).keyInfos
                // For example, entries (key 1), (key 1) and (key 2, objectKey x) give key 1 mapped
                // to a two-element ObjectList and CompositeKey(2, x) mapped to its single entry; a
                // key seen only once keeps its entry unwrapped.
                val size = keyInfos.size
                val grouped = HashedMap(size)
                val count = keyInfos.size
                for (i in 0 until count) {
                    val info = keyInfos[i] as KeyEntry
                    var value: Any = info
                    val objectKey = info.objectKey
                    val key = info.key
                    val groupKey: Any = if (objectKey != null) {
                        CompositeKey(key, info.objectKey)
                    } else {
                        key
                    }
                    // A negative index means the key is absent, and its bitwise inverse is the
                    // slot to insert at; for example, -4 gives slot 3.
                    val index = grouped.findInsertIndex(groupKey)
                    val isNew = index < 0
                    val existing = if (isNew) null else grouped.values[index]
                    if (existing != null) {
                        // The second match turns the single entry into a two-slot ObjectList, and
                        // later matches append to that list.
                        if (existing is ObjectList) {
                            existing.add(value)
                            value = existing
                        } else {
                            val list = ObjectList(2)
                            list.add(existing)
                            list.add(value)
                            value = list
                        }
                    }
                    if (isNew) {
                        val slot = index.inv()
                        grouped.keys[slot] = groupKey
                        grouped.values[slot] = value
                    } else {
                        grouped.values[index] = value
                    }
                }
                MultiMap(grouped)
            }

            12 -> {
                val runner = target as CompositionRunner
                val awaiter: CancellableContinuation<Unit>?
                synchronized(runner.stateLock) {
                    // The awaiter is taken under the state lock before the shutdown check, so
                    // during shutdown it is never resumed, and the thrown exception carries
                    // closeCause.
                    awaiter = runner.takeFrameAwaiter()
                    if ((runner.stateFlow.value as RunnerState).compareTo(RunnerState.ShuttingDown) <= 0) {
                        val cause = runner.closeCause
                        val exception = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        exception.initCause(cause)
                        throw exception
                    }
                }
                if (awaiter != null) {
                    // The awaiter is resumed outside the lock.
                    awaiter.resume(Unit)
                }
                Unit
            }

            13 -> {
                val holder = target as InputViewHolder
                val context = (holder.view as View).context
                context.getSystemService("input_method") as InputMethodManager
            }

            14 -> {
                val inputTarget = target as InputTarget
                BaseInputConnection(inputTarget.view, false)
            }

            15 -> {
                val node = target as AnchorNode
                val position = (node.anchorPosition.value as PackedOffset).packedValue
                // The anchor position is mapped only when it is neither the excluded constant nor
                // infinite; otherwise the result is null.
                if (position != 9205357640488583168L && !PackedOffset.isInfinite(position)) {
                    node.positionMapper.map(position)
                } else null
            }

            16 -> {
                val holder = target as SaveableHolder
                val saver = holder.saver
                // A holder with no value fails with IllegalArgumentException instead of saving.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
            }

            17 -> {
                do {
                    val observer = target as StateChangeObserver
                    synchronized(observer.lock) {
                        // The flag is read and set under the observer lock, so a nested or
                        // concurrent call skips delivery while another delivery is running.
                        // finally clears the flag even when a callback throws, and the outer loop
                        // repeats while drainChanges reports more changes.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val content = scopeMaps.content
                                val count = scopeMaps.size
                                for (i in 0 until count) {
                                    val scopeMap = content[i] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    // Fewer than two metadata words means no group is scanned.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            // Each metadata word holds eight one-byte slots; a byte below 0x80 marks a filled slot.
                                            var slots = metadata[group]
                                            // This whole-word test decides whether the group's
                                            // bytes are examined at all.
                                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                                // Earlier groups scan all 8 slots; when group equals
                                                // lastGroup, (0).inv() ushr 31 is 1, so only 7 slots
                                                // are scanned and the loop then stops. For example,
                                                // group 2 slot 3 maps to element 19.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (index in 0 until slotCount) {
                                                    if ((slots and 0xFFL) < 128L) {
                                                        val elementIndex = (group shl 3) + index
                                                        onChanged(elements[elementIndex])
                                                    }
                                                    slots = slots shr 8
                                                }
                                                if (slotCount != 8) break
                                            }
                                            if (group == lastGroup) break
                                            group++
                                        }
                                    }
                                    // Each scope map's invalidated set is cleared after its
                                    // callbacks have run.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (StateChangeObserver.drainChanges(target as StateChangeObserver))
                Unit
            }

            18 -> {
                val popup = target as PopupLayout
                // Returns true only when the parent coordinates exist and are attached and the
                // content size is known.
                val coordinates = PopupLayout.parentCoordinates(popup)
                (if (coordinates != null && coordinates.isAttached()) coordinates else null) != null &&
                    popup.popupContentSize != null
            }

            // Creates a slot array as long as the key array, with every entry null.
            19 -> arrayOfNulls<Slot>((target as Array<SlotKey>).size)

            20 -> {
                (target as FocusNode).requestFocus()
                Unit
            }

            21 -> target as List<*>

            22 -> {
                val pageState = target as PageState
                val index = pageState.index
                val counter = pageState.counter
                // Advances the counter only when it still equals this page's index. With index 3
                // and counter 3 the counter becomes 4, and a later call leaves 4 alone, so
                // repeated calls advance it once.
                if (index == counter.intValue) {
                    counter.intValue = counter.intValue + 1
                }
                Unit
            }

            23 -> MotionScale.from((target as CoroutineScope).coroutineContext)

            24 -> {
                val lock = FileRegistry.lock
                val file = target as File
                synchronized(lock) {
                    // Removes the file's absolute path from the shared registry while holding its
                    // lock.
                    FileRegistry.openPaths.remove(file.absolutePath)
                }
                Unit
            }

            25 -> {
                val handler = target as ClickHandler
                handler.onClick.invoke()
                // Runs the click callback, then returns true.
                true
            }

            26 -> {
                val handler = target as PressHandler
                FocusNode.resolve(handler.focusTarget)
            }

            27 -> {
                val node = target as InsetsNode
                val insets = NodeUpdates.currentValueOf(node, InsetsLocals.localInsets) as Insets?
                node.localInsets = insets
                // resolvedInsets gets a separate MutableInsets built from the four sides, so it
                // can change without touching localInsets; a missing local value sets both to
                // null.
                node.resolvedInsets = if (insets != null) {
                    MutableInsets(insets.left, insets.top, insets.right, insets.bottom)
                } else null
                Unit
            }

            28 -> (target as ValueNode).value

            else -> (target as ComputedNode).compute()
        }
    }
}
