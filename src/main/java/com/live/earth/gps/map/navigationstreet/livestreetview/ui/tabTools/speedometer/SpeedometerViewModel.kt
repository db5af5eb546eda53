package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.speedometer

import androidx.lifecycle.MutableLiveData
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
    val _distanceText = MutableLiveData<String>()
    val _speedText = MutableLiveData<String>()
    val _timerText = MutableLiveData<String>()
    val _speedUnit = MutableLiveData<String>()
    val _distanceUnit = MutableLiveData<String>()
    /**
     * A SingleLiveEvent that starts at 3.
     */
    val timerEvent = SingleLiveEvent<Int>().apply { value = 3 }

    private fun initTimer() {
        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        // The runnable reposts itself every 1000 ms on the main looper, so setting value is
        // allowed. Each tick writes fixed zeros, giving "00:00:00".
        handler.post(object : Runnable {
            override fun run() {
                _timerText.value =
                    String.format(Locale.getDefault(), "%02d:%02d:%02d", 0, 0, 0)
                handler.postDelayed(this, 1000)
            }
        })
    }

    init {
        initTimer()

        // Unit labels follow the user's preference
        when (userPreferenceManager.getUnits().ordinal) {
            // Ordinal 0 gives KM labels and 1 gives MI labels; any other ordinal leaves both unit
            // labels unset.
            0 -> {
                _speedUnit.value = "KM"
                _distanceUnit.value = "KM/H"
            }
            1 -> {
                _speedUnit.value = "MI"
                _distanceUnit.value = "MPH"
            }
        }

        // Database access runs on Dispatchers.IO, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            repository.driveDao.observeTotalDistance()
        }
    }
}
