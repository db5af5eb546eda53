package callbacks

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.splash.SplashActivity

/**
 * Hands a task's result to a function: as a success listener (InAppUpdate's update checks) or as
 * a completion listener (the splash's Remote Config fetch, which only logs whether it applied).
 */
class FunctionSuccessListener<T>(private val function: (Any?) -> Unit, private val kind: Int) :
    OnSuccessListener<T>, OnCompleteListener<T> {

    constructor(activity: SplashActivity, kind: Int) : this({ result: Any? ->
        Log.d(activity.javaClass.simpleName, "remote config fetched and activated: $result")
    }, kind)

    override fun onSuccess(result: T) = function(result)

    override fun onComplete(task: Task<T>) = function(if (task.isSuccessful) task.result else null)
}
