/*
 * Shows a bottom-sheet picker with year, month, day, hour and minute wheels, configured and
 * created through the nested Builder. Builder defaults to the current date and time and a year
 * list running from the current year to 100 years later. build() makes the year list, creates the
 * dialog, attaches the year adapter and selects the year. It also adds scroll listeners to the
 * year and month wheels, which rebuild and clamp the day wheel. Pressing OK sends raw wheel
 * indexes to the Builder's own listener, which turns them into calendar values and epoch millis
 * before calling the caller's listener.
 */
package com.fentavex.business.widget;

import android.content.Context;
import android.binding.BindingUtil;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.databinding.DialogDatePickerBinding;
import com.fentavex.business.widget.wheel.WheelAdapter;
import com.fentavex.business.widget.wheel.WheelScrollListener;
import com.fentavex.business.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePickerDialog extends BottomSheetDialog {
    /**
     * Holds all five wheels; Builder.build reaches into this binding directly to attach the year
     * adapter and the scroll listeners after construction.
     */
    private DialogDatePickerBinding binding;
    private OnDateSelectedListener listener;

    private DateTimePickerDialog(Context context, int currentYear, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, Builder.Mode mode, Builder.Range range, OnDateSelectedListener listener) {
        super(context);
        this.listener = listener;
        binding = BindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_date_picker, null, false);
        setContentView(binding.getRoot());
        // design_bottom_sheet is the container BottomSheetDialog puts the content in; its
        // background is cleared here so only the inflated layout draws.
        View bottomSheet = getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {

            }

            @Override
            public void onStateChanged(View view, int newState) {
                // keep the sheet expanded instead of letting it be dragged down
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments are wheel indexes, not values: the year is an index into the Builder's
                // years list, and month and day are 0-based. The final 0 is ignored, because the
                // Builder's listener computes the real millis.
                DateTimePickerDialog.this.listener.onSelected(binding.yearWheel.getCurrentItem(), binding.monthWheel.getCurrentItem(), binding.dayWheel.getCurrentItem(), binding.hourWheel.getCurrentItem(), binding.minuteWheel.getCurrentItem(), 0);
            }
        });

        // Month, day, hour and minute adapters are attached before the current items are set
        // below, so each selection has items to land on.
        setupMonthPicker();
        setupDayPicker(currentYear, monthOfYear);
        setupHourPicker();
        setupMinutePicker();
        // Month and day wheels start at 1, so their value is shifted to a 0-based index; for March
        // 15 that gives month index 2 and day index 14. Hour and minute wheels start at 0, so
        // index equals value.
        binding.monthWheel.setCurrentItem(monthOfYear - 1);
        binding.dayWheel.setCurrentItem(dayOfMonth - 1);
        binding.hourWheel.setCurrentItem(hourOfDay);
        binding.minuteWheel.setCurrentItem(minute);

        setupWheel(binding.yearWheel, 5);
        setupWheel(binding.monthWheel, 5);
        setupWheel(binding.dayWheel, 5);
        setupWheel(binding.hourWheel, 5);
        setupWheel(binding.minuteWheel, 5);

        // Mode.ALL matches neither branch and leaves all five wheels visible.
        if (mode == Builder.Mode.DATE) {
            binding.hourWheel.setVisibility(View.GONE);
            binding.minuteWheel.setVisibility(View.GONE);
        } else if (mode == Builder.Mode.TIME) {
            binding.yearWheel.setVisibility(View.GONE);
            binding.monthWheel.setVisibility(View.GONE);
            binding.dayWheel.setVisibility(View.GONE);
        }
    }

    private void setupWheel(WheelView wheelView, int visibleItems) {
        wheelView.setVisibleItems(visibleItems);
        wheelView.setWheelBackground(android.R.color.white);
    }

    /**
     * Called from Builder.build, since the bounds live in the Builder; wheel index i shows minYear
     * + i, which matches the position of that year in the Builder's years list.
     */
    private void setupYearPicker(int minYear, int maxYear) {
        WheelAdapter wheelAdapter = new WheelAdapter(getContext(), minYear, maxYear);
        wheelAdapter.setItemResource(R.layout.item_single_choice);
        wheelAdapter.setLabel(" 年");
        binding.yearWheel.setViewAdapter(wheelAdapter);
        binding.yearWheel.setCyclic(false);
    }

    /**
     * Replaces the day adapter each time, so the item count follows the given year and 1-based
     * month; the scroll listener calls this again when the year or month wheel stops.
     */
    private void setupDayPicker(int currentYear, int month) {
        WheelAdapter wheelAdapter = new WheelAdapter(getContext(), 1, daysInMonth(currentYear, month), "%02d");
        wheelAdapter.setItemResource(R.layout.item_single_choice);
        wheelAdapter.setLabel(" 日");
        binding.dayWheel.setViewAdapter(wheelAdapter);
        binding.dayWheel.setCyclic(false);
    }

    /**
     * month is 1-based. A Gregorian leap year gives February 29 days: (2024, 2) gives 29 and
     * (2023, 2) gives 28. Months 4, 6, 9 and 11 fall through to 30.
     */
    private int daysInMonth(int year, int month) {
        int days;
        // This first pass only flags years divisible by 4; the century rule is applied in the
        // February case below.
        switch (year % 4) {
            case 0:
                days = 1;
                break;
            default:
                days = 0;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                // Century years need the 400 test: for 1900 the flag is set, but 1900 % 100 == 0
                // and 1900 % 400 != 0, so it gets 28; for 2000 the % 400 test passes, so it gets
                // 29.
                return days != 0 && (year % 100 != 0 || year % 400 == 0) ? 29 : 28;
            default:
                return 30;
        }
    }

    private void setupMonthPicker() {
        WheelAdapter wheelAdapter = new WheelAdapter(getContext(), 1, 12, "%02d");
        wheelAdapter.setItemResource(R.layout.item_single_choice);
        wheelAdapter.setLabel(" 月");
        binding.monthWheel.setViewAdapter(wheelAdapter);
        binding.monthWheel.setCyclic(false);
    }

    private void setupHourPicker() {
        // Values run from 0 to 23, so the wheel index is the hour itself; the minute wheel works
        // the same way for 0 to 59.
        WheelAdapter wheelAdapter = new WheelAdapter(getContext(), 0, 23, "%02d");
        wheelAdapter.setItemResource(R.layout.item_single_choice);
        wheelAdapter.setLabel(" 时");
        binding.hourWheel.setViewAdapter(wheelAdapter);
        binding.hourWheel.setCyclic(false);
    }

    private void setupMinutePicker() {
        WheelAdapter wheelAdapter = new WheelAdapter(getContext(), 0, 59, "%02d");
        wheelAdapter.setItemResource(R.layout.item_single_choice);
        wheelAdapter.setLabel(" 分");
        binding.minuteWheel.setViewAdapter(wheelAdapter);
        binding.minuteWheel.setCyclic(false);
    }

    public interface OnDateSelectedListener {
        /**
         * The dialog's own call passes the year as a wheel index, with 0-based month and day and
         * zero millis. The Builder's wrapper calls the caller's listener with the real year,
         * 1-based month and day, and computed millis.
         */
        void onSelected(int yearOfAge, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, long millis);
    }

    public static class Builder {
        private int year;
        private int month;
        private int day;
        private int hour;
        private int minute;
        private int minYear;
        private int maxYear;
        private Context context;
        private OnDateSelectedListener listener;
        /**
         * dialog and years are set only in build(); the scroll listener reads both, so it only
         * works on a built dialog.
         */
        private DateTimePickerDialog dialog;
        private Mode mode;
        private List<Integer> years;
        private Range range;

        public enum Range {
            ALL, PREVIOUS, FOLLOWING
        }

        public enum Mode {
            ALL, DATE, TIME
        }

        /**
         * Calendar.MONTH is 0-based, so one is added to store a 1-based month. The defaults give
         * Mode.ALL and a year range from this year to year + 100, which is 101 entries.
         */
        public Builder(Context context) {
            this.context = context;

            Calendar calendar = Calendar.getInstance();
            this.year = calendar.get(Calendar.YEAR);
            this.month = calendar.get(Calendar.MONTH) + 1;
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
            this.hour = calendar.get(Calendar.HOUR_OF_DAY);
            this.minute = calendar.get(Calendar.MINUTE);

            this.mode = Mode.ALL;
            this.range = Range.FOLLOWING;
            this.minYear = year;
            this.maxYear = year + 100;
        }

        private WheelScrollListener createWheelListener() {
            return new WheelScrollListener() {
                @Override
                public void onScrollingStarted(WheelView wheel) {

                }

                @Override
                public void onScrollingFinished(WheelView wheel) {
                    // The month index is shifted by one because setupDayPicker takes a 1-based
                    // month; the year comes from the years list by wheel index.
                    dialog.setupDayPicker(years.get(dialog.binding.yearWheel.getCurrentItem()), dialog.binding.monthWheel.getCurrentItem() + 1);
                    // Keeps the day within the new month. For example, day index 30 (the 31st)
                    // with February 2023 gives 28 items, so mold is 27 and the wheel moves to the
                    // 28th.
                    int mold = dialog.binding.dayWheel.getViewAdapter().getItemsCount() - 1;
                    if (dialog.binding.dayWheel.getCurrentItem() > mold) {
                        dialog.binding.dayWheel.setCurrentItem(mold);
                    }
                }
            };
        }

        public Builder dateOnly() {
            this.mode = Mode.DATE;
            return this;
        }

        public Builder setListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Switches to the 101 years ending at the current year; call it before build(), which
         * reads minYear and maxYear.
         */
        public Builder previousYears() {
            this.range = Range.PREVIOUS;
            this.minYear = year - 100;
            this.maxYear = year;
            return this;
        }

        public DateTimePickerDialog build() {
            years = new ArrayList<>();
            for (int i = minYear; i <= maxYear; i++) {
                years.add(i);
            }

            dialog = new DateTimePickerDialog(context, year, month, day, hour, minute, mode, range, new OnDateSelectedListener() {
                @Override
                public void onSelected(int yearIndex, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, long millis) {
                    if (listener != null) {
                        Calendar calendar = Calendar.getInstance();
                        // Calendar.set takes a 0-based month, so the month index is passed as is,
                        // while the day index gets one added. Seconds and milliseconds keep the
                        // values from getInstance().
                        calendar.set(years.get(yearIndex), monthOfYear, dayOfMonth + 1, hourOfDay, minute);
                        listener.onSelected(years.get(yearIndex), monthOfYear + 1, dayOfMonth + 1, hourOfDay, minute, calendar.getTimeInMillis());
                        // Dismissal sits inside the listener check, so it only happens after a
                        // result has been delivered to a caller's listener.
                        dialog.dismiss();
                    }
                }
            });
            dialog.setupYearPicker(minYear, maxYear);
            dialog.setupDayPicker(year, month);
            // The current year always lies inside the range: it is index 0 for the default range
            // and index 100 after previousYears().
            dialog.binding.yearWheel.setCurrentItem(years.indexOf(year));
            // Only the year and month wheels get listeners, because only they change how many days
            // the day wheel needs.
            dialog.binding.yearWheel.addScrollingListener(createWheelListener());
            dialog.binding.monthWheel.addScrollingListener(createWheelListener());
            return dialog;
        }

        /**
         * Each call builds a fresh dialog and replaces the stored one, so the scroll listeners
         * follow the newest dialog.
         */
        public void show() {
            build();
            dialog.show();
        }
    }
}
