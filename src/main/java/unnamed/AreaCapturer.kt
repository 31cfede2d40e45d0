package unnamed

import android.view.ScrollCaptureSession
import androidx.compose.ui.unit.IntRect

/** Captures a scrolled area for a scroll capture session. */
open class AreaCapturer {
    /** Draws the area into the session's surface and gives the area drawn: this one draws none. */
    open fun onScrollCaptureImageRequest(session: ScrollCaptureSession, area: IntRect, cont: BodyContinuation): Any? = IntRect(area.left, area.top, area.left, area.top)
}
