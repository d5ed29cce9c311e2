package app.dispatch

/** Listener of a request, named in DispatchTask's log line. */
class RequestListener(private val name: String) {
    /**
     * Returns the given name, which is all the log line shows of this listener.
     */
    override fun toString() = name
}
