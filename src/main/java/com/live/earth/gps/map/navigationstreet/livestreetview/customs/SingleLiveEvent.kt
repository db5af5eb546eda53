package com.live.earth.gps.map.navigationstreet.livestreetview.customs

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(
                "SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Observe the internal MutableLiveData
        super.observe(owner,
            Observer<T> { t: T ->
                if (pending.compareAndSet(true, false)) {
                    // The flag is cleared on first delivery, so re-subscribing never replays an
                    // old value and only one observer receives it.
                    observer.onChanged(t)
                }
            })
    }

    /**
     * Marks the new value as pending so that it is delivered once.
     */
    override fun setValue(value: T?) {
        // This flag is raised before super.setValue, which notifies active observers right away
        // and must find it set.
        pending.set(true)
        super.setValue(value)
    }

}
