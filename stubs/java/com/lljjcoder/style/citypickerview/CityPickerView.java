// Stand-in for citypicker 4.x (crazyandcoder/citypicker, not served here) CityPickerView: a dialog with province, city
// and district wheels over the regions data file stubs/res/raw/citypicker_regions.json
// ({"province":{"city":["district",...]}}); confirm reports the picked names, cancel reports onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

/**
 * Call init before showCityPicker, because showCityPicker reads the regions that init loads. Each
 * call to showCityPicker builds a new dialog and new wheels. Turning the province wheel refills
 * the cities and then the districts, each starting at its first entry, so the three picked names
 * always come from one chain in the data file.
 */
public class CityPickerView {
    private static final List<String> GAT = Arrays.asList("香港特别行政区", "澳门特别行政区", "台湾省");
    private final NumberPicker[] wheels = new NumberPicker[3];
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private JSONObject regions;

    public void init(Context context) {
        this.context = context;
        int id = context.getResources().getIdentifier("citypicker_regions", "raw", context.getPackageName());
        try (InputStream in = context.getResources().openRawResource(id)) {
            regions = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            throw new IllegalStateException("regions data file", e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            row.addView(wheels[i]);
        }
        List<String> provinces = new ArrayList<>();
        for (Iterator<String> it = regions.keys(); it.hasNext(); ) {
            String name = it.next();
            if (config.isShowGAT() || !GAT.contains(name)) provinces.add(name);
        }
        fill(wheels[0], provinces);
        fillCities();
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> fillCities());
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> fillDistricts());
        LinearLayout bar = new LinearLayout(context);
        addText(bar, "取消", Color.GRAY, 0).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dialog.dismiss();
        });
        addText(bar, config.getTitle(), Color.BLACK, 1);
        addText(bar, "确定", Color.parseColor(config.getConfirmTextColorStr()), 0).setOnClickListener(v -> {
            if (listener != null) listener.onSelected(new ProvinceBean(picked(0)), new CityBean(picked(1)), new DistrictBean(picked(2)));
            dialog.dismiss();
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(bar);
        content.addView(row);
        dialog.setContentView(content);
        dialog.show();
    }

    private String picked(int wheel) {
        return wheels[wheel].getDisplayedValues()[wheels[wheel].getValue()];
    }

    private void fillCities() {
        List<String> cities = new ArrayList<>();
        for (Iterator<String> it = regions.optJSONObject(picked(0)).keys(); it.hasNext(); ) cities.add(it.next());
        fill(wheels[1], cities);
        fillDistricts();
    }

    private void fillDistricts() {
        JSONArray array = regions.optJSONObject(picked(0)).optJSONArray(picked(1));
        List<String> districts = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) districts.add(array.optString(i));
        fill(wheels[2], districts);
    }

    private static void fill(NumberPicker wheel, List<String> names) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.size() - 1);
        wheel.setDisplayedValues(names.toArray(new String[0]));
        wheel.setValue(0);
    }

    private TextView addText(LinearLayout bar, String text, int color, int weight) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 30, 30, 30);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? LinearLayout.LayoutParams.WRAP_CONTENT : 0,
                LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }
}
