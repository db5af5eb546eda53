/*
 * Loads countries and time zones from the repository's userDataSource and publishes each result
 * through a MutableLiveData paired with a read-only LiveData getter for observers.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.live.earth.gps.map.navigationstreet.livestreetview.repository.UserListRepository
import com.live.earth.gps.map.navigationstreet.livestreetview.util.callAPI.Resource

import kotlinx.coroutines.launch

class CountryInfoViewModel(val repository: UserListRepository) : ViewModel() {
    val mutableCountries = MutableLiveData<Resource<Any>>()
    /**
     * The getter returns the same mutableCountries object, only typed as LiveData, so observers
     * cannot post values.
     */
    val countries: LiveData<Resource<Any>> get() = mutableCountries

    val mutableTimeZones = MutableLiveData<Resource<Any>>()
    val timeZones: LiveData<Resource<Any>> get() = mutableTimeZones

    val mutableCurrentTime = MutableLiveData<Resource<Any>>()
    val currentTime: LiveData<Resource<Any>> get() = mutableCurrentTime

    fun fetchCountries() {
        // Loading is set on the calling thread before the coroutine starts, so observers see it
        // before the result replaces it.
        mutableCountries.value = Resource.Loading()
        viewModelScope.launch {
            // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is
            // cleared and then posts no result.
            mutableCountries.value = repository.userDataSource.getCountries() as Resource<Any>
        }
    }

    fun fetchTimeZones() {
        mutableTimeZones.value = Resource.Loading()
        viewModelScope.launch {
            mutableTimeZones.value = repository.userDataSource.getListDataTimeZone() as Resource<Any>
        }
    }

    // The current time is derived from the same time zone list request.
    fun fetchCurrentTime() {
        // Unlike the other fetches, no Loading value is posted first, so observers see only the
        // finished result.
        viewModelScope.launch {
            mutableCurrentTime.value = repository.userDataSource.getListDataTimeZone() as Resource<Any>
        }
    }
}
