package app.dispatch

import androidx.concurrent.futures.n_2

/** Keeps the request futures still pending; a finished one is removed by DispatchTask opcode 0. */
class RequestMonitor {
    /**
     * Kept in insertion order. Opcode 0 removes only the finished future passed to it.
     */
    val requests = ArrayList<n_2<*>>()
}
