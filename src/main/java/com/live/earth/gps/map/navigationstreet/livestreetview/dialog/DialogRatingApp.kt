/*
 * Shows a five-star rating dialog in which star taps change the artwork and messages, then either
 * launches the Google Play in-app review flow for five stars or shows a thank-you toast. Setup in
 * onBindingCreated starts an asynchronous ReviewInfo request, wires each star to set the selected
 * index, and wires the Later and Rate buttons, which report to the host activity through
 * OnRateClickListener and dismiss. The rating index, the selection flag and the review handle are
 * fields shared by these click handlers. isExitFlow survives recreation through the saved state
 * and is handed back from onDismiss.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.base.BaseDialogFragment
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.DialogRatingBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.util.setOnSingleClickListener
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.Settings
import com.live.earth.gps.map.navigationstreet.livestreetview.util.widget.SharePrefUtils

class DialogRatingApp(
    // Not kept: both are read from the host activity (the one passed here), so the fragment
    // manager can recreate the dialog with no arguments after a rotation or process restore.
    activityContext: Context? = null,
    listener: OnRateClickListener? = null
) :
    BaseDialogFragment<DialogRatingBinding>() {
    /**
     * Resolved from the attached activity on each access, so reading it before attach or after
     * detach throws.
     */
    private val activityContext: Context get() = requireActivity()
    /**
     * Null when the host activity does not implement OnRateClickListener, in which case every
     * callback is skipped.
     */
    private val listener: OnRateClickListener? get() = activity as? OnRateClickListener

    /**
     * Zero-based star index; starting at 4 means tapping Rate without touching a star counts as
     * five stars.
     */
    private var currentRating: Int = 4
    /**
     * False until the first star tap, so even a first tap on the fifth star (index 4, equal to the
     * default) still redraws the dialog.
     */
    private var hasSelectedStar: Boolean = false
    private var alreadyRated: Boolean = false
    /** Set by the host before show(); handed back through onRateDismissed when the dialog closes. */
    var isExitFlow: Boolean = false
    var isFromSetting: Boolean = false
    private lateinit var reviewManager: ReviewManager
    /**
     * Stays null until requestReviewFlow completes successfully; while it is null, the five-star
     * path only dismisses.
     */
    private var reviewInfo: ReviewInfo? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRatingBinding {
        // attachToRoot is false because the dialog fragment places the returned view itself.
        val view =inflater.inflate(R.layout.dialog_rating ,container , false)
        return DialogRatingBinding.bind(view)
    }

    override fun onBindingCreated() {
        // Back presses and outside taps cannot close the dialog, so in this class it closes only
        // through the Later or Rate handlers.
        isCancelable = false
        reviewManager =ReviewManagerFactory.create(requireContext())
        // The request is asynchronous, so a user who taps Rate before it finishes gets no review
        // flow.
        val request =reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful){
                reviewInfo = task.result
            }
        }

        val stars = arrayOfNulls<ImageView>(5)
        binding.apply {
            stars[0] = imgStar1
            stars[1] = imgStar2
            stars[2] = imgStar3
            stars[3] = imgStar4
            stars[4] = img5Star

            // Each star's listener captures its own index i.
            stars.forEachIndexed { i, imageView ->
                imageView!!.setOnSingleClickListener {
                    // Repeated taps on the already selected star do nothing; the first tap always
                    // passes because hasSelectedStar is still false.
                    if (currentRating != i || !hasSelectedStar) {
                        currentRating = i
                        hasSelectedStar = true
                        binding.apply {
                            txtMaybe.visibility = View.VISIBLE
                            txtOhno.visibility = View.VISIBLE

                            txtRateUs.text = resources.getText(R.string.rate)
                            val listStar: List<Int> =
                                listOf(R.drawable.star_fill, R.drawable.star_none)

                            val image: List<Int> = listOf(
                                R.drawable.ic_rate_app1,
                                R.drawable.ic_rate_app2,
                                R.drawable.ic_rate_app2,
                                R.drawable.ic_rate_app4,
                                R.drawable.ic_rate_app5
                            )

                            val title: List<Int> = listOf(
                                R.string.title_rate_no,
                                R.string.oh_no,
                                R.string.oh_no,
                                R.string.title_rate_we_love,
                                R.string.title_rate_we_love
                            )

                            val alert: List<Int> = listOf(
                                R.string.title_rate_one,
                                R.string.title_rate_one,
                                R.string.title_rate_one,
                                R.string.title_rate_four,
                                R.string.title_rate_four
                            )

                            // Fills every star up to and including the tapped one; for example,
                            // tapping the third star (i = 2) fills stars 0 to 2 and empties 3 and
                            // 4.
                            stars.forEachIndexed { index, star ->
                                if (index <= i) star?.setImageResource(listStar[0]) else
                                    star?.setImageResource(listStar[1])
                            }

                            // The three lists share the zero-based index i and need five entries
                            // each; i = 2 picks ic_rate_app2, oh_no and title_rate_one.
                            image[i].let { binding.imgStatus.setImageResource(it) }
                            title[i].let {
                                binding.txtOhno.text =
                                    requireActivity().resources.getText(it)
                            }
                            alert[i].let {
                                binding.txtDes.text =
                                    requireActivity().resources.getText(it)
                            }

                            // The array is created fresh on each tap, so every entry is false and
                            // an animation always starts.
                            val bool = BooleanArray(stars.size)
                            if (!bool[i]) {
                                // Chooses zoom_out when the star sits at unit scale, otherwise
                                // zoom_in.
                                if (imageView.scaleX == 1f && imageView.scaleY == 1f) {
                                    val animation = AnimationUtils.loadAnimation(
                                        requireContext(),
                                        R.anim.zoom_out
                                    )
                                    imageView.startAnimation(animation)
                                } else {
                                    val animation = AnimationUtils.loadAnimation(
                                        requireContext(),
                                        R.anim.zoom_in
                                    )
                                    imageView.startAnimation(animation)
                                }
                            }
                        }
                    }
                }
            }

            // onRateLater is called before dismiss(), so the host hears it before onRateDismissed.
            txtMaybe.setOnSingleClickListener {
                listener?.onRateLater(!alreadyRated)
                dismiss()
            }

            txtRateUs.setOnSingleClickListener {
                // The rated flag is stored before branching, so it is saved for every rating from
                // one to five.
                SharePrefUtils.setRated(activityContext, true)
                // Converts the zero-based index to a star count: index 4 becomes 5 and takes the
                // review branch, while index 2 becomes 3 and gets the toast.
                val currentRating = currentRating + 1
                // Five stars: show the in-app review flow instead of the thank-you toast
                if (currentRating == 5){
                    reviewInfo?.let {
                        val activity =requireActivity()
                        reviewManager.launchReviewFlow(activity,it).addOnCompleteListener{
                            it
                        }
                    }
                    // Settings.rate receives the one-to-five count in both branches.
                    Settings.rate = currentRating
                    dismiss()
                }else{
                    Settings.rate = currentRating
                    Toast.makeText(
                        activityContext, getString(R.string.Thank_you),
                        Toast.LENGTH_SHORT
                    ).show()
                    dismiss()
                }
                // Reached on both branches after dismiss() has already been requested.
                listener?.onRated(!alreadyRated)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the fragment manager restores keeps the flow it was shown for.
        savedInstanceState?.let { isExitFlow = it.getBoolean("isExitFlow") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read in onCreate; otherwise a recreated dialog falls back to
        // false.
        outState.putBoolean("isExitFlow", isExitFlow)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every close, including those after Rate and Later, so the host gets
        // onRateDismissed in addition to onRated or onRateLater.
        listener?.onRateDismissed(isExitFlow)
    }

    companion object{
        const val ZERO:Int = 0
    }
}
