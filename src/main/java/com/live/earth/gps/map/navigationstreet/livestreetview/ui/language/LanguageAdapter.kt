/*
 * Binds each Language to a row with a flag, a name, a radio check and a background, and reports
 * taps through the optional didSelect callback. The click listener, set once per holder, updates
 * selectedPosition, calls didSelect and asks for the affected rows to rebind. onBindViewHolder
 * then derives the check and background from selectedPosition. A Lottie tap animation plays on row
 * 1 only while showTapHint is true and nothing is selected.
 */
package com.live.earth.gps.map.navigationstreet.livestreetview.ui.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.live.earth.gps.map.navigationstreet.livestreetview.R
import com.live.earth.gps.map.navigationstreet.livestreetview.databinding.ItemLanguageBinding
import com.live.earth.gps.map.navigationstreet.livestreetview.util.Language

class LanguageAdapter(
    private val context: Context,
    private val dataSet: List<Language>,
    private val didSelect: ((Language, Int) -> Unit)? = null
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    /**
     * Holds a Language.position value, or -1 for none. onBindViewHolder compares language.position against it,
     * not the row position.
     */
    var selectedPosition: Int = -1
    /**
     * Only onBindViewHolder reads this, so a change shows only after a rebind.
     */
    var showTapHint: Boolean = false

    inner class ViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLanguageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = ViewHolder(binding)

        holder.binding.root.setOnClickListener {
            // Read at click time, not at creation, because the holder is reused across rows.
            // NO_POSITION appears while the holder is not bound to an adapter row.
            val clickedPosition = holder.adapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            val previousSelected = selectedPosition
            // Tapping the row equal to selectedPosition clears the pick, and only that row is
            // rebound.
            if (previousSelected == clickedPosition) {
                selectedPosition = -1
                notifyItemChanged(clickedPosition)
                // didSelect runs after selectedPosition is written, so any value the callback
                // stores there replaces this one.
                didSelect?.invoke(dataSet[clickedPosition], clickedPosition)
            } else {
                selectedPosition = clickedPosition
                // Checked at once, so the radio reacts before the rebind.
                holder.binding.rbSelect.isChecked = true
                didSelect?.invoke(dataSet[clickedPosition], clickedPosition)
                // -1 (the same value as NO_POSITION) means no earlier pick, so there is no old row
                // to refresh.
                if (previousSelected != RecyclerView.NO_POSITION) {
                    notifyItemChanged(previousSelected)
                }
                notifyItemChanged(clickedPosition)


            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = dataSet[position]

        holder.binding.apply {
            imgFlag.setImageResource(language.flagRes)

            tvLanguage.text = context.getString(language.nameRes)

            val bgRes = if (language.position == selectedPosition)
                R.drawable.bg_select_language
            else
                R.drawable.bg_item_language
            lnItemLanguage.setBackgroundResource(bgRes)

            rbSelect.isChecked = language.position == selectedPosition

            // Example: with showTapHint true and selectedPosition -1, only the row at index 1
            // shows the hand, and any pick hides it on the next bind.
            val showTapHintForThis =
                (position == 1 && showTapHint && selectedPosition == -1)

            lottieTap.apply {
                if (showTapHintForThis) {
                    visibility = View.VISIBLE
                    setAnimation(R.raw.tap_android)
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                } else {

                    visibility = View.GONE
                    // Cancelled on this branch because holders are recycled and a reused row would
                    // otherwise keep animating.
                    cancelAnimation()
                }
            }
        }
    }
}
