/*
 * Drives three linked wheels for picking a province, then a city, then a district. setPicker
 * copies the caller's lists into the fields and fills the first wheel. updateCities then fills the
 * second wheel from the chosen province and calls updateAreas, which fills the third wheel from
 * the chosen city. onChanged repeats this cascade whenever a wheel moves, using the shared
 * mCurrentProviceName and mCurrentCityName, so the province name must be resolved before the city.
 * setView must run before setUpListener, as the constructor does, because listeners attach to the
 * wheels found there.
 */
package com.bigkoo.popview.lib;

import android.content.Context;
import android.view.View;

import com.dortavio.camera.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers itself as the change listener on each wheel, so onChanged hears moves from all three.
 */
public class AddressWheelOptions implements OnWheelChangedListener {
    private View view;
    private PopWheelView wv_option1;
    private PopWheelView wv_option2;
    private PopWheelView wv_option3;

    private Context mContext;

    /**
     * Set by updateCities and read by updateAreas to find the city list; it stays null until
     * setPicker has run.
     */
    protected String mCurrentProviceName;
    protected String mCurrentCityName;
    protected String mCurrentDistrictName ="";
    protected String mCurrentZipCode ="";

    protected ArrayList<String> mProvinceDatas = new ArrayList<>();
    /**
     * Cities are keyed by province name and districts by city name only, so two provinces with a
     * city of the same name share one district list.
     */
    protected Map<String, ArrayList<String>> mCitisDatasMap = new HashMap<>();
    protected Map<String, ArrayList<String>> mDistrictDatasMap = new HashMap<>();
    /**
     * Keyed by district name and read only when the third wheel changes.
     */
    protected Map<String, String> mZipcodeDatasMap = new HashMap<>();

    /**
     * Copied into each wheel's TEXT_SIZE inside setPicker, so it must be changed before setPicker
     * is called.
     */
    public int _textSize = 50;// 设置显示字体大小

    public AddressWheelOptions(Context context, View view){
        super();
        this.view = view;
        this.mContext = context;
        setView(view);
        setUpListener();
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
        wv_option1 = (PopWheelView) view.findViewById(R.id.options1);
        wv_option2 = (PopWheelView) view.findViewById(R.id.options2);
        wv_option3 = (PopWheelView) view.findViewById(R.id.options3);
    }

    private void setUpListener(){
        wv_option1.addChangingListener(this);
        wv_option2.addChangingListener(this);
        wv_option3.addChangingListener(this);
    }

    /**设置选项的数据*/
    public void setPicker(ArrayList<String> optionsItems1,
                          Map<String, ArrayList<String>> optionsItems2,
                          Map<String, ArrayList<String>> optionsItems3,
                          boolean linkage){
        // 添加选项一数据
        mProvinceDatas.clear();
        // Clearing first makes a second setPicker call replace the old data, so no province from
        // an earlier call is left behind.
        mCitisDatasMap.clear();
        mDistrictDatasMap.clear();

        // A null argument leaves that level empty, but updateCities reads index 0 of the province
        // list, so at least one province is required.
        if(optionsItems1!=null) mProvinceDatas.addAll(optionsItems1);
        if(optionsItems2!=null) mCitisDatasMap.putAll(optionsItems2);
        if(optionsItems3!=null) mDistrictDatasMap.putAll(optionsItems3);
        // The adapter copies the list, so later edits to mProvinceDatas only show after setPicker
        // builds a new adapter.
        wv_option1.setAdapter(new ArrayWheelAdapter(mProvinceDatas));
        wv_option1.setCurrentItem(0);

        wv_option1.TEXT_SIZE = _textSize;
        wv_option2.TEXT_SIZE = _textSize;
        wv_option3.TEXT_SIZE = _textSize;

        // updateCities already ends by calling updateAreas, so the next line rebuilds the district
        // wheel a second time for the same selection.
        updateCities();
        updateAreas();
    }

    /**设置选项的单位*/
    public void setLabels(String label1, String label2, String label3){
        // A null label leaves that wheel's current label as it was.
        if(label1!=null)
            wv_option1.setLabel(label1);
        if(label2!=null)
            wv_option2.setLabel(label2);
        if(label3!=null)
            wv_option3.setLabel(label3);
    }

    /**设置是否循环滚动*/
    public void setCyclic(boolean cyclic){
        wv_option1.setCyclic(cyclic);
        wv_option2.setCyclic(cyclic);
        wv_option3.setCyclic(cyclic);
    }

    /**返回当前选中的省、市、区名称数组*/
    public String[] getCurrentItems(){

        // Positions come from the wheels themselves, not from the stored name fields.
        int item1 = wv_option1.getCurrentItem();
        int item2 = wv_option2.getCurrentItem();
        int item3 = wv_option3.getCurrentItem();

        // These locals shadow the fields, so this call never updates the stored names. A
        // province or city with no entry in its map gives a blank name, like the blank wheel row.
        String mCurrentProviceName = mProvinceDatas.get(item1);
        ArrayList<String> cityList = mCitisDatasMap.get(mCurrentProviceName);
        String mCurrentCityName = cityList == null ? "" : cityList.get(item2);
        ArrayList<String> districtList = mDistrictDatasMap.get(mCurrentCityName);
        String mCurrentDistrictName = districtList == null ? "" : districtList.get(item3);

        String[] itemArr = new String[3];
        itemArr[0] = mCurrentProviceName;
        itemArr[1] = mCurrentCityName;
        itemArr[2] = mCurrentDistrictName;

        return itemArr;
    }

    /**设置选项的默认位置*/
    public void setCurrentItems(int option1, int option2, int option3){
        wv_option1.setCurrentItem(option1);
        wv_option2.setCurrentItem(option2);
        wv_option3.setCurrentItem(option3);
    }

    @Override	//回调方法
    public void onChanged(PopWheelView wheel, int oldValue, int newValue) {
        // Wheels are matched by identity against the three stored ones; a change from any other
        // wheel is ignored.
        if (wheel == wv_option1) {
            updateCities();
        } else if (wheel == wv_option2) {
            updateAreas();
        } else if (wheel == wv_option3) {
            // Looks the district up under the stored city name, so it relies on updateAreas having
            // already set mCurrentCityName for the city now shown.
            mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName).get(newValue);
            mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
        }
    }

    /**
     * Resolves the city name from the current province's list at the second wheel's position, then
     * shows that city's districts from the first row. For example, a province with cities [X, Y]
     * and the city wheel at 1 gives mCurrentCityName Y and the districts listed under Y. A missing
     * district list becomes one blank row, so the wheel never gets an empty adapter.
     */
    private void updateAreas() {
        int pCurrent = wv_option2.getCurrentItem();
        ArrayList<String> cities = mCitisDatasMap.get(mCurrentProviceName);
        mCurrentCityName = cities == null ? "" : cities.get(pCurrent);
        ArrayList<String> areas = mDistrictDatasMap.get(mCurrentCityName);

        if (areas == null) {
            areas = new ArrayList<>();
            areas.add("");
        }
        wv_option3.setAdapter(new ArrayWheelAdapter(areas));
        wv_option3.setCurrentItem(0);
    }


    /**
     * Takes the province at the first wheel's position and shows its cities. A province with no
     * city list gets one blank row, and updateAreas then turns the missing list into an empty city
     * name.
     */
    private void updateCities() {  //更新城市
        int pCurrent = wv_option1.getCurrentItem();	//选中省份索引
        mCurrentProviceName = mProvinceDatas.get(pCurrent);
        ArrayList<String> cities = mCitisDatasMap.get(mCurrentProviceName);	//选中省份下所有城市
        if (cities == null) {
            cities = new ArrayList<>();
            cities.add("");
        }
        wv_option2.setAdapter(new ArrayWheelAdapter(cities));
        // Resetting to the first city before updateAreas reads the index stops a position left
        // over from a longer list from running past the end of the new list.
        wv_option2.setCurrentItem(0);

        updateAreas();
    }
}
