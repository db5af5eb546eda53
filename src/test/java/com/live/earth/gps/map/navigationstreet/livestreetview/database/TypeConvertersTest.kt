/*
 * Plain JUnit test, with no Android runtime, that feeds hand-written JSON strings into the two
 * type converters. It checks the typed lists they return for a location path, drive path items and
 * border countries, and that a null column gives null.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.database

import com.live.earth.gps.map.navigationstreet.livestreetview.database.typeConverters.CountryTypeConverter
import com.live.earth.gps.map.navigationstreet.livestreetview.database.typeConverters.DataTypeConverter
import com.live.earth.gps.map.navigationstreet.livestreetview.domain.location.LocationPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TypeConvertersTest {
    @Test
    fun storedJsonColumnsReadBackAsTypedLists() {
        val path = DataTypeConverter().toLocationPath("""[{"latitude":48.8584,"longitude":2.2945}]""")
        assertEquals(listOf(LocationPoint(48.8584, 2.2945)), path)
        val items = DataTypeConverter().toDrivePathItems(
            """[{"locationPoint":{"latitude":1.0,"longitude":2.0},"speed":3.5,"time":10,"duration":4,"distance":20}]""")!!
        assertEquals(LocationPoint(1.0, 2.0), items[0].locationPoint)
        assertEquals(20, items[0].distance)
        // The JSON has no nextLocationPoint key, so that field reads back null.
        assertNull(items[0].nextLocationPoint)
        val borders = CountryTypeConverter().toListBorder("""[{"id":1,"nameBorder":"FRA","imgFlag":"f.png","commonName":"France"}]""")!!
        assertEquals("France", borders[0].commonName)
        assertNull(DataTypeConverter().toLocationPath(null))
    }
}
