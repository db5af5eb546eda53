package com.live.earth.gps.map.navigationstreet.livestreetview.repository

import com.live.earth.gps.map.navigationstreet.livestreetview.network.UserDataSource

/**
 * Holds a UserDataSource and declares no members of its own.
 */
class UserListRepository
constructor (private val userDataSource: UserDataSource)
