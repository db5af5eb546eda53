/*
 * Holds one country for the world tour: id, name, optional attractions and optional picture.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.uiModels

import android.graphics.drawable.Drawable
import java.util.ArrayList

data class WorldTour(val idCountry: Int, val nameCountry: String, val listWorldTour: ArrayList<TouristAttraction>? = null, val imgCountry:Drawable? = null)
