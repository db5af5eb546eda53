/*
 * Supplies a two-page ViewPager2 with a distance page and an area page, and keeps one fragment
 * instance per page position. createFragment first returns a cached instance, then tries to reuse
 * a fragment already registered in the FragmentManager under the tag "f" plus the position, and
 * only otherwise builds a new one. Every bound view holder is marked non-recyclable before normal
 * binding.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.fragment.AreaFragment
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.fragment.DistanceFragment

class MeasurementPagerAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Page-position cache that is only ever added to, so each position keeps the same fragment for
     * the adapter's lifetime.
     */
    private val fragments = SparseArray<Fragment>()

    override fun getItemCount(): Int {
        // Only positions 0 and 1 are valid; any other position reaches the throw in
        // createFragment.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        fragments.get(position)?.let {
            return it // return existing fragment
        }
        // try to recover an already added fragment from FragmentManager by tag
        val tag = "f$position"
        val found = fragmentManager.findFragmentByTag(tag)
        if (found != null) {
            // remove it from the FragmentManager and keep it for reuse
            fragmentManager.beginTransaction().remove(found).commitNow()
            fragments.put(position, found)
            return fragments.get(position)
        }
        // create fragment
        val fragment: Fragment = when (position) {
            0 -> DistanceFragment()
            1 -> AreaFragment()
            else -> throw IllegalStateException("Invalid page position")
        }
        fragments.put(position, fragment)
        return fragment
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        // Set before super binds the holder.
        holder.setIsRecyclable(false)
        super.onBindViewHolder(holder, position, payloads)
    }
}
