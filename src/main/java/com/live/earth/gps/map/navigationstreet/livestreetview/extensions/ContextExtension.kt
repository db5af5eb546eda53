/*
 * Extension helpers for Android UI and data: clipboard, view visibility, network and permission
 * checks, hiding the keyboard, Gson parsing, rounding, a custom toast and several dialog builders.
 * Most dialog builders follow one pattern. They create a Dialog with no title bar, set a layout
 * and size it through setupDialogWindow. They then fetch views with !!, so each layout must
 * contain the ids used or the call throws. Buttons are wired through setSafeClickListener, where
 * each handler runs its optional callback before dismissing, and show() comes last.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.extensions

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabNavigation.drivingRoute.DrivingRouteActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabPlace.worldTour.ListWorldTourActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.codeISD.CodeISDActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.ui.tabTools.stdCode.STDCodeActivity
import com.live.earth.gps.map.navigationstreet.livestreetview.uiModels.CountryCodeModelItem

import kotlin.math.round

fun Context.copyToClipboard(text: String) {
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // "share_code" is only the clip's label; the text replaces whatever the primary clip held
    // before.
    val clip = ClipData.newPlainText("share_code", text)
    clipboard.setPrimaryClip(clip)
}

fun ViewGroup.layoutInflaterFrom(): LayoutInflater {
    return LayoutInflater.from(this.context)
}

/**
 * Tries isGone first and falls back to setting View.GONE directly if that throws.
 */
fun View.setGone() {
    try {
        this.isGone = true
    }catch (_: Exception){
        this.visibility = View.GONE
    }
}

/**
 * Checks every network the manager reports. The result is true only if at least one network of
 * type WIFI or MOBILE is connected, so a device on some other network type alone, such as
 * ethernet, gets false.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val allNetworkInfo = connectivityManager.allNetworkInfo
    var isWifi = false
    var isCellular = false
    for (networkInfo in allNetworkInfo) {
        if (networkInfo.typeName.equals("WIFI", ignoreCase = true) && networkInfo.isConnected) isWifi = true
        if (networkInfo.typeName.equals("MOBILE", ignoreCase = true) && networkInfo.isConnected) isCellular = true
    }
    return isWifi || isCellular
}

/**
 * The extension above compiles to a static isNetworkAvailable(Context), which is the same JVM
 * signature as this function, so a distinct JVM name is needed to avoid a clash. hasPermissionsOf
 * below exists for the same reason.
 */
@JvmName("isNetworkAvailableOf")
fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

fun View.gone() = setGone()

fun View.visible() = setVisible()

@JvmName("hasPermissionsOf")
fun hasPermissions(context: Context, permissions: Array<String>): Boolean = context.hasPermissions(permissions)

/**
 * True only if every permission is granted. An empty array gives true, because all() on no
 * elements is true.
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean = permissions.all {
    ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
}

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the window token of the currently focused view; flags 0 requests no special hide
    // behaviour.
    imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
}

/**
 * Makes the window background transparent so the layout's own shape shows, then sets the width to
 * 80% of the screen. For example, 1080 px gives 864 px. window!! throws if the dialog has no
 * window. The context is used only for display metrics.
 */
fun Dialog.setupDialogWindow(context: FragmentActivity,isCancelable: Boolean) {

    window?.setBackgroundDrawableResource(android.R.color.transparent)

    val width = (context.resources.displayMetrics.widthPixels * 0.80f).toInt()

    window!!.setLayout(
        width,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    setCancelable(isCancelable)
}

fun String.parseCountryCodeList(): ArrayList<CountryCodeModelItem> {

    val gson = GsonBuilder().create()

    // A parameterized List type makes Gson build CountryCodeModelItem elements; by default Gson
    // fills a List with an ArrayList, which the return type expects.
    val listType = TypeToken.getParameterized(
        List::class.java,
        CountryCodeModelItem::class.java
    ).type

    return gson.fromJson(this, listType)

}

fun <T> String.parseJson(classT: Class<T>): T {
    val gson = GsonBuilder().create()
    return gson.fromJson(this, classT)
}

/**
 * Scales by 10^numberDecimal, rounds, then scales back. For example, (3.14159, 2) gives multiplier
 * 100, round(314.159) = 314, and the result is 3.14. kotlin.math.round sends ties to even, so
 * 0.125 with 2 decimals gives 12.5, then 12, then 0.12. A numberDecimal of zero or less leaves the
 * multiplier at 1.
 */
fun roundToDecimals(number: Double, numberDecimal: Int) : Double {
    var multiplier = 1.0
    repeat(numberDecimal) { multiplier *= 10 }
    return round(number * multiplier) / multiplier
}

fun View.setSafeClickListener(onClick: (View) -> Unit) {
    // Replaces any touch listener with one that returns false, so touches are never consumed and
    // the click listener still fires.
    this.setOnTouchListener { _, _ -> false }
    this.setOnClickListener {
        onClick(it)
    }
}

fun View.setVisible() {
    try {
        // isVisible = true sets the view to VISIBLE.
        this.isVisible = true
    }catch (_: Exception){
        this.visibility = View.GONE
    }
}

fun Toast.showCustomToast(message: String, activity: Activity) {
    // Inflates the custom layout and puts the message into its toast_text view. The toast sits at
    // the bottom with a 40 px vertical offset and shows for LENGTH_LONG.
    val layout: View = activity.layoutInflater.inflate(R.layout.custom_toast_layout, activity.findViewById(R.id.toast_container))
    val toastText: TextView = layout.findViewById<View>(R.id.toast_text) as TextView
    toastText.text = message
    setGravity(Gravity.BOTTOM, 0, 40)
    duration = Toast.LENGTH_LONG
    view = layout
    show()
}

inline fun BaseActivity<*>.showDeleteDialog(
    context: BaseActivity<*>,
    typeDelete : Int,
    noinline onConfirm: (() -> Unit)?
) {
    // The receiver builds and sizes the dialog; the context parameter is used only to read title
    // strings. The dialog is not cancelable, so only Delete or Cancel closes it.
    val dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_confirm_delete)

        setupDialogWindow(
            this@showDeleteDialog,
            false
        )
    }

    val txtDelete = dialog.findViewById<TextView>(R.id.txtDelete)!!
    val tvDescTitle = dialog.findViewById<TextView>(R.id.tvDescTitle)!!
    val txtCancel = dialog.findViewById<TextView>(R.id.txtCancel)!!

    // Types 1 and 2 share one title and type 3 uses the world-clock title. Any other value leaves
    // the title set in the layout.
    when(typeDelete){
        1 -> tvDescTitle.text = context.getString(R.string.txt_title_dialog_delete)
        2 -> tvDescTitle.text = context.getString(R.string.txt_title_dialog_delete)
        3 -> tvDescTitle.text = context.getString(R.string.txt_title_dialog_delete_world_clock)
    }

    txtDelete.setSafeClickListener {
        // Runs the optional callback first, then dismisses; a null callback just closes the
        // dialog.
        onConfirm?.invoke()
        dialog.dismiss()
    }

    txtCancel.setSafeClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

inline fun DrivingRouteActivity.showDialogAddFavourite(
    noinline onConfirm: (() -> Unit)?
) {
    val dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_add_favourite_location)

        // Cancelable, so back or an outside tap closes the dialog without running onConfirm.
        setupDialogWindow(
            this@showDialogAddFavourite,
            true
        )
    }

    val tvAddFavourite = dialog.findViewById<TextView>(R.id.tvAddFavourite)!!

    tvAddFavourite.setSafeClickListener {
        onConfirm?.invoke()
        dialog.dismiss()
    }

    dialog.show()
}

inline fun ListWorldTourActivity.showDialogChooseMap(
    context: ListWorldTourActivity,
    noinline onStreetView: (() -> Unit)?,
    noinline onSatelliteMap: (() -> Unit)?
) {
    val dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_choose_map_world_tour)

        // Sizes itself directly at 92% of the screen width instead of the 80% used by
        // setupDialogWindow, and cannot be cancelled. Only the close icon or one of the two
        // choices dismisses it.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val width = (this@showDialogChooseMap.resources.displayMetrics.widthPixels * 0.92f).toInt()
        window!!.setLayout(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        setCancelable(false)
    }

    val ivClose = dialog.findViewById<ImageView>(R.id.ivClose)!!
    val lnStreetView = dialog.findViewById<LinearLayout>(R.id.lnStreetView)!!
    val lnSatelliteMap = dialog.findViewById<LinearLayout>(R.id.lnSatelliteMap)!!

    ivClose.setSafeClickListener { dialog.dismiss() }
    lnStreetView.setSafeClickListener {
        onStreetView?.invoke()
        dialog.dismiss()
    }
    lnSatelliteMap.setSafeClickListener {
        onSatelliteMap?.invoke()
        dialog.dismiss()
    }

    dialog.show()
}

inline fun CodeISDActivity.showDialogIsdCode(
    context: CodeISDActivity,
    countryName: String,
    imgFlag : String,
    codeIsd: String,
) {
    val dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_isd_code)

        setupDialogWindow(
            this@showDialogIsdCode,
            true
        )
    }

    val tvCountryName = dialog.findViewById<TextView>(R.id.tvCountryName)!!
    val tvAddFavourite = dialog.findViewById<TextView>(R.id.tvAddFavourite)!!
    val ivFlags = dialog.findViewById<ImageView>(R.id.ivFlags)!!
    val tvCodeISD = dialog.findViewById<TextView>(R.id.tvCodeISD)!!

    tvCountryName.text = countryName
    tvCodeISD.text = codeIsd

    // Glide.with(context) ties the flag image load to that activity's lifecycle; imgFlag is
    // whatever string Glide is given to load.
    Glide.with(context)
        .load(imgFlag)
        .into(ivFlags)

    // In this dialog the tvAddFavourite view only closes the dialog.
    tvAddFavourite.setSafeClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * Shows the picked area's STD code under the area's name. The placeholder row (code -1) names no
 * area, so nothing is shown for it.
 */
inline fun STDCodeActivity.showStdCodesContent(
    context: STDCodeActivity,
    codeStd: Int,
    nameCountry: String,
) {
    if (codeStd == -1) return
    // Reuses the ISD code layout with the flag image hidden, showing the area name and the numeric
    // code as text.
    val dialog = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_isd_code)
        setupDialogWindow(this@showStdCodesContent, true)
    }
    dialog.findViewById<ImageView>(R.id.ivFlags)!!.visibility = View.GONE
    dialog.findViewById<TextView>(R.id.tvCountryName)!!.text = nameCountry
    dialog.findViewById<TextView>(R.id.tvCodeISD)!!.text = codeStd.toString()
    dialog.findViewById<TextView>(R.id.tvAddFavourite)!!.setSafeClickListener { dialog.dismiss() }
    dialog.show()
}

inline fun FragmentActivity.showDialogTapDistanceArea(
    context: FragmentActivity,
    message: String
) {
    // Not cancelable, so the user must tap Got it to close the dialog.
    val dialog = Dialog(this).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_instruct_measurement)

        setupDialogWindow(
            this@showDialogTapDistanceArea,
            false
        )
    }

    val tvCountryName = dialog.findViewById<TextView>(R.id.tvCountryName)!!
    val tvGotIt = dialog.findViewById<TextView>(R.id.tvGotIt)!!

    // The instruction message is shown in the view with id tvCountryName from the measurement
    // layout.
    tvCountryName.text = message

    tvGotIt.setSafeClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * Serializes with a default Gson. For example, LocationPoint(1.0, 2.0) becomes
 * {"latitude":1.0,"longitude":2.0}.
 */
fun Any.toJson(): String {
    return GsonBuilder().create().toJson(this)
}
