// Stand-in for Android-PickerView 4.x (Bigkoo/contrarywind, not served here) TimePickerBuilder: build() makes a dialog
// with a title bar (cancel, title, submit) and one wheel per field setType turns on (year, month, day, hour, minute,
// second), each with its setLabel label, years within setRangDate, starting at setDate. Submit hands the picked date
// (fields turned off keep setDate's values; clamped to the range) to OnTimeSelectListener. The wheels' text size and
// colours, line spacing, divider colour and isCenterLabel are only looks: accepted and not applied. build() returns
// the dialog itself (the library's TimePickerView, which the app never names).
package com.bigkoo.pickerview.builder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerBuilder {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private String[] labels = new String[6];
    private String title, cancelText = "取消", submitText = "确定";
    private int titleSize = 18, titleColor = Color.BLACK, cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF;
    private Calendar date = Calendar.getInstance(), startDate, endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TimePickerBuilder setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public TimePickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int contentTextSize) {
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public Dialog build() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final NumberPicker[] wheels = new NumberPicker[6];
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        // Month and day wheels always span 1 to 12 and 1 to 31, whatever year and month is picked.
        // The library instead narrows each wheel to the days of the chosen month and to the months
        // and days inside setRangDate.
        int[] min = {startDate != null ? startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {endDate != null ? endDate.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            row.addView(wheels[i]);
            TextView label = new TextView(context);
            label.setText(labels[i]);
            row.addView(label);
        }
        LinearLayout bar = new LinearLayout(context);
        addText(bar, cancelText, cancelColor, 15, 0).setOnClickListener(v -> dialog.dismiss());
        addText(bar, title, titleColor, titleSize, 1);
        addText(bar, submitText, submitColor, 15, 0).setOnClickListener(v -> {
            Calendar c = (Calendar) date.clone();
            c.set(Calendar.DAY_OF_MONTH, 1);
            for (int i = 0; i < 6; i++) {
                if (wheels[i] != null && i != 2) c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
            int day = wheels[2] != null ? wheels[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
            // Here an impossible day is trimmed only on submit: 31 picked with February 2023 gives
            // 28 February.
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
            if (startDate != null && c.before(startDate)) c = startDate;
            if (endDate != null && c.after(endDate)) c = endDate;
            // The stub passes null as the view, unlike the library, which passes the clicked
            // submit view.
            listener.onTimeSelect(c.getTime(), null);
            dialog.dismiss();
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(bar);
        content.addView(row);
        dialog.setContentView(content);
        return dialog;
    }

    private TextView addText(LinearLayout bar, String text, int color, int size, int weight) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 30, 30, 30);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : 0,
                LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }
}
