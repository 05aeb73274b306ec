/*
 * Holds two untyped slots, primary and secondary. Each constructor fixes what they contain, and
 * each method casts them to the types it expects, so an instance supports only the methods that
 * match how it was built. The variants are: messenger IPC over a binder, a saved-state registry
 * with performRestore and performSave, a lazily fetched input method manager, a token store behind
 * a lock, paired node sets for schedule and hasPending, a counter and flag for tryBlock and
 * unblock, and an installation record kept as JSON through dataFile, persist and read. Calling a
 * method on the wrong variant fails at its cast or null check.
 */
package app.runtime

import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import apps.AppInstance
import bundles.BundleReader
import bundling.BundleFactory
import calls.ExecutorRemoteCall
import calls.RemoteCall
import calls.ResponseAdapter
import clocks.WallClock
import collection.IndexedMap
import enums.EnumSupport
import inject.ValueProvider
import installations.InstallationEntry
import messaging.CompatMessenger
import node.NodeSet
import node.TreeNode
import org.json.JSONException
import org.json.JSONObject
import platform.ListenerTable
import platform.StateRegistry
import platform.WorkId
import providers.InstanceFactory
import saving.StateProvider
import state.RegistryImpl
import tasks.CompletionListener
import tasks.PendingTask
import tasks.TaskSource
import timing.UptimeClock
import tokens.RunToken
import transport.EventRuntime
import transport.EventUploader
import transport.SchedulerDefaults
import vector.ObjectVector
import work.TokenStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Type
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AppStateHelper : InstanceFactory, ResponseAdapter, CompletionListener {
    /**
     * What this holds depends on the constructor: a messenger, registry, view, token store, node
     * set, clock, counter, provider or the cached data File.
     */
    @JvmField var primary: Any? = null
    /**
     * Also depends on the constructor; several methods use it as a lock object or as the
     * AppInstance that supplies the files directory.
     */
    @JvmField var secondary: Any? = null

    /**
     * Generic form for the variants with no dedicated constructor, such as the AtomicInteger and
     * AtomicBoolean pair used by tryBlock.
     */
    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        // Exactly one slot ends up holding a messenger: the platform Messenger for the standard
        // descriptor, or the compat wrapper for the other one. Any other descriptor is logged and
        // rejected with RemoteException.
        val descriptor = binder.interfaceDescriptor
        if (descriptor == "android.os.IMessenger") {
            this.primary = Messenger(binder)
            this.secondary = null
        } else if (descriptor == "com.google.android.gms.iid.IMessengerCompat") {
            this.secondary = CompatMessenger(binder)
            this.primary = null
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".plus(descriptor))
            throw RemoteException()
        }
    }

    constructor(registry: RegistryImpl) {
        this.primary = registry
        // secondary wraps the same impl, so both slots share one registry state.
        this.secondary = StateRegistry().apply { impl = registry }
    }

    constructor(view: View) {
        this.primary = view
        // The input method service is looked up from the view's context only on the first
        // inputMethodManager call; mode NONE adds no locking, so that first call must come from
        // one thread.
        this.secondary = lazy(LazyThreadSafetyMode.NONE, DispatchLambda(0, this))
    }

    constructor(tokens: TokenStore) {
        this.primary = tokens
        // A fresh object whose only role is to be the monitor that contains, remove, removeAll and
        // tokenFor synchronize on.
        this.secondary = Any()
    }

    constructor(kind: Int) {
        // Kind 10 builds the two node sets read by schedule and hasPending; 12 builds a 16-slot
        // reference vector with its queue; any other value gives a clock and a 16-entry map.
        when (kind) {
            10 -> {
                this.primary = NodeSet()
                this.secondary = NodeSet()
            }

            12 -> {
                this.primary = ObjectVector(arrayOfNulls<Reference<*>>(16))
                this.secondary = ReferenceQueue<Any>()
            }

            else -> {
                this.primary = UptimeClock()
                this.secondary = IndexedMap(16)
            }
        }
    }

    constructor()

    override fun adapt(call: RemoteCall): Any {
        // A null executor leaves the call as it is; otherwise the call is wrapped together with
        // that executor.
        val executor = this.secondary as Executor?
        return if (executor == null) call else ExecutorRemoteCall(executor, call)
    }

    override fun responseType(): Type {
        val type = this.primary as Type
        return type
    }

    override fun onComplete(task: PendingTask) {
        // Removes the listener entry keyed by the TaskSource in primary once the task completes.
        val listeners = (this.secondary as ListenerTable).listeners
        (listeners as MutableMap<Any?, Any?>).remove(this.primary as TaskSource)
    }

    fun schedule(node: TreeNode, target: Boolean) {
        // Every scheduled node goes into secondary, and only target nodes also go into primary.
        // For example, schedule(n, true) puts n in both sets, while schedule(m, false) adds m to
        // secondary only, unless m is already in primary.
        if (target) {
            (this.primary as NodeSet).add(node)
            (this.secondary as NodeSet).add(node)
        } else {
            if (!(this.primary as NodeSet).members.contains(node)) {
                (this.secondary as NodeSet).add(node)
            }
        }
    }

    fun tryBlock(): Boolean {
        synchronized(this) {
            // Refuses while the flag is set; otherwise it counts one more hold, which unblock must
            // release. This check and unblock's decrement share this instance's monitor.
            if ((this.secondary as AtomicBoolean).get()) return false
            (this.primary as AtomicInteger).incrementAndGet()
            return true
        }
    }

    fun contains(id: WorkId): Boolean {
        // The lock object from the TokenStore constructor, shared with remove, removeAll and
        // tokenFor.
        val lock = this.secondary!!
        synchronized(lock) {
            return (this.primary as TokenStore).tokens.containsKey(id)
        }
    }

    fun dataFile(): File {
        // Builds the path once and caches it in primary; the second null check inside the lock
        // stops two callers from both building it. For example, persistence key k gives
        // filesDir/PersistedInstallation.k.json.
        if ((this.primary as File?) == null) {
            synchronized(this) {
                if ((this.primary as File?) == null) {
                    val app = this.secondary as AppInstance
                    app.checkAlive()
                    val filesDir = app.context.filesDir
                    val name = "PersistedInstallation." + (this.secondary as AppInstance).persistenceKey() + ".json"
                    this.primary = File(filesDir, name)
                }
            }
        }
        return this.primary as File
    }

    override fun get(): Any {
        val wallClock = WallClock()
        val uptimeClock = UptimeClock()
        // Each call builds a new runtime with fresh clocks and the default scheduler. The uploader
        // is taken from the provider in primary, and the provider in secondary is passed on
        // without being evaluated.
        val uploader = (this.primary as ValueProvider).get()
        val self = this.secondary as ValueProvider
        return EventRuntime(wallClock, uptimeClock, SchedulerDefaults.DEFAULT, uploader as EventUploader, self)
    }

    fun inputMethodManager(): InputMethodManager {
        val result = (this.secondary as Lazy<*>).value as InputMethodManager
        return result
    }

    fun persist(entry: InstallationEntry) {
        try {
            // Status is stored as an ordinal, which read maps back through EnumSupport; every
            // other field is written under the same key that read looks up.
            val json = JSONObject()
            json.put("Fid", entry.fid)
            json.put("Status", EnumSupport.ordinal(entry.status))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)

            val app = this.secondary as AppInstance
            app.checkAlive()
            // The JSON goes to a temporary file in the same directory and is then renamed over the
            // data file, so read sees the old contents until the write is done. JSON and I/O
            // exceptions, including a failed rename, are caught here and not passed to the caller.
            val tempFile = File.createTempFile("PersistedInstallation", "tmp", app.context.filesDir)
            val fos = FileOutputStream(tempFile)
            val bytes = json.toString().toByteArray(charset("UTF-8"))
            fos.write(bytes)
            fos.close()

            if (!tempFile.renameTo(dataFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    fun hasPending(): Boolean {
        // Returns true while either set holds a node, and false only when both are empty.
        val secondaryIsEmpty = (this.secondary as NodeSet).members.isEmpty()
        if (secondaryIsEmpty) {
            val primaryIsEmpty = (this.primary as NodeSet).members.isEmpty()
            if (primaryIsEmpty) return false
        }
        return true
    }

    fun performRestore(savedState: Bundle?) {
        val registry = this.primary as RegistryImpl
        val owner = registry.owner
        // The registry is attached first, so the checks below always run against an attached
        // registry.
        if (!registry.attached) {
            registry.performAttach()
        }
        val lifecycle = (owner as androidx.lifecycle.w_2).d()
        // Restoring is allowed only before the owner reaches STARTED, and only once per registry;
        // breaking either rule throws IllegalStateException.
        if (lifecycle.d.compareTo(androidx.lifecycle.p_2.STARTED) >= 0) {
            val message = "performRestore cannot be called when owner is ".plus(lifecycle.d)
            throw IllegalStateException(message)
        }
        if (registry.restored) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        // A missing bundle or key leaves restoredState null; restored is set in both cases.
        if (savedState == null || !savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
            registry.restoredState = null
        } else {
            registry.restoredState = BundleReader.readBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState)
        }
        registry.restored = true
    }

    fun performSave(outState: Bundle) {
        val registry = this.primary as RegistryImpl
        // Starts from any restored state still held, so entries that no provider saves again are
        // carried forward; each provider then overwrites its own key.
        val bundle = BundleFactory.bundleOf(*emptyArray<Pair<String, Any?>>())

        val restoredState = registry.restoredState
        if (restoredState != null) {
            bundle.putAll(restoredState)
        }

        synchronized(registry.lock) {
            for ((key, value) in registry.providers as Map<*, *>) {
                val name = key as String
                val state = (value as StateProvider).saveState()
                bundle.putBundle(name, state)
            }
        }

        // Nothing is written when there is neither restored nor provided state, and performRestore
        // later reads that as a null restoredState.
        if (!bundle.isEmpty) {
            outState.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        }
    }

    fun read(): InstallationEntry {
        val byteStream = ByteArrayOutputStream()
        val buffer = ByteArray(16384)

        val json: JSONObject = try {
            // Reads the file in 16384-byte chunks until read returns a negative count, then parses
            // all of it. A missing or unreadable file, or invalid JSON, gives an empty object, so
            // every field below takes its default.
            FileInputStream(dataFile()).use { input ->
                while (true) {
                    val bytesRead = input.read(buffer, 0, 16384)
                    if (bytesRead < 0) {
                        break
                    }
                    byteStream.write(buffer, 0, bytesRead)
                }
                JSONObject(byteStream.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }

        // Missing strings default to null, missing numbers to 0, and a missing Status to ordinal
        // 0.
        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        val status = EnumSupport.values(5)[statusIndex]

        // A resolved status equal to 0 is rejected with NullPointerException before any entry is
        // built.
        if (status == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        val missing = if (status == 0) " registrationStatus" else ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }

        return InstallationEntry(
            fid,
            status,
            authToken,
            refreshToken,
            expiresInSecs,
            tokenCreationEpochInSecs,
            fisError
        )
    }

    fun remove(id: WorkId): RunToken? {
        // Uses the same token-store monitor as contains, so removals and lookups never overlap.
        val lock = this.secondary!!
        synchronized(lock) {
            return (this.primary as TokenStore).remove(id)
        }
    }

    fun removeAll(workSpecId: String): List<*> {
        val lock = this.secondary!!
        synchronized(lock) {
            return (this.primary as TokenStore).removeAll(workSpecId)
        }
    }

    fun tokenFor(id: WorkId): RunToken? {
        val lock = this.secondary!!
        synchronized(lock) {
            return (this.primary as TokenStore).tokenFor(id)
        }
    }

    fun unblock() {
        synchronized(this) {
            // Releases one tryBlock. For example, two tryBlock calls raise the count to 2 and two
            // unblock calls bring it back to 0; a third unblock leaves it at -1 and throws.
            val value = (this.primary as AtomicInteger).decrementAndGet()
            if (value < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }
}
