/*
 * A mutable list of country code entries under its own class name.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.uiModels

class CountryCodeModel : ArrayList<CountryCodeModelItem>()
