/*
 * Defines the account, admin, saved-places, notification-history, relay-settings and per-place
 * notification screens as Compose functions, along with the plain helpers they share. Each screen
 * keeps its state in remembered MutableState holders. It passes those holders into helper lambdas
 * and coroutines, which set a busy flag, clear and then fill error text, and write results back so
 * that recomposition shows the outcome. Requests go through an AccountApi from AccountApiFactory
 * and carry a Bearer header built from the token in TokenStore; the suspend header helpers read
 * that token on Dispatchers.IO. AccountScreen is the hub: once a profile is loaded, setting a flag
 * swaps it for the relay, admin or location screen, and the back handler clears the flags to
 * return.
 */
@file:JvmName("WeatherScreens")

package app.sync

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.weather.ui.LaunchEffectAction
import app.weather.ui.ScheduleToggleLambda
import app.weather.ui.ScreenContent2
import app.weather.ui.SettingsScreenContent
import app.weather.ui.SystemStatusListContent
import app.weather.ui.editPlaceDialog
import com.ixnenor.shared.AccountApi
import com.ixnenor.shared.AccountApiFactory
import com.ixnenor.shared.AccountProfile
import com.ixnenor.shared.AccountSession
import com.ixnenor.shared.CloudLocation
import com.ixnenor.shared.CloudLocationNotifications
import com.ixnenor.shared.LocationSyncState
import com.ixnenor.shared.NotificationHistoryEntry
import com.ixnenor.shared.RelayOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import u.erased
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Parses an ISO-8601 instant, moves it to the device's default zone and formats it as day, short
 * month name (tr-TR locale), year, a middle dot and 24-hour time. Any exception, including a text
 * Instant.parse rejects, returns the fixed fallback text instead of propagating.
 */
fun formatInstant(value: String): String {
    return try {
        // Instant.parse needs a zone designator, so a local date-time without one ends in the
        // catch branch rather than being guessed at.
        Instant.parse(value).atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("d MMM yyyy \u00b7 HH:mm", Locale.forLanguageTag("tr-TR")))
    } catch (e: Exception) {
        "Bilgi yok"
    }
}

/** Parses a server timestamp, ignoring the offset and fractional seconds. */
fun parseSentAt(value: String?): LocalDateTime? {
    // Null, empty and whitespace-only input return null before any parsing is attempted.
    if (value == null || value.isBlank()) return null
    return runCatching {
        // The input is normalised in three steps: 'T' becomes a space, everything from the first
        // '+' is dropped, then everything from the first '.' is dropped. For example,
        // "yyyy-MM-ddTHH:mm:ss.SSS+hh:mm" becomes "yyyy-MM-dd HH:mm:ss". Any result that does not
        // match the pattern exactly throws inside runCatching and yields null.
        LocalDateTime.parse(
            value.replace('T', ' ').substringBefore('+').substringBefore('.'),
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        )
    }.getOrNull()
}

/**
 * Shows the sign-in form while no profile is loaded; otherwise it shows the account card,
 * navigation rows, logout actions and the session list. Sub-screens replace this screen in place
 * through flags, so there is no navigation call.
 */
@Composable
fun AccountScreen(
    onBack: () -> Unit,
    onSessionChanged: () -> Unit,
    onSelect: () -> Unit
) {
    val context = LocalContext.current
    // TokenStore and the api are remembered, so every recomposition of this screen reuses one
    // instance.
    val tokenStore = remember { TokenStore(context) }
    val api = remember { AccountApiFactory.create() }
    val scope = rememberCoroutineScope()

    // The three flags are checked in order below (relay, then admin, then locations), so if more
    // than one were set, the first one checked wins.
    val showRelaySettings = remember { mutableStateOf(false) }
    val showLocations = remember { mutableStateOf(false) }
    val showAdmin = remember { mutableStateOf(false) }
    // Only the form inputs use rememberSaveable and survive configuration changes; the other
    // holders reset when the screen is recreated.
    val email = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    val status = remember { mutableStateOf("") }
    val displayName = rememberSaveable { mutableStateOf("") }
    // A null profile means signed out and selects the sign-in form; a non-null profile unlocks the
    // sub-screens.
    val profile = remember { mutableStateOf<AccountProfile?>(null) }
    val sessions = remember { mutableStateOf<List<AccountSession>>(emptyList()) }
    val loading = remember { mutableStateOf(false) }
    // Setting any one of these three holders opens the confirmation dialog below; dismissing it
    // clears all three.
    val sessionToRevoke = remember { mutableStateOf<AccountSession?>(null) }
    val revokeAll = remember { mutableStateOf(false) }
    val logoutHere = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so this runs once per entry into composition, not on recomposition. The
    // loading flag disables the action buttons while it runs.
    LaunchedEffect(Unit) {
        loading.value = true
        try {
            // When no token is stored, this returns without touching profile, so the sign-in form
            // stays visible.
            loadProfileAndSessions(api, tokenStore, profile, sessions)
        } catch (e: Exception) {
            error.value = e.message
        } finally {
            loading.value = false
        }
    }

    // Back is intercepted only while a sub-screen flag is set; otherwise the press goes to the
    // host. Clearing all three flags returns to the account view whichever sub-screen was open.
    BackHandler(enabled = showLocations.value || showRelaySettings.value || showAdmin.value) {
        showLocations.value = false
        showRelaySettings.value = false
        showAdmin.value = false
    }

    // Every sub-screen also needs a loaded profile. If profile turns null while a flag is still
    // set, the account view is drawn instead.
    if (showRelaySettings.value && profile.value != null) {
        RelaySettingsScreen(onBack = { showRelaySettings.value = false })
        // The early return skips the dialog and the list, so the sub-screen fills the whole
        // screen.
        return
    }
    // The admin screen also needs isAdmin; a non-admin's flag falls through to the next check.
    if (showAdmin.value && profile.value != null && profile.value!!.isAdmin) {
        AdminScreen(onBack = { showAdmin.value = false })
        return
    }
    if (showLocations.value && profile.value != null) {
        // accountId comes from the loaded profile, and LocationScreen keys its repository and sync
        // state on it.
        LocationScreen(
            accountId = profile.value!!.id,
            onBack = { showLocations.value = false },
            onSelect = onSelect,
            onDelete = null
        )
        return
    }

    // Read once per composition, so the dialog's texts and buttons all refer to the same session.
    val session = sessionToRevoke.value
    if (session != null || revokeAll.value || logoutHere.value) {
        AlertDialog(
            onDismissRequest = {
                sessionToRevoke.value = null
                revokeAll.value = false
                logoutHere.value = false
            },
            // Another device's session, or this device's: the logout dialog's own button and texts.
            confirmButton = if (!revokeAll.value) {
                // For a single session, or for logging out on this device (session null,
                // logoutHere set), ScreenContent2 builds the confirm button from the session and
                // the screen's state holders.
                ScreenContent2(onSessionChanged, loading, sessionToRevoke, logoutHere, profile, sessions, error, scope, api, session, tokenStore).erased()
            } else {
                {
                    // This is the revoke-all path. The button is disabled while loading is true,
                    // which launchAccountSave sets for the duration of the request.
                    TextButton(
                        enabled = !loading.value,
                        onClick = {
                            sessionToRevoke.value = null
                            launchAccountSave(scope, onSessionChanged, loading, tokenStore, revokeAll, error, status) {
                                // The server call comes first. If it throws, the stored token and
                                // the profile stay as they were and only the error text is set.
                                api.logoutAll(sessionAuthorizationHeader(tokenStore))
                                // The token is cleared on the IO dispatcher; local state is
                                // cleared afterwards, and the null profile switches the list to
                                // the sign-in form.
                                withContext(Dispatchers.IO, ClearTokenRetryLambda(tokenStore, null).erased<suspend CoroutineScope.() -> Unit>())
                                profile.value = null
                                sessions.value = emptyList()
                            }
                        }
                    ) { Text("Tamam") }
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        sessionToRevoke.value = null
                        revokeAll.value = false
                        logoutHere.value = false
                    }
                ) { Text("İptal") }
            },
            title = if (!revokeAll.value) LogoutConfirmDialog(session, 0).erased() else { { Text(if (session != null) "Oturumu kapat" else "Tüm oturumları kapat") } },
            text = if (!revokeAll.value) LogoutConfirmDialog(session, 1).erased() else { { Text(session?.toString() ?: "") } }
        )
    }

    // The list is always drawn; the dialog above, when open, shows over it.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item {
            TextButton(onClick = onBack) { Text("Geri") }
        }
        // Read once, so every item in this pass agrees on signed-in versus signed-out.
        val currentProfile = profile.value
        if (currentProfile == null) {
            item {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = email.value,
                        onValueChange = { email.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("E-posta") },
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = password.value,
                        onValueChange = { password.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Şifre") },
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation()
                    )
                    OutlinedTextField(
                        value = displayName.value,
                        onValueChange = { displayName.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Ad") },
                        singleLine = true
                    )
                    // The click lambda is remembered without keys, so it keeps the api, state
                    // holders and onSessionChanged from the first composition. Disabling the
                    // button while loading prevents a second sign-in request from starting.
                    Button(
                        enabled = !loading.value,
                        onClick = remember { SyncActionLambda(api, onSessionChanged, email, password, tokenStore, profile, sessions, scope, loading, error) },
                        content = AccountScreenLambdas(4).erased()
                    )
                }
            }
        } else {
            // Draws the account card from the profile's username.
            item { AccountCardContent(currentProfile.username, 0, null).invoke(null) }
            item {
                // Reloads the profile and sessions through AccountSyncLambda in this screen's
                // scope.
                TextButton(onClick = {
                    scope.launch(block = AccountSyncLambda(api, tokenStore, profile, sessions, scope, onSessionChanged, loading, error, null).erased())
                }, content = AccountScreenLambdas(9).erased())
            }
            item {
                // These rows only set a flag; on the next composition the early returns above draw
                // the chosen sub-screen.
                InfoRow("Konumlar", "", "", onClick = { showLocations.value = true })
            }
            item {
                InfoRow("Bildirim kanalı", "", "", onClick = { showRelaySettings.value = true })
            }
            // Matches the isAdmin check above, so a non-admin never sees a row that would do
            // nothing.
            if (currentProfile.isAdmin) {
                item {
                    InfoRow("Yönetim", "", "", onClick = { showAdmin.value = true })
                }
            }
            item {
                // Opens the dialog with no session selected and logoutHere set, which is the
                // this-device path.
                TextButton(onClick = { logoutHere.value = true }, content = AccountScreenLambdas(0).erased())
            }
            item {
                // Opens the dialog on the revoke-all path, which uses the inline confirm button
                // and texts.
                TextButton(onClick = { revokeAll.value = true }) { Text("Tüm oturumları kapat") }
            }
            // Each item reads the current sessions list by index. ScheduleToggleLambda receives
            // sessionToRevoke, through which a row can open the dialog for that session.
            items(sessions.value.size) { index ->
                with(SessionListItemContent(sessions.value, !loading.value, ScheduleToggleLambda(sessionToRevoke, null, 0))) { invoke(index) }
            }
        }
        // Error and status are separate items at the end of the list, so both can show at once.
        error.value?.let { message ->
            item { Text(message) }
        }
        if (status.value.isNotEmpty()) {
            item { Text(status.value) }
        }
    }
}

/**
 * Launches block in scope with savingState set for its whole run. onSaved is called only after
 * block returns normally; any Exception puts its message into errorState. Both flags are cleared
 * in finally.
 */
fun launchAccountSave(
    scope: CoroutineScope,
    onSaved: () -> Unit,
    savingState: MutableState<Boolean>,
    tokenStore: TokenStore,
    pendingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    statusState: MutableState<String>,
    block: suspend () -> Unit
) {
    scope.launch {
        // Previous error and status texts are cleared before the new attempt, so stale messages do
        // not stay next to a new result.
        savingState.value = true
        errorState.value = null
        statusState.value = ""
        try {
            block()
            onSaved()
        } catch (e: Exception) {
            errorState.value = e.message
        } finally {
            savingState.value = false
            // pendingState is reset on both outcomes. For the revoke-all dialog this means it
            // closes even when the request fails.
            pendingState.value = false
        }
    }
}

/**
 * The form the account's Java actions call, the token store fifth: runs [block] through
 * AuthActionCoroutine, which words a failure and signs out after a 401.
 */
fun launchAccountSave(
    scope: CoroutineScope,
    onLogout: () -> Unit,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    tokenStore: SessionTokenStore,
    userState: MutableState<AccountSession?>,
    sessionsState: MutableState<List<AccountSession>>,
    block: suspend () -> Unit
) {
    // The launch returns at once; the caller sees the outcome only through the state holders that
    // AuthActionCoroutine updates.
    scope.launch { AuthActionCoroutine(block, onLogout, loadingState, errorState, tokenStore, userState, sessionsState).run() }
}

/**
 * An unchecked cast: it throws if the held value is null or not a Boolean.
 */
fun readBooleanState(state: MutableState<*>): Boolean = state.value as Boolean

/** The label of the logout dialog's confirm button. */
@JvmField
val buttonContent: @Composable RowScope.() -> Unit = AccountScreenLambdas(3).erased()

/**
 * Reads the token on the IO dispatcher through LoadTokenLambda and prefixes it with "Bearer ". A
 * missing token throws IllegalStateException, which the callers' catch blocks turn into error
 * text.
 */
suspend fun sessionAuthorizationHeader(tokenStore: TokenStore): String {
    val token = withContext(Dispatchers.IO, LoadTokenLambda(tokenStore, null).erased<suspend CoroutineScope.() -> String?>())
        ?: throw IllegalStateException("Oturum bulunamadı.")
    return "Bearer $token"
}

/**
 * A blocking variant: it reads the token on the caller's thread and fails with a different message
 * when none is stored.
 */
fun requireBearerToken(tokenStore: TokenStore): String {
    val token = tokenStore.loadToken() ?: throw IllegalStateException("Giriş yapın.")
    return "Bearer $token"
}

/**
 * Same shape as sessionAuthorizationHeader but reads through LoadTokenRetryLambda;
 * refreshAdminSessions uses this one.
 */
suspend fun authorizationHeader(tokenStore: TokenStore): String {
    val token = withContext(Dispatchers.IO, LoadTokenRetryLambda(tokenStore, null).erased<suspend CoroutineScope.() -> String?>())
        ?: throw IllegalStateException("Oturum bulunamadı.")
    return "Bearer $token"
}

/** Loads the profile and its sessions; does nothing when no token is stored. */
suspend fun loadProfileAndSessions(
    api: AccountApi,
    tokenStore: TokenStore,
    profileState: MutableState<AccountProfile?>,
    sessionsState: MutableState<List<AccountSession>>
) {
    // This token read is only a presence check; when it returns null, both states stay as they
    // were.
    withContext(Dispatchers.IO) { tokenStore.loadToken() } ?: return
    // Each request builds its header again from the stored token. Profile is assigned before
    // sessions are requested, so a failing sessions call leaves the new profile in place.
    profileState.value = api.me(sessionAuthorizationHeader(tokenStore)).data
    sessionsState.value = api.sessions(sessionAuthorizationHeader(tokenStore)).data
}

@Composable
fun InfoRow(label: String, value: String, caption: String, onClick: () -> Unit) {
    // The whole card is the click target. All three texts are always emitted, even when empty, as
    // the callers here pass for value and caption.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(label)
            Text(value)
            Text(caption)
        }
    }
}

/**
 * Lists every session for an administrator, shows server status with a cache reset, and offers a
 * refresh. Each load reports into its own error holder.
 */
@Composable
fun AdminScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val tokenStore = remember { TokenStore(context) }
    val api = remember { AccountApiFactory.create() }
    val scope = rememberCoroutineScope()

    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val showConfirm = remember { mutableStateOf(false) }
    val selectedSession = remember { mutableStateOf<AccountSession?>(null) }
    // Null means the sessions have not loaded yet; the list treats that as empty through orEmpty.
    val sessions = remember { mutableStateOf<List<AccountSession>?>(null) }
    // The server's status, its load and the cache reset's state, for SystemStatusListContent.
    val status = remember { mutableStateOf<Any?>(null) }
    val statusLoading = remember { mutableStateOf(false) }
    val statusError = remember { mutableStateOf<String?>(null) }
    val info = remember { mutableStateOf<String?>(null) }
    val confirmClear = remember { mutableStateOf(false) }
    val clearing = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // refreshAdminSessions only launches its work, so the status load on the next line starts
        // without waiting for the sessions.
        refreshAdminSessions(scope, loading, api, sessions, tokenStore, error)
        systemStatusLoader(api, statusLoading, statusError, tokenStore, status)
    }

    // Confirming closes the dialog first, then launches clearCacheJob with the status holders so
    // it can report its result and reload the status.
    if (confirmClear.value) {
        AlertDialog(
            onDismissRequest = { confirmClear.value = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmClear.value = false
                    scope.launch { clearCacheJob(api, clearing, info, statusError, tokenStore, scope, statusLoading.erased(), status) }
                }, content = AccountScreenLambdas(11).erased())
            },
            dismissButton = { TextButton(onClick = { confirmClear.value = false }, content = AccountScreenLambdas(17).erased()) },
            title = { SettingsScreenContent(17)() },
            text = { SettingsScreenContent(18)() }
        )
    }

    // Confirming sends no request about the chosen session: it clears the selection and reloads
    // the session list.
    if (showConfirm.value) {
        AlertDialog(
            onDismissRequest = { showConfirm.value = false },
            confirmButton = {
                TextButton(
                    enabled = !saving.value && !loading.value,
                    onClick = {
                        showConfirm.value = false
                        selectedSession.value = null
                        refreshAdminSessions(scope, loading, api, sessions, tokenStore, error)
                    }
                ) { Text("Tamam") }
            },
            dismissButton = {
                TextButton(onClick = { showConfirm.value = false }) { Text("İptal") }
            },
            title = { Text("Oturum") },
            text = { Text(selectedSession.value?.toString() ?: "") }
        )
    }

    Scaffold(
        topBar = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onClick = onBack) { Text("Geri") }
                // Disabled while loading; refreshAdminSessions also returns early when busy, so
                // the two guards agree.
                TextButton(
                    enabled = !loading.value,
                    onClick = { refreshAdminSessions(scope, loading, api, sessions, tokenStore, error) }
                ) { Text("Yenile") }
            }
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            error.value?.let { message ->
                item { Text(message) }
            }
            // SystemStatusListContent adds its own items to this list scope, placing the status
            // section between the error text and the sessions.
            SystemStatusListContent(statusError, info, statusLoading, status.erased(), confirmClear, clearing).invoke(this)
            // One row per session; tapping a row stores it and opens the dialog above.
            items(sessions.value.orEmpty()) { session ->
                InfoRow(
                    session.toString(),
                    "",
                    "",
                    onClick = {
                        selectedSession.value = session
                        showConfirm.value = true
                    }
                )
            }
        }
    }
}

/**
 * Reloads the full session list with the admin header unless a load is already marked busy.
 */
fun refreshAdminSessions(
    scope: CoroutineScope,
    busyState: MutableState<Boolean>,
    api: AccountApi,
    sessionsState: MutableState<List<AccountSession>?>,
    tokenStore: TokenStore,
    errorState: MutableState<String?>
) {
    // The busy flag is set inside the coroutine, so this check only skips calls made while an
    // earlier load is running.
    if (busyState.value) return
    scope.launch {
        busyState.value = true
        errorState.value = null
        try {
            // The list is replaced only on success; a failure keeps the previous list and shows
            // the message.
            sessionsState.value = api.sessions(authorizationHeader(tokenStore)).data
        } catch (e: Exception) {
            errorState.value = e.message
        } finally {
            busyState.value = false
        }
    }
}

/** Reloads the admin status unless a load is running; ClearCacheJob calls it after a reset. */
fun loadSessionsIfIdle(
    scope: CoroutineScope,
    loadingState: MutableState<Any?>,
    api: AccountApi,
    messageState: MutableState<String?>,
    tokenStore: SessionTokenStore,
    dataState: MutableState<Any?>
) {
    // Comparing with true means a null or non-Boolean value counts as idle.
    if (loadingState.value == true) return
    scope.launch { systemStatusLoader(api, loadingState.erased(), messageState, tokenStore, dataState) }
}

/**
 * Shows the account's synced places, with dialogs for renaming a place and for its notification
 * settings. All sync work goes through LocationSyncRepository.
 */
@Composable
fun LocationScreen(
    accountId: Long,
    onBack: () -> Unit,
    onSelect: () -> Unit,
    onDelete: (() -> Unit)? = {}
) {
    val context = LocalContext.current
    // Keyed on accountId, so another account gets a fresh repository and empty state; busy and
    // message are not keyed and carry over.
    val repository = remember(accountId) { LocationSyncRepository(context.applicationContext, accountId) }
    val scope = rememberCoroutineScope()

    val state = remember(accountId) { mutableStateOf(LocationSyncState()) }
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }

    // Runs one action at a time. It clears the previous message before starting and stores any
    // failure's message in message.
    fun runLocationAction(block: suspend () -> Unit) {
        if (busy.value) return
        scope.launch {
            busy.value = true
            message.value = null
            try {
                block()
            } catch (e: Exception) {
                message.value = e.message
            } finally {
                busy.value = false
            }
        }
    }

    // Runs again whenever accountId changes: the new account's stored places, then a sync.
    LaunchedEffect(accountId) {
        // The effect is cancelled and restarted whenever accountId changes, so a sync for the old
        // account does not continue.
        LocationSyncCoroutine(repository, scope, busy, message, state)
    }

    val notificationTarget = remember { mutableStateOf<CloudLocation?>(null) }
    val renameTarget = remember { mutableStateOf<CloudLocation?>(null) }

    // While renameTarget holds a place, the edit dialog shows with its name and icon. Saving
    // clears the target first, then runs the upload through syncLocationsIfIdle, which checks
    // busy.
    renameTarget.value?.let { location ->
        editPlaceDialog(
            location.name,
            location.displayIcon,
            null,
            { renameTarget.value = null },
            { name: String, icon: String ->
                renameTarget.value = null
                syncLocationsIfIdle(scope, busy, repository, message, state) { LocationUploadCoroutine(repository, location, name, icon, state) }
            }
        )
    }

    // Both callbacks only clear the target; the dialog saves its own changes.
    notificationTarget.value?.let { location ->
        LocationNotificationsDialog(
            location = location,
            onDismiss = { notificationTarget.value = null },
            onSaved = { notificationTarget.value = null }
        )
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The selection callback ignores which place was picked and just calls onSelect.
        LocationSyncList(onBack, scope, state, repository, busy, message, { _: CloudLocation -> onSelect() }, renameTarget, notificationTarget)(this)
    }
}

/**
 * Copies the server's relay options into the form holders. A null sound becomes empty text, and
 * retry and expire become their decimal text.
 */
fun applyRelayOptions(
    enabledState: MutableState<Boolean>,
    priorityState: MutableIntState,
    soundState: MutableState<String>,
    retryState: MutableState<String>,
    expireState: MutableState<String>,
    userKeyState: MutableState<Boolean>,
    channelKeyState: MutableState<Boolean>,
    titleState: MutableState<String>,
    bodyState: MutableState<String>,
    editingState: MutableState<Boolean>,
    loadedState: MutableState<Boolean>,
    options: RelayOptions
) {
    enabledState.value = options.enabled
    priorityState.intValue = options.priority
    soundState.value = options.sound.orEmpty()
    retryState.value = options.retry.toString()
    expireState.value = options.expire.toString()
    userKeyState.value = options.hasUserKey
    channelKeyState.value = options.hasChannelKey
    // Title and body are cleared and editing is reset, so the form counts as matching the saved
    // settings.
    titleState.value = ""
    bodyState.value = ""
    editingState.value = false
    // Set last, after every field has its server value.
    loadedState.value = true
}

/**
 * Shows the notification history from the last three days, merging duplicate sends, with a sign-in
 * prompt for guests.
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onSettings: () -> Unit
) {
    val context = LocalContext.current
    val api = remember { AccountApiFactory.create() }
    val scope = rememberCoroutineScope()

    val entries = remember { mutableStateOf<List<NotificationHistoryEntry>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val clearing = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf<String?>(null) }
    val confirmClear = remember { mutableStateOf(false) }
    val refreshing = remember { mutableStateOf(false) }
    val hasLoaded = remember { mutableStateOf(false) }
    val lastSync = remember { mutableStateOf<Long?>(null) }
    // Computed once on entry as now minus three days; it does not move forward while the screen
    // stays open.
    val cutoff = remember { LocalDateTime.now().minusDays(3L) }
    // A guest sees this device's history and the way to sign in.
    val signedIn = remember { TokenStore(context).loadToken() != null }

    // Loads the history once on entry through refreshHistory, with the flags and the last-sync
    // holder it updates.
    LaunchedEffect(Unit) {
        refreshHistory(scope, context, api, loading, error, refreshing, hasLoaded, lastSync, entries)
    }

    // Entries sent to several channels at the same minute are merged into one row.
    val visibleEntries = remember(entries.value, cutoff) {
        // Entries with a missing or unparseable sentAt are kept; only those parsed as strictly
        // earlier than the cutoff are dropped.
        val recent = entries.value.filter { entry ->
            val sentAt = parseSentAt(entry.sentAt)
            !(sentAt != null && sentAt.isBefore(cutoff))
        }
        // LinkedHashMap keeps the order in which keys were first seen, so the merged rows follow
        // the server's order.
        val groups = LinkedHashMap<String, MutableList<NotificationHistoryEntry>>()
        for (entry in recent) {
            val sentAt = entry.sentAt
            // The first 16 characters of sentAt are the date plus hour and minute, for example
            // "yyyy-MM-ddTHH:mm". Without sentAt, the entry's id is used, so such an entry is
            // never merged with another.
            val minute = if (sentAt != null) sentAt.take(16) else entry.id.toString()
            val title = entry.title ?: ""
            // The key is the normalised title, the trimmed body and the minute, joined by "|".
            // Collapsing the doubled prefix lets the same message match with and without it.
            val key = title.replace("\uD83C\uDF27\uFE0F \uD83C\uDF27\uFE0F", "\uD83C\uDF27\uFE0F").trim() +
                "|" + entry.body.trim() + "|" + minute
            groups.getOrPut(key) { ArrayList() }.add(entry)
        }
        groups.values.map { group ->
            if (group.size > 1) {
                // Channels are lower-cased for matching. For example, "Android" and "webpush" give
                // "android + webpush", and "fcm" counts as Android. Any other mix, such as "a" and
                // "b", gives "a + b" in original case without repeats.
                val channels = group.map { it.channel.lowercase(Locale.ROOT) }
                val hasAndroid = channels.any { it.contains("android") || it == "fcm" }
                val hasWeb = channels.any { it.contains("web") }
                val channel = when {
                    hasAndroid && hasWeb -> "android + webpush"
                    hasAndroid -> "android"
                    hasWeb -> "webpush"
                    else -> group.map { it.channel }.distinct().joinToString(" + ")
                }
                // The merged row is the group's first entry with only the channel and title
                // changed; its id, body and time come from that first entry.
                val first = group.first()
                first.copy(
                    channel = channel,
                    title = first.title?.replace("\uD83C\uDF27\uFE0F \uD83C\uDF27\uFE0F", "\uD83C\uDF27\uFE0F")
                )
            } else {
                // A single entry keeps its own channel; only its title is normalised.
                val first = group.first()
                first.copy(
                    title = first.title?.replace("\uD83C\uDF27\uFE0F \uD83C\uDF27\uFE0F", "\uD83C\uDF27\uFE0F")
                )
            }
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onSettings) { Text("Ayarlar") }
            }
        }
        // Guests see the sign-in prompt above the history.
        if (!signedIn) {
            item { LoginRequiredContent(onSettings, onBack) }
        }
        status.value?.let { message ->
            item { Text(message) }
        }
        // HistoryListContent receives both the merged rows and the raw entries holder, along with
        // the refresh state it needs to reload.
        HistoryListContent(visibleEntries, onBack, scope, context, api, loading, error, refreshing, hasLoaded, lastSync, entries, onSettings, cutoff)
    }
}

/** Runs a relay action unless one runs already; its failure becomes [status]'s message. */
fun saveRelayIfIdle(scope: CoroutineScope, busy: MutableState<Boolean>, status: MutableState<String?>, block: suspend () -> Unit) {
    // The busy check happens here; RelayTestStatusCoroutine receives busy and status to manage the
    // run and report its failure.
    if (busy.value) return
    scope.launch { RelayTestStatusCoroutine(busy, status, block) }
}

/**
 * Edits the account's relay channel settings. The form is filled from the server once, and
 * RelayButtonsContent saves or tests it.
 */
@Composable
fun RelaySettingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val api = remember { AccountApiFactory.create() }
    val tokenStore = remember { TokenStore(context) }
    val scope = rememberCoroutineScope()

    val loaded = remember { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val enabled = remember { mutableStateOf(false) }
    val userKeyInput = remember { mutableStateOf("") }
    val channelKeyInput = remember { mutableStateOf("") }
    val hasUserKey = remember { mutableStateOf(false) }
    val hasChannelKey = remember { mutableStateOf(false) }
    // Holds one of the five levels offered by the chips below, -2 through 2.
    val priority = remember { mutableIntStateOf(0) }
    val sound = remember { mutableStateOf("") }
    // Form defaults shown until the server's values arrive, kept as text as they are typed.
    val retry = remember { mutableStateOf("60") }
    val expire = remember { mutableStateOf("3600") }
    val editing = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }

    // Same single-flight pattern as the other screens: it skips while busy and records a failure's
    // message in error.
    fun runRelayAction(block: suspend () -> Unit) {
        if (busy.value) return
        scope.launch {
            busy.value = true
            error.value = null
            try {
                block()
            } catch (e: Exception) {
                error.value = e.message
            } finally {
                busy.value = false
            }
        }
    }

    // The saved settings fill the form; loaded is set only once they have arrived.
    LaunchedEffect(Unit) {
        // The first load runs under the same busy guard, so actions started during it are ignored
        // until it finishes.
        runRelayAction {
            RelayCoroutine(api, tokenStore, enabled, priority, sound, retry, expire, hasUserKey, hasChannelKey, userKeyInput, channelKeyInput, editing, loaded).invoke()
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item {
            TextButton(onClick = onBack) { SettingsContent(7).invoke(this) }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) { SettingsLabelContent(0).invoke(null, null) }
                SettingsContent(11).invoke(Unit)
                SettingsContent(12).invoke(Unit)
                SettingsContent(15).invoke(Unit)
                // The extra line appears only while an action is running.
                if (busy.value) SettingsContent(13).invoke(Unit)
            }
        }
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Etkin", modifier = Modifier.weight(1f))
                // A switch change marks the form as edited as well as changing enabled.
                Switch(
                    checked = enabled.value,
                    onCheckedChange = {
                        enabled.value = it
                        editing.value = true
                    }
                )
            }
        }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The label switches to the saved variant when the server reports a stored key.
                OutlinedTextField(
                    value = userKeyInput.value,
                    onValueChange = { userKeyInput.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { if (hasUserKey.value) Text("Kullanıcı anahtarı (kayıtlı)") else SettingsLabelContent(3).invoke(null, null) },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation()
                )
                OutlinedTextField(
                    value = channelKeyInput.value,
                    onValueChange = { channelKeyInput.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { if (hasChannelKey.value) Text("Kanal anahtarı (kayıtlı)") else SettingsLabelContent(4).invoke(null, null) },
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation()
                )
                OutlinedTextField(
                    value = sound.value,
                    onValueChange = { sound.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { SettingsLabelContent(5).invoke(null, null) },
                    singleLine = true
                )
                // Retry and expire are free text here; nothing in this screen checks that they are
                // numbers.
                OutlinedTextField(
                    value = retry.value,
                    onValueChange = { retry.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { SettingsLabelContent(6).invoke(null, null) },
                    singleLine = true
                )
                OutlinedTextField(
                    value = expire.value,
                    onValueChange = { expire.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { SettingsLabelContent(7).invoke(null, null) },
                    singleLine = true
                )
                Text("Öncelik: ${priority.intValue}")
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Five chips from -2 to 2; the chip equal to the current priority shows as
                    // selected.
                    for (level in -2..2) {
                        FilterChip(selected = priority.intValue == level, onClick = { priority.intValue = level }, label = { Text("$level") })
                    }
                }
            }
        }
        item {
            // This RelayButtonsContent form takes priority after expire; it is invoked directly
            // with the current composer.
            RelayButtonsContent(scope, api, tokenStore, busy, enabled, userKeyInput, channelKeyInput, sound, retry, expire, priority, editing, hasUserKey, hasChannelKey, loaded, error)
                .invoke(this, currentComposer, 0)
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The second form takes priority right after enabled and draws this row's buttons
                // beside the extra action.
                RelayButtonsContent(scope, api, tokenStore, busy, enabled, priority, userKeyInput, channelKeyInput, sound, retry, expire, editing, hasUserKey, hasChannelKey, loaded, error)
                    .invoke(this, currentComposer, 0)
                // LaunchEffectAction receives error, busy, scope, api and tokenStore and is
                // invoked on click; the button is disabled while busy.
                TextButton(enabled = !busy.value, onClick = { LaunchEffectAction(error, busy, scope, api, tokenStore).invoke() }) {
                    SettingsContent(10).invoke(this)
                }
            }
        }
        error.value?.let { message ->
            item { Text(message) }
        }
    }
}

/**
 * Edits one place's notification settings. Each value starts from the server's notification object
 * when one exists, and otherwise from device preferences or a fixed default. AlertsContent draws
 * the form and saves it.
 */
@Composable
fun LocationNotificationsDialog(
    location: CloudLocation,
    onDismiss: () -> Unit,
    onSaved: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val saving = remember { mutableStateOf(false) }

    val notif: CloudLocationNotifications? = location.notifications
    // Threshold rules from the server keyed by name, or an empty map when the place has none.
    val initialRules: Map<String, JsonElement> = notif?.alertRules ?: emptyMap()
    // Preferences and the key prefix are keyed on the coordinates, so each place gets its own
    // entries.
    val prefs = remember(location.latitude, location.longitude) {
        context.getSharedPreferences("ixnenor_loc_notifs", android.content.Context.MODE_PRIVATE)
    }
    // Coordinates rounded to three decimals with dot separators; for example 12.3456 and 45.6789
    // give "loc_12.346_45.679". Places that round to the same values share entries.
    val prefKey = remember(location.latitude, location.longitude) {
        "loc_" + String.format(Locale.US, "%.3f_%.3f", location.latitude, location.longitude)
    }

    // Reads only JSON primitives; a value that is not an integer, or a non-primitive, yields null
    // so the fallback is used.
    fun jsonInt(key: String): Int? =
        (initialRules[key] as? JsonPrimitive)?.content?.let { runCatching { it.toInt() }.getOrNull() }

    fun jsonDouble(key: String): Double? =
        (initialRules[key] as? JsonPrimitive)?.content?.let { runCatching { it.toDouble() }.getOrNull() }

    // A missing rule gives null; otherwise only "true" in any case is true and every other text is
    // false.
    fun jsonBool(key: String): Boolean? = (initialRules[key] as? JsonPrimitive)?.content?.toBoolean()

    // A locally stored value wins; otherwise the server's value, otherwise enabled.
    val masterEnabled = remember {
        mutableStateOf(
            if (prefs.contains("${prefKey}_master")) prefs.getBoolean("${prefKey}_master", true)
            else (notif?.enabled ?: true)
        )
    }
    // The local mode wins. Otherwise the server's mode is used unless it is "default", which falls
    // back to "custom" just as a missing mode does.
    val mode = remember {
        mutableStateOf(
            prefs.getString("${prefKey}_mode", null)
                ?: (notif?.mode?.takeIf { it != "default" } ?: "custom")
        )
    }
    // These three channel switches come only from the server object; without it, web and Android
    // push default to on and the relay channel to off.
    val webpush = remember { mutableStateOf(notif?.webpush ?: true) }
    val relayEnabled = remember { mutableStateOf(notif?.channels?.contains("relaynox") ?: false) }
    val androidPush = remember { mutableStateOf(notif?.android ?: true) }
    // Unlike master and mode, these prefer the server object and use device preferences only when
    // the place has none.
    val morning = remember {
        mutableStateOf(if (notif != null) notif.morning else prefs.getBoolean("${prefKey}_morning", false))
    }
    val morningTime = remember {
        // The time falls back from the server value to the stored preference and then to the fixed
        // default.
        mutableStateOf(notif?.morningTime ?: prefs.getString("${prefKey}_morning_time", "08:00") ?: "08:00")
    }
    val evening = remember {
        mutableStateOf(if (notif != null) notif.evening else prefs.getBoolean("${prefKey}_evening", false))
    }
    val eveningTime = remember {
        mutableStateOf(notif?.eveningTime ?: prefs.getString("${prefKey}_evening_time", "20:00") ?: "20:00")
    }
    val alerts = remember {
        mutableStateOf(if (notif != null) notif.alerts else prefs.getBoolean("${prefKey}_alerts", false))
    }
    val radar = remember {
        mutableStateOf(if (notif != null) notif.radar else prefs.getBoolean("${prefKey}_radar", true))
    }
    val radarQuotaSaver = remember {
        mutableStateOf(
            if (notif != null) notif.radarQuotaSaver
            else prefs.getBoolean("${prefKey}_radar_quota_saver", true)
        )
    }
    // Thresholds take the server rule first, then the stored preference, then a default. Stored
    // floats are widened to Double.
    val rainProbability = remember {
        mutableIntStateOf(jsonInt("rain_probability") ?: prefs.getInt("${prefKey}_rain_prob", 50))
    }
    val precipitationSum = remember {
        mutableDoubleStateOf(
            jsonDouble("precipitation_sum") ?: prefs.getFloat("${prefKey}_precip_sum", 5.0f).toDouble()
        )
    }
    val windSpeed = remember {
        mutableDoubleStateOf(
            jsonDouble("wind_speed") ?: prefs.getFloat("${prefKey}_wind_speed", 40.0f).toDouble()
        )
    }
    val windGust = remember {
        mutableDoubleStateOf(
            jsonDouble("wind_gust") ?: prefs.getFloat("${prefKey}_wind_gust", 60.0f).toDouble()
        )
    }
    val temperatureLow = remember {
        mutableDoubleStateOf(
            jsonDouble("temperature_low") ?: prefs.getFloat("${prefKey}_temp_low", 2.0f).toDouble()
        )
    }
    val temperatureHigh = remember {
        mutableDoubleStateOf(
            jsonDouble("temperature_high") ?: prefs.getFloat("${prefKey}_temp_high", 35.0f).toDouble()
        )
    }
    val storm = remember { mutableStateOf(jsonBool("storm") ?: prefs.getBoolean("${prefKey}_storm", true)) }
    val frost = remember { mutableStateOf(jsonBool("frost") ?: prefs.getBoolean("${prefKey}_frost", true)) }
    // On when the server has a quiet start or the local flag is set.
    val quietEnabled = remember {
        mutableStateOf(notif?.quietStart != null || prefs.getBoolean("${prefKey}_quiet_enabled", false))
    }
    val quietStart = remember {
        mutableStateOf(notif?.quietStart ?: prefs.getString("${prefKey}_quiet_start", "23:00") ?: "23:00")
    }
    val quietEnd = remember {
        mutableStateOf(notif?.quietEnd ?: prefs.getString("${prefKey}_quiet_end", "07:00") ?: "07:00")
    }

    // Full-width dialog without the platform's default width. AlertsContent receives every holder
    // plus prefs and prefKey, so it can write the device-side values when saving.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        AlertsContent(
            onDismiss, location, context, masterEnabled, mode, webpush, androidPush, relayEnabled, radar, radarQuotaSaver,
            morning, morningTime, evening, eveningTime, alerts, rainProbability, windGust, temperatureLow, temperatureHigh,
            storm, frost, quietEnabled, quietStart, quietEnd, scope, prefs, prefKey, onSaved, saving, precipitationSum,
            windSpeed, 0
        ).invoke(currentComposer, 0)
    }
}
