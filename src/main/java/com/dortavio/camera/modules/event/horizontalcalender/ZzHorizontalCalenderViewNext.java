/*
 * Shows a horizontally scrolling strip of day cells under a year and month header, inflated into
 * this FrameLayout. Construction reads the styled attributes, inflates the layout, then builds a
 * DateItem list from DateUtil's date strings and hands it, with the colors, to a DayAdapterNext
 * shown in a horizontal RecyclerView. Taps come back through the adapter's OnItemClick callback,
 * which either records a new selection and rebuilds the list or only updates the header and
 * forwards a date string. Scrolling rewrites the header from the first visible cell. The selected
 * year, month and day fields feed getItems, so each selection setter rebuilds the list, resets the
 * adapter and scrolls relative to selectedDay.
 */
package com.dortavio.camera.modules.event.horizontalcalender;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.camera.R;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 水平日历
 */
public class ZzHorizontalCalenderViewNext extends FrameLayout {

    private static final String TAG = "Zz";
    private LinearLayout llYear;
    private LinearLayout llMonth;
    private TextView tvYear;
    private TextView tvMonth;
    private TextView tvYearUnit;
    private TextView tvMonthUnit;
    private boolean showPickDialog;
    private int minYear;
    private int unitColor;
    private int yearTextColor;
    private int monthTextColor;
    private int dayTextColorSelected;
    private int dayTextColorNormal;
    private int weekTextColor;
    private int daySelectionColor;
    private int todayPointColor;
    private View rootView;
    private RecyclerView rv;
    /**
     * Current selection. getItems stamps each DateItem with selectedYear and selectedMonth, and
     * the setters scroll to positions computed from selectedDay.
     */
    private int selectedYear; //选中年月日
    private int selectedMonth;
    private int selectedDay;
    private String selectedWeek; //选中星期几
    private OnDaySelectedListener daySelectedListener;
    private OnYearMonthClickListener onYearMonthClickListener;
    private DayAdapterNext adapter;
    /**
     * Today's date as DateUtil reports it during construction. It seeds the selection and is not
     * refreshed anywhere in this class.
     */
    private int curYear; //当前年月日
    private int curMonth;
    private int curDay;
    private String curWeek; //当前星期几
    private int pressShapeSelectorId;
    /**
     * Day count of the selected month. It is recomputed on every getItems call.
     */
    private int curMonthLastDay; //当前月份最后一天
    /**
     * Weekday of the 1st of the selected month, as DateUtil.calWeek numbers it. It is recomputed
     * on every getItems call.
     */
    private int firstWeek;
    /**
     * Label written over the weekday of the last item and passed to the adapter. It is chosen from
     * the default locale language in initData.
     */
    String lan;
    String language;
    /**
     * All three constructors end in init, so the attributes are read before the layout is inflated
     * and the adapter is built.
     */
    public ZzHorizontalCalenderViewNext(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ZzHorizontalCalenderViewNext(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZzHorizontalCalenderViewNext(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Order matters. initAttrs must fill the color fields before initData passes them to the
     * adapter, and the views must be looked up before initData writes the header texts. The layout
     * is inflated without a parent and then added as this view's child.
     */
    private void init(Context context, AttributeSet attrs) {
        initAttrs(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.zz_horizontal_calender_view,null);
        rv = rootView.findViewById(R.id.rv);
        llYear = rootView.findViewById(R.id.ll_year);
        llMonth = rootView.findViewById(R.id.ll_month);
        tvYear = rootView.findViewById(R.id.tv_year);
        tvMonth = rootView.findViewById(R.id.tv_month);
        tvYearUnit = rootView.findViewById(R.id.tv_year_unit);
        tvMonthUnit = rootView.findViewById(R.id.tv_month_unit);
        initData(context);
        addView(rootView);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Attributes are read by index from the ZzHorizontalCalenderView styleable. The second
        // argument of each read is the value used when the XML omits that attribute.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ZzHorizontalCalenderView);
        showPickDialog = t.getBoolean(6,true);
        minYear = t.getInteger(2,2012); //最小年份
        unitColor = t.getColor(8,0xff3498db); //日，月单位颜色
        yearTextColor = t.getColor(10,0xFF000000); //年字体颜色
        monthTextColor = t.getColor(3,0xFF000000); //月字体颜色
        dayTextColorSelected = t.getColor(0,0xFFFFFFFF); //日选中字体颜色
        dayTextColorNormal = t.getColor(1,0xFF000000); //日普通状态字体颜色
        weekTextColor = t.getColor(9,0xff9e9e9e); //星期字体颜色
        daySelectionColor = t.getColor(5,0xff3498db); //选中背景颜色
        pressShapeSelectorId = t.getResourceId(4,R.drawable.month_year_bg_selector); //选中框背景
        todayPointColor = t.getColor(7,0xffed9f24); //今天圆点颜色
        t.recycle(); //typedarray缓存
    }
    /*
        初始化数据
     */
    private void initData(Context context) {

        // Only the language code "zh" selects the Chinese label. Every other language code gets
        // the English one.
        language = Locale.getDefault().getLanguage();
        if (language.equals("zh")){
            lan = "今天";
        }else {
            lan ="Today";
        }
        // The selection starts at today's date.
        curYear = DateUtil.getCurrentYear();
        curMonth = DateUtil.getCurrentMonth();
        curDay = DateUtil.getCurrentDay();
        selectedYear = curYear;
        selectedMonth = curMonth;
        selectedDay = curDay;

        LogUtil.i("fffff",curYear+","+selectedMonth+","+selectedDay+","+selectedWeek);
        // The header starts from Constants.ymd, not from today's fields. That string is split on
        // "-", and parts 0 and 1 become the year and month, so it needs at least two
        // dash-separated parts or the indexing throws.
        tvYear.setText(Constants.ymd.split("-")[0]);
        tvMonth.setText(Constants.ymd.split("-")[1]);
        // Built once from the starting selection. The scroll listener below reads this same list
        // object.
        List<DateItem> items = getItems();
        adapter = new DayAdapterNext(context, items, dayTextColorSelected, dayTextColorNormal,
                daySelectionColor, weekTextColor, pressShapeSelectorId, todayPointColor,lan);

        // The adapter reports taps through two callbacks. onItemClick changes the selection and
        // rebuilds the list; onNewItemClik only updates the header and notifies the listener.
        adapter.setItemClick(new DayAdapterNext.OnItemClick() {
            @Override
            public void onItemClick(int year, int month, int day, String dayOfWeek) {
                setSelectedDate(year, month, day, dayOfWeek);//这里要传数据过去，是选中的年月日

            }

            @Override
            public void onNewItemClik(String data) {
                // data is split on "-", and parts 0 and 1 go to the header, so "Y-M-D" shows Y and
                // M.
                String year = data.split("-")[0];
                String month = data.split("-")[1];
                tvYear.setText(year);
                tvMonth.setText(month);
                // Unlike onItemClick, this leaves the selected fields unchanged and does not
                // rebuild the list.
                if (daySelectedListener != null){
                    daySelectedListener.onNewSelected(data);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //横向
        // With stackFromEnd the list lays out from its end, so the last item, the one getItems
        // labels as today, is what is in view at first, and earlier entries are reached by
        // scrolling back.
        layoutManager.setStackFromEnd(true); //逆向
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header follows the leftmost visible cell. Year and month come from that
                // item's dates string, not its month field, so the header changes as scrolling
                // crosses into another month.
                int firstVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                DateItem dateItem = items.get(firstVisibleItemPosition);
                int month = dateItem.getMonth();
                String dates = dateItem.getDates();
                String mon = dates.split("-")[1];
                String yer = dates.split("-")[0];
                LogUtil.i("dateItem",month+",,"+dates+"..."+firstVisibleItemPosition);
                tvYear.setText(yer);
                tvMonth.setText(mon);

            }
        });
    }

    /**
     * Builds one DateItem per string from DateUtil.getDates. Index i is paired with the weekday
     * name at index i of DateUtil.getWeek(getYMD()), so the weekday list must hold at least as
     * many entries as the date list.
     */
    private List<DateItem> getItems() {
        DateItem dateItem ;
        List<DateItem> items = new ArrayList<>();
        // The items come from DateUtil's date lists, not from the selected month. The selection
        // only supplies the year and month fields written on each item.
        firstWeek = getFirstDayOfWeek(selectedYear, selectedMonth);
        LogUtil.i("ffff", firstWeek);
        // Previous month's length minus the weekday of the 1st. For example, 31 days and a
        // firstWeek of 3 give 28.
        int lastDayOfMonth = getLastDayOfMonth(selectedYear, selectedMonth) - firstWeek;
        curMonthLastDay = DateUtil.calDayOfMonth(selectedYear,selectedMonth);
        LogUtil.i("ffff",lastDayOfMonth+","+curMonthLastDay);
        List<String> dates = DateUtil.getDates();
        List<String> ymd = DateUtil.getYMD();
        List<String> week = DateUtil.getWeek(ymd);
        LogUtil.i("uiui",ymd.size()+","+week.size());
        for (int i = 0;i<week.size();i++){
            LogUtil.i("uiui","" +week.get(i)+ dates.get(i));
        }
        LogUtil.i("dddada",dates.size());
        for (int i = 0;i<dates.size();i++){
            dateItem = new DateItem();
            LogUtil.i("LogUtil",dates.get(i));
           // The day number is the third "-" part of each date string, parsed as an int, so
           // "Y-M-07" gives 7. A string with fewer parts or a non-numeric day throws.
           String day =  dates.get(i).split("-")[2];
            LogUtil.i("dddada",day);
            int d = Integer.parseInt(day);
            LogUtil.i("parseInt",d);
            dateItem.setDay(d);
            dateItem.setDates(dates.get(i));
            String weekName = week.get(i);
            // In Chinese the weekday name is shortened by replacing 星期 with 周, so 星期一 becomes 周一.
            // Other languages keep the name as returned.
            if (language.equals("zh")){
                dateItem.setWeek(weekName.replace("星期","周"));
            }else {
                dateItem.setWeek(week.get(i));
            }
            // Every item gets the selected year and month whatever its own date string says. The
            // scroll listener takes the header from the dates string instead.
            dateItem.setYear(selectedYear);
            dateItem.setMonth(selectedMonth);
            // The weekday of the final entry is overwritten with the today label, so the last date
            // in the list is treated as the current day. An empty date list produces no items.
            if (i == dates.size()-1){ //最后一天
                dateItem.setWeek(lan);
            }
            items.add(dateItem);
        }
        LogUtil.i("ttttt",items.size());
            return items;
    }

    /**
     * 设置年和月单位颜色
     * @param resId R.color.colorXXX
     */
    public void setUnitColorResId(int resId){
        // Resolves the resource to a packed color through Resources.getColor, then applies it to
        // both unit labels.
        this.unitColor = getContext().getResources().getColor(resId);
        setUnitColor(unitColor);
    }

    /**
     * 设置年和月单位颜色
     * @param unitColor
     */
    public void setUnitColor(int unitColor){
        // findViewById returns null when the layout lacks that id. These checks then skip the
        // label instead of throwing.
        if (tvYearUnit != null){
            tvYearUnit.setTextColor(unitColor);
        }
        if (tvMonthUnit != null){
            tvMonthUnit.setTextColor(unitColor);
        }
    }

    /**
     * 设置年份字体颜色
     * @param resId R.color.colorXXX
     */
    public void setYearTextColorResId(int resId){
        this.yearTextColor = getContext().getResources().getColor(resId);
        setYearTextColor(yearTextColor);
    }
    /**
     * Same pattern as the other ResId setters: resolve the color, store it in the field, then
     * delegate to the value setter.
     */
    public void setTodayPointColorResId(int resId){
        this.todayPointColor = getContext().getResources().getColor(resId);
        setTodayPointColor(todayPointColor);
    }
    public void setTodayPointColor(int todayPointColor){
        // Adapter-backed setters have no null check. adapter is created in the constructor, so it
        // is set before any caller can reach them.
        adapter.setTodayPointColor(todayPointColor);
    }
    /**
     * 设置年份字体颜色
     * @param yearTextColor
     */
    public void setYearTextColor(int yearTextColor){
        if (tvYear != null){
            tvYear.setTextColor(yearTextColor);
        }
    }

    /**
     * 设置月份字体颜色
     * @param resId R.color.colorXXX
     */
    public void setMonthTextColorResId(int resId){
        this.monthTextColor = getContext().getResources().getColor(resId);
        setMonthTextColor(monthTextColor);
    }

    /**
     * 设置月份字体颜色
     * @param monthTextColor
     */
    public void setMonthTextColor(int monthTextColor){
        if (tvMonth != null){
            tvMonth.setTextColor(monthTextColor);
        }
    }
    /**
     * 设置星期字体颜色
     * @param resId R.color.colorXXX
     */

    public void setWeekTextColorResId(int resId){
        this.weekTextColor = getContext().getResources().getColor(resId);
        setWeekTextColor(weekTextColor);
    }
    /**
     * 设置星期字体颜色
     * @param weekTextColor
     */

    public void setWeekTextColor(int weekTextColor){
       adapter.setWeekTextColor(weekTextColor);
    }
    /**
     * 设置背景圆点颜色
     * @param resId R.color.colorXXX
     */

    public void setDaySelectionColorResId(int resId){
        this.daySelectionColor = getContext().getResources().getColor(resId);
        setDaySelectionColor(daySelectionColor);
    }
    /**
     * 设置日子选中字体颜色
     * @param resId R.color.colorXXX
     */

    public void setDayTextColorSelectedResId(int resId){
        this.dayTextColorSelected = getContext().getResources().getColor(resId);
        setDayTextColorSelected(dayTextColorSelected);
    }

    /**
     * 设置日子选中字体颜色
     * @param dayTextColorSelected
     */
    public void setDayTextColorSelected(int dayTextColorSelected){
        adapter.setDayTextColorSelected(dayTextColorSelected);
    }

    /**
     * 设置日子普通字体颜色
     * @param resId R.color.colorXXX
     */
    public void setDayTextColorNormalResId(int resId){
        this.dayTextColorNormal = getContext().getResources().getColor(resId);
        setDayTextColorNormal(dayTextColorNormal);
    }
    /**
     * 设置日子普通字体颜色
     * @param dayTextColorNormal
     */
    public void setDayTextColorNormal(int dayTextColorNormal){

        adapter.setDayTextColorNormal(dayTextColorNormal);
    }
    /**
     * 设置背景圆点颜色
     * @param daySelectionColor
     */
    public void setDaySelectionColor(int daySelectionColor){

        adapter.setDaySelectionColor(daySelectionColor);
    }

    /**
     * Read from attributes, defaulting to true. This class only stores and returns it.
     */
    public boolean isShowPickDialog() {
        return showPickDialog;
    }

    /**设置是否显示pick选择框
     * @param showPickDialog
     */
    public void setShowPickDialog(boolean showPickDialog) {
        this.showPickDialog = showPickDialog;
    }

    /**
     * 该月第一天是星期几
     * @param year
     * @param month
     * @return
     */
    public int getFirstDayOfWeek(int year, int month) {
        // Delegates to DateUtil.calWeek for day 1 of the given month. The weekday numbering is
        // whatever calWeek uses.
        return DateUtil.calWeek(year, month, 1);
    }

    /**
     * 获取该月的前一个月的最后一天
     * @param year
     * @param month
     * @return
     */
    public int getLastDayOfMonth(int year, int month) {
        // January wraps to December of the previous year. Year Y with month 1 asks DateUtil for
        // (Y-1, 12); month 5 asks for (Y, 4).
        if (month == 1){

            return DateUtil.calDayOfMonth(year-1,12);
        }
        return DateUtil.calDayOfMonth(year,month-1);
    }

    /**
     * 获取选中日期
     * @return
     */
    public String formatSelectedDate(){
        // The parts are concatenated before String.format, so the format string has no
        // placeholders and the result is unpadded. Month 3 and day 7 give Y-3-7.
        return String.format(Locale.CHINA, selectedYear + "-" + selectedMonth + "-" + selectedDay);
    }

    /**
     * 获取选中年份
     * @return
     */
    public int getSelectedYear() {
        return selectedYear;
    }
    /**
     * 获取选中月份
     * @return
     */
    public int getSelectedMonth() {
        return selectedMonth;
    }
    /**
     * 获取选中日历
     * @return
     */
    public int getSelectedDay() {
        return selectedDay;
    }

    /**
     * Public entry point that does not call the day listener, unlike the private overload the
     * adapter's taps go through.
     */
    public void setSelectedDate(int year, int month, int day) {
        this.selectedYear = year;
        this.selectedMonth = month;
        this.selectedDay = day;
        DateUtil.calDayOfMonth(year, month);
        tvYear.setText(year + "");
        tvMonth.setText(month + "");

        // setDatas followed by notifyDataSetChanged redraws every cell. The scroll then jumps to
        // selectedDay-4 and animates to selectedDay+2, using the day number as an adapter
        // position. Day 10 jumps to position 6, then glides to 12.
        adapter.setDatas(getItems());
        adapter.notifyDataSetChanged();
        rv.scrollToPosition(selectedDay-4);
        rv.smoothScrollToPosition(selectedDay+2);

    }
    /*
        日历选中
     */
    private void setSelectedDate(int year, int month, int day, String dayOfWeek) {
        // The old values are kept so the listener's first argument is true whenever any of year,
        // month or day differs, not only the month. Tapping the already-selected day passes false.
        int oldYear = this.selectedYear;
        int oldMonth = this.selectedMonth;
        int oldDay = this.selectedDay;
        this.selectedYear = year;
        this.selectedMonth = month;
        this.selectedDay = day;
        this.selectedWeek = dayOfWeek;

        tvYear.setText(year + "");
        tvMonth.setText(month + "");
        // The listener runs before the list is rebuilt. It sees the new selected fields while the
        // adapter still holds the previous items.
        if (daySelectedListener != null) {
            daySelectedListener.onSelected(oldYear != year || oldMonth != month || oldDay != day, year, month, day);
        }

        adapter.setDatas(getItems());
        adapter.notifyDataSetChanged();
        rv.scrollToPosition(selectedDay-4);
        rv.smoothScrollToPosition(selectedDay+2);
    }

    /**
     * 设置选中框
     * @param pressShapeSelectorId
     */
    public void setPressShapeSelectorId(int pressShapeSelectorId) {
        // One drawable is applied to both header groups and to the adapter cells, and the id is
        // kept in the field.
        this.pressShapeSelectorId = pressShapeSelectorId;
        if (llYear != null){
            llYear.setBackgroundResource(pressShapeSelectorId);
        }
        if (llMonth != null){
            llMonth.setBackgroundResource(pressShapeSelectorId);
        }
        adapter.setPressShapeSelectorId(pressShapeSelectorId);
    }

    /**
     * 设置选中年
     * @param year
     */
    public void setSelectedYear(int year) {
        // Only the year changes. Month and day keep their values, so items are stamped with the
        // new year and the old month, and the scroll still targets the old day.
        this.selectedYear = year;

        tvYear.setText(year + "");
        DateUtil.calDayOfMonth(selectedYear, selectedMonth);

        adapter.setDatas(getItems());
        adapter.notifyDataSetChanged();
        rv.scrollToPosition(selectedDay-4);
        rv.smoothScrollToPosition(selectedDay+2);
    }

    /**
     * 设置选中年和月
     * @param year
     * @param month
     */
    public void setSelectedYearAndMonth(int year, int month) {
        // Year and month change together while selectedDay is kept, so the scroll targets are
        // derived from the old day.
        this.selectedYear = year;
        this.selectedMonth = month;
        DateUtil.calDayOfMonth(year, month);

        tvYear.setText(year + "");
        tvMonth.setText(month + "");

        adapter.setDatas(getItems());
        adapter.notifyDataSetChanged();
        rv.scrollToPosition(selectedDay-4);
        rv.smoothScrollToPosition(selectedDay+2);
    }

    /**
     * 设置选中月
     * @param month
     */
    public void setSelectedMonth(int month) {
        // Only the month changes, with the same rebuild and scroll steps as the other selection
        // setters.
        this.selectedMonth = month;

        tvMonth.setText(month + "");
        DateUtil.calDayOfMonth(selectedYear, selectedMonth);

        adapter.setDatas(getItems());
        adapter.notifyDataSetChanged();
        rv.scrollToPosition(selectedDay-4);
        rv.smoothScrollToPosition(selectedDay+2);
    }

    public void setTimeSelect(){}

    public void setViewData(String data){
        // Passes the string straight to the adapter. How it is used is defined in DayAdapterNext.
        adapter.setData(data);
    }

    /**
     * 重新获取日期 yyyy-MM-dd
     * @return
     */
    public String getSelectedDate(){
        // The numbers are joined without zero padding, so month 3 and day 7 give Y-3-7.
        return selectedYear + "-" + selectedMonth + "-" + selectedDay;
    }

    /**
     * 自定义格式
     * @param separate 年月日之间的格式
     * @return
     */
    public String getSelectedDate(String separate){
        // separate is placed between each pair of parts, so "/" gives Y/3/7. A null separator is
        // concatenated as the text "null".
        return selectedYear + separate + selectedMonth + separate + selectedDay;
    }

    /**
     * 选择天事件监听
     * @param daySelectedListener
     */
    public void setOnDaySelectedListener(OnDaySelectedListener daySelectedListener) {
        // Only one listener is held, and a later call replaces it. Passing null turns the
        // callbacks off, since both call sites check for null.
        this.daySelectedListener = daySelectedListener;
    }

    /**
     * 选择年和月监听
     * @param onYearMonthClickListener
     */
    public void setOnYearMonthClickListener(OnYearMonthClickListener onYearMonthClickListener) {
        // Only one listener is held, and a later call replaces it.
        this.onYearMonthClickListener = onYearMonthClickListener;
    }

    /**
     * isOtherMonth is computed by the private setSelectedDate as "any part of the date changed".
     * onNewSelected receives the raw string the adapter passes to onNewItemClik.
     */
    public interface OnDaySelectedListener {
        /**
         * 点击事件
         * @param isOtherMonth
         * @param year
         * @param month
         * @param day
         */
        void onSelected(boolean isOtherMonth, int year, int month, int day);

        /**
         * 点击今天以外的日子
         * @param timeStamp
         */
        void onNewSelected(String timeStamp);
    }

    public interface OnYearMonthClickListener{
        /**
         * 点击年份事件
         * @param minYear
         * @param currentYear
         */
        void onYearClick(int minYear, int currentYear);

        /**
         * 点击月份事件
         * @param currentYear
         * @param currentMonth
         */
        void onMonthClick(int currentYear, int currentMonth);
    }

}
