/*
 * Shows a platform date picker dialog that opens on selectedDate, or today when that is null,
 * bounded by optional minDate and maxDate. Callers set these public fields before the dialog is
 * created, since onCreateDialog reads them once. The user's choice comes back through onDateSet,
 * which turns the picked year, month and day into a Date and passes it to listener.
 */
package datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface DateSelectedListener {
        void onDateSelected(Date date);
    }

    public Date selectedDate;
    public Date maxDate;
    public Date minDate;
    public DateSelectedListener listener;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // A preset date replaces today's values; the month read here is zero-based, so January is
        // 0, which is the form DatePickerDialog expects.
        if (selectedDate != null) {
            c.setTime(selectedDate);
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dateDialog = new DatePickerDialog(requireContext(), this, year, month, day);
        // Both bounds are handed to the picker as epoch milliseconds; either one can be left null
        // for no limit.
        if (maxDate != null)
            dateDialog.getDatePicker().setMaxDate(maxDate.getTime());
        if (minDate != null)
            dateDialog.getDatePicker().setMinDate(minDate.getTime());
        return dateDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        final Calendar c = Calendar.getInstance();
        // Hour of day and minute become 0, but seconds and milliseconds keep the current clock's
        // values because the Calendar began as "now".
        c.set(year, month, day, 0, 0);
        // With no listener set, the selection is dropped silently.
        if (listener != null) {
            Date date = c.getTime();
            listener.onDateSelected(date);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache when the view is torn down so no View stays referenced past its
        // lifetime.
        viewCache.clear();
    }
}
