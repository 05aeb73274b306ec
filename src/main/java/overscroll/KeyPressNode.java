/*
 * On key up, the node either fires the inherited click callback y or suppresses it, depending on
 * the job stored for that key in pendingJobs, and it then drops that key's entry. D0 and Q0 both
 * run clearPending, which calls d(null) on every stored job and empties both maps. N0 builds two
 * handlers bound to this node and awaits R3.y_2.h with them.
 */
package overscroll;

import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.scroll.n1;
import app.scroll.s1_2;

public final class KeyPressNode extends n.j_2 implements v0.l_2
{
    public final j.A_2 pendingJobs;
    public final j.A_2 keyHandlers;

    public KeyPressNode(final G3.a_2 callback, final q.k_2 source) {
        super(source, null, true, null, null, callback);
        // Read only for its side effect of initializing j.p_2.
        final int initMarker = j.p_2.a;
        this.pendingJobs = new j.A_2(6);
        this.keyHandlers = new j.A_2(6);
    }

    @Override
    public final void M0(final D0.j_2 receiver) {
    }

    @Override
    public final Object N0(final p0.v_2 lazyListState, final Continuation continuation) {
        final n.v_2 pressHandler = new n.v_2(this, null, 1);
        final B.D_2 tapHandler = new B.D_2(27, this);
        final app.scroll.L_2 pressDefault = s1_2.a;
        Object result = R3.y_2.h(new n1(lazyListState, pressHandler, null, null, tapHandler, null), continuation);
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Under the suspend-function convention, COROUTINE_SUSPENDED must be returned unchanged so
        // the caller suspends too; any other result becomes Unit.
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean R0(final KeyEvent keyEvent) {
        final long key = n0.c_2.y(keyEvent);
        final n.z_2 keyState = (n.z_2)this.keyHandlers.d(key);
        return false;
    }

    @Override
    public final void S0(final KeyEvent keyEvent) {
        final long key = n0.c_2.y(keyEvent);
        final j.A_2 pendingJobs = this.pendingJobs;
        boolean skipClick = false;
        // A key with no stored job fires the click. With a stored job, its b() decides: true calls
        // d(null) on it and still fires the click, while false suppresses the click.
        if (pendingJobs.d(key) != null) {
            final R3.a0_2 job = (R3.a0_2)pendingJobs.d(key);
            if (job != null) {
                if (job.b()) {
                    job.d(null);
                }
                else {
                    skipClick = true;
                }
            }
            pendingJobs.f(key);
        }
        if (!skipClick) {
            this.y.invoke();
        }
    }

    // Both maps are scanned eight slots per metadata word; a control byte below 0x80 marks a filled slot.
    public final void clearPending() {
        final j.A_2 pendingJobs = this.pendingJobs;
        final Object[] values = pendingJobs.c;
        final long[] metadata = pendingJobs.a;
        // Index of the last metadata word visited; the array's final word is never read. With
        // three words, lastGroup is 1.
        final int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int i = 0;
            while (true) {
                long group = metadata[i];
                // A word is skipped only when every byte has its top bit set and its lowest bit
                // clear; otherwise its slots are scanned.
                if ((~group << 7 & group & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Evaluates to 8 for every word before lastGroup and to 7 for lastGroup
                    // itself, because ~0 >>> 31 is 1; the loop then ends after that word.
                    final int slotCount = 8 - (~(i - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // The slot's value sits at word * 8 + slot, so word 1, slot 2 reads
                        // values[10]. group is shifted down 8 bits per slot, so its low byte
                        // always belongs to the current slot.
                        if ((group & 0xFFL) < 128L) {
                            ((R3.a0_2)values[(i << 3) + slot]).d(null);
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                // This check is still needed when the last word was skipped above, because the
                // inner break never ran for it.
                if (i == lastGroup) {
                    break;
                }
                ++i;
            }
        }
        pendingJobs.a();
        final j.A_2 keyHandlers = this.keyHandlers;
        final Object[] handlerValues = keyHandlers.c;
        final long[] handlerMetadata = keyHandlers.a;
        final int lastHandlerGroup = handlerMetadata.length - 2;
        if (lastHandlerGroup >= 0) {
            int j = 0;
            while (true) {
                long group = handlerMetadata[j];
                if ((~group << 7 & group & 0x8080808080808080L) != 0x8080808080808080L) {
                    final int slotCount = 8 - (~(j - lastHandlerGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((group & 0xFFL) < 128L) {
                            ((n.z_2)handlerValues[(j << 3) + slot]).getClass();
                            throw null;
                        }
                        group >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (j == lastHandlerGroup) {
                    break;
                }
                ++j;
            }
        }
        keyHandlers.a();
    }

    @Override
    public final void D0() {
        this.clearPending();
    }

    @Override
    public final void Q0() {
        this.clearPending();
    }
}
