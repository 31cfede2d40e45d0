package unnamed

import android.graphics.Rect
import androidx.compose.ui.graphics.toAndroidRect

/** Helpers under the short names the library copies call. */
object lt {
    /** The rectangle as the platform's Rect. */
    @JvmStatic
    fun l0(rect: ng0): Rect = rect.toAndroidRect()

    /** A text composable's body. A stand-in that composes nothing: its plain argument types carry nothing to show. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun m(enabled: Boolean, host: r90?, root: jv0?, p0: va1?, p1: g4?, content: ha0?, p3: wp?, composer: sq?, changed: Int) {
    }
}
