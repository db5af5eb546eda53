/*
 * Forwards a row click to the click callback of one of three list adapters, passing the bound item
 * and the row's current adapter position. Each adapter's callback is a nullable function property
 * invoked with a safe call, so a click does nothing when no callback is set.
 */
package itemclick

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.CountryInfoEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.database.dbModels.ISDCodesEntity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.countryInfo.adapter.CountryInfoAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour.adapter.WorldTourAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD.adapter.ISDCodesAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.WorldTour

/**
 * type selects the adapter: 0 is CountryInfoAdapter, 1 is WorldTourAdapter, any other value is
 * ISDCodesAdapter. adapter, item and holder must match that type, or a cast throws.
 */
class ItemClickListener(val adapter: RecyclerView.Adapter<*>, val item: Any, val holder: RecyclerView.ViewHolder, val type: Int): View.OnClickListener {
        /**
         * The view argument is ignored. Everything needed comes from the fields set at
         * construction.
         */
        override fun onClick(view: View?) {
            when (type) {
                // bindingAdapterPosition is read at click time, so it reflects moves since
                // binding. For a holder that is no longer bound it is RecyclerView.NO_POSITION
                // (-1).
                0 -> (adapter as CountryInfoAdapter).clickHandler?.invoke(item as CountryInfoEntity, (holder as CountryInfoAdapter.CountryViewHolder).bindingAdapterPosition)
                // Example: with type 1, a WorldTour row now at index 4 calls
                // onItemClickListener(item, 4).
                1 -> (adapter as WorldTourAdapter).onItemClickListener?.invoke(item as WorldTour, (holder as WorldTourAdapter.WorldTourViewHolder).bindingAdapterPosition)
                else -> (adapter as ISDCodesAdapter).onItemClicked?.invoke(item as ISDCodesEntity, (holder as ISDCodesAdapter.CodeViewHolder).bindingAdapterPosition)
            }
        }
}
