/*
 * Holds two callbacks that MainActivity registers to drive its fragment host: one runs when saved
 * state is written, the other when a context first becomes available.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.savedstate.SavedStateRegistry
import ru.raldara.vdi.MainActivity
import androidx.lifecycle.Lifecycle

// The fragment host's listeners MainActivity registers (FragmentActivity's, merged into it).

/** Kind 2: saving the state marks every fragment created and the fragment lifecycle stopped. */
class SavedLifecycleProvider(@JvmField val activity: MainActivity, @JvmField val kind: Byte) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        // Calls again while the move reports true, so every fragment has been moved before ON_STOP
        // is dispatched.
        while (MainActivity.moveFragmentsToCreated(activity.host.hostCallbacks.fragmentManager)) {
        }
        activity.registry.handleEvent(Lifecycle.Event.ON_STOP)
        // Saves no state of its own, so the registry stores an empty Bundle.
        return Bundle()
    }
}

/** Kind 1: once the activity has a context, the fragment manager is attached to its host. */
class ContextReadyListener(@JvmField val activity: MainActivity, @JvmField val kind: Byte) : OnContextAvailableListener {
    /**
     * Attaches the host with a null parent fragment, which makes the activity the top-level host.
     */
    override fun onContextAvailable(context: Context) = activity.host.attachHost(null)
}
