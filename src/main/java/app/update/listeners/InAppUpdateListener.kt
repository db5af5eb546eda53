package app.update.listeners

import com.google.android.gms.tasks.OnFailureListener
import com.live.earth.gps.map.navigationstreet.livestreetview.InAppUpdate

class InAppUpdateListener<T: Any>(val inAppUpdate: T): OnFailureListener {
    /**
     * The type argument is ignored.
     */
    constructor(inAppUpdate: T, type: Int) : this(inAppUpdate)

    /**
     * Any failure calls onInstallUpdated; inAppUpdate must be an InAppUpdate, or the cast throws.
     */
    override fun onFailure(exception: Exception) {
        (inAppUpdate as InAppUpdate).installUpdatedListener.onInstallUpdated()
    }
}
