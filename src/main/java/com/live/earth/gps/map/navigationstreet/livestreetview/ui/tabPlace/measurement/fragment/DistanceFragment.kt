/*
 * Lets the user tap points on a Google map to build a path, draws a red segment and marker for
 * each tap, and shows the path's total length in km, m or cm as chosen in a spinner. initView
 * shows the hint dialog, sets up the spinner and undo button, and requests the map asynchronously.
 * onMapReady stores the map, fetches the current location and installs the tap handler. The tap
 * handler, the spinner listener and undo share points, selectedPoint and totalDistance, while the
 * chosen unit index lives in the shared MeasurementViewModel.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.fragment

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.widget.Toast

import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseFragment
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.FragmentDistanceBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.extensions.showDialogTapDistanceArea
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.measurement.MeasurementViewModel
import com.live.earth.gps.map.navigationstreet.livestreetview.util.SphericalUtil
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.powerspinner.IconSpinnerAdapter
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.powerspinner.IconSpinnerItem

import cyteno.com.airlocationlibrary.AirLocation

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.context.GlobalContext

@SuppressLint("SetTextI18n")
class DistanceFragment : BaseFragment<FragmentDistanceBinding>(), OnMapReadyCallback {
    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity and its
     * selectedIndex outlives this fragment's view.
     */
    val viewModel: MeasurementViewModel by sharedViewModel()
    var googleMap: GoogleMap? = null
    var myLatitude: Double = 0.0
    var myLongitude: Double = 0.0
    /**
     * Last tapped point; while null, the next tap draws no segment and only starts the path.
     */
    var selectedPoint: LatLng? = null
    private val sphericalUtil: SphericalUtil by lazy { GlobalContext.get().get<SphericalUtil>() }
    /**
     * Treated as metres by the spinner conversions, which divide by 1000 for km and multiply by
     * 100 for cm.
     */
    var totalDistance = 0.0
    /**
     * Stays at (0, 0) until a location fix arrives, so a marker drawn before then is placed at
     * that coordinate.
     */
    var myLatLng = LatLng(0.0, 0.0)
    val points = ArrayList<LatLng>()


    companion object {
        private const val DEFAULT_UNIT = 0
        const val MY_LOCATION_ZOOM = 17f
        // Rasterises the drawable at 106x106, scales it to 126x126, then draws it onto a fresh
        // ARGB_8888 bitmap used as the marker icon. The googleMap!! below means callers must only
        // invoke this once the map is ready.
        private fun drawMyLocationMarker(fragment: DistanceFragment) {

            val myPosition = fragment.myLatLng
            val bitmap = fragment.resources.getDrawable(R.drawable.ic_location_my_demo)!!
                .toBitmap(106, 106)
            val smallMarker = BitmapDrawable(fragment.resources, Bitmap.createScaledBitmap(bitmap, 126, 126, true))
            val canvas = Canvas()
            val markerBitmap = Bitmap.createBitmap(
                smallMarker.intrinsicWidth, smallMarker.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            canvas.setBitmap(markerBitmap)
            smallMarker.setBounds(0, 0, smallMarker.intrinsicWidth, smallMarker.intrinsicHeight)
            smallMarker.draw(canvas)

            val icon =
                com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(markerBitmap)
            val markerOptions = MarkerOptions().position(myPosition).icon(icon)
            fragment.googleMap!!.addMarker(markerOptions)?.showInfoWindow()

        }


    }

    override fun inflateBinding(): ViewBinding {
        return FragmentDistanceBinding.inflate(layoutInflater)
    }

    override fun initView() {
        requireActivity().showDialogTapDistanceArea(requireActivity(), getString(R.string.txt_tap_distance))
        binding.imgMyLocation.setOnSingleClickListener {
            syncMyLocation()
        }

        val mapFragment = childFragmentManager.findFragmentById(R.id.fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.spinnerView.apply {

            setSpinnerAdapter(IconSpinnerAdapter(this))
            setItems(
                listOf(
                    IconSpinnerItem("km"),
                    IconSpinnerItem("m"),
                    IconSpinnerItem("cm")
                )
            )

            // Converts the stored metres for display: with totalDistance 1234.0, km shows "1.234",
            // m shows "1234" and cm shows "123400". It also records the index in the view model so
            // later taps can restore the same unit.
            setOnSpinnerItemSelectedListener<IconSpinnerItem> { _, _, _, newItem ->

                when (newItem.text) {
                    "km" -> {
                        viewModel.selectedIndex = 0
                        binding.tvTotal.text =
                            (totalDistance / 1000).toString()

                    }

                    "m" -> {
                        viewModel.selectedIndex = 1
                        binding.tvTotal.text = totalDistance.toInt().toString()
                    }

                    "cm" -> {
                        viewModel.selectedIndex = 2
                        binding.tvTotal.text = (totalDistance * 100).toInt().toString()
                    }
                }
            }
        }
        // Gives the spinner's dropdown list a vertical layout.
        binding.spinnerView.spinnerRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.spinnerView.selectItemByIndex(DEFAULT_UNIT)

        // Undo clears the whole path, not only the last point. It wipes every map overlay, so the
        // location marker must be redrawn afterwards.
        binding.ivUnDoPolygon.setOnSingleClickListener {
            googleMap?.clear()
            points.clear()
            selectedPoint = null
            totalDistance = 0.0
            binding.tvTotal.text = "0.0"
            binding.spinnerView.selectItemByIndex(DEFAULT_UNIT)
            // Before the map is ready there is no map to draw the marker on.
            if (googleMap != null) {
                drawMyLocationMarker(this)
            }
        }


    }

    /**
     * Adds the distance of each consecutive pair of points, truncating each segment to whole
     * metres before adding. For example, segments of 10.7 m and 5.9 m give 15.0. With fewer than
     * two points the range is empty and the result is 0.0.
     */
    fun ArrayList<LatLng>.calculateDistance(): Double {
        var distance = 0.0
        for (i in 0 until this.size - 1) {
            distance += sphericalUtil.computeDistanceBetween(this[i], this[i + 1]).toInt()
        }
        return distance
    }

    /**
     * Asks AirLocation for the current position. On success it stores the coordinates, animates
     * the camera to MY_LOCATION_ZOOM and draws the location marker; on failure it shows a toast.
     */
    private fun syncMyLocation() {
        AirLocation(
            this.requireActivity(),
            true,
            true,
            object : AirLocation.Callbacks {
                override fun onFailed(locationFailedEnum: AirLocation.LocationFailedEnum) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.custom_toast_create_zone_Failed_get_current_position),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                override fun onSuccess(location: Location) {
                    try {
                        myLatitude = location.latitude
                        myLongitude = location.longitude
                        myLatLng = LatLng(myLatitude, myLongitude)
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                myLatLng, MY_LOCATION_ZOOM
                            )
                        )
                        // The qualified this refers to the fragment, because inside the callback
                        // object a plain this would refer to the callback.
                        drawMyLocationMarker(this@DistanceFragment)

                    } catch (e: Exception) {
                        // Any exception while moving the camera or drawing the marker is only
                        // printed, so the fragment keeps running.
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Runs once getMapAsync delivers the map. Only after this point do map taps start building the
     * path.
     */
    override fun onMapReady(gMap: GoogleMap) {
        googleMap = gMap
        if (googleMap != null) {
            googleMap!!.uiSettings.isZoomControlsEnabled = false
            this.syncMyLocation()
            googleMap!!.setOnMapClickListener { point ->
                selectedPoint?.let {
                    googleMap?.addPolyline(
                        PolylineOptions()
                            .add(it, point)
                            .color(Color.RED)
                    )

                }
                selectedPoint = point
                points.add(point)

                // The whole list is summed again on every tap instead of adding only the new
                // segment.
                totalDistance = points.calculateDistance()

                googleMap?.addMarker(
                    com.google.android.gms.maps.model.MarkerOptions().position(point).icon(
                        com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(
                            com.google.android.gms.maps.model.BitmapDescriptorFactory.HUE_RED
                        )
                    )
                )
                // Selecting the stored unit again runs the spinner's listener, which is the only
                // code here that writes tvTotal after a tap.
                binding.spinnerView.selectItemByIndex(viewModel.selectedIndex)

            }

        }


    }


}
