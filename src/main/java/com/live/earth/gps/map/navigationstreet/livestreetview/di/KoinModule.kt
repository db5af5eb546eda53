/*
 * Registers the app's dependencies in one Koin module so classes and screens receive them by type
 * instead of building them. Each `factory` entry builds a new object on every request, so those
 * objects never share state. Each `single` entry is built once, on first request, and that one
 * object is shared by every consumer. Each `viewModel` entry is tied to the ViewModel store of the
 * screen that asks for it. A `get()` argument is filled from whichever loaded definition matches
 * that constructor parameter's type.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.di

import android.content.Context
import android.location.LocationManager
import com.live.earth.gps.map.navigationstreet.livestreetview.components.LocationProvider
import com.live.earth.gps.map.navigationstreet.livestreetview.database.AppDatabase
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.DriveLocalityAddService
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.DriveService
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.MapPolyLineCreator
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.curentDrive.EndForgotCalculator
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.curentDrive.PauseCalculator
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.drivepath.DrivePathBuilder
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive.drivepath.PathAngleDiffChecker
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocalityInfoCollector
import com.live.earth.gps.map.navigationstreet.livestreetview.preference.UserPreferenceManager
import com.live.earth.gps.map.navigationstreet.livestreetview.repository.DriveRepository
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.CountryInfoViewModel
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.MeasurementViewModel
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.speedometer.SpeedometerViewModel
import com.live.earth.gps.map.navigationstreet.livestreetview.util.ClockUtils
import com.live.earth.gps.map.navigationstreet.livestreetview.util.ConversionUtil
import com.live.earth.gps.map.navigationstreet.livestreetview.util.SphericalUtil
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * `androidContext()` only works if the Android context was supplied when Koin was started with
 * this module.
 */
val koinModule = module {


    factory<ClockUtils> { ClockUtils() }
    factory<ConversionUtil> { ConversionUtil() }
    factory<SphericalUtil> { SphericalUtil() }
    factory<EndForgotCalculator> { EndForgotCalculator() }
    // The repository's one argument is looked up by its parameter type when the repository is
    // requested.
    factory { DriveRepository(get()) }
    factory<MapPolyLineCreator> { MapPolyLineCreator() }
    factory<DrivePathBuilder> { DrivePathBuilder() }
    factory<PauseCalculator> { PauseCalculator() }
    factory<PathAngleDiffChecker> { PathAngleDiffChecker() }
    factory<LocalityInfoCollector> { LocalityInfoCollector(androidContext()) }
    factory<UserPreferenceManager> {
        UserPreferenceManager(androidContext())
    }

    // The cast makes this entry's registered type `LocationManager`, so `get<LocationManager>()`
    // resolves here and looks up the system service again on each request.
    factory {
        androidContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }
    // Any state kept in this object is seen by every class that injects it.
    single<DriveService> { DriveService() }
    single<DriveLocalityAddService> {
        DriveLocalityAddService(get(), get())
    }

    // Kept as a `single`, so every consumer resolved through Koin gets the same database object.
    single<AppDatabase> {
        AppDatabase.getInstance(context = androidContext())
    }
    // Koin keeps this instance for the requesting ViewModel owner, so it outlives configuration
    // changes; its three arguments are resolved by type.
    viewModel {
        SpeedometerViewModel(get(), get(), get())
    }
    viewModel {
        MeasurementViewModel()
    }
    viewModel {
        CountryInfoViewModel(get())
    }
    // A `factory`, so each consumer gets its own provider rather than a shared one.
    factory<LocationProvider> { LocationProvider() }
}
