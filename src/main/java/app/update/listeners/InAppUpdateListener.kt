package app.update.listeners

import com.google.android.gms.tasks.OnFailureListener
import com.live.earth.gps.map.navigationstreet.livestreetview.InAppUpdate

class InAppUpdateListener<T: Any>(val obj: T): OnFailureListener {
    /**
     * The type argument is ignored.
     */
    constructor(obj: T, type: Int) : this(obj)

    /**
     * Any failure calls onInstallUpdated; obj must be an InAppUpdate, or the cast throws.
     */
    override fun onFailure(exception: Exception) {
        (obj as InAppUpdate).installUpdatedListener.onInstallUpdated()
    }
}
