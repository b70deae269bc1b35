/*
 * Lets the user pick an hour, a minute and a set of days numbered 0 to 6 for a time condition. It
 * then either appends a new ConditionsBean to the condition list taken from AddScenesManager, or
 * updates the entry at the given position when a bean arrives with the intent. onCreate fills the
 * pickers and, when editing, presets them and the seven day flags from the bean's value and repeat
 * list; onViewClicked toggles the flags. The title-bar callback checks for duplicates with
 * equalList, builds the value, label and repeat list, and finishes. Constants.ISCLICK gates that
 * callback: it is cleared on entry and set again on an early return or in onStop.
 */
package com.dortavio.camera.activity.iotlink;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.manager.AddScenesManager;
import com.dortavio.camera.activity.iotlink.scenes.ConditionsBean;
import com.dortavio.camera.base.BaseActivity;
import com.dortavio.camera.utils.Constants;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.utils.ToastUtils;
import com.weigan.loopview.LoopView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * IOT联动条件控制--时间模式
 */

public class LinkTimeModelActivity extends BaseActivity implements BaseActivity.OnRightTitleItemClickListener {
    @BindView(R.id.picker_hour_time)
    LoopView pickerHourTime;
    @BindView(R.id.picker_minute_time)
    LoopView pickerMinuteTime;
    @BindView(R.id.time_iv_7)
    ImageView timeIv7;
    @BindView(R.id.time_7)
    RelativeLayout time7;
    @BindView(R.id.time_iv_1)
    ImageView timeIv1;
    @BindView(R.id.time_1)
    RelativeLayout time1;
    @BindView(R.id.time_iv_2)
    ImageView timeIv2;
    @BindView(R.id.time_2)
    RelativeLayout time2;
    @BindView(R.id.time_iv_3)
    ImageView timeIv3;
    @BindView(R.id.time_3)
    RelativeLayout time3;
    @BindView(R.id.time_iv_4)
    ImageView timeIv4;
    @BindView(R.id.time_4)
    RelativeLayout time4;
    @BindView(R.id.time_iv_5)
    ImageView timeIv5;
    @BindView(R.id.time_5)
    RelativeLayout time5;
    @BindView(R.id.time_iv_6)
    ImageView timeIv6;
    @BindView(R.id.time_6)
    RelativeLayout time6;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.time_model_control)
    RelativeLayout timeModelControl;
    @BindView(R.id.time_model_week)
    TextView timeModelWeek;
    /**
     * Zero-padded labels whose index equals their value, so a picker position maps straight to an
     * hour or minute and back: position 7 is "07". Hours run 00 to 23, minutes 00 to 59.
     */
    private ArrayList<String> mHourTimes = new ArrayList<>();
    private ArrayList<String> mMinuteTimes = new ArrayList<>();
    /**
     * Scratch holder used only while initData builds the labels.
     */
    String item;
    /**
     * Day flags: is7 stands for day 0 and is1 to is6 for days 1 to 6, matching the numbers in a
     * repeat list. All start true, so a new condition defaults to every day.
     */
    boolean is7 = true;
    boolean is1 = true;
    boolean is2 = true;
    boolean is3 = true;
    boolean is4 = true;
    boolean is5 = true;
    boolean is6 = true;
    String[] mHourTipArray;
    String[] mMuniteTipArray;
    ConditionsBean conditionsBean = null;
    /**
     * True only when a ConditionsBean came with the intent, meaning an existing list entry is
     * edited instead of a new one being appended.
     */
    boolean isSkipHere;
    /**
     * Index of the edited condition in conditionsBeanList; stays -1 when adding.
     */
    int position = -1;
    List<ConditionsBean> conditionsBeanList;
    List<Integer> repeat;
    /**
     * Holds each existing condition's value while the add-mode duplicate scan runs.
     */
    String value_name = "";
    /**
     * Set by the title-bar callback when the selected days match the edited bean's days, or, when
     * adding, the days of any existing condition.
     */
    boolean isListEqual;
    /**
     * Hour and minute text of the edited condition; they stay empty when adding, so the
     * unchanged-condition test in the callback never matches there.
     */
    String hour = "";
    String minute = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_link_timemodel);
        setTvTitle(getString(R.string.link_add_time));
        setRight(getString(R.string.link_add_scenes_next));
        setRightClickListener(this);
        initData();
        initPicker();
        // The callback adds to or edits this list in place rather than returning a result, so the
        // same list object must be read here.
        conditionsBeanList = AddScenesManager.getInstance().getScenesRequestBean("KEY_CPNFIG").getConditions();
        conditionsBean = (ConditionsBean) getIntent().getSerializableExtra("ConditionsBean");
        if (conditionsBean != null) {
            position = getIntent().getIntExtra("position", -1);
            isSkipHere = true;
            // The value needs at least two colons in hour:minute:seconds form, as the callback
            // writes it; for "07:30:00" firstColon is 2 and secondColon is 5, giving "07" and
            // "30".
            String value = conditionsBean.getValue();
            //获取“:”的index位置
            int firstColon = value.indexOf(":");
            int secondColon = value.indexOf(":", firstColon + 1);
            hour = value.substring(0, firstColon);
            minute = value.substring(firstColon + 1, secondColon);
            //把value字符串转成时、分；
            int hour_item = Integer.parseInt(hour);
            int min_item = Integer.parseInt(minute);
            //设置时间初始化显示值；
            pickerHourTime.setInitPosition(hour_item);
            pickerMinuteTime.setInitPosition(min_item);

            // Only days missing from the repeat list are switched off, since every flag starts
            // true; a repeat of [0, 6] leaves is7 and is6 set and clears the other five.
            repeat = conditionsBean.getRepeat();
            if (!repeat.contains(0)) {
                is7 = false;
                timeIv7.setImageResource(R.mipmap.home_set_time_set_unchoice);
            }
            if (!repeat.contains(1)) {
                is1 = false;
                timeIv1.setImageResource(R.mipmap.home_set_time_set_unchoice);
            }
            if (!repeat.contains(2)) {
                is2 = false;
                timeIv2.setImageResource(R.mipmap.home_set_time_set_unchoice);
            }
            if (!repeat.contains(3)) {
                is3 = false;
                timeIv3.setImageResource(R.mipmap.home_set_time_set_unchoice);
            }
            if (!repeat.contains(4)) {
                is4 = false;
                timeIv4.setImageResource(R.mipmap.home_set_time_set_unchoice);
            }
            if (!repeat.contains(5)) {
                is5 = false;
                timeIv5.setImageResource(R.mipmap.home_set_time_set_unchoice);
            }
            if (!repeat.contains(6)) {
                is6 = false;
                timeIv6.setImageResource(R.mipmap.home_set_time_set_unchoice);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The successful save path finishes without setting the gate again, so this is where it is
        // re-armed.
        Constants.ISCLICK = true;
    }

    /**
     * Builds both label lists in one pass over 0 to 59: values below 10 get a leading zero, and
     * only the first 24 also go into the hour list.
     */
    private void initData() {
        // Clearing first keeps a second call from doubling the lists.
        mHourTimes.clear();
        mMinuteTimes.clear();

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                item = "0" + i;
            } else {
                item = i + "";
            }
            if (i < 24) {
                mHourTimes.add(item);
            }
            mMinuteTimes.add(item);
        }
    }

    /**
     * Must run after initData, because the pickers take the label lists as their items; the
     * positions set here are replaced in onCreate when editing.
     */
    private void initPicker() {
        pickerHourTime.setTextSize(18);
        pickerMinuteTime.setTextSize(18);

        //使用列表初始化
        pickerHourTime.setItems(mHourTimes);
        pickerMinuteTime.setItems(mMinuteTimes);

        pickerHourTime.setInitPosition(0);
        pickerMinuteTime.setInitPosition(0);
    }

    @OnClick({R.id.time_7, R.id.time_1, R.id.time_2, R.id.time_3, R.id.time_4, R.id.time_5, R.id.time_6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_7:
                if (is7) {
                    is7 = false;
                    timeIv7.setImageResource(R.mipmap.add_setout_btn_check);
                } else {
                    is7 = true;
                    timeIv7.setImageResource(R.mipmap.add_setout_btn_check_pre);
                }
                break;
            case R.id.time_1:
                if (is1) {
                    is1 = false;
                    timeIv1.setImageResource(R.mipmap.add_setout_btn_check);
                } else {
                    is1 = true;
                    timeIv1.setImageResource(R.mipmap.add_setout_btn_check_pre);
                }
                break;
            case R.id.time_2:
                if (is2) {
                    is2 = false;
                    timeIv2.setImageResource(R.mipmap.add_setout_btn_check);
                } else {
                    is2 = true;
                    timeIv2.setImageResource(R.mipmap.add_setout_btn_check_pre);
                }
                break;
            case R.id.time_3:
                if (is3) {
                    is3 = false;
                    timeIv3.setImageResource(R.mipmap.add_setout_btn_check);
                } else {
                    is3 = true;
                    timeIv3.setImageResource(R.mipmap.add_setout_btn_check_pre);
                }
                break;
            case R.id.time_4:
                if (is4) {
                    is4 = false;
                    timeIv4.setImageResource(R.mipmap.add_setout_btn_check);
                } else {
                    is4 = true;
                    timeIv4.setImageResource(R.mipmap.add_setout_btn_check_pre);
                }
                break;
            case R.id.time_5:
                if (is5) {
                    is5 = false;
                    timeIv5.setImageResource(R.mipmap.add_setout_btn_check);
                } else {
                    is5 = true;
                    timeIv5.setImageResource(R.mipmap.add_setout_btn_check_pre);
                }
                break;
            case R.id.time_6:
                if (is6) {
                    is6 = false;
                    timeIv6.setImageResource(R.mipmap.add_setout_btn_check);
                } else {
                    is6 = true;
                    timeIv6.setImageResource(R.mipmap.add_setout_btn_check_pre);
                }
                break;
        }
    }


    /**
     * Saves the condition. Clearing the gate on entry makes further taps do nothing until a
     * duplicate return or onStop sets it again.
     */
    @Override
    public void onRightTitleItemClock() {

        if (Constants.ISCLICK) {
            Constants.ISCLICK = false;
            isListEqual = false;
            // getSelectedItem is used as an index into the label lists, so hourStr and minuteStr
            // come out zero-padded; indexes 7 and 30 give "07" and "30".
            String hourStr = mHourTimes.get(pickerHourTime.getSelectedItem());
            String minuteStr = mMinuteTimes.get(pickerMinuteTime.getSelectedItem());
            LogUtil.d("HJZ-PRILALIX-IOT", "hourStr==》" + hourStr + "\n minuteStr==>" + minuteStr);
            //数据相同处理
            if (is7 && is1 && is2 && is3 && is4 && is5 && is6) {
                //如果是每天，再验证哪些时间与该选择的一样，不需要全部遍历
                List<Integer> integerList = Arrays.asList(new Integer[]{0, 1, 2, 3, 4, 5, 6});
                // When editing, the selection is compared only with the edited bean's original
                // days; when adding, isListEqual turns true at the first existing condition with
                // the same day set, whatever its time.
                if (conditionsBean != null) {
                    isListEqual = equalList(conditionsBean.getRepeat(), integerList);
                } else {
                    if (conditionsBeanList != null) {
                        for (int i = 0; i < conditionsBeanList.size(); i++) {
                            if (equalList(conditionsBeanList.get(i).getRepeat(), integerList)) {
                                isListEqual = true;
                                break;
                            }
                        }
                    }
                }
            } else if (is7 && !is1 && !is2 && !is3 && !is4 && !is5 && is6) {
                //如果是周末，再验证哪些时间与该选择的一样，不需要全部遍历
                List<Integer> integerList = Arrays.asList(new Integer[]{0, 6});
                if (conditionsBean != null) {
                    isListEqual = equalList(conditionsBean.getRepeat(), integerList);
                } else {
                    if (conditionsBeanList != null) {
                        for (int i = 0; i < conditionsBeanList.size(); i++) {
                            if (equalList(conditionsBeanList.get(i).getRepeat(), integerList)) {
                                isListEqual = true;
                                break;
                            }
                        }
                    }
                }
            } else if (!is7 && is1 && is2 && is3 && is4 && is5 && !is6) {
                //如果是工作日，再验证哪些时间与该选择的一样，不需要全部遍历
                List<Integer> integerList = Arrays.asList(new Integer[]{1, 2, 3, 4, 5});
                if (conditionsBean != null) {
                    isListEqual = equalList(conditionsBean.getRepeat(), integerList);
                } else {
                    if (conditionsBeanList != null) {
                        for (int i = 0; i < conditionsBeanList.size(); i++) {
                            if (equalList(conditionsBeanList.get(i).getRepeat(), integerList)) {
                                isListEqual = true;
                                break;
                            }

                        }
                    }
                }
            } else {
                // The three earlier branches use fixed lists equal to what selectedDays returns
                // for those flag patterns, so every branch compares the current selection.
                List<Integer> integerList = selectedDays();
                if (conditionsBean != null) {
                    isListEqual = equalList(conditionsBean.getRepeat(), integerList);
                } else {
                    if (conditionsBeanList != null) {
                        for (int i = 0; i < conditionsBeanList.size(); i++) {
                            if (equalList(conditionsBeanList.get(i).getRepeat(), integerList)) {
                                isListEqual = true;
                                break;
                            }
                        }
                    }
                }
            }
            // Rejects the save with a toast when time and days are all unchanged. Since hour and
            // minute are empty when adding, this only fires when editing; the gate is re-armed
            // before returning so the user can try again.
            if (hourStr.equals(hour) && minuteStr.equals(minute) && isListEqual) {
                ToastUtils.MyToastCenter(getString(R.string.link_add_docreateed));
                Constants.ISCLICK = true;
                return;
            } else {
                LogUtil.d("HJZ-PRILALIX-IOT", "isSkipHere==》" + isSkipHere + "conditionsBeanList.size()==>" + conditionsBeanList.size());
                // When adding, the same time is rejected only if the existing condition with that
                // time also has the same day set as the selection.
                if (!isSkipHere) {
                    List<Integer> days = selectedDays();
                    // Example: an existing 07:30:00 condition with repeat [0, 6] blocks a new
                    // 07:30 selection of days 0 and 6, but not 07:30 on days 1 to 5.
                    for (int i = 0; i < conditionsBeanList.size(); i++) {
                        // An entry whose value fails to parse is logged and skipped, so one
                        // malformed entry does not stop the scan.
                        try {
                            value_name = conditionsBeanList.get(i).getValue();
                            LogUtil.d("HJZ-PRILALIX-IOT", "value_name==》" + value_name);
                            int firstColon = value_name.indexOf(":");
                            int secondColon = value_name.indexOf(":", firstColon + 1);
                            if (hourStr.equals(value_name.substring(0, firstColon)) && minuteStr.equals(value_name.substring(firstColon + 1, secondColon)) && equalList(conditionsBeanList.get(i).getRepeat(), days)) {
                                ToastUtils.MyToastCenter(getString(R.string.link_add_docreateed));
                                Constants.ISCLICK = true;
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            // When adding, a new bean is created; when editing, the intent's bean holds the
            // computed fields before they are copied to the list entry.
            if (conditionsBean == null) {
                conditionsBean = new ConditionsBean();
            }
            // The three fixed patterns get a preset label and repeat list; any other selection,
            // including no day at all, falls to the last branch.
            if (is7 && is1 && is2 && is3 && is4 && is5 && is6) {
                conditionsBean.setValue_name(getString(R.string.link_add_everyday) + hourStr + getString(R.string.link_add_hour) + minuteStr + getString(R.string.link_add_minute));
                Integer[] repeatDays = new Integer[]{0, 1, 2, 3, 4, 5, 6};
                List<Integer> mList = Arrays.asList(repeatDays);
                conditionsBean.setRepeat(mList);

            } else if (is7 && !is1 && !is2 && !is3 && !is4 && !is5 && is6) {
                conditionsBean.setValue_name(getString(R.string.link_add_week) + hourStr + getString(R.string.link_add_hour) + minuteStr + getString(R.string.link_add_minute));
                Integer[] repeatDays = new Integer[]{0, 6};
                List<Integer> mList = Arrays.asList(repeatDays);
                conditionsBean.setRepeat(mList);

            } else if (!is7 && is1 && is2 && is3 && is4 && is5 && !is6) {
                conditionsBean.setValue_name(getString(R.string.link_add_work) + hourStr + getString(R.string.link_add_hour) + minuteStr + getString(R.string.link_add_minute));
                Integer[] repeatDays = new Integer[]{1, 2, 3, 4, 5};
                List<Integer> mList = Arrays.asList(repeatDays);
                conditionsBean.setRepeat(mList);

            } else {
                // Days and their labels are appended in order 0 to 6, so the repeat list is
                // ascending; with no day selected the list is empty and the label starts with the
                // hour.
                List<Integer> integerList = new ArrayList<>();
                // This local builder shadows the value_name field.
                StringBuilder value_name = new StringBuilder();
                if (is7) {
                    integerList.add(0);
                    value_name.append(getString(R.string.link_add_sun));
                }
                if (is1) {
                    integerList.add(1);
                    value_name.append(getString(R.string.link_add_Mon));
                }
                if (is2) {
                    integerList.add(2);
                    value_name.append(getString(R.string.link_add_Tues));
                }
                if (is3) {
                    integerList.add(3);
                    value_name.append(getString(R.string.link_add_Wednes));
                }
                if (is4) {
                    integerList.add(4);
                    value_name.append(getString(R.string.link_add_Thurs));
                }
                if (is5) {
                    integerList.add(5);
                    value_name.append(getString(R.string.link_add_Fri));
                }
                if (is6) {
                    integerList.add(6);
                    value_name.append(getString(R.string.link_add_Satur));
                }
                // Example: days 1 and 3 at 07:30 give the Mon and Wednes labels, then "07", the
                // hour unit, "30" and the minute unit, with repeat [1, 3].
                conditionsBean.setValue_name(value_name + hourStr + getString(R.string.link_add_hour) + minuteStr + getString(R.string.link_add_minute));
                conditionsBean.setRepeat(integerList);

            }
            // Fixed fields of a time condition; the value always ends in ":00", which gives the
            // two-colon form onCreate parses when the condition is edited again.
            conditionsBean.setType(1);
            conditionsBean.setHour_offset(8);
            conditionsBean.setValue(hourStr + ":" + minuteStr + ":00");
            conditionsBean.setComparison("=");
            //在此判断是否为编辑已有条件
            if (isSkipHere) {
                // Editing updates the list entry at position in place with repeat, label, value
                // and type; its hour offset and comparison are left as they were.
                ConditionsBean conditionsBean1 = conditionsBeanList.get(position);
                conditionsBean1.setRepeat(conditionsBean.getRepeat());
                conditionsBean1.setValue_name(conditionsBean.getValue_name());
                conditionsBean1.setValue(hourStr + ":" + minuteStr + ":00");
                conditionsBean1.setType(1);
            } else {
                // Adding appends the bean to the shared list.
                conditionsBeanList.add(conditionsBean);
            }
            // Passes LinkConditionActivity's class name to the application's activity stack before
            // this screen finishes.
            BaseApplication.getInstance().mCropActivityStack.isNeedFinishActivity(LinkConditionActivity.class.getName());
            finish();

        }


    }

    /**
     * Compares two lists as sets: sizes must match and every element of list1 must be in list2, so
     * [0, 6] and [6, 0] match. Any exception, such as a null list, yields false.
     */
    public boolean equalList(List list1, List list2) {
        boolean equal = true;
        try {
            if (list1.size() != list2.size()) {
                return false;
            }
            for (Iterator iterator = list1.iterator(); iterator.hasNext(); ) {
                if (!list2.contains(iterator.next())) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return equal;
    }

    /**
     * Lists the numbers of the set day flags in ascending order, 0 for is7 then 1 to 6; the list
     * is empty when no flag is set.
     */
    private List<Integer> selectedDays() {
        List<Integer> days = new ArrayList<>();
        if (is7) days.add(0);
        if (is1) days.add(1);
        if (is2) days.add(2);
        if (is3) days.add(3);
        if (is4) days.add(4);
        if (is5) days.add(5);
        if (is6) days.add(6);
        return days;
    }
}
