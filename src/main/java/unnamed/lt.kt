package unnamed

import android.graphics.Rect
import androidx.compose.ui.graphics.toAndroidRect

/** Helpers under the short names the library copies call. */
object lt {
    /** The rectangle as the platform's Rect. */
    @JvmStatic
    fun l0(rect: ng0): Rect = rect.toAndroidRect()
}
