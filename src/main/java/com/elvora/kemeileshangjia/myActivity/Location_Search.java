/*
 * Lets the user pick a place and hands it back to the caller. In initData a location client looks
 * for the current position, and a fix that has a city is inserted at the head of poiList. The
 * search button runs a city POI search for the typed keyword. Its result replaces poiList with the
 * current position, when known, followed by the hits. showList rebuilds nameList from poiList in
 * the same order, so a tapped row index selects the LocationPoi to return.
 */
package com.elvora.kemeileshangjia.myActivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.hjq.bar.TitleBar;
import com.elvora.kemeileshangjia.R;
import com.elvora.kemeileshangjia.myBean.LocationPoi;
import com.elvora.kemeileshangjia.util.Defines;
import com.elvora.kemeileshangjia.util.RAUtils;
import com.elvora.kemeileshangjia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地点：第一项为当前定位，其后为输入地点的搜索结果；点选后以 RESULT_OK 返回 LocationPoi
 */
public class Location_Search extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Stays null until a fix with a city arrives. It is used both as the first row and as the city
     * for searches.
     */
    LocationPoi locationPoi;//当前位置
    /**
     * Holds the rows themselves; nameList holds their display strings at the same indexes.
     */
    List<LocationPoi> poiList = new ArrayList<>();
    List<String> nameList = new ArrayList<>();
    ArrayAdapter<String> adapter;
    PoiSearch poiSearch;
    LocationClient client;

    /**
     * The title extra becomes the title bar text. The chosen place comes back to activity's
     * onActivityResult under requestCode, in the extra Defines.INTENT_CHECKED_LOCATION_POI.
     */
    public static void launch(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(activity, Location_Search.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.location_search_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        titlebar.setTitle(getIntent().getStringExtra("title"));
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        adapter = new ArrayAdapter<>(this, R.layout.my_text2, nameList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // position indexes poiList directly, which is correct because showList builds
                // nameList from poiList in the same order.
                data.putExtra(Defines.INTENT_CHECKED_LOCATION_POI, poiList.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // Each new search drops earlier hits but keeps the current position at index 0
                // when there is one.
                poiList.clear();
                if (locationPoi != null) poiList.add(locationPoi);
                if (result.getAllPoi() != null) {
                    for (PoiInfo info : result.getAllPoi()) {
                        poiList.add(new LocationPoi(info));
                    }
                }
                showList();
            }
        });
    }

    @Override
    public void initData() {
        client = new LocationClient(getApplicationContext());
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A fix without a city changes nothing, so locationPoi can stay null and later
                // searches then send an empty city.
                if (TextUtils.isEmpty(location.getCity())) return;//定位失败
                locationPoi = new LocationPoi(location);
                poiList.add(0, locationPoi);
                showList();
            }
        });
        client.start();
    }

    @OnClick(R.id.but1)
    public void clickView(View v) {
        if (RAUtils.isNotLegal()) return;
        if (TextUtils.isEmpty(ed1.getText())) {
            ToastUtils.showToast(this, "请输入地点");
            return;
        }
        // The search is asynchronous; the rows change only when onGetPoiResult is called.
        poiSearch.searchInCity(new PoiCitySearchOption().city(locationPoi == null ? "" : locationPoi.getPoiCity()).keyword(ed1.getText().toString()));
    }

    private void showList() {
        nameList.clear();
        for (LocationPoi poi : poiList) {
            // The row text is the name, two spaces, then city and area with no separator; for
            // example name A, city B and area C give "A  BC".
            nameList.add(poi.getPoiName() + "  " + poi.getPoiCity() + poi.getPoiArea());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable e, int code) {
        handleThrowable(e);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client started in initData and the search created in initView.
        client.stop();
        poiSearch.destroy();
    }

    @Override
    protected void onRightClickListener(View v) {

    }

    @Override
    protected void retryStart() {

    }
}
