/*
 * Runs one activity that hosts fragments and also draws a Compose interface for keeping a list of
 * servers, signing in to one, listing its workplaces and starting a connection to a chosen
 * workplace. The MutableValue fields hold the shared state. Suspend methods and launched tasks
 * write to them, and the composable methods read them to pick the screen and the dialogs to show.
 * onCreate loads ServerPrefs into bindServers, installs the Compose content and reopens the last
 * server. After that, selectServer, signIn, connectResource and signOut move the user between
 * servers, workplaces and sessions. Each lifecycle override passes its callback to the fragment
 * manager reached through host and to registry. signIn can suspend inside offerBiometry until
 * answerBiometricPrompt completes the pending answer.
 */
package ru.raldara.vdi

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import java.io.FileDescriptor
import java.io.PrintWriter
import unnamed.ActivityBlock
import unnamed.ActivityContent
import unnamed.ActivityHostCallbacks
import unnamed.Action
import unnamed.ApiClient
import unnamed.ApiException
import unnamed.BaseActivity
import unnamed.BaseModifier
import unnamed.BinaryFunction
import unnamed.BiometryDismiss
import unnamed.BorderModifier
import unnamed.BoxLayout
import unnamed.BoxScope
import unnamed.CancelButton
import unnamed.Card
import unnamed.ChildFragment
import unnamed.Checks
import unnamed.ClearValue
import unnamed.Collections
import unnamed.ColumnLayout
import unnamed.Common
import unnamed.CompletableAnswer
import unnamed.ComposableBlock
import unnamed.ComposeBlock
import unnamed.ComposeHostView
import unnamed.ComposeSupport
import unnamed.UiComposerImpl
import unnamed.UiComposer
import unnamed.Composition
import unnamed.ConnectSessionCoroutine
import unnamed.ContentDefaults
import unnamed.ContextReadyListener
import unnamed.DeferredAnswer
import unnamed.Delay
import unnamed.DeleteConfirm
import unnamed.DialogRestart
import unnamed.DismissButton
import unnamed.DismissHandler
import unnamed.EmptyExtras
import unnamed.Errors
import unnamed.Fragments
import unnamed.GridState
import unnamed.HeaderRestart
import unnamed.HelloHandshake
import unnamed.HostController
import unnamed.HostListener
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.IconView
import unnamed.IndexedIterable
import unnamed.Iterables
import unnamed.IteratorSource
import unnamed.Layouts
import unnamed.LifecycleTracker
import unnamed.Lifecycles
import unnamed.LoaderViewModel
import unnamed.Materials
import unnamed.ModelProvider
import unnamed.MultiComparator
import unnamed.MutableValue
import unnamed.NameSelector
import unnamed.NodeBuilders
import unnamed.OrderSelector
import unnamed.Paddings
import unnamed.Palette
import unnamed.PullStates
import unnamed.Ranges
import unnamed.RemoveFavoriteConfirm
import unnamed.Resource
import unnamed.ResourceDialogContent
import unnamed.ResourceTitle
import unnamed.Results
import unnamed.RetryBlock
import unnamed.Rounded
import unnamed.SavedLifecycleProvider
import unnamed.SavedStateOwners
import unnamed.Screen
import unnamed.SelectServerTask
import unnamed.ServerDialogTitle
import unnamed.ServerEditorContent
import unnamed.ServerEntry
import unnamed.ServerPrefs
import unnamed.SignInConfirm
import unnamed.SignInEffect
import unnamed.SignInForm
import unnamed.SignInTask
import unnamed.SignOutTask
import unnamed.Sizing
import unnamed.SolidBrush
import unnamed.Spacing
import unnamed.StateCallback
import unnamed.TerminalScreenContent
import unnamed.TextAlignment
import unnamed.TextContent
import unnamed.TextLine
import unnamed.TileRestart
import unnamed.UiHelpers
import unnamed.UiModifier
import unnamed.Updater
import unnamed.ViewModelOwners
import unnamed.Weights
import unnamed.WordSelectionResolver
import unnamed.Outlines
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import unnamed.StateList
import unnamed.SessionSettings

/**
 * A BaseActivity that keeps its own fragment-host and lifecycle bookkeeping beside the Compose
 * screens. Every fragment-manager access goes through host.hostCallbacks cast to
 * ActivityHostCallbacks.
 */
class MainActivity : BaseActivity() {

    /**
     * Set the first time onStart runs, so the fragment manager's first move in onStart happens
     * once per instance. dump prints it.
     */
    var created = false
    /**
     * True from performResume until onPause. Only dump reads it here.
     */
    var resumed = false
    /**
     * Assigned in onCreate right after performCreate. Any read before that, such as a composable
     * running early, throws UninitializedPropertyAccessException.
     */
    lateinit var store: ServerPrefs
    /**
     * The answer offerBiometry is suspended on. answerBiometricPrompt completes it and then clears
     * it, so at most one prompt is pending at a time.
     */
    var biometricAnswer: DeferredAnswer? = null
    /**
     * Cleared at the start of every signIn attempt and set again only when the attempt fails with
     * an ApiException whose status is 401.
     */
    var unauthorized = false
    /**
     * The client for the selected server. While it is null, signIn returns an error, and
     * connectResource and refreshWorkplaces return without doing anything. signOut sets it back to
     * null.
     */
    var session: ApiClient? = null
    /**
     * Makes onCreate try to reopen the last server only once for this instance.
     */
    var restoredLastServer = false
    /**
     * Built in init from ActivityHostCallbacks over this activity. Its hostCallbacks leads to the
     * fragment manager used by all lifecycle overrides.
     */
    val host: HostController
    /**
     * Receives handleEvent calls from the lifecycle overrides, after the matching fragment-manager
     * step in most of them.
     */
    val registry: LifecycleTracker
    /**
     * Starts true in init, becomes false in onStart, and becomes true again in onStop.
     */
    var stopped = false

    /**
     * Runs before any lifecycle callback, so the saved-state provider and the three listeners are
     * registered before onCreate can fire.
     */
    init {
        val callbacks = ActivityHostCallbacks(this)
        host = HostController(callbacks, 16.toByte())
        registry = LifecycleTracker(this, true)
        stopped = true
        // Registers the provider under the fixed key "android:support:lifecycle" on
        // savedStateRegistry, so it can take part when state is saved.
        savedStateRegistry.registerProvider("android:support:lifecycle", SavedLifecycleProvider(this, 2.toByte()))
        addOnConfigurationChangedListener(HostListener(this, 0.toByte()))
        addOnNewIntentListener(HostListener(this, 1.toByte()))
        addOnContextAvailableListener(ContextReadyListener(this, 1.toByte()))
    }

    /**
     * The tab selector. It starts on SERVERS, signIn moves it to WORKPLACES, and signOut moves it
     * back to SERVERS.
     */
    val bindTab: MutableValue<Screen> = Ranges.mutableValueOf(Screen.SERVERS)
    /**
     * A copy of store.servers(). onCreate fills it and signIn refreshes it after the login is
     * saved, so the list shows the stored login.
     */
    val bindServers: MutableValue<List<ServerEntry>> = Ranges.mutableValueOf(emptyList())
    /**
     * The server signIn works against. If it is null, signIn returns its error text before calling
     * the client.
     */
    val activeServer: MutableValue<ServerEntry?> = Ranges.mutableValueOf(null)
    /**
     * Cleared by a successful signIn, together with the workplace list update.
     */
    val bindFail: MutableValue<Any?> = Ranges.mutableValueOf(null)
    /**
     * The workplaces shown on the workplaces screen. signIn and refreshWorkplaces set it, and
     * signOut empties it.
     */
    val bindWp: MutableValue<List<Resource>> = Ranges.mutableValueOf(emptyList())
    /**
     * While this is not null, connectResource refuses to start another connection. setConnecting
     * is the writer in this code.
     */
    val connectingMessage: MutableValue<String?> = Ranges.mutableValueOf(null)
    /**
     * A title and body pair written by showMessage. Setting it again replaces any message that is
     * still unread.
     */
    val bindDialog: MutableValue<Pair<String, String>?> = Ranges.mutableValueOf(null)
    /**
     * The biometry prompt text. When it is not null, signInDialog shows a second dialog.
     * answerBiometricPrompt sets it back to null.
     */
    val bindBio: MutableValue<String?> = Ranges.mutableValueOf(null)
    /**
     * Set after the server accepts the credentials and returned by userName. signOut does not
     * clear it.
     */
    var lastLogin = ""
    /**
     * Kept in memory after a successful sign-in and cleared to "" by signOut.
     */
    var lastPassword = ""

    companion object {
        const val DEFAULT_VALUE: Int = 0

        /**
         * Starts a sign-in from the dialog's state holders. SignInTask receives every holder, so
         * it can report the error, the result, completion and the end of the busy state itself.
         */
        @JvmStatic
        fun startSignIn(
            scope: CoroutineScope,
            login: MutableValue<String>,
            password: MutableValue<String>,
            busy: MutableValue<Boolean>,
            error: MutableValue<String>,
            resultState: MutableValue<Any?>,
            completedFlag: MutableValue<Boolean>,
            server: ServerEntry,
            activity: MainActivity
        ) {
            // An empty login, an empty password or a sign-in already running makes this a no-op.
            // For example, login "a" with password "" returns without touching busy or error.
            if (login.value.length == 0 || password.value.length == 0 || busy.value) {
                return
            }
            // busy is set before the launch, so a second tap while the task runs hits the guard
            // above.
            busy.value = true
            error.value = ""
            // The task runs on the scope passed in, which signInDialog remembers. It is cancelled
            // together with that scope.
            Checks.launch(scope, null, SignInTask(activity, login, password, server, error, resultState, completedFlag, busy, null), 3)
        }

        @JvmStatic
        fun saveServer(
            activity: MainActivity,
            editing: ServerEntry?,
            onDone: Action,
            addressField: MutableValue<String>,
            errorField: MutableValue<String>,
            nameField: MutableValue<String>
        ) {
            // Spaces and slashes around the entered address are dropped
            val address = addressField.value.trim().trim('/')
            // trim() runs before trim('/'), so " a.b/ " becomes "a.b". A space inside, as in " /a
            // b/ ", stays after trimming and is rejected.
            if (address.length == 0 || address.contains(' ')) {
                errorField.value = "\u041d\u0443\u0436\u0435\u043d \u0430\u0434\u0440\u0435\u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u0430 \u0431\u0435\u0437 \u043f\u0440\u043e\u0431\u0435\u043b\u043e\u0432."
                return
            }
            val servers = activity.store.servers()
            // Duplicates are matched without regard to case, but the entry whose address exactly
            // equals the edited one is left out. Editing "Host.A" to "host.a" therefore passes.
            // When adding, editing is null, so any case-insensitive match is rejected.
            if (servers.any { it.address.equals(address, ignoreCase = true) && it.address != editing?.address }) {
                errorField.value = "\u0421\u0435\u0440\u0432\u0435\u0440 $address \u0443\u0436\u0435 \u0435\u0441\u0442\u044c \u0432 \u0441\u043f\u0438\u0441\u043a\u0435."
                return
            }
            val entered = nameField.value.trim()
            val prefs = activity.store
            // A blank name falls back to the address. The login comes from the edited entry, or is
            // "" for a new one. brokerKey starts as null here.
            var updated = ServerEntry(if (entered.length == 0) address else entered, address, editing?.login ?: "", null)
            val oldAddress = editing?.address
            val list = ArrayList(prefs.servers())
            // First looks for the slot of the old address, or of the new one when adding. If that
            // fails, it looks for the new address. For example, editing "a" to "b" finds "a"'s
            // slot, and if "a" is gone it finds "b".
            val index = list.indexOfFirst { it.address == (oldAddress ?: address) }.takeIf { it >= 0 }
                ?: list.indexOfFirst { it.address == address }
            // Renaming the server that was used last moves the last-server mark to the new
            // address, so onCreate can still find it.
            if (oldAddress != null && prefs.lastServer().equals(oldAddress)) {
                prefs.setLastServer(address)
            }
            // The stored brokerKey is carried over only when the matched slot already has the new
            // address. Changing the address therefore starts the entry with a null brokerKey.
            if (index >= 0 && list[index].address == address) {
                updated = updated.copy(brokerKey = updated.brokerKey ?: list[index].brokerKey)
            }
            // Replacing in place keeps the position in the list. A new address is appended at the
            // end.
            if (index >= 0) {
                list[index] = updated
            } else {
                list.add(updated)
            }
            // The list is saved before onDone runs, so whatever onDone does already sees the
            // stored list.
            prefs.saveServers(list)
            onDone.run()
        }

        @JvmStatic
        fun setFlag(state: MutableValue<Boolean>, value: Boolean) {
            state.value = value
        }

        // Moves started fragments (and their views) back to CREATED; true if any moved
        @JvmStatic
        fun moveFragmentsToCreated(manager: Fragments): Boolean {
            var moved = false
            for (fragment: ChildFragment? in manager.fragmentStore.fragments()) {
                if (fragment == null) {
                    continue
                }
                // Only fragments whose host itself has a host are searched recursively. Using "or"
                // keeps moved true once any child has moved.
                if (fragment.host?.host != null) {
                    moved = moved or moveFragmentsToCreated(fragment.childFragmentManager())
                }
                val owner = fragment.viewLifecycleOwner
                if (owner != null) {
                    // initialize is called before the owner's registry is read, so the state check
                    // below sees an initialized registry.
                    owner.initialize()
                    if (owner.registry.currentState >= Lifecycle.State.STARTED) {
                        val viewRegistry = owner.registry
                        // The state change is asserted to run on the main thread before the view
                        // lifecycle is lowered.
                        viewRegistry.assertMainThread("setCurrentState")
                        viewRegistry.moveTo(Lifecycle.State.CREATED)
                        moved = true
                    }
                }
                // The fragment's own lifecycle is lowered after its view's lifecycle, and only
                // when it is at least STARTED.
                if (fragment.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    val fragmentRegistry = fragment.lifecycle
                    fragmentRegistry.assertMainThread("setCurrentState")
                    fragmentRegistry.moveTo(Lifecycle.State.CREATED)
                    moved = true
                }
            }
            return moved
        }
    }

    // Returns an error message, or null on success
    suspend fun signIn(login: String, password: String): String? {
        val client = session ?: return "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435 \u0432\u044b\u0431\u0440\u0430\u043d"
        val server = activeServer.value ?: return "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435 \u0432\u044b\u0431\u0440\u0430\u043d"
        try {
            // Reset first, so a 401 left over from an earlier attempt does not survive a
            // successful one.
            unauthorized = false
            client.signIn(login, password)
            // Runs before the workplaces are fetched, so loading waits until the user answers any
            // biometry prompt. If the client reports no biometry, credentials stored for this
            // server and login are forgotten.
            offerBiometry(client, server.address, login, password)
            lastLogin = login
            lastPassword = password
            // The login is stored before workplaces() runs. If the workplace request then throws
            // an ApiException, the login stays saved even though this returns that exception's
            // message.
            store.saveLogin(login, server.address)
            bindServers.value = store.servers()
            val workplaces = client.workplaces()
            bindFail.value = null
            bindWp.value = workplaces
            // On success the tab switches to workplaces, whatever the number of workplaces.
            bindTab.value = Screen.WORKPLACES
            // With no workplaces a message is shown, with exactly one the connection starts at
            // once, and with two or more the user picks from the list.
            when (workplaces.size) {
                0 -> showMessage(
                    Pair(
                        "\u041d\u0435\u0442 \u0440\u0430\u0431\u043e\u0447\u0438\u0445 \u043c\u0435\u0441\u0442",
                        "\u0412\u0430\u043c \u043f\u043e\u043a\u0430 \u043d\u0435 \u043d\u0430\u0437\u043d\u0430\u0447\u0435\u043d\u043e \u043d\u0438 \u043e\u0434\u043d\u043e\u0433\u043e \u0440\u0430\u0431\u043e\u0447\u0435\u0433\u043e \u043c\u0435\u0441\u0442\u0430."
                    )
                )
                1 -> connectResource(workplaces[0])
            }
            return null
        } catch (e: ApiException) {
            // Only status 401 marks the failure as unauthorized. Any other ApiException returns
            // its message with unauthorized left false.
            unauthorized = e.statusCode == 401
            return e.message
        }
    }

    /**
     * Ends the session in the background and resets the UI at once, without waiting for the
     * server.
     */
    fun signOut() {
        val client = session
        // client is captured before session is cleared, so SignOutTask receives the old client,
        // even if that is null.
        Checks.launch(Lifecycles.scopeOf(this), null, SignOutTask(client, null, 3.toByte()), 3)
        session = null
        lastPassword = ""
        bindWp.value = emptyList()
        bindTab.value = Screen.SERVERS
    }

    /**
     * Adds this activity's created, resumed and stopped flags, any loader state and the fragment
     * manager's dump to the output of super.dump. It does so only when shouldDumpInternalState
     * allows it for these args.
     */
    override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<out String>?) {
        super.dump(prefix, fd, writer, args)
        if (!shouldDumpInternalState(args)) {
            return
        }
        // Each nested line gets two more spaces than prefix, held in inner.
        writer.print(prefix)
        writer.print("Local FragmentActivity ")
        writer.print(Integer.toHexString(System.identityHashCode(this)))
        writer.println(" State:")
        val inner = "$prefix  "
        writer.print(inner)
        writer.print("mCreated=")
        writer.print(created)
        writer.print(" mResumed=")
        writer.print(resumed)
        writer.print(" mStopped=")
        writer.print(stopped)
        if (application != null) {
            val modelStore = viewModelStore
            val provider = ModelProvider(modelStore, LoaderViewModel.factory, EmptyExtras.instance)
            val modelClass = LoaderViewModel::class
            val className = modelClass.qualifiedName
            if (className == null) {
                Errors.illegalArgument("Local and anonymous classes can not be ViewModels")
                return
            }
            val loaders = (provider.getModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as LoaderViewModel).loaders
            if (loaders.size > 0) {
                writer.print(inner)
                writer.println("Loaders:")
                if (loaders.size > 0) {
                    if (loaders.valueAt(0) != null) {
                        WordSelectionResolver.fail()
                        return
                    }
                    writer.print(inner)
                    writer.print("  #")
                    writer.print(loaders.keyAt(0))
                    writer.print(": ")
                    throw NullPointerException()
                }
            }
        }
        (host.hostCallbacks as ActivityHostCallbacks).fragmentManager.dump(prefix, fd, writer, args)
    }

    /**
     * Draws a full-screen box with a fixed colour behind a rounded card that shows message. The
     * caller decides when it appears.
     */
    fun progressOverlay(message: String, composer: UiComposer, changed: Int) {
        val c = composer as UiComposerImpl
        c.startRestartGroup(-413676990)
        // message adds 4 when it changed and 2 when it did not, OR'd with the caller's bits. The
        // body is skipped only when the low bits equal 2 and shouldExecute allows skipping.
        val dirty = (if (c.changed(message)) 4 else 2) or changed
        if (c.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val modifier = Collections.background(Sizing.fillMaxSize, Checks.colorFromInt(1291845632), Outlines.rectangle)
            val policy = BoxLayout.measurePolicy(Common.overlayAlignment, false)
            val hash = c.compoundKeyHash.hashCode()
            val locals = c.currentLocalMap()
            val materialized = Materials.materializeModifier(c, modifier)
            // Between startReusableNode and end(true), a layout node is created on first insertion
            // and reused later. Its policy, locals, key hash and modifier are then set in that
            // order.
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(NodeBuilders.constructor)
            } else {
                c.useNode()
            }
            Updater.set(c, Common.setMeasurePolicy, policy)
            Updater.set(c, Common.setLocalMap, locals)
            Updater.set(c, Common.setCompositeKeyHash, hash)
            Updater.updateHash(c)
            Updater.set(c, Common.setModifier, materialized)
            Card.show(
                null, Rounded.corners(14.0f), Palette.surface, 0L, 6.0f, 0.0f,
                ComposeSupport.composableLambda(-210525759, TextContent(message, 0.toByte()), c), c, 12607872, 105
            )
            c.end(true)
        } else {
            c.skipToGroupEnd()
        }
        // endRestartGroup returns a scope only when a recomposition may be needed. Its block
        // re-runs this method alone with the same message and changed.
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = ActivityContent(this, message, changed)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun signInDialog(server: ServerEntry, composer: UiComposer, changed: Int) {
        val c = composer as UiComposerImpl
        c.startRestartGroup(874931405)
        // server adds 4 when changed and 2 when not, and this adds 32 when changed and 16 when
        // not. A value of 18 in the masked bits means neither changed.
        val dirty = changed or (if (c.changed(server)) 4 else 2) or (if (c.changedInstance(this)) 32 else 16)
        if (c.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val empty = Composition.empty
            // Remembered values are read back by position. The order of these rememberedValue
            // calls must stay the same from one composition to the next, or values end up in the
            // wrong slots.
            var remembered = c.rememberedValue()
            if (remembered === empty) {
                remembered = Checks.createScope(c)
                c.updateRememberedValue(remembered)
            }
            val scope = remembered as CoroutineScope
            var remembered1 = c.rememberedValue()
            if (remembered1 === empty) {
                // The login field is filled from server.login only when first remembered. A later
                // change of server does not reset it, because the value has no key.
                remembered1 = Ranges.mutableValueOf(server.login)
                c.updateRememberedValue(remembered1)
            }
            val loginState = remembered1 as MutableValue<String>
            var remembered2 = c.rememberedValue()
            if (remembered2 === empty) {
                remembered2 = Ranges.mutableValueOf("")
                c.updateRememberedValue(remembered2)
            }
            val passwordState = remembered2 as MutableValue<String>
            var remembered3 = c.rememberedValue()
            if (remembered3 === empty) {
                remembered3 = Ranges.mutableValueOf("")
                c.updateRememberedValue(remembered3)
            }
            val errorState = remembered3 as MutableValue<String>
            var remembered4 = c.rememberedValue()
            if (remembered4 === empty) {
                remembered4 = Ranges.mutableValueOf(false)
                c.updateRememberedValue(remembered4)
            }
            val busyState = remembered4 as MutableValue<Boolean>
            var remembered5 = c.rememberedValue()
            if (remembered5 === empty) {
                remembered5 = Ranges.mutableValueOf<Any?>(null)
                c.updateRememberedValue(remembered5)
            }
            val resultState = remembered5 as MutableValue<Any?>
            var remembered6 = c.rememberedValue()
            if (remembered6 === empty) {
                remembered6 = Ranges.mutableValueOf(false)
                c.updateRememberedValue(remembered6)
            }
            val completedState = remembered6 as MutableValue<Boolean>
            var remembered7 = c.rememberedValue()
            if (remembered7 === empty) {
                remembered7 = FocusRequester()
                c.updateRememberedValue(remembered7)
            }
            val loginFocus = remembered7 as FocusRequester
            var remembered8 = c.rememberedValue()
            if (remembered8 === empty) {
                remembered8 = FocusRequester()
                c.updateRememberedValue(remembered8)
            }
            val passwordFocus = remembered8 as FocusRequester
            val invalid = c.changedInstance(this) or ((dirty and 0xe) == 4) or c.changedInstance(scope)
            var effect = c.rememberedValue()
            if (invalid || effect === empty) {
                effect = SignInEffect(
                    this, server, resultState, scope, loginState, passwordFocus, passwordState,
                    completedState, busyState, errorState, loginFocus, null
                )
                c.updateRememberedValue(effect)
            }
            // Keyed by server, so the effect restarts when a different server is passed and keeps
            // running across other recompositions.
            Checks.launchedEffect(c, effect as BinaryFunction, server)
            val changedThis = c.changedInstance(this)
            var onDismiss = c.rememberedValue()
            // The dismiss handler gets busyState and is rebuilt only when this changes.
            if (changedThis || onDismiss === empty) {
                onDismiss = DismissHandler(this, busyState, 17.toByte())
                c.updateRememberedValue(onDismiss)
            }
            Materials.alertDialog(
                onDismiss as Action,
                ComposeSupport.composableLambda(
                    -1502490859,
                    SignInConfirm(scope, busyState, loginState, passwordState, errorState, completedState, resultState, server, this),
                    c
                ),
                null,
                ComposeSupport.composableLambda(1485334039, ComposeBlock(this, busyState, 15.toByte()), c),
                Collections.titleContent,
                ComposeSupport.composableLambda(
                    1672104090,
                    SignInForm(server, loginFocus, passwordFocus, scope, this, resultState, loginState, passwordState, completedState, busyState, errorState),
                    c
                ),
                null, 0L, 0L, 0L, 0L, null, c, 1772592, 16276
            )
            // When bindBio holds prompt text, the biometry dialog is drawn on top of the sign-in
            // dialog while offerBiometry waits for the answer.
            val prompt = bindBio.value
            if (prompt == null) {
                // Each branch opens a replace group with its own key and closes it. The empty
                // group keeps the slot layout of the two branches apart.
                c.startReplaceGroup(-1070602393)
                c.end(false)
            } else {
                c.startReplaceGroup(-1070602392)
                val changedThis1 = c.changedInstance(this)
                var onPromptDismiss = c.rememberedValue()
                if (changedThis1 || onPromptDismiss === empty) {
                    // BiometryDismiss is built over this only, so it has to reach the pending
                    // answer through the activity.
                    onPromptDismiss = BiometryDismiss(this, 0.toByte())
                    c.updateRememberedValue(onPromptDismiss)
                }
                Materials.alertDialog(
                    onPromptDismiss as Action,
                    ComposeSupport.composableLambda(-1296484669, ActivityContent(this, prompt), c),
                    null,
                    ComposeSupport.composableLambda(-1907753727, ActivityBlock(this, 6.toByte()), c),
                    ComposeSupport.composableLambda(1775944511, TextContent(prompt, 1.toByte()), c),
                    ComposeSupport.composableLambda(1470309982, TextContent(prompt, 2.toByte()), c),
                    null, 0L, 0L, 0L, 0L, null, c, 1772592, 16276
                )
                c.end(false)
            }
        } else {
            c.skipToGroupEnd()
        }
        val restart = c.endRestartGroup()
        if (restart != null) {
            // The restart block re-runs the dialog with the same server and changed bits.
            restart.block = ComposeBlock(16.toByte(), changed, this, server)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun serverEditorDialog(server: ServerEntry?, onDismiss: Action, composer: UiComposer, changed: Int) {
        val c = composer as UiComposerImpl
        c.startRestartGroup(-551107941)
        var dirty: Int
        // When the caller already supplied server bits in changed, they are used as given.
        // Otherwise server is compared, by instance when bit 8 is set and by value when it is not.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) c.changed(server) else c.changedInstance(server)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (c.changedInstance(onDismiss)) 32 else 16)
        }
        // this adds 256 when changed and 128 when not, unless the caller's bits already cover it.
        // callers pass headerFlags for that.
        val dirty2 = if ((changed and 0x180) == 0) dirty or (if (c.changedInstance(this)) 256 else 128) else dirty
        // The unchanged values of the three parameters are 2, 16 and 128, which sum to 146. The
        // body is skipped only when the masked bits equal exactly that.
        if (c.shouldExecute(dirty2 and 1, (dirty2 and 0x93) != 146)) {
            val empty = Composition.empty
            var remembered = c.rememberedValue()
            if (remembered === empty) {
                remembered = Ranges.mutableValueOf(server?.address ?: "")
                c.updateRememberedValue(remembered)
            }
            val addressState = remembered as MutableValue<String>
            var remembered1 = c.rememberedValue()
            if (remembered1 === empty) {
                var name: String? = null
                if (server != null) {
                    name = server.name
                    // A name equal to the address is shown as empty
                    if (name == server.address) {
                        name = ""
                    }
                }
                remembered1 = Ranges.mutableValueOf(name ?: "")
                c.updateRememberedValue(remembered1)
            }
            val nameState = remembered1 as MutableValue<String>
            var remembered2 = c.rememberedValue()
            if (remembered2 === empty) {
                remembered2 = Ranges.mutableValueOf("")
                c.updateRememberedValue(remembered2)
            }
            val errorState = remembered2 as MutableValue<String>
            Materials.alertDialog(
                onDismiss,
                ComposeSupport.composableLambda(
                    -1904410397,
                    ServerEditorContent(this, server, onDismiss, addressState, errorState, nameState, 0.toByte()),
                    c
                ),
                null,
                ComposeSupport.composableLambda(-177265435, DismissButton(onDismiss, 0.toByte()), c),
                ComposeSupport.composableLambda(1549879527, ServerDialogTitle(server, 1.toByte()), c),
                ComposeSupport.composableLambda(
                    265968360,
                    ServerEditorContent(this, server, onDismiss, addressState, nameState, errorState, 1.toByte()),
                    c
                ),
                null, 0L, 0L, 0L, 0L, null, c, dirty2 shr 3 and 0xe or 0x1b0c30, 16276
            )
        } else {
            c.skipToGroupEnd()
        }
        val restart = c.endRestartGroup()
        if (restart != null) {
            restart.block = DialogRestart(this, server, onDismiss, changed, 7.toByte())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun serversScreen(composer: UiComposer, changed: Int) {
        val c = composer as UiComposerImpl
        c.startRestartGroup(-702050726)
        val dirty = changed or (if (c.changedInstance(this)) 4 else 2)
        if (c.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val empty = Composition.empty
            var remembered = c.rememberedValue()
            if (remembered === empty) {
                remembered = Ranges.mutableValueOf<ServerEntry?>(null)
                c.updateRememberedValue(remembered)
            }
            val editing = remembered as MutableValue<ServerEntry?>
            var remembered1 = c.rememberedValue()
            if (remembered1 === empty) {
                remembered1 = Ranges.mutableValueOf(false)
                c.updateRememberedValue(remembered1)
            }
            val adding = remembered1 as MutableValue<Boolean>
            var remembered2 = c.rememberedValue()
            if (remembered2 === empty) {
                remembered2 = Ranges.mutableValueOf<ServerEntry?>(null)
                c.updateRememberedValue(remembered2)
            }
            val deleting = remembered2 as MutableValue<ServerEntry?>
            val changedThis = c.changedInstance(this)
            var effect = c.rememberedValue()
            if (changedThis || effect === empty) {
                // HelloHandshake is given the adding state and runs as an effect keyed by Unit. It
                // starts once when the screen enters composition and is not restarted by later
                // recompositions.
                effect = HelloHandshake(this, adding, null)
                c.updateRememberedValue(effect)
            }
            Checks.launchedEffect(c, effect as BinaryFunction, Unit)
            val fill = Sizing.fillMaxSize
            val policy = ColumnLayout.columnMeasurePolicy(ComposeSupport.top, Common.startHorizontal, c, 0)
            val hash = c.compoundKeyHash.hashCode()
            val locals = c.currentLocalMap()
            val materialized = Materials.materializeModifier(c, fill)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(NodeBuilders.constructor)
            } else {
                c.useNode()
            }
            Updater.set(c, Common.setMeasurePolicy, policy)
            Updater.set(c, Common.setLocalMap, locals)
            Updater.set(c, Common.setCompositeKeyHash, hash)
            Updater.updateHash(c)
            Updater.set(c, Common.setModifier, materialized)
            // Moves this's bits up by six places. A changed this, 4, becomes 256, so
            // serverEditorDialog sees its 0x180 bits set and skips its own check of this.
            val headerFlags = dirty shl 6 and 0x380
            // or 6 marks the constant title as already checked, and defaults 2 makes the header
            // use no action.
            screenHeader("\u0421\u0435\u0440\u0432\u0435\u0440\u044b", null, c, headerFlags or 6, 2)
            val gridState = GridState()
            val editingSource: MutableValue<ServerEntry?> = editing
            val addingSource: MutableValue<Boolean> = adding
            val verticalSpacing = Spacing(14.0f, Errors(1.toByte()))
            val horizontalSpacing = Spacing(14.0f, Errors(0.toByte()))
            val gridModifier = Paddings.padding(fill, 16.0f)
            val changedThis1 = c.changedInstance(this)
            var content = c.rememberedValue()
            if (changedThis1 || content === empty) {
                // The grid's content comes from RetryBlock, which gets the editing, deleting and
                // adding states, so cards can open either dialog.
                content = RetryBlock(this, editingSource, deleting, addingSource, 6.toByte())
                c.updateRememberedValue(content)
            }
            Layouts.lazyGrid(
                gridState, gridModifier, null, null, horizontalSpacing, verticalSpacing, null, false, null,
                content as (Any?) -> Any?, c, 1769520, 924
            )
            c.end(true)
            // The editor is shown while a new entry is being added or an existing one is being
            // edited. current is null when adding.
            if (!addingSource.value && editingSource.value == null) {
                c.startReplaceGroup(1700187016)
                c.end(false)
            } else {
                c.startReplaceGroup(1700086111)
                val current = editingSource.value
                val changedThis2 = c.changedInstance(this)
                var onDone = c.rememberedValue()
                if (changedThis2 || onDone === empty) {
                    // onDone is the dismiss action passed to the editor and is built from the
                    // adding and editing states. It is rebuilt only when this changes.
                    onDone = StateCallback(this, addingSource, editingSource, 8.toByte())
                    c.updateRememberedValue(onDone)
                }
                serverEditorDialog(current, onDone as Action, c, headerFlags)
                c.end(false)
            }
            // A non-null deleting opens the confirmation dialog for that entry.
            val toDelete = deleting.value
            if (toDelete == null) {
                c.startReplaceGroup(1700219348)
                c.end(false)
            } else {
                c.startReplaceGroup(1700219349)
                var onDeleteDismiss = c.rememberedValue()
                // The deleting state object never changes, so the handler that clears it is
                // remembered with no key.
                if (onDeleteDismiss === empty) {
                    onDeleteDismiss = ClearValue(deleting, 5.toByte())
                    c.updateRememberedValue(onDeleteDismiss)
                }
                Materials.alertDialog(
                    onDeleteDismiss as Action,
                    ComposeSupport.composableLambda(1959290838, DeleteConfirm(this, toDelete, deleting, 5.toByte()), c),
                    null,
                    ComposeSupport.composableLambda(-889095592, CancelButton(deleting, 2.toByte()), c),
                    ComposeSupport.composableLambda(557485274, ServerDialogTitle(toDelete, 0.toByte()), c),
                    null, null, 0L, 0L, 0L, 0L, null, c, 199734, 16340
                )
                c.end(false)
            }
        } else {
            c.skipToGroupEnd()
        }
        val restart = c.endRestartGroup()
        if (restart != null) {
            restart.block = ActivityBlock(this, changed, 3.toByte())
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun resourceSettingsDialog(resource: Resource, onDismiss: Action, composer: UiComposer, changed: Int) {
        val c = composer as UiComposerImpl
        c.startRestartGroup(1627134144)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) c.changed(resource) else c.changedInstance(resource)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (c.changedInstance(onDismiss)) 32 else 16)
        }
        val dirty2 = if ((changed and 0x180) == 0) dirty or (if (c.changedInstance(this)) 256 else 128) else dirty
        if (c.shouldExecute(dirty2 and 1, (dirty2 and 0x93) != 146)) {
            var remembered = c.rememberedValue()
            if (remembered === Composition.empty) {
                // The settings are read only when the value is first remembered. Showing another
                // resource without leaving the composition keeps the settings already loaded.
                remembered = Ranges.mutableValueOf(store.resourceSettings(resource.id))
                c.updateRememberedValue(remembered)
            }
            val settingsState = remembered as MutableValue<SessionSettings>
            Materials.alertDialog(
                onDismiss,
                ComposeSupport.composableLambda(
                    -2043292296,
                    ResourceDialogContent(this, resource, onDismiss, settingsState, 0.toByte()),
                    c
                ),
                null,
                ComposeSupport.composableLambda(1919031862, DismissButton(onDismiss, 1.toByte()), c),
                ComposeSupport.composableLambda(1586388724, ResourceTitle(resource, 15.toByte()), c),
                ComposeSupport.composableLambda(
                    -727416493,
                    ResourceDialogContent(this, resource, onDismiss, settingsState, 1.toByte()),
                    c
                ),
                null, 0L, 0L, 0L, 0L, null, c, dirty2 shr 3 and 0xe or 0x1b0c30, 16276
            )
        } else {
            c.skipToGroupEnd()
        }
        val restart = c.endRestartGroup()
        if (restart != null) {
            // The restart block keeps resource and onDismiss, so a re-run edits the same target.
            restart.block = DialogRestart(this, resource, onDismiss, changed, 8.toByte())
        }
    }

    /**
     * Composes one 150-unit tile with a rounded, fixed-colour background, adding a border of width
     * 3 when selected. The tile holds a centered column with the icon, the title, an optional
     * subtitle and an optional badge text.
     */
    fun tile(
        title: String,
        icon: ImageVector,
        tint: Long,
        modifier: UiModifier,
        subtitle: String,
        badge: String?,
        selected: Boolean,
        composer: UiComposer,
        changed: Int,
        defaults: Int
    ) {
        val c = composer as UiComposerImpl
        c.startRestartGroup(1563116443)
        // Each parameter adds its own pair of bits: 4 or 2 for title, 32 or 16 for icon, 256 or
        // 128 for tint, 2048 or 1024 for modifier, and so on up to selected.
        val dirty1 = (if ((changed and 6) == 0) (if (c.changed(title)) 4 else 2) or changed else changed) or
            (if (c.changed(icon)) 32 else 16)
        val dirty2 = (if ((changed and 0x180) == 0) dirty1 or (if (c.changedLong(tint)) 256 else 128) else dirty1) or
            (if (c.changed(modifier)) 2048 else 1024)
        // defaults bits 0x10, 0x20 and 0x40 mean the caller left out subtitle, badge and selected.
        // Those bits are then marked unchanged instead of being compared.
        val subtitleDefault = defaults and 0x10
        val dirty3: Int
        var subtitleValue: String
        if (subtitleDefault != 0) {
            dirty3 = dirty2 or 0x6000
            subtitleValue = subtitle
        } else {
            subtitleValue = subtitle
            dirty3 = dirty2 or (if (c.changed(subtitle)) 16384 else 8192)
        }
        val badgeDefault = defaults and 0x20
        val dirty4: Int
        var badgeValue: String?
        if (badgeDefault != 0) {
            dirty4 = dirty3 or 0x30000
            badgeValue = badge
        } else {
            badgeValue = badge
            dirty4 = dirty3 or (if (c.changed(badge)) 131072 else 65536)
        }
        val selectedDefault = defaults and 0x40
        val dirty5: Int
        if (selectedDefault != 0) {
            dirty5 = dirty4 or 0x180000
        } else {
            dirty5 = dirty4 or (if (c.changedBoolean(selected)) 1048576 else 524288)
        }
        var isSelected = selected
        // The unchanged values of all seven parameters are 2, 16, 128, 1024, 8192, 65536 and
        // 524288, which sum to 599186. The body is skipped only when the masked bits equal exactly
        // that.
        if (c.shouldExecute(dirty5 and 1, (0x92493 and dirty5) != 599186)) {
            // Left-out arguments are replaced with "", null and false only inside the executed
            // body, so the restart block gets the values resolved here.
            if (subtitleDefault != 0) {
                subtitleValue = ""
            }
            if (badgeDefault != 0) {
                badgeValue = null
            }
            if (selectedDefault != 0) {
                isSelected = false
            }
            val base = Collections.background(Sizing.size(modifier, 150.0f), Checks.colorFromInt(696287360), Rounded.corners(12.0f))
            val empty = BaseModifier.empty
            val border: UiModifier
            if (isSelected) {
                val primary = Palette.primary
                val brush = SolidBrush(primary)
                val shape = Rounded.corners(12.0f)
                border = BorderModifier(3.0f, brush, shape)
            } else {
                border = empty
            }
            val tileModifier = base.then(border)
            val policy = BoxLayout.measurePolicy(Common.tileAlignment, false)
            val hash = c.compoundKeyHash.hashCode()
            val locals = c.currentLocalMap()
            val materialized = Materials.materializeModifier(c, tileModifier)
            c.startReusableNode()
            val inserting = c.inserting
            val factory = NodeBuilders.constructor
            if (inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            val setPolicy = Common.setMeasurePolicy
            Updater.set(c, setPolicy, policy)
            val setLocals = Common.setLocalMap
            Updater.set(c, setLocals, locals)
            val setHash = Common.setCompositeKeyHash
            Updater.set(c, setHash, hash)
            Updater.updateHash(c)
            val setModifier = Common.setModifier
            Updater.set(c, setModifier, materialized)
            val columnModifier = Paddings.paddingXY(Sizing.fillMaxSize, 8.0f, 10.0f)
            val centerAlign = Common.centerHorizontal
            val columnPolicy = ColumnLayout.columnMeasurePolicy(ComposeSupport.center, centerAlign, c, 54)
            val hash1 = c.compoundKeyHash.hashCode()
            val locals1 = c.currentLocalMap()
            val materialized1 = Materials.materializeModifier(c, columnModifier)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            Updater.set(c, setPolicy, columnPolicy)
            Updater.set(c, setLocals, locals1)
            Updater.set(c, setHash, hash1)
            Updater.updateHash(c)
            Updater.set(c, setModifier, materialized1)
            // dirty5 shr 3 moves icon's bits into the first position, and dirty5 shl 3 and 0x1c00
            // moves tint's bits into IconView's fourth position.
            IconView.show(icon, null, Sizing.size(empty, 52.0f), tint, c, dirty5 shr 3 and 0xe or 0x1b0 or (dirty5 shl 3 and 0x1c00), 0)
            Delay.spacer(c, Sizing.height(empty, 6.0f))
            val weight = Weights.tileWeight
            TextLine.draw(
                title, null, 0L, UiHelpers.sp(13), weight, 0L, TextAlignment(3), 0L, 2, false, 2, 0, null, c,
                dirty5 and 0xe or 0x186000, 24960, 240558
            )
            // The subtitle line is drawn only when it is not empty. Both branches open and close a
            // replace group with a different key.
            if (subtitleValue.length > 0) {
                c.startReplaceGroup(-1021883378)
                val size = UiHelpers.sp(11)
                TextLine.draw(
                    subtitleValue, null, Palette.secondaryText, size, null, 0L, null, 0L, 2, false, 1, 0, null, c,
                    dirty5 shr 12 and 0xe or 0x6180, 24960, 241642
                )
                c.end(false)
            } else {
                c.startReplaceGroup(-1021776149)
                c.end(false)
            }
            c.end(true)
            // The badge is drawn in the outer box, after the column is closed, and placed there
            // with BoxScope alignment.
            if (badgeValue == null) {
                c.startReplaceGroup(921596424)
                c.end(false)
            } else {
                c.startReplaceGroup(921596425)
                val size = UiHelpers.sp(15)
                val color = Checks.colorFromLong(4294626325L)
                val alignment = Common.badgeAlignment
                TextLine.draw(
                    badgeValue, Paddings.padding(BoxScope.instance.align(empty, alignment), 8.0f), color, size, null,
                    0L, null, 0L, 0, false, 0, 0, null, c, 24960, 0, 262120
                )
                c.end(false)
            }
            c.end(true)
        } else {
            c.skipToGroupEnd()
        }
        val restart = c.endRestartGroup()
        if (restart != null) {
            // The restart block passes the values after defaults were filled in, together with the
            // original changed and defaults.
            restart.block = TileRestart(this, title, icon, tint, modifier, subtitleValue, badgeValue, isSelected, changed, defaults)
        }
    }

    /**
     * Composes a padded full-width column. It starts with a 44-unit-high box that holds the
     * optional action and then draws title in 32 sp text. Passing defaults bit 2 drops action and
     * draws an empty box.
     */
    fun screenHeader(title: String, action: BinaryFunction?, composer: UiComposer, changed: Int, defaults: Int) {
        val c = composer as UiComposerImpl
        c.startRestartGroup(2093932646)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (c.changed(title)) 4 else 2)
        } else {
            dirty = changed
        }
        val actionDefault = defaults and 2
        var actionValue: BinaryFunction?
        if (actionDefault != 0) {
            dirty = dirty or 0x30
            actionValue = action
        } else if ((changed and 0x30) == 0) {
            actionValue = action
            dirty = dirty or (if (c.changedInstance(action)) 32 else 16)
        } else {
            actionValue = action
        }
        if (c.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            if (actionDefault != 0) {
                actionValue = null
            }
            val fillWidth = Sizing.fillMaxWidth
            val padded = Paddings.paddingDefault(fillWidth, 16.0f, 8.0f, 16.0f, 8)
            val columnPolicy = ColumnLayout.columnMeasurePolicy(ComposeSupport.top, Common.startHorizontal, c, 0)
            val hash = c.compoundKeyHash.hashCode()
            val locals = c.currentLocalMap()
            val materialized = Materials.materializeModifier(c, padded)
            c.startReusableNode()
            val inserting = c.inserting
            val factory = NodeBuilders.constructor
            if (inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            val setPolicy = Common.setMeasurePolicy
            Updater.set(c, setPolicy, columnPolicy)
            val setLocals = Common.setLocalMap
            Updater.set(c, setLocals, locals)
            val setHash = Common.setCompositeKeyHash
            Updater.set(c, setHash, hash)
            Updater.updateHash(c)
            val setModifier = Common.setModifier
            Updater.set(c, setModifier, materialized)
            val rowModifier = Sizing.height(BaseModifier.empty, 44.0f).then(fillWidth)
            val boxPolicy = BoxLayout.measurePolicy(Common.headerActionAlignment, false)
            val hash1 = c.compoundKeyHash.hashCode()
            val locals1 = c.currentLocalMap()
            val materialized1 = Materials.materializeModifier(c, rowModifier)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(factory)
            } else {
                c.useNode()
            }
            Updater.set(c, setPolicy, boxPolicy)
            Updater.set(c, setLocals, locals1)
            Updater.set(c, setHash, hash1)
            Updater.updateHash(c)
            Updater.set(c, setModifier, materialized1)
            // Both branches open a replace group with its own key. The shared end(false) below
            // closes whichever one was opened.
            if (actionValue == null) {
                c.startReplaceGroup(1842656375)
            } else {
                c.startReplaceGroup(1999103178)
                // action is invoked with its own bits moved down three places, so 32 for changed
                // becomes 4.
                actionValue.invoke(c, dirty shr 3 and 0xe)
            }
            c.end(false)
            c.end(true)
            TextLine.draw(
                title, null, 0L, UiHelpers.sp(32), Weights.headerWeight, 0L, null, 0L, 0, false, 0, 0, null, c,
                dirty and 0xe or 0x186000, 0, 262062
            )
            c.end(true)
        } else {
            c.skipToGroupEnd()
        }
        val restart = c.endRestartGroup()
        if (restart != null) {
            restart.block = HeaderRestart(this, title, actionValue, changed, defaults)
        }
    }

    /**
     * The fragment host's saved-state mark is cleared before the result reaches super and any
     * fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        host.markStateNotSaved()
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * performCreate must run first. It calls super.onCreate and brings registry and the fragment
     * manager into the created state before store is built and the content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        performCreate(savedInstanceState)
        store = ServerPrefs(this)
        val servers = store.servers()
        val serverList = bindServers
        serverList.value = servers
        val body = ActivityBlock(this, 2.toByte())
        val content = ComposableBlock(-1485087858, true, body)
        // A ComposeHostView already found as the first child of the content frame gets the new
        // content. Otherwise a new one is built and set as the content view.
        val existing = (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val hostView = existing as? ComposeHostView
        if (hostView != null) {
            hostView.setParentCompositionContext(null)
            hostView.setContent(content)
        } else {
            val createdView = ComposeHostView(this)
            createdView.setParentCompositionContext(null)
            createdView.setContent(content)
            val decorView = window.decorView
            // Each owner is tagged on the decor view only when none is found. This lets the new
            // compose view find this activity as its lifecycle, view-model and saved-state owner
            // without replacing an owner already present.
            if (UiHelpers.lifecycleOwnerOf(decorView) == null) {
                decorView.setTag(2131296460, this)
            }
            if (ViewModelOwners.find(decorView) == null) {
                decorView.setTag(2131296464, this)
            }
            if (SavedStateOwners.find(decorView) == null) {
                decorView.setTag(2131296463, this)
            }
            setContentView(createdView, ContentDefaults.layoutParams)
        }
        // Reopen the last used server once
        if (!restoredLastServer) {
            restoredLastServer = true
            // The last server is matched by exact address among the stored servers. If none
            // matches, nothing is selected.
            val last = serverList.value.firstOrNull { it.address == store.lastServer() }
            if (last != null) {
                selectServer(last)
            }
            return
        }
    }

    /**
     * The fragment manager's inflater factory gets the first chance to build the view, with no
     * parent. super is used only when it returns null.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        val view = (host.hostCallbacks as ActivityHostCallbacks).fragmentManager.inflaterFactory.onCreateView(null, name, context, attrs)
        if (view == null) {
            return super.onCreateView(name, context, attrs)
        }
        return view
    }

    /**
     * super runs first, then fragments are destroyed, and registry gets ON_DESTROY last.
     */
    override fun onDestroy() {
        super.onDestroy()
        (host.hostCallbacks as ActivityHostCallbacks).fragmentManager.dispatchDestroy()
        registry.handleEvent(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Items that super handles stop here. Only context-menu items then reach the fragments.
     */
    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        if (super.onMenuItemSelected(featureId, item)) {
            return true
        }
        // Only context-menu items are passed to the fragments.
        if (featureId == Window.FEATURE_CONTEXT_MENU) {
            return (host.hostCallbacks as ActivityHostCallbacks).fragmentManager.dispatchContextItem()
        }
        return false
    }

    /**
     * resumed is cleared after super. The host is paused only when the manager has an attached
     * host, then the manager changes state and registry gets ON_PAUSE.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        val manager = (host.hostCallbacks as ActivityHostCallbacks).fragmentManager
        if (manager.attachedHost != null) {
            manager.pauseHost()
        }
        manager.moveToState(5)
        registry.handleEvent(Lifecycle.Event.ON_PAUSE)
    }

    /**
     * The saved and stopped flags are cleared before the manager moves to its resumed step.
     * registry gets ON_RESUME before the fragments move.
     */
    override fun onPostResume() {
        super.onPostResume()
        registry.handleEvent(Lifecycle.Event.ON_RESUME)
        val manager = (host.hostCallbacks as ActivityHostCallbacks).fragmentManager
        manager.stateSaved = false
        manager.stopped = false
        manager.nonConfig.isStateSaved = false
        manager.moveToState(7)
    }

    /**
     * As in onActivityResult, the saved-state mark is cleared before the permission result is
     * delivered.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        host.markStateNotSaved()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * After resuming, any session-end text left in Results.endMessage is shown once. It is cleared
     * before the dialog is set, so the next resume does not show it again.
     */
    override fun onResume() {
        performResume()
        val pending = Results.endMessage
        if (pending != null) {
            var message: String = pending
            Results.endMessage = null
            // A leading \u0001 marks a normal session end
            val title = if (pending.startsWith("\u0001"))
                "\u0421\u0435\u0430\u043d\u0441 \u0437\u0430\u0432\u0435\u0440\u0448\u0451\u043d"
            else
                "\u0421\u0435\u0430\u043d\u0441 \u0437\u0430\u0432\u0435\u0440\u0448\u0451\u043d \u0441 \u043e\u0448\u0438\u0431\u043a\u043e\u0439"
            // Error texts are matched against the known patterns in list order. The first pattern
            // contained in the text supplies the message, and a text with no match is shown as it
            // is.
            if (!pending.startsWith("\u0001")) {
                val knownErrors = listOf(
                    Pair(
                        "STATUS_LOGON_FAILURE",
                        "Windows \u043d\u0435 \u043f\u0440\u0438\u043d\u044f\u043b\u0430 \u0443\u0447\u0451\u0442\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435 \u0440\u0430\u0431\u043e\u0447\u0435\u0433\u043e \u043c\u0435\u0441\u0442\u0430."
                    ),
                    Pair(
                        "0xc000006d",
                        "Windows \u043d\u0435 \u043f\u0440\u0438\u043d\u044f\u043b\u0430 \u0443\u0447\u0451\u0442\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435 \u0440\u0430\u0431\u043e\u0447\u0435\u0433\u043e \u043c\u0435\u0441\u0442\u0430."
                    ),
                    Pair(
                        "STATUS_ACCOUNT_LOCKED",
                        "\u0423\u0447\u0451\u0442\u043d\u0430\u044f \u0437\u0430\u043f\u0438\u0441\u044c Windows \u0437\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u0430."
                    ),
                    Pair(
                        "0xc0000234",
                        "\u0423\u0447\u0451\u0442\u043d\u0430\u044f \u0437\u0430\u043f\u0438\u0441\u044c Windows \u0437\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u0430."
                    ),
                    Pair(
                        "403",
                        "\u0428\u043b\u044e\u0437 \u043e\u0442\u043a\u043b\u043e\u043d\u0438\u043b \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435."
                    ),
                    Pair(
                        "Forbidden",
                        "\u0428\u043b\u044e\u0437 \u043e\u0442\u043a\u043b\u043e\u043d\u0438\u043b \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435."
                    ),
                    Pair(
                        "failed to lookup",
                        "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043d\u0430\u0439\u0442\u0438 \u0441\u0435\u0440\u0432\u0435\u0440."
                    ),
                    Pair(
                        "refused",
                        "\u0420\u0430\u0431\u043e\u0447\u0435\u0435 \u043c\u0435\u0441\u0442\u043e \u043d\u0435 \u043e\u0442\u0432\u0435\u0447\u0430\u0435\u0442."
                    ),
                    Pair(
                        "timed out",
                        "\u0420\u0430\u0431\u043e\u0447\u0435\u0435 \u043c\u0435\u0441\u0442\u043e \u043d\u0435 \u043e\u0442\u0432\u0435\u0447\u0430\u0435\u0442."
                    )
                )
                // contains is case-sensitive, so "Forbidden" matches only with a capital F. A text
                // that contains two patterns gets the earlier one.
                val match = knownErrors.firstOrNull { pending.contains(it.first) }
                if (match != null) {
                    val text: String? = match.second
                    if (text != null) {
                        message = text
                    }
                }
            } else if (pending.startsWith("\u0001")) {
                // A normal end shows the text without its marker character.
                message = pending.substring(1)
            }
            showMessage(Pair(title, message))
        }
    }

    /**
     * Each start clears the saved-state mark and lowers stopped. The manager makes its one-time
     * move on the first start, runs pending transactions, and then moves on after registry gets
     * ON_START.
     */
    override fun onStart() {
        val controller = host
        controller.markStateNotSaved()
        val callbacks = controller.hostCallbacks as ActivityHostCallbacks
        super.onStart()
        stopped = false
        if (!created) {
            created = true
            val manager = callbacks.fragmentManager
            manager.stateSaved = false
            manager.stopped = false
            manager.nonConfig.isStateSaved = false
            // Runs only on the first onStart, guarded by created.
            manager.moveToState(4)
        }
        // Pending transactions run before ON_START is sent and before the manager takes its
        // started step.
        callbacks.fragmentManager.executePendingTransactions(true)
        registry.handleEvent(Lifecycle.Event.ON_START)
        val manager = callbacks.fragmentManager
        manager.stateSaved = false
        manager.stopped = false
        manager.nonConfig.isStateSaved = false
        manager.moveToState(5)
    }

    override fun onStateNotSaved() {
        host.markStateNotSaved()
    }

    /**
     * After super, stopped is set, started fragments are lowered until a pass changes nothing, the
     * manager is marked stopped and saved, and registry gets ON_STOP last.
     */
    override fun onStop() {
        super.onStop()
        stopped = true
        // The empty loop body repeats the walk until a full pass lowers no lifecycle.
        while (moveFragmentsToCreated((host.hostCallbacks as ActivityHostCallbacks).fragmentManager)) {
        }
        val manager = (host.hostCallbacks as ActivityHostCallbacks).fragmentManager
        manager.stopped = true
        manager.nonConfig.isStateSaved = true
        manager.moveToState(4)
        registry.handleEvent(Lifecycle.Event.ON_STOP)
    }

    @Suppress("UNCHECKED_CAST")
    fun workplacesScreen(composer: UiComposer, changed: Int) {
        val c = composer as UiComposerImpl
        c.startRestartGroup(-1464345981)
        val dirty = (if (c.changedInstance(this)) 4 else 2) or changed
        if (c.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val empty = Composition.empty
            var remembered = c.rememberedValue()
            if (remembered === empty) {
                remembered = Checks.createScope(c)
                c.updateRememberedValue(remembered)
            }
            val scope = remembered as CoroutineScope
            var remembered1 = c.rememberedValue()
            if (remembered1 === empty) {
                remembered1 = Ranges.mutableValueOf(false)
                c.updateRememberedValue(remembered1)
            }
            val refreshing: MutableValue<Boolean> = remembered1 as MutableValue<Boolean>
            var remembered2 = c.rememberedValue()
            if (remembered2 === empty) {
                // The favorites state is filled from the "favorites" preference only on first
                // composition.
                remembered2 = Ranges.mutableValueOf(store.stringList("favorites"))
                c.updateRememberedValue(remembered2)
            }
            val favorites = remembered2 as MutableValue<List<String>>
            var remembered3 = c.rememberedValue()
            if (remembered3 === empty) {
                remembered3 = Ranges.mutableValueOf<Resource?>(null)
                c.updateRememberedValue(remembered3)
            }
            val settingsResource = remembered3 as MutableValue<Resource?>
            var remembered4 = c.rememberedValue()
            if (remembered4 === empty) {
                remembered4 = Ranges.mutableValueOf<Pair<String, Resource>?>(null)
                c.updateRememberedValue(remembered4)
            }
            val pendingRemoval = remembered4 as MutableValue<Pair<String, Resource>?>
            val workplaces = bindWp
            val currentWorkplaces = workplaces.value
            val currentFavorites = favorites.value
            // The order is rebuilt when the workplace list or the favorites state changes. The
            // sort itself reads favorites from store, so a new favorite must be saved before the
            // state changes for the new order to show.
            val invalid = c.changed(currentWorkplaces) or c.changed(currentFavorites)
            var remembered5 = c.rememberedValue()
            if (invalid || remembered5 === empty) {
                val order = StateList()
                remembered5 = order
                val prefs = store
                val items = workplaces.value
                val tileOrder = prefs.stringList("tile_order")
                val favoriteIds = prefs.stringList("favorites")
                // Favorites first, then the saved tile order, then by name
                val indexed = IndexedIterable(IteratorSource(items, 7.toByte()), 0.toByte())
                val selectors = arrayOf<(Any?) -> Any?>(
                    OrderSelector(favoriteIds, 0.toByte()),
                    OrderSelector(tileOrder, 1.toByte()),
                    NameSelector(1.toByte())
                )
                val sorted = Iterables.sortedWith(indexed, MultiComparator(selectors))
                // Only the ids of the sorted resources go into the StateList. The content resolves
                // each id back to its resource.
                val resources = sorted.map { (it as IndexedValue<*>).value as Resource }
                val ids = resources.map { it.id }
                order.addAll(ids)
                c.updateRememberedValue(remembered5)
            }
            val order = remembered5 as StateList
            var remembered6 = c.rememberedValue()
            if (remembered6 === empty) {
                remembered6 = Ranges.mutableValueOf<Any?>(null)
                c.updateRememberedValue(remembered6)
            }
            // The id of the tile being dragged, or null when no tile is dragged.
            val draggedId = remembered6 as MutableValue<Any?>
            val pullState = PullStates.remember(c)
            val fill = Sizing.fillMaxSize
            val policy = ColumnLayout.columnMeasurePolicy(ComposeSupport.top, Common.startHorizontal, c, 0)
            val hash = c.compoundKeyHash.hashCode()
            val locals = c.currentLocalMap()
            val materialized = Materials.materializeModifier(c, fill)
            c.startReusableNode()
            if (c.inserting) {
                c.createNode(NodeBuilders.constructor)
            } else {
                c.useNode()
            }
            Updater.set(c, Common.setMeasurePolicy, policy)
            Updater.set(c, Common.setLocalMap, locals)
            Updater.set(c, Common.setCompositeKeyHash, hash)
            Updater.updateHash(c)
            Updater.set(c, Common.setModifier, materialized)
            val actions = ComposeSupport.composableLambda(1319208641, ActivityBlock(this, 4.toByte()), c)
            val headerFlags = dirty shl 6 and 0x380
            // or 0x36 sets both title bits and action bits. screenHeader then treats both as
            // already checked instead of comparing them.
            screenHeader("\u0420\u0430\u0431\u043e\u0447\u0438\u0435 \u043c\u0435\u0441\u0442\u0430", actions, c, headerFlags or 0x36, 0)
            val isRefreshing = refreshing.value
            val invalid1 = c.changedInstance(scope) or c.changedInstance(this)
            var onRefresh = c.rememberedValue()
            if (invalid1 || onRefresh === empty) {
                // onRefresh gets scope, this and the refreshing state, and is rebuilt when scope
                // or this changes.
                onRefresh = StateCallback(scope, this, refreshing, 5.toByte())
                c.updateRememberedValue(onRefresh)
            }
            Layouts.pullToRefresh(
                isRefreshing, onRefresh as Action, fill, null, null, null,
                ComposeSupport.composableLambda(
                    945707699,
                    TerminalScreenContent(pullState, draggedId, favorites, pendingRemoval, settingsResource, order, this),
                    c
                ),
                c, 1573248
            )
            c.end(true)
            // A non-null pair opens the removal dialog. first is used as the label and second as
            // the resource.
            val removal = pendingRemoval.value
            if (removal == null) {
                c.startReplaceGroup(-341751700)
                c.end(false)
            } else {
                c.startReplaceGroup(-341751699)
                val label = removal.first
                val resource = removal.second
                var onRemovalDismiss = c.rememberedValue()
                if (onRemovalDismiss === empty) {
                    onRemovalDismiss = ClearValue(pendingRemoval, 6.toByte())
                    c.updateRememberedValue(onRemovalDismiss)
                }
                Materials.alertDialog(
                    onRemovalDismiss as Action,
                    ComposeSupport.composableLambda(412247056, RemoveFavoriteConfirm(this, label, resource, pendingRemoval), c),
                    null,
                    ComposeSupport.composableLambda(-1988386354, CancelButton(pendingRemoval, 3.toByte()), c),
                    ComposeSupport.composableLambda(-94052468, ComposeBlock(label, resource, 14.toByte()), c),
                    null, null, 0L, 0L, 0L, 0L, null, c, 199734, 16340
                )
                c.end(false)
            }
            // A non-null settingsResource opens that resource's settings dialog. The ClearValue
            // handler sets the state back to null on dismiss.
            val settingsTarget = settingsResource.value
            if (settingsTarget == null) {
                c.startReplaceGroup(-340880662)
            } else {
                c.startReplaceGroup(-340880661)
                var onSettingsDismiss = c.rememberedValue()
                if (onSettingsDismiss === empty) {
                    onSettingsDismiss = ClearValue(settingsResource, 7.toByte())
                    c.updateRememberedValue(onSettingsDismiss)
                }
                // or 0x30 marks onDismiss as already checked, since the handler is remembered and
                // stays the same instance.
                resourceSettingsDialog(settingsTarget, onSettingsDismiss as Action, c, headerFlags or 0x30)
            }
            c.end(false)
        } else {
            c.skipToGroupEnd()
        }
        val restart = c.endRestartGroup()
        if (restart != null) {
            restart.block = ActivityBlock(this, changed, 5.toByte())
        }
    }

    /**
     * Hides the prompt and resumes offerBiometry with the answer. With no pending answer, only the
     * prompt is cleared.
     */
    fun answerBiometricPrompt(accepted: Boolean) {
        bindBio.value = null
        val answer: CompletableAnswer? = biometricAnswer
        if (answer != null) {
            answer.complete(accepted)
        }
        biometricAnswer = null
    }

    // Asks once per server and login whether the credentials may be kept behind biometry
    suspend fun offerBiometry(client: ApiClient, serverAddress: String, login: String, password: String) {
        val promptText = Common.biometryPromptText(this)
        // The client not reporting biometry, or having no prompt text, also forgets any stored
        // credentials for this server and login.
        if (!client.biometryEnabled || promptText == null) {
            Common.forgetCredentials(this, serverAddress, login)
            return
        }
        if (Common.hasSavedCredentials(this, serverAddress, login)) {
            return
        }
        val declined = store.prefs.getStringSet("biometry_declined", emptySet())!!
        // The decline key is "address|login" in lower case. For example, "Host.A" with "User"
        // gives "host.a|user", so case changes do not bring the question back.
        if (declined.contains("${serverAddress.lowercase()}|${login.lowercase()}")) {
            return
        }
        val answer = DeferredAnswer(true)
        answer.attach(null)
        // The answer is stored before bindBio is set, so a tap on the shown prompt always finds
        // it.
        biometricAnswer = answer
        bindBio.value = promptText
        // The call suspends here until the user answers, which also holds signIn at this point.
        val accepted = answer.await() as Boolean
        if (!accepted) {
            val prefs = store
            val declineKey = "${serverAddress.lowercase()}|${login.lowercase()}"
            val sharedPreferences: SharedPreferences = prefs.prefs
            val stored = sharedPreferences.getStringSet("biometry_declined", emptySet())!!
            // A new set is written instead of changing the one getStringSet returned, since that
            // set must not be modified in place.
            val updated = stored.toMutableSet()
            updated.add(declineKey)
            sharedPreferences.edit().putStringSet("biometry_declined", updated).apply()
            return
        }
        Common.instance.saveCredentials(this, serverAddress, login, password)
    }

    /**
     * Stores the address under "last_server" before launching SelectServerTask in the lifecycle
     * scope, so the mark is saved even if the task fails.
     */
    fun selectServer(server: ServerEntry) {
        val address = server.address
        store.prefs.edit().putString("last_server", address).apply()
        Checks.launch(Lifecycles.scopeOf(this), null, SelectServerTask(server, this, null, 9.toByte()), 3)
    }

    fun connectResource(resource: Resource) {
        val client = session
        // This returns without connecting when there is no session or another connection is still
        // marked in connectingMessage.
        if (client == null || connectingMessage.value != null) {
            return
        }
        // The resource id is stored under "last_resource", and its saved settings are read before
        // the connection coroutine starts.
        store.prefs.edit().putString("last_resource", resource.id).apply()
        val settings = store.resourceSettings(resource.id)
        Checks.launch(Lifecycles.scopeOf(this), null, ConnectSessionCoroutine(this, resource, client, settings, null, 5.toByte()), 3)
    }

    /**
     * super.onCreate runs before registry gets ON_CREATE and before the fragment manager takes its
     * first step with its saved and stopped flags cleared.
     */
    fun performCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.handleEvent(Lifecycle.Event.ON_CREATE)
        val manager = (host.hostCallbacks as ActivityHostCallbacks).fragmentManager
        manager.stateSaved = false
        manager.stopped = false
        manager.nonConfig.isStateSaved = false
        manager.moveToState(1)
    }

    /**
     * Clears the saved-state mark before super.onResume, then sets resumed and runs any pending
     * fragment transactions.
     */
    fun performResume() {
        val controller = host
        controller.markStateNotSaved()
        super.onResume()
        resumed = true
        (controller.hostCallbacks as ActivityHostCallbacks).fragmentManager.executePendingTransactions(true)
    }

    /**
     * Reloads the workplaces for the current session and does nothing without one. On any
     * ApiException the list keeps its old value.
     */
    suspend fun refreshWorkplaces() {
        val client = session ?: return
        try {
            val list = client.workplaces()
            bindWp.value = list
        } catch (e: ApiException) {
            // A 401 means the login has expired: the user is signed out and asked to sign in
            // again. Other errors show their message, or "" when it is null.
            if (e.statusCode != 401) {
                val message = e.message
                showMessage(
                    Pair(
                        "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0440\u0430\u0431\u043e\u0447\u0438\u0435 \u043c\u0435\u0441\u0442\u0430",
                        message ?: ""
                    )
                )
            } else {
                signOut()
                showMessage(
                    Pair(
                        "\u0421\u0435\u0430\u043d\u0441 \u0432\u0445\u043e\u0434\u0430 \u0438\u0441\u0442\u0451\u043a",
                        "\u0412\u043e\u0439\u0434\u0438\u0442\u0435 \u0441\u043d\u043e\u0432\u0430."
                    )
                )
            }
        }
    }

    /**
     * Replaces whatever pair bindDialog held, so only the latest message is shown.
     */
    fun showMessage(message: Pair<String, String>) {
        bindDialog.value = message
    }

    fun setConnecting(message: String?) {
        connectingMessage.value = message
    }

    /**
     * Same as the three-argument overload, but passes parent to the fragment inflater factory.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        val view = (host.hostCallbacks as ActivityHostCallbacks).fragmentManager.inflaterFactory.onCreateView(parent, name, context, attrs)
        if (view == null) {
            return super.onCreateView(parent, name, context, attrs)
        }
        return view
    }

    /** The signed-in broker's host, the session's host outside gateway mode. */
    val serverHost: String get() = session?.host ?: ""

    /**
     * Returns the login from the last successful sign-in, or "" before one.
     */
    val userName: String get() = lastLogin
}
