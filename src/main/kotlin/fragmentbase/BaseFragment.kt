package fragmentbase

import android.app.DatePickerDialog
import androidx.fragment.app.Fragment
import diet.ui.handlers.DietDateSetListener
import java.util.Calendar

/** A screen with a date field, whose picker hands the date to DietDateSetListener. */
abstract class BaseFragment : Fragment() {
    /** Opens a date picker on today; selector is this screen's branch of DietDateSetListener. */
    fun showDatePicker(selector: Int) {
        // Calendar months count from 0, as DatePickerDialog expects, so they pass through
        // unchanged.
        val today = Calendar.getInstance()
        // requireContext throws if the fragment is not attached.
        DatePickerDialog(
            requireContext(), DietDateSetListener(selector, this),
            today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH],
        ).show()
    }
}
