/*
 * Creates threads that all share one name and the configured daemon flag.
 */
package threads

import java.util.concurrent.ThreadFactory

class NamedDaemonThreadFactory(val name: String, val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable?): Thread {
        val result = Thread(runnable, name)
        result.isDaemon = daemon
        return result
    }
}
