package com.live.earth.gps.map.navigationstreet.livestreetview.repository

import com.live.earth.gps.map.navigationstreet.livestreetview.network.UserDataSource

/**
 * Holds the UserDataSource that view models call.
 */
class UserListRepository
constructor (val userDataSource: UserDataSource)
