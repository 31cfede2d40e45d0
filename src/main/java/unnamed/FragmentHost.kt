/*
 * Fragment-host plumbing that MainActivity drives without real fragments. HostController wraps
 * ActivityHostCallbacks, which owns one Fragments manager, and LifecycleTracker extends
 * LifecycleRegistry; small objects expose ViewModel, view-tree and lifecycle lookups. Fragments
 * only records the state number and the saved, stopped and destroyed flags set by the callbacks.
 * Its store stays empty, so the transaction and dispatch methods report that nothing was handled.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import java.io.FileDescriptor
import java.io.PrintWriter
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

// The fragment host that MainActivity carries inline (a FragmentActivity merged into it), with the
// members its callbacks use. The app holds no fragments, so the manager has none to move; it keeps
// the state numbers and flags the activity's callbacks set.



/** The activity's fragment lifecycle: androidx LifecycleRegistry with the names MainActivity calls. */
open class LifecycleTracker(owner: LifecycleOwner, private val enforceMainThread: Boolean) : LifecycleRegistry(owner) {
    /**
     * handleLifecycleEvent moves to the state after the event and notifies observers; for example,
     * ON_START from CREATED gives STARTED.
     */
    fun handleEvent(event: Lifecycle.Event) = handleLifecycleEvent(event)

    fun assertMainThread(methodName: String) {
        // Throws IllegalStateException with this message off the main thread when enforcement is
        // on. A thread without a Looper also fails, since myLooper returns null there.
        check(!enforceMainThread || Looper.myLooper() == Looper.getMainLooper()) { "Method $methodName must be called on the main thread" }
    }

    fun moveTo(state: Lifecycle.State) {
        // Jumps straight to the given state. The registry was built through its public
        // constructor, so it checks the main thread here regardless of enforceMainThread.
        currentState = state
    }
}

/** The fragment manager's retained part: whether the state was saved. */
class NonConfig {
    @JvmField var isStateSaved = false
}

/** The fragment manager's list of added fragments. */
class FragmentStore {
    /**
     * No method here adds to it, and fragments() returns this same list, not a copy.
     */
    private val added = ArrayList<ChildFragment?>()

    fun fragments(): List<ChildFragment?> = added
}

/** A fragment's view lifecycle. */
class ViewLifecycle : LifecycleOwner {
    /**
     * Built on first access, with main-thread enforcement on.
     */
    val registry: LifecycleTracker by lazy { LifecycleTracker(this, true) }
    override val lifecycle: Lifecycle get() = registry

    fun initialize() {
        // Reading currentState only forces the lazy registry into existence, starting at
        // INITIALIZED.
        registry.currentState
    }
}

/** A fragment as the manager walks it: its host, child manager and the two lifecycles. */
open class ChildFragment : LifecycleOwner {
    @JvmField var host: ActivityHostCallbacks? = null
    @JvmField var viewLifecycleOwner: ViewLifecycle? = null
    /**
     * Each fragment owns a separate child manager.
     */
    private val children = Fragments()
    override val lifecycle: LifecycleTracker by lazy { LifecycleTracker(this, true) }

    fun childFragmentManager(): Fragments = children
}

/** The fragment manager: its state number, saved/stopped flags, host and (empty) fragment store. */
class Fragments {
    @JvmField val fragmentStore = FragmentStore()
    @JvmField val nonConfig = NonConfig()
    @JvmField var attachedHost: ActivityHostCallbacks? = null
    @JvmField var stateSaved = false
    @JvmField var stopped = false
    @JvmField var destroyed = false
    /**
     * Starts at 0; dispatchDestroy sets it to -1.
     */
    @JvmField var curState = 0

    /** Layout inflation: the app's layouts hold no fragment tags, so every view is left to the activity. */
    @JvmField val inflaterFactory: LayoutInflater.Factory2 = object : LayoutInflater.Factory2 {
        override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? = null
        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = null
    }

    fun attachHost(host: ActivityHostCallbacks) {
        attachedHost = host
    }

    /**
     * Only the number is stored; no fragment is moved.
     */
    fun moveToState(state: Int) {
        curState = state
    }

    /** Pausing the host: fragments being paused would be ended here; there are none. */
    fun pauseHost() {
        // executePendingTransactions always returns false and changes nothing, so pausing leaves
        // all state as it was.
        executePendingTransactions(true)
    }

    /** No transaction is ever queued; false = nothing was run. */
    fun executePendingTransactions(allowStateLoss: Boolean): Boolean = false

    /**
     * Afterwards attachedHost is null and curState is -1 until attachHost and moveToState run
     * again.
     */
    fun dispatchDestroy() {
        destroyed = true
        moveToState(-1)
        attachedHost = null
    }

    /** A context-menu item is offered to the fragments; none takes it. */
    fun dispatchContextItem(): Boolean = false

    /**
     * For a fresh manager this prints prefix plus FragmentManager mCurState=0 mStateSaved=false
     * mStopped=false mDestroyed=false, then prefix plus Added Fragments: 0.
     */
    fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<out String>?) {
        writer.print(prefix)
        writer.println("FragmentManager mCurState=$curState mStateSaved=$stateSaved mStopped=$stopped mDestroyed=$destroyed")
        writer.print(prefix)
        writer.println("Added Fragments: ${fragmentStore.fragments().size}")
    }
}

/** The activity as fragment host: it owns the fragment manager. */
open class ActivityHostCallbacks(@JvmField val host: Any?) {
    /**
     * Created together with the callbacks, so each host has exactly one manager.
     */
    @JvmField val fragmentManager = Fragments()
}

/** The activity's fragment controller: its host callbacks and the "state not saved" mark. */
class HostController(@JvmField val hostCallbacks: ActivityHostCallbacks, @JvmField val kind: Byte) {
    fun markStateNotSaved() {
        // Resets all three marks at once; destroyed and curState are left as they are.
        val manager = hostCallbacks.fragmentManager
        manager.stateSaved = false
        manager.stopped = false
        manager.nonConfig.isStateSaved = false
    }

    fun attachHost(parent: ChildFragment?) {
        // Links the manager back to the callbacks that own it.
        hostCallbacks.fragmentManager.attachHost(hostCallbacks)
    }
}

/** The loaders' ViewModel (LoaderManager's): its loaders by id. */
class LoaderViewModel : ViewModel() {
    @JvmField val loaders = Loaders()

    /** The loaders by id. */
    class Loaders {
        // Keys are kept sorted, so valueAt and keyAt walk ids in ascending order for indices 0 to
        // size - 1; nothing here inserts.
        private val items = SparseArrayCompat<Any>()
        val size: Int get() = items.size()
        fun valueAt(index: Int): Any? = items.valueAt(index)
        fun keyAt(index: Int): Int = items.keyAt(index)
    }

    companion object {
        @JvmField
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Returns a new LoaderViewModel whatever class is requested; the unchecked cast holds
            // only when modelClass is LoaderViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LoaderViewModel() as T
        }
    }
}

/** androidx ViewModelProvider with the lookup MainActivity calls. */
class ModelProvider(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) :
    ViewModelProvider(store, factory, extras) {
    /**
     * The store keeps one instance per key: the same key returns the stored model, which the
     * factory creates on first use.
     */
    fun <T : ViewModel> getModel(modelClass: KClass<T>, key: String): T = get(key, modelClass.java)
}

object EmptyExtras {
    @JvmField val instance: CreationExtras = CreationExtras.Empty
}

object ViewModelOwners {
    /**
     * Searches the view, then its ancestors, for a registered owner; returns null when none has
     * one.
     */
    @JvmStatic fun find(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
}

object SavedStateOwners {
    @JvmStatic fun find(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()
}

object ContentDefaults {
    /** The layout params ComponentActivity.setContent gives its ComposeView. */
    @JvmField val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

object Lifecycles {
    /**
     * lifecycleScope is cancelled when the owner's lifecycle is destroyed.
     */
    @JvmStatic fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
