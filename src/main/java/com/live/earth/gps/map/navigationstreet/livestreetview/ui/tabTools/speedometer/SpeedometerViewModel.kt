package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.speedometer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.live.earth.gps.map.navigationstreet.livestreetview.customs.SingleLiveEvent
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.DriveLocalityAddService
import com.live.earth.gps.map.navigationstreet.livestreetview.preference.UserPreferenceManager
import com.live.earth.gps.map.navigationstreet.livestreetview.repository.DriveRepository
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.DashboardData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class SpeedometerViewModel(
    driveLocalityAddService: DriveLocalityAddService,
    userPreferenceManager: UserPreferenceManager,
    private val repository: DriveRepository,
) : ViewModel() {
    /**
     * Seeded with DashboardData.empty() so observers get a value at once.
     */
    private val _dashboardLiveData = MutableLiveData<DashboardData>().apply { value = DashboardData.empty() }
    val dashboardData: MutableLiveData<DashboardData> = _dashboardLiveData
    val dashboardLiveData: MutableLiveData<DashboardData> = _dashboardLiveData
    val distanceText = MutableLiveData<String>()
    val speedText = MutableLiveData<String>()
    val timerText = MutableLiveData<String>()
    val speedUnit = MutableLiveData<String>()
    val distanceUnit = MutableLiveData<String>()
    /**
     * A SingleLiveEvent that starts at 3.
     */
    val timerEvent = SingleLiveEvent<Int>().apply { value = 3 }

    /**
     * The handler the timer runnable reposts itself on; onCleared drops its pending tick.
     */
    private var timerHandler: android.os.Handler? = null

    /**
     * The sum of all saved drives in metres; distanceText shows it in the user's unit, in the
     * same form as the dashboard's distance.
     */
    private val totalDistance = repository.driveDao.observeTotalDistance()
    private val totalDistanceObserver = Observer<Int?> { total ->
        distanceText.value = DashboardData.empty().copy(distance = total ?: 0).distanceText
    }

    private fun initTimer() {
        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        timerHandler = handler
        // The runnable reposts itself every 1000 ms on the main looper, so setting value is
        // allowed. Each tick writes fixed zeros, giving "00:00:00".
        handler.post(object : Runnable {
            override fun run() {
                timerText.value =
                    String.format(Locale.getDefault(), "%02d:%02d:%02d", 0, 0, 0)
                handler.postDelayed(this, 1000)
            }
        })
    }

    init {
        initTimer()

        // Unit labels follow the user's preference
        when (userPreferenceManager.distanceUnit().ordinal) {
            // Ordinal 0 gives KM labels and 1 gives MI labels; any other ordinal leaves both unit
            // labels unset.
            0 -> {
                speedUnit.value = "KM/H"
                distanceUnit.value = "KM"
            }
            1 -> {
                speedUnit.value = "MPH"
                distanceUnit.value = "MI"
            }
        }

        // Room runs the query on its own executor and delivers each new sum on the main thread,
        // until onCleared removes the observer.
        totalDistance.observeForever(totalDistanceObserver)
    }

    override fun onCleared() {
        super.onCleared()
        timerHandler?.removeCallbacksAndMessages(null)
        totalDistance.removeObserver(totalDistanceObserver)
    }
}
