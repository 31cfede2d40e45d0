package unnamed

import android.view.ScrollCaptureSession

/** Captures a scrolled area for a scroll capture session. */
open class gq {
    /** Draws the area into the session's surface and gives the area drawn: this one draws none. */
    open fun a(session: ScrollCaptureSession, area: ng0, cont: vs): Any? = ng0(area.left, area.top, area.left, area.top)
}
