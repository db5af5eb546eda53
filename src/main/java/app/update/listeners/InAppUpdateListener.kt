package app.update.listeners

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.live.earth.gps.map.navigationstreet.livestreetview.InAppUpdate

class InAppUpdateListener<T: Any>(val obj: T): OnFailureListener, ComponentFactory<T> {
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

    /**
     * Every call returns the same instance.
     */
    override fun create(container: ComponentContainer): T? {
        return obj
    }
}
