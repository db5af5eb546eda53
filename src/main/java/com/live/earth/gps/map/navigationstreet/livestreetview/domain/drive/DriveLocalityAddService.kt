/*
 * Declares a class built from a drive repository and a locality info collector passed to its
 * constructor.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.domain.drive

import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocalityInfoCollector
import com.live.earth.gps.map.navigationstreet.livestreetview.repository.DriveRepository

class DriveLocalityAddService(
    driveRepository: DriveRepository,
    localityInfoCollector: LocalityInfoCollector
)
