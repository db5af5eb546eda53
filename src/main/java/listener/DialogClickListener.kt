package listener

import android.view.View
import com.live.earth.gps.map.navigationstreet.livestreetview.util.BackToHomeDialog

/**
 * Buttons of BackToHomeDialog: action 0 (Yes) closes the dialog and runs its onCloseClicked,
 * action 1 (Cancel) only closes it.
 */
class DialogClickListener(private val dialog: BackToHomeDialog, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        if (action == 0) {
            dialog.onCloseClicked()
        }
    }
}
