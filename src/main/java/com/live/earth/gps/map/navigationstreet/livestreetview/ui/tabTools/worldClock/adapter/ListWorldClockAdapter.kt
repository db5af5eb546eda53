/*
 * Shows the saved world clocks, each row with a flag, a name, the current 12-hour time and the
 * date as they stand in that row's time zone. setData rebuilds zones with currentZone first, and
 * each bind computes time and date fresh from the system clock, so the shown times change only
 * when rows are bound again. A row whose id is -1 gets no visible delete icon; other rows report
 * deletion through onDeleteClick with the entity and the position it was bound at.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.worldClock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.WorldClockEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemListWorldClockBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Helper
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class ListWorldClockAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val zones: MutableList<WorldClockEntity> = mutableListOf()

    var onDeleteClick: ((WorldClockEntity, position: Int) -> Unit)? = null

    /**
     * When set before setData, this entry is placed at the top of the list.
     */
    var currentZone: WorldClockEntity? = null

    override fun getItemCount() = zones.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as WorldClockViewHolder
        val currentClock = zones[position]
        with(viewHolder.binding) {
            // isInvisible hides the icon but keeps its space, so rows stay aligned.
            ivDelete.isInvisible = currentClock.id == -1
            ivDelete.setOnSingleClickListener {
                onDeleteClick?.invoke(currentClock, position)
            }
            // The row consumes the click without further action
            relItemLanguage.setOnSingleClickListener {
            }


            txtNameWorldClock.text = currentClock.zoneName
            txtNameWorldClock.text = currentClock.countryName
            val myCalendar = Calendar.getInstance()
            // zoneName is used as a time zone ID; Java falls back to GMT for an ID it does not
            // know.
            myCalendar.timeZone = TimeZone.getTimeZone(currentClock.zoneName)
            // HOUR keeps the hour in 0–11 (0 shown as 12), e.g. 15:30 gives 3 and 30, so "03:30
            // PM".
            val totalMinutes = (myCalendar[Calendar.HOUR] * 60) + myCalendar[Calendar.MINUTE]
            val hour = (totalMinutes / 60).let { if (it == 0) 12 else it }
            val minutes = totalMinutes % 60
            // Pads to two digits, so 7 becomes "07".
            val formattedHour = DecimalFormat("00").format(hour.toLong())
            val formattedMinutes = DecimalFormat("00").format(minutes.toLong())
            var time = "$formattedHour:$formattedMinutes"
            // AM_PM comes from the same calendar, so 00:15 in the zone reads "12:15 AM" and 12:15
            // reads "12:15 PM".
            time += when (myCalendar.get(Calendar.AM_PM)) {
                Calendar.AM -> " AM"
                else -> " PM"
            }
            tvTime.text = time
            val flagCode = currentClock.countryCode
            if (flagCode != null && !flagCode.isBlank()) {
                imgFlag.text = Helper.toFlagEmoji(flagCode)
            }

            val calendar = Calendar.getInstance(TimeZone.getTimeZone(currentClock.zoneName))
            val currentLocalTime = calendar.time
            val dateFormat = SimpleDateFormat("MM, dd, yyyy")
            // Without this the formatter would use the device's zone, and near midnight the date
            // could be a day off from the shown time.
            dateFormat.timeZone = TimeZone.getTimeZone(currentClock.zoneName)
            timeDifference.text = dateFormat.format(currentLocalTime)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return WorldClockViewHolder(
            ItemListWorldClockBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.item_list_world_clock, viewGroup, false
                )
            )
        )
    }

    fun setData(data: List<WorldClockEntity>) {
        zones.clear()
        // Not deduplicated: if data also holds currentZone, it appears twice.
        currentZone?.let { zones.add(0, it) }
        zones.addAll(data)
        if (zones.isEmpty()) currentZone?.let { zones.add(it) }
        notifyDataSetChanged()
    }

    inner class WorldClockViewHolder(val binding: ItemListWorldClockBinding) :
        RecyclerView.ViewHolder(binding.root)
}
