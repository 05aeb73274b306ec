/*
 * Packs many unrelated one-argument callbacks into one class. Each instance keeps an integer kind
 * and two captured values, and invoke switches on kind to cast those values and the argument to
 * the types that branch expects. Some branches map an index to a list element, and some route
 * drag, pointer or key input. Several register a listener or callbacks and return an m.K_2 built
 * from the same values. A kind paired with an owner or arg of another type fails with
 * ClassCastException at the first cast.
 */
package app.weather.ui

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Lambda

// Single-argument callback whose behaviour is selected by [kind]; [owner] and [arg] are the captured values.
internal class CallbackDispatcher : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Selects the branch of invoke. It is set once by a constructor and never changed, so one
     * instance always behaves the same way.
     */
    @JvmField val kind: Int
    @JvmField val owner: Any?
    @JvmField val arg: Any?

    constructor(owner: Any?, kind: Int, arg: Any?) : super(1) {
        this.kind = kind
        this.owner = owner
        this.arg = arg
    }

    /**
     * Fixes kind at 27 and stores the list as arg and the source as owner, which is how the
     * kind-27 branch of invoke casts them back.
     */
    constructor(list: List<*>, source: G.q3_2) : super(1) {
        kind = 27
        arg = list
        owner = source
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0, 1 and 5 to 8 share one path. The argument is an index into the list held in
            // arg, and the element at that index goes to the ScrollStateFactory in owner. An index
            // outside the list throws IndexOutOfBoundsException.
            0, 1, 5, 6, 7, 8 -> {
                val index = (p1 as Number).toInt()
                return (this.owner as ScrollStateFactory)
                    .invoke((if (this.kind == 1) (this.arg as ArrayList<*>) else (this.arg as List<*>))[index])
            }
            // Kinds 2 and 3 differ only in the second argument: kind 2 passes field e of the
            // owner, kind 3 passes the owner itself. Both call scope.a() first and then pass the
            // same remaining arguments.
            2 -> {
                val scope = p1 as v0.J_2
                scope.a()
                f0.d_2.H(scope, (this.owner as d0.B_2).e, this.arg as d0.n_2, 0.0f, null, 60)
                return Unit
            }
            3 -> {
                val scope = p1 as v0.J_2
                scope.a()
                f0.d_2.H(scope, this.owner as d0.h_2, this.arg as d0.n_2, 0.0f, null, 60)
                return Unit
            }
            4 -> {
                (this.owner as q.k_2).c(this.arg as q.i_2)
                return Unit
            }
            9 -> {
                // Kind 9 reads the offset before running the owner function, then wraps that
                // offset in a new o.i_2 and stores it as the holder's value.
                val offset = (p1 as c0.b_2).a
                (this.owner as () -> Any?).invoke()
                val holder = this.arg as o.k_2
                holder.a.value = o.i_2(offset)
                return Unit
            }
            10 -> {
                ((this.owner as k3.c_2).d as M.e_2).j(this.arg as p.g_2)
                return Unit
            }
            // Kind 11 multiplies the drag offset by -1 when state.G is true. It then reads one
            // 32-bit half of the packed Long back as a float: the low half for Vertical, the high
            // half for any other orientation.
            11 -> {
                val drag = p1 as p.r_2
                val target = this.owner as G.w3_2
                val state = this.arg as p.Q_2
                val offset = drag.a
                val scaled = c0.b_2.h(if (state.G) -1.0f else 1.0f, offset)
                val orientation = state.C
                val delta = Float.fromBits(
                    (if (orientation == p.n0_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                // target.a picks the receiver. With 0, delta goes straight to the G.x3_2; any
                // other value first converts it through the slider's e and then passes it on with
                // slider.m.
                when (target.a) {
                    0 -> (target.b as G.x3_2).a(delta)
                    else -> {
                        val slider = target.b as H.u_2
                        H.s_2.a(slider.m, slider.e(delta))
                    }
                }
                return Unit
            }
            // Kind 12 forwards the drag to the dispatcher with first argument 1. The last argument
            // to c0.b_2.a is 1 for Horizontal and 2 for any other orientation.
            12 -> {
                val drag = p1 as p.r_2
                val dispatcher = this.owner as p.O0_2
                val state = this.arg as p.S0_2
                val offset = drag.a
                dispatcher.a(
                    1,
                    if (state.d == p.n0_2.Horizontal) c0.b_2.a(offset, 0.0f, 1) else c0.b_2.a(offset, 0.0f, 2)
                )
                return Unit
            }
            13 -> {
                (p1 as Number).toLong()
                // The stored amount is read and set to 0 before the callback runs. Any amount
                // added during the callback is therefore kept for the next call instead of being
                // erased.
                val pending = this.owner as p.u1
                val delta = pending.e
                pending.e = 0.0f
                (this.arg as (Any?) -> Any?).invoke(delta)
                return Unit
            }
            14 -> {
                val motionEvent = (p1 as MotionEvent)
                val filter = this.arg as p0.x_2
                // Only events whose masked action is 0 update the owner's state, to Dispatching or
                // NotDispatching from the filter's answer. Every other event still goes to the
                // filter, but its answer is dropped.
                if (motionEvent.actionMasked == 0) {
                    (this.owner as a2.s_2).e =
                        if ((filter.h() as V0.e_2).invoke(motionEvent) as Boolean) p0.w_2.Dispatching
                        else p0.w_2.NotDispatching
                } else {
                    (filter.h() as V0.e_2).invoke(motionEvent)
                }
                return Unit
            }
            15 -> {
                val index = (p1 as Number).toInt()
                return (this.owner as q3.d_2).invoke((this.arg as List<*>)[index])
            }
            16 -> {
                val insets = this.owner as s.m0_2
                val view = this.arg as View
                val listener = insets.u
                // The counter t makes the view setup happen once: the listener is attached only
                // while t is 0. With t at 2, a third call just raises it to 3. A detached view
                // skips requestApplyInsets, but the attach-state listener is added either way.
                if (insets.t == 0) {
                    h1.j_2.b(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    h1.o_2.b(view, listener)
                }
                insets.t++
                return m.K_2(insets, 4, view)
            }
            // Kind 17 builds a new v.K_2 from the incoming map and the captured values. Kind 18
            // calls i on the holder's entries with the captured key and returns an m.K_2 holding
            // the holder, code 5 and that key.
            17 -> {
                val map = p1 as Map<*, *>
                return v.K_2(this.owner as T.j_2, map, this.arg as T.g_2)
            }
            18 -> {
                val holder = this.owner as v.K_2
                val entries = holder.c
                val key = this.arg
                entries.i(key)
                return m.K_2(holder, 5, key)
            }
            // Kinds 19 and 20 register on the application context rather than the given one. They
            // return an m.K_2 holding the original context and the callbacks, with code 6 or 7.
            19 -> {
                val context = this.owner as Context
                val applicationContext = context.applicationContext
                val callbacks = this.arg as w0.S_2
                applicationContext.registerComponentCallbacks(callbacks)
                return m.K_2(context, 6, callbacks)
            }
            20 -> {
                val context = this.owner as Context
                val applicationContext = context.applicationContext
                val callbacks = this.arg as w0.T_2
                applicationContext.registerComponentCallbacks(callbacks)
                return m.K_2(context, 7, callbacks)
            }
            // Kind 21 ignores its argument and builds a new w0.x0 from the owner and a p.i0_2 made
            // with code 8 and arg.
            21 -> {
                return w0.x0(this.owner as B.C_2, p.i0_2(8, this.arg as w0.W_2))
            }
            22 -> {
                val session = this.owner as w0.x0
                // Setting the flag and draining the listeners happen inside one lock on session.c.
                // Another block holding that lock therefore never sees the flag set while
                // listeners are still pending.
                synchronized(session.c) {
                    session.e = true
                    val listeners = session.d
                    val references = listeners.d
                    val size = listeners.f
                    for (index in 0 until size) {
                        // Entries whose get() returns null are skipped. Each remaining listener
                        // with a non-null pending value receives it once, and then the pending
                        // value is cleared.
                        val listener = (references[index] as v0.A0_2).get() as L0.m_2?
                        if (listener != null) {
                            val pending = listener.b
                            if (pending != null) {
                                listener.a(pending)
                                listener.b = null
                            }
                        }
                    }
                    // d.g() runs only after every entry up to size has been visited.
                    session.d.g()
                }
                // The service cleanup runs after the lock is released.
                val service = (this.arg as w0.W_2).e
                service.b.set(null)
                service.a.f()
                return Unit
            }
            23 -> {
                val holder = this.owner as w0.a0_2
                val frameCallback = this.arg as w0.b0_2
                // Kind 23 removes the frame callback from the holder's collection while holding
                // the lock on h. Kind 24 removes the same type of callback from the owner's
                // Choreographer instead.
                synchronized(holder.h) {
                    holder.j.remove(frameCallback)
                }
                return Unit
            }
            24 -> {
                ((this.owner as K.l0_2).e as Choreographer).removeFrameCallback(this.arg as w0.b0_2)
                return Unit
            }
            25 -> {
                val node = p1 as w0.n_2
                val content = this.arg as (Any?, Any?) -> Any?
                val wrapper = this.owner as w0.q1_2
                // Once wrapper.f is true, this branch does nothing. Otherwise the new content is
                // always stored. The first call only records the lifecycle and registers the
                // wrapper with it. Later calls pass a body built from wrapper and content to the
                // wrapper's composition, but only while the lifecycle state is at least CREATED.
                if (!wrapper.f) {
                    val lifecycle = node.a.d()
                    wrapper.h = content
                    if (wrapper.g == null) {
                        wrapper.g = lifecycle
                        lifecycle.a(wrapper)
                    } else if (lifecycle.d.compareTo(androidx.lifecycle.p_2.CREATED) >= 0) {
                        val composition = wrapper.e
                        val body = w0.p1_2(wrapper, content, 1)
                        composition.j(S.d_2(-2000640158, body, true))
                    }
                }
                return Unit
            }
            26 -> {
                val keyEvent = (p1 as n0.b_2).a
                // Returns true only when the owner is in Selection mode, the key code is 4 and
                // n0.c_2.B reports 1; in that case it also calls e(null) on arg. Every other key
                // event returns false.
                if ((this.owner as z.Y_2).a() == z.M_2.Selection) {
                    if (keyEvent.keyCode == 4) {
                        if (n0.c_2.B(keyEvent) == 1) {
                            (this.arg as D.h0_2).e(null)
                            return true
                        }
                    }
                }
                return false
            }
            27 -> {
                val builder = p1 as t0.T_2
                // A null result from z.U_2.n adds nothing. A pair whose size provider is null is
                // recorded with 0L instead of a size.
                val pairs = z.U_2.n(this.arg as List<*>, (this.owner as G.q3_2).b as () -> Any?)
                if (pairs != null) {
                    val size = pairs.size
                    for (index in 0 until size) {
                        val pair = pairs[index] as Pair<*, *>
                        val target = pair.first as t0.U_2
                        val sizeProvider = pair.second as (() -> Any?)?
                        t0.T_2.e(
                            builder,
                            target,
                            if (sizeProvider != null) (sizeProvider.invoke() as S0.j_2).a else 0L
                        )
                    }
                }
                return Unit
            }
            28 -> {
                val keyEvent = (p1 as n0.b_2).a
                val focus = this.owner as b0.j_2
                val inputDevice = keyEvent.device
                // All five device and event checks must pass before any key is handled. A missing
                // input device returns false.
                if (inputDevice != null && inputDevice.supportsSource(513) && !inputDevice.isVirtual &&
                    n0.c_2.B(keyEvent) == 2 && keyEvent.source != 257
                ) {
                    // Key codes 19 to 22 map to the values 5, 6, 3 and 4 passed to the focus
                    // owner, and its result is returned. Code 23 calls b() on the keyboard when
                    // one is present, and returns true even when it is null.
                    if (z.U_2.m(19, keyEvent)) {
                        return (focus as b0.l_2).e(5)
                    } else if (z.U_2.m(20, keyEvent)) {
                        return (focus as b0.l_2).e(6)
                    } else if (z.U_2.m(21, keyEvent)) {
                        return (focus as b0.l_2).e(3)
                    } else if (z.U_2.m(22, keyEvent)) {
                        return (focus as b0.l_2).e(4)
                    } else if (z.U_2.m(23, keyEvent)) {
                        val keyboard = (this.arg as z.Y_2).c
                        if (keyboard != null) {
                            (keyboard as w0.o0_2).b()
                        }
                        return true
                    }
                }
                return false
            }
            else -> {
                // Every kind outside 0 to 28 lands here and returns an m.K_2 built from owner,
                // code 8 and arg.
                return m.K_2(this.owner as K.Z_2, 8, this.arg as q.k_2)
            }
        }
    }
}
