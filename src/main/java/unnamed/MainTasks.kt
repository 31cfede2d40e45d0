/*
 * Holds the coroutine blocks, callbacks and composable pieces that MainActivity hands to its
 * screens; in each class a kind byte picks one of several behaviours. The tasks (sign-in,
 * sign-out, server selection, refresh) run suspend work and report back through MutableValue
 * states that dialogs observe. The button and title classes draw dialog parts through
 * UiComposerImpl.emit and close dialogs by clearing those states. RetryBlock and ServerListContent
 * fill the server grid and the workplace list from activity.bindServers and activity.bindWp.
 * OrderSelector, NameSelector, MultiComparator and the iterable helpers sort workplaces as
 * IndexedValue items.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.raldara.vdi.MainActivity
import androidx.compose.ui.graphics.vector.ImageVector

// MainActivity's tasks, server and workplace tiles, dialog parts and sort selectors.

/** Signs in with the form's values: null = done (completed), else the error is shown; busy ends either way. */
class SignInTask(
    val activity: MainActivity, val login: MutableValue<String>, val password: MutableValue<String>, val server: ServerEntry,
    val error: MutableValue<String>, val result: MutableValue<Any?>, val completed: MutableValue<Boolean>,
    val busy: MutableValue<Boolean>, completion: Any?
) : SuspendBlock() {
    /**
     * Runs signIn with the form's current values. A null message means success and sets completed;
     * any other message is shown as the error. result always gets the message, including null.
     */
    override suspend fun run(scope: CoroutineScope) {
        try {
            val message = activity.signIn(login.value, password.value)
            result.value = message
            if (message == null) completed.value = true else error.value = message
        } finally {
            // In a finally block so that busy goes back to false even when signIn throws instead
            // of returning a message.
            busy.value = false
        }
    }
}

/** Kind 3: tells the broker the session ends. */
class SignOutTask(val client: ApiClient?, completion: Any?, val kind: Byte) : SuspendBlock() {
    override suspend fun run(scope: CoroutineScope) {
        // A null client has no session to end, so nothing is sent.
        client?.logout()
    }
}

/**
 * Kind 9: selects a server: the broker's signed hello (HelloHandshake case 0) must answer, and its
 * key must match the one kept in the server entry (kept there on first contact); then the sign-in opens.
 */
class SelectServerTask(val server: ServerEntry, val activity: MainActivity, completion: Any?, val kind: Byte) : SuspendBlock() {
    override suspend fun run(scope: CoroutineScope) {
        val title = "Не удалось подключиться"
        try {
            // A fresh client for this address; it becomes the session only after both checks below
            // pass.
            val client = ApiClient(server.address)
            @Suppress("UNCHECKED_CAST")
            val hello = HelloHandshake(client, null, 0.toByte()) as suspend (CoroutineScope) -> Any?
            val key = withContext(Dispatchers.IO) { hello(this) } as String?
            if (key == null) {
                // No key: the address answered but not as a VDI broker, so nothing is stored and
                // no sign-in opens.
                activity.showMessage(Pair(title, "По адресу ${server.address} отвечает не сервер VDI."))
                return
            }
            val known = server.brokerKey
            // Keys are compared only when one was kept before. A different key stops here and
            // leaves the stored entry unchanged.
            if (known != null && known != key) {
                activity.showMessage(Pair(title, "Ключ сервера ${server.address} изменился. Если сервер переустановили, удалите его и добавьте снова."))
                return
            }
            var entry = server
            // First contact: the answered key goes into a copy of the entry. The server list is
            // saved with that copy in place of the entry with the same address, and bindServers is
            // reloaded so that the grid shows the stored entry.
            if (known == null) {
                entry = server.copy(brokerKey = key)
                val store = activity.store
                store.saveServers(store.servers().map { if (it.address == server.address) entry else it })
                activity.bindServers.value = store.servers()
            }
            // Set anew even when equal (the same server after a sign-out), so that the sign-in dialog opens again.
            activity.activeServer.value = null
            // The session is set before activeServer gets the entry, so anything reacting to the
            // new server already finds this client.
            activity.session = client
            activity.activeServer.value = entry
        } catch (e: ApiException) {
            // Only ApiException becomes a message, and a null message shows as empty text; other
            // exceptions leave the task.
            activity.showMessage(Pair(title, e.message ?: ""))
        }
    }
}

/** Kind 8: the server editor is done (list reread, editor closed); kind 5: pull to refresh. */
class StateCallback private constructor(
    val activity: MainActivity, val first: Any?, val second: Any?, val scope: CoroutineScope?, val kind: Byte
) : Action {
    /**
     * Editor form: first is the adding flag and second the server being edited. It sets no scope,
     * so it fits kind 8 only.
     */
    constructor(activity: MainActivity, adding: Any?, editing: Any?, kind: Byte) : this(activity, adding, editing, null, kind)
    /**
     * Refresh form: first is the refreshing flag, and the scope is kept for launching.
     */
    constructor(scope: CoroutineScope, activity: MainActivity, refreshing: Any?, kind: Byte) : this(activity, refreshing, null, scope, kind)

    override fun run() {
        // Kind 8 closes both editor states (adding to false, editing to null) and reloads
        // bindServers from the store, so a saved server shows at once.
        if (kind.toInt() == 8) {
            (first as MutableValue<*>).set(false)
            (second as MutableValue<*>).set(null)
            activity.bindServers.value = activity.store.servers()
            return
        }
        val refreshing = first as MutableValue<*>
        // Any other kind refreshes in the kept scope, and scope!! throws if the object came from
        // the editor constructor. The finally resets refreshing even when refreshWorkplaces
        // throws, so the pull indicator stops.
        scope!!.launch {
            refreshing.set(true)
            try {
                activity.refreshWorkplaces()
            } finally {
                refreshing.set(false)
            }
        }
    }
}

/**
 * Writes into a state whose type is unknown at the call site. The cast is unchecked, so the caller
 * must pass a value of the state's own type. For example, set(null) on a
 * MutableValue<ServerEntry?> closes its dialog.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> MutableValue<*>.set(value: T) {
    (this as MutableValue<T>).value = value
}

/** Kinds 5, 6, 7: clears a state (closes its dialog). */
class ClearValue(val state: MutableValue<*>, val kind: Byte) : Action {
    /**
     * Null is how these dialogs close, so the state's type must allow null.
     */
    override fun run() = state.set(null)
}

/** Kinds 2, 3: a dialog's "Отмена" button that clears its state. */
class CancelButton(val state: MutableValue<*>, val kind: Byte) : BinaryFunction {
    /**
     * The click sets the state to null, which closes the dialog that reads it.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposerImpl).emit { TextButton({ state.set(null) }) { Text("Отмена") } }
        return kotlin.Unit
    }
}

/** Kinds 0, 1: a dialog's "Отмена" button that runs its dismissal. */
class DismissButton(val onDismiss: Action, val kind: Byte) : BinaryFunction {
    /**
     * Unlike CancelButton, the click runs the given Action, so the dialog's own dismissal decides
     * what closes.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposerImpl).emit { TextButton({ onDismiss.run() }) { Text("Отмена") } }
        return kotlin.Unit
    }
}

/** Kind 1: the editor's title (new or edited server); kind 0: the delete question. */
class ServerDialogTitle(val server: ServerEntry?, val kind: Byte) : BinaryFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposerImpl).emit {
            Text(
                when {
                    // Kind 0 is checked before the null test and needs a server, since server!!
                    // throws on null. Otherwise a null server gives the new-server title and any
                    // other server the editing title.
                    kind.toInt() == 0 -> "Удалить сервер «${server!!.name}»?"
                    server == null -> "Новый сервер"
                    else -> "Изменить сервер"
                }
            )
        }
        return kotlin.Unit
    }
}

/** Kind 0: the editor's "Сохранить" (fields: address, error, name); kind 1: its form (address, name, error). */
class ServerEditorContent(
    val activity: MainActivity, val server: ServerEntry?, val onDismiss: Action,
    val first: MutableValue<String>, val second: MutableValue<String>, val third: MutableValue<String>, val kind: Byte
) : BinaryFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposerImpl).emit {
            if (kind.toInt() == 0) {
                // The click hands the three field states and onDismiss to MainActivity.saveServer,
                // which decides what is saved and when the editor closes.
                TextButton({ MainActivity.saveServer(activity, server, onDismiss, first, second, third) }) { Text("Сохранить") }
            } else {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(first.value, { first.value = it }, Modifier.fillMaxWidth(), placeholder = label(11), singleLine = true)
                    OutlinedTextField(second.value, { second.value = it }, Modifier.fillMaxWidth(), placeholder = label(12), singleLine = true)
                    // The third state holds the error text; an empty string hides the line, so
                    // clearing it removes the warning.
                    if (third.value.isNotEmpty()) Text(third.value, color = colorOf(Palette.WARNING))
                }
            }
        }
        return kotlin.Unit
    }
}

/** Kind 5: deletes the server (and the startup pointer to it), then closes the question. */
class DeleteConfirm(val activity: MainActivity, val server: ServerEntry, val deleting: MutableValue<*>, val kind: Byte) : BinaryFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposerImpl).emit {
            TextButton({
                val store = activity.store
                // Deletion goes by address: every entry with this address is dropped and the list
                // is saved.
                store.saveServers(store.servers().filter { it.address != server.address })
                // If the startup pointer names the deleted server, it is reset to an empty string
                // so that it no longer points at a missing entry.
                if (store.lastServer() == server.address) store.setLastServer("")
                // A deleted active server is also deselected. bindServers is reloaded only after
                // the save, and the question closes last by clearing deleting.
                if (activity.activeServer.value?.address == server.address) activity.activeServer.value = null
                activity.bindServers.value = store.servers()
                deleting.set(null)
            }) { Text("Удалить", color = colorOf(Palette.WARNING)) }
        }
        return kotlin.Unit
    }
}

/** Kinds 7, 8: restarts of the server editor and the workplace settings dialogs. */
class DialogRestart(val activity: MainActivity, val target: Any?, val onDismiss: Action, val changed: Int, val kind: Byte) : BinaryFunction {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        val c = composer as UiComposerImpl
        // Kind 7 calls serverEditorDialog with target as a ServerEntry or null; any other kind
        // calls resourceSettingsDialog with target as a Resource, and a wrong type throws.
        // "changed or 1" sets the low bit of the changed mask, which forces the dialog body to run
        // again instead of being skipped.
        if (kind.toInt() == 7) activity.serverEditorDialog(target as ServerEntry?, onDismiss, c, changed or 1)
        else activity.resourceSettingsDialog(target as Resource, onDismiss, c, changed or 1)
        return kotlin.Unit
    }
}

/** MainActivity.tile's restart. */
class TileRestart(
    val activity: MainActivity, val title: String, val icon: ImageVector, val tint: Long, val modifier: UiModifier,
    val subtitle: String, val badge: String?, val selected: Boolean, val changed: Int, val defaults: Int
) : BinaryFunction {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // Calls tile again with the captured arguments and the low bit of the mask set, so this
        // pass redraws the tile.
        activity.tile(title, icon, tint, modifier, subtitle, badge, selected, composer as UiComposerImpl, changed or 1, defaults)
        return kotlin.Unit
    }
}

/** MainActivity.screenHeader's restart. */
class HeaderRestart(val activity: MainActivity, val title: String, val action: BinaryFunction?, val changed: Int, val defaults: Int) : BinaryFunction {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // Calls screenHeader again with the captured arguments and the low bit of the mask set.
        activity.screenHeader(title, action, composer as UiComposerImpl, changed or 1, defaults)
        return kotlin.Unit
    }
}

/** Kind 6: the server grid: a tile per server (tap selects, long press opens its menu) and the add tile. */
class RetryBlock(
    val activity: MainActivity, val editing: MutableValue<ServerEntry?>, val deleting: MutableValue<*>,
    val adding: MutableValue<Boolean>, val kind: Byte
) : (Any?) -> Any? {
    /** Counts the startup choices made from the tiles' menus; every tile reads it, so that ▶ moves at once. */
    private val startupChoices = MutableValue(0)

    /**
     * One grid item per server in bindServers, keyed by address, then the add item. Reading
     * bindServers here means a new list rebuilds the items. Lazy grids reject duplicate keys, so
     * each address may appear only once.
     */
    override fun invoke(scope: Any?): Any? {
        val grid = scope as LazyGridScope
        val servers = activity.bindServers.value
        grid.items(servers.size, key = { servers[it].address }) { ServerTile(servers[it]) }
        grid.item(key = "add") { AddTile() }
        return kotlin.Unit
    }

    @Composable
    private fun ServerTile(server: ServerEntry) {
        // Each tile remembers its own menu flag, and the address key keeps that flag with the same
        // server when the list changes.
        val menu = remember { MutableValue(false) }
        startupChoices.value // read, so that a new startup choice redraws this tile
        // The startup mark is recomputed from the store on every pass; for example, lastServer
        // equal to this address gives the ▶ badge.
        val startup = activity.store.lastServer() == server.address
        Box {
            // A tap hands the server and this tile's menu state to ActionRunnable kind 0; a long
            // press only opens the menu.
            val click = Modifier.combinedClickable(onClick = { ActionRunnable(activity, server, menu, 0).invoke() }, onLongClick = { menu.value = true })
            // The tile shows as selected when its address matches the active server's.
            activity.tile(
                server.name, Icons.Filled.Home, Palette.primary, UiModifier.of(click), server.address, if (startup) "▶" else null,
                activity.activeServer.value?.address == server.address, UiComposerImpl(currentComposer), 0, 0
            )
            DropdownMenu(menu.value, { menu.value = false }) {
                DropdownMenuItem(label(8), { menu.value = false; (editing as MutableValue<*>).set(server) })
                DropdownMenuItem(label(9), { menu.value = false; deleting.set(server) })
                DropdownMenuItem(label(10), {
                    menu.value = false
                    // Toggles the startup pointer: on the startup server it is cleared to an empty
                    // string, on any other server it is set to this address. The counter bump then
                    // redraws every tile, so only one shows ▶.
                    activity.store.setLastServer(if (startup) "" else server.address)
                    startupChoices.value += 1
                }, leadingIcon = if (startup) ({ Text("✓") }) else null)
            }
        }
    }

    @Composable
    private fun AddTile() {
        // In a Box as the server tiles are, so that the grid cell's width does not override the tile's size.
        Box {
            // A tap sets adding to true, which opens the editor for a new server.
            activity.tile(
                "Добавить сервер", Icons.Filled.Add, Palette.secondaryText,
                UiModifier.of(Modifier.clickable { (adding as MutableValue<*>).set(true) }), "", null, false, UiComposerImpl(currentComposer), 0, 0x70
            )
        }
    }
}

/**
 * The workplace tiles (despite the name): tap connects; favorites first with a star; long press and
 * drag moves a tile (the order is saved as tile_order); long press alone opens the menu: connect,
 * power actions, favorite, settings.
 */
class ServerListContent(
    val listState: Any?, val draggedId: MutableValue<Any?>, val favorites: MutableValue<List<String>>,
    val pendingRemoval: MutableValue<Pair<String, Resource>?>, val settingsResource: MutableValue<Resource?>,
    val order: StateList, val activity: MainActivity
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        // The items read a copy of the order, so their indexes stay in step with their keys even
        // if a drag changes order before the items are read.
        val ids = order.toList()
        list.items(ids.size, key = { ids[it] }) { index -> WorkplaceTile(ids[index]) }
        return kotlin.Unit
    }

    /** Moves a tile by [delta] places and saves the order. */
    fun move(id: String, delta: Int) {
        // For delta ±1 the tile swaps with its neighbour. For example, with order a, b, c, move(c,
        // -1) gives from 2 and to 1; removeAt(2) yields c and add(1, c) gives a, c, b. A move past
        // either end is ignored. The new order is saved as tile_order.
        val from = order.indexOf(id)
        val to = from + delta
        if (from < 0 || to < 0 || to >= order.size) return
        // removeAt runs before add, so "to" is an index into the list without the moved id.
        order.add(to, order.removeAt(from))
        saveStringList(activity.store, "tile_order", order.toList())
    }

    private fun power(scope: CoroutineScope, resource: Resource, action: String) {
        // Without a session the action is dropped without a message.
        val client = activity.session ?: return
        scope.launch {
            try {
                // The broker's reply to the action is shown under the workplace's name.
                activity.showMessage(Pair(resource.name, client.performAction(action, resource.id)))
            } catch (e: ApiException) {
                // A 401 signs out before the error is shown; other API errors only show the
                // message.
                if (e.statusCode == 401) activity.signOut()
                activity.showMessage(Pair("Не удалось выполнить действие", e.message ?: ""))
            }
        }
    }

    @Composable
    private fun WorkplaceTile(id: String) {
        // An id with no matching workplace in bindWp draws nothing.
        val resource = activity.bindWp.value.firstOrNull { it.id == id } ?: return
        val menu = remember { MutableValue(false) }
        val scope = rememberCoroutineScope()
        var moved by remember { mutableFloatStateOf(0f) }
        var dragged by remember { mutableStateOf(false) }
        val stored = activity.store.stringList("favorites")
        // Favorites are reread from the store on each pass and copied into the shared state after
        // composition when they differ. This waits while a removal question is open, so the star
        // stays until the answer. Once RemoveFavoriteConfirm saves and clears pendingRemoval, the
        // next pass picks up the shorter list.
        if (pendingRemoval.value == null && stored != favorites.value) SideEffect { favorites.value = stored }
        val favorite = favorites.value.contains(id)
        // pointerInput is keyed by id, so the gesture handler restarts only when the tile shows
        // another id.
        val drag = Modifier.pointerInput(id) {
            // The drag starts after a long press. Start marks this tile as dragged and resets the
            // counters. At the end, if no move happened, the long press opens the menu instead.
            // Cancel only clears the dragged mark.
            detectDragGesturesAfterLongPress(
                onDragStart = { draggedId.value = id; dragged = false; moved = 0f },
                onDragEnd = { draggedId.value = null; if (!dragged) menu.value = true },
                onDragCancel = { draggedId.value = null }
            ) { change, amount ->
                change.consume()
                // Vertical movement adds up until it passes 164 dp either way. Then the tile moves
                // one place in that direction and the sum restarts, so a drag of about 340 dp down
                // moves it two places.
                moved += amount.y
                val step = 164.dp.toPx()
                if (moved > step || moved < -step) {
                    dragged = true
                    move(id, if (moved > 0) 1 else -1)
                    moved = 0f
                }
            }
        }
        Box {
            // A favorite gets the star icon and the ★ badge. The tile shows as selected while it
            // is the one being dragged. The click connects, and the drag modifier is chained after
            // it.
            activity.tile(
                resource.name, Icons.Filled.Star.takeIf { favorite } ?: Icons.Filled.Home, Palette.primary,
                UiModifier.of(Modifier.clickable { activity.connectResource(resource) }.then(drag)), "", if (favorite) "★" else null,
                draggedId.value == id, UiComposerImpl(currentComposer), 0, 0
            )
            DropdownMenu(menu.value, { menu.value = false }) {
                // Connecting goes through ActionRunnable kind 1 with this tile's menu state.
                DropdownMenuItem(label(5), { ActionRunnable(activity, resource, menu, 1).invoke() })
                // Power actions are offered only when the workplace allows them. Each one closes
                // the menu and sends its action name to the broker.
                if (resource.canPower) {
                    DropdownMenuItem(label(4), { menu.value = false; power(scope, resource, "reboot") })
                    DropdownMenuItem(label(6), { menu.value = false; power(scope, resource, "reset") })
                    DropdownMenuItem(label(17), { menu.value = false; power(scope, resource, "logoff") })
                }
                DropdownMenuItem({ Text(if (favorite) "Убрать из избранного" else "В избранное") }, {
                    menu.value = false
                    // Removal asks first through pendingRemoval. Adding asks nothing: it saves the
                    // stored list with this id appended and updates the shared state at once.
                    if (favorite) {
                        pendingRemoval.value = Pair("Убрать из избранного", resource)
                    } else {
                        val updated = activity.store.stringList("favorites") + id
                        saveStringList(activity.store, "favorites", updated.map { it as String })
                        favorites.value = updated.map { it as String }
                    }
                })
                DropdownMenuItem(label(7), { menu.value = false; settingsResource.value = resource })
            }
        }
    }
}

/** Removes the workplace from the favorites after the question, and closes it. */
class RemoveFavoriteConfirm(val activity: MainActivity, val label: String, val resource: Resource, val pending: MutableValue<*>) : BinaryFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposerImpl).emit {
            TextButton({
                val store = activity.store
                // Saves the stored favorites without this id and closes the question.
                // WorkplaceTile copies the new list into its state on its next pass.
                saveStringList(store, "favorites", store.stringList("favorites").map { it as String }.filter { it != resource.id })
                pending.set(null)
            }) { Text("Убрать") }
        }
        return kotlin.Unit
    }
}

/** Kind 15: the workplace settings dialog's title. */
class ResourceTitle(val resource: Resource, val kind: Byte) : BinaryFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposerImpl).emit { Text(resource.name) }
        return kotlin.Unit
    }
}

/** Kind 0: saves the workplace's settings; kind 1: the scale choice and the clipboard switch. */
class ResourceDialogContent(
    val activity: MainActivity, val resource: Resource, val onDismiss: Action, val settings: MutableValue<SessionSettings>, val kind: Byte
) : BinaryFunction {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as UiComposerImpl).emit {
            if (kind.toInt() == 0) {
                // Saves the edited settings under this workplace's id, then closes through
                // onDismiss.
                TextButton({ activity.store.saveSessionSettings(settings.value, resource.id); onDismiss.run() }) { Text("Сохранить") }
            } else {
                Column {
                    Text("Размер элементов Windows")
                    // Each option is read as an Int, so SCALE_OPTIONS must hold Ints. Both the row
                    // and the radio button replace settings with a new SessionSettings holding
                    // this scale and the old clipboard flag, so the state sees a new value.
                    for (scale in ServerPrefs.SCALE_OPTIONS) {
                        val value = scale as Int
                        Row(Modifier.fillMaxWidth().clickable { settings.value = SessionSettings(value, settings.value.clipboard) }, verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(settings.value.scale == value, { settings.value = SessionSettings(value, settings.value.clipboard) })
                            Text("$value %")
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Общий буфер обмена", Modifier.weight(1f))
                        // The switch likewise keeps the scale and replaces only the clipboard
                        // flag.
                        Switch(settings.value.clipboard, { settings.value = SessionSettings(settings.value.scale, it) })
                    }
                }
            }
        }
        return kotlin.Unit
    }
}

/** Kind 29: the broker's progress text while a workplace is being prepared. */
class ConnectCallback(val activity: MainActivity, val kind: Byte) : (String) -> kotlin.Unit {
    /**
     * Forwards each progress text to setConnecting.
     */
    override fun invoke(message: String) = activity.setConnecting(message)
}

/** Sort keys of the workplaces (items are IndexedValue<Resource>): 0 favorites first, 1 the saved tile order. */
class OrderSelector(val ids: List<*>, val kind: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val id = ((item as IndexedValue<*>).value as Resource).id
        // Kind 0 puts listed ids first (0 before 1). Kind 1 sorts by position in ids and puts
        // unknown ids last. For example, with ids x, y, item y gives 1 and an unlisted z gives
        // Int.MAX_VALUE.
        return if (kind.toInt() == 0) (if (ids.contains(id)) 0 else 1) else ids.indexOf(id).let { if (it < 0) Int.MAX_VALUE else it }
    }
}

/** Kind 1: the workplace's name, ignoring case. */
class NameSelector(val kind: Byte) : (Any?) -> Any? {
    /**
     * Lowercasing makes names that differ only in case equal keys, so they fall through to the
     * next selector or keep their order.
     */
    override fun invoke(item: Any?): Any? = ((item as IndexedValue<*>).value as Resource).name.lowercase()
}

/** Compares by each selector in turn; a tie falls through to the next. */
class MultiComparator(val selectors: Array<(Any?) -> Any?>) : Comparator<Any?> {
    /**
     * compareValuesBy tries the selectors in order and returns the first non-zero result, with
     * null keys sorting first. The keys one selector returns must be mutually comparable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = compareValuesBy(a, b, *(selectors as Array<(Any?) -> Comparable<*>?>))
}


/** Kind 7: the list's iterator. */
class IteratorSource(val items: List<*>, val kind: Byte) : () -> Iterator<Any?> {
    /**
     * Returns a fresh iterator on each call, so the list can be walked more than once.
     */
    override fun invoke(): Iterator<Any?> = items.iterator()
}

/** The items with their indexes (kotlin's withIndex). */
class IndexedIterable(val source: () -> Iterator<Any?>, val kind: Byte) : Iterable<IndexedValue<Any?>> {
    /**
     * Each iteration takes a new iterator from source and numbers the items from 0 in list order.
     * The selectors unwrap these IndexedValue items.
     */
    override fun iterator(): Iterator<IndexedValue<Any?>> = source().withIndex()
}

object Iterables {
    /**
     * sortedWith returns a new list and is stable, so items with equal keys keep their index
     * order.
     */
    @JvmStatic fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
}
