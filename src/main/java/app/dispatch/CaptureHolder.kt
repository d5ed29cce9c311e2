package app.dispatch

/** Holds the camera capture callback that deferred capture events are replayed on. */
class CaptureHolder(val callback: Any)
