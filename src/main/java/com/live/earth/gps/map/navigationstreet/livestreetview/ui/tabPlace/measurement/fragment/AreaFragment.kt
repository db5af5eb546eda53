/*
 * Lets the user outline an area on a map and shows its size in one of four units. Once the map
 * loads, each tap is handed after 800 ms to the shared MeasurementViewModel, which keeps the
 * corner points, polygon, markers and area. Re-selecting the stored unit index then refreshes the
 * total. MyLocationCallback writes the device position into latitude, longitude and currentLatLng
 * and calls drawMarker, which needs googleMap to have been set by onMapReady first. Undo rebuilds
 * the whole shape from the remaining points rather than removing a single overlay.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler

import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseFragment
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.FragmentAreaBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.roundToDecimals
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showDialogTapDistanceArea
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.MeasurementViewModel
import com.live.earth.gps.map.navigationstreet.livestreetview.util.ConversionUtil
import com.live.earth.gps.map.navigationstreet.livestreetview.util.SphericalUtil
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.powerspinner.IconSpinnerAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.powerspinner.IconSpinnerItem

import cyteno.com.airlocationlibrary.AirLocation

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.context.GlobalContext

class AreaFragment : BaseFragment<FragmentAreaBinding>(), OnMapReadyCallback {
    var googleMap: GoogleMap? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Built once from the 0.0 defaults, so it stays at 0,0 until MyLocationCallback assigns it. It
     * does not follow later changes to latitude and longitude.
     */
    var currentLatLng = LatLng(latitude, longitude)
    /**
     * Resolved from the Koin global container on first use.
     */
    private val sphericalUtil: SphericalUtil by lazy { GlobalContext.get().get<SphericalUtil>() }
    /**
     * Scoped to the host activity, so points, area and the unit index outlive this fragment's view
     * and are shared with other fragments of that activity.
     */
    private val viewModel: MeasurementViewModel by sharedViewModel()
    val conversionUtil: ConversionUtil by lazy { GlobalContext.get().get<ConversionUtil>() }

    override fun inflateBinding(): FragmentAreaBinding {
        return FragmentAreaBinding.inflate(layoutInflater)
    }

    override fun initView() {
        requireActivity().showDialogTapDistanceArea(requireActivity(), getString(R.string.txt_tap_area))
        binding.imgMyLocation.setOnSingleClickListener {
            // Each tap starts a new location request, and its result arrives in
            // MyLocationCallback.
            AirLocation(requireActivity(), true, true, MyLocationCallback(this))
        }
        (childFragmentManager.findFragmentById(R.id.fragment) as SupportMapFragment).getMapAsync(this)
        binding.spinnerArea.setSpinnerAdapter(IconSpinnerAdapter(binding.spinnerArea))
        binding.spinnerArea.setItems(listOf(
            IconSpinnerItem(text = "m²"),
            IconSpinnerItem(text = "km²"),
            IconSpinnerItem(text = "ha"),
            IconSpinnerItem(text = "ft²"),

        ))
        // Treats viewModel.area as square metres. Example: 25000 shows as 25000 m², 0.025 km²,
        // 2.5 ha or 269097.5 ft². The selected index is stored in viewModel.areaUnitIndex.
        binding.spinnerArea.setOnSpinnerItemSelectedListener<IconSpinnerItem> { oldIndex, oldItem, newIndex, newItem ->
            when (newItem.text) {
                "m²" -> {
                    viewModel.areaUnitIndex = 0
                    binding.tvTotal.text = viewModel.area.toInt().toString()
                }
                "km²" -> {
                    viewModel.areaUnitIndex = 1
                    binding.tvTotal.text = roundToDecimals(viewModel.area / 1000000, 3).toString()
                }
                "ha" -> {
                    viewModel.areaUnitIndex = 2
                    binding.tvTotal.text = roundToDecimals(viewModel.area / 10000, 3).toString()
                }
                "ft²" -> {
                    viewModel.areaUnitIndex = 3
                    binding.tvTotal.text = roundToDecimals(viewModel.area * 10.7639, 5).toString()
                }
            }
        }
        binding.spinnerArea.spinnerRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Starts the spinner on index 0, which is m².
        binding.spinnerArea.adapter.notifyItemSelected(0)
        binding.ivUnDoPolygon.setOnSingleClickListener {
            // On an empty list nothing is removed, but the rest of the undo still runs and leaves
            // only the location marker.
            if (viewModel.points.size > 0){
                viewModel.points.remove(viewModel.points[viewModel.points.size -1])
            }
            // This removes every overlay, including the location marker, which is why drawMarker
            // runs again below.
            googleMap?.clear()
            viewModel.polygon?.remove()
            viewModel.polygons.clear()
            viewModel.markers.clear()
            viewModel.polygon = null
            viewModel.area = 0.0
            binding.tvTotal.text = "0"
            // Before the map is ready there is no map to draw the marker on.
            if (googleMap != null) {
                drawMarker()
            }
            // The remaining corners are drawn again and the area recomputed from them.
            ArrayList(viewModel.points).also { viewModel.points.clear() }.forEach { viewModel.insertPointData(googleMap, it) }
            // Re-selecting the stored index runs the spinner listener, which writes the recomputed
            // area to tvTotal in the chosen unit.
            binding.spinnerArea.selectItemByIndex(viewModel.areaUnitIndex)
        }
    }

    fun drawMarker() {
        val position = currentLatLng
        // The icon is first rasterised at 106x106 and then scaled up to 126x126 with filtering.
        val bitmap = resources.getDrawable(R.drawable.ic_location_my_demo)!!.toBitmap(106, 106)
        val scaledDrawable: Drawable = BitmapDrawable(resources, Bitmap.createScaledBitmap(bitmap, 126, 126, true))
        // Redraw the scaled icon into an ARGB bitmap used as the marker icon.
        val canvas = Canvas()
        // Sized from the drawable's intrinsic size, which for a BitmapDrawable built with
        // resources depends on screen density.
        val markerBitmap = Bitmap.createBitmap(
            scaledDrawable.intrinsicWidth,
            scaledDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(markerBitmap)
        scaledDrawable.setBounds(0, 0, scaledDrawable.intrinsicWidth, scaledDrawable.intrinsicHeight)
        scaledDrawable.draw(canvas)
        val icon = BitmapDescriptorFactory.fromBitmap(markerBitmap)
        // googleMap!! throws if the map is not ready yet. The undo path checks for null first, and
        // MyLocationCallback catches the exception.
        googleMap!!.addMarker(MarkerOptions()
            .position(position)
            .icon(icon))
            ?.showInfoWindow()
    }

    override fun onMapReady(gMap: GoogleMap) {
        googleMap= gMap
        if (googleMap != null) {
            googleMap!!.uiSettings?.isZoomControlsEnabled = false
            AirLocation(requireActivity(), true, true, MyLocationCallback(this))
            googleMap!!.setOnMapClickListener {
                // Each tapped point is captured as it and inserted 800 ms later on the posting
                // thread's looper, so quick taps are applied one by one in order.
                Handler().postDelayed({
                    viewModel.insertPointData(googleMap, it)
                    // Re-selecting the unit index refreshes tvTotal with the updated area.
                    binding.spinnerArea.selectItemByIndex(viewModel.areaUnitIndex)
                }, 800)
            }
        }
    }
}
