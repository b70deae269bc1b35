/*
 * Builds a day's cloud playback timeline for one device and drives playback along it. The
 * constructor checks the device's authority and abilities, then asks CloudValityHelper for the
 * storage subscription. Its success callback sets mCloudStore and starts two parallel requests:
 * event alarms through EventAlarmHelper and continuous recordings through Alarm24hRecordHelper.
 * When both answers are in, alarmRecordFinished merges them into sorted TimeSlot and AlarmsBean
 * lists, caches them per day and reports them through CloudAlarmStateChangeListener. The play,
 * day-change and time-change methods then work on the shared localDataSlot and currentSelectIndex,
 * or ask the listener to search a day when no results are loaded.
 */
package com.dortavio.camera.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.vallavel.ruler.bean.CloudCacheBean;
import com.vallavel.ruler.bean.TimeSectionBean;
import com.vallavel.ruler.bean.TimeSlot;
import com.vallavel.ruler.utils.DateUtils;
import com.prilalix.player.tools.AbilityTools;
import com.dortavio.camera.base.DevicesBean;
import com.dortavio.camera.bean.AlarmListAllBean;
import com.dortavio.camera.bean.AlarmTypeBean;
import com.dortavio.camera.bean.AlarmsBean;
import com.dortavio.camera.bean.CloudValityBean;
import com.dortavio.camera.bean.Record24AlarmBean;
import com.dortavio.camera.bean.Record24Bean;
import com.dortavio.camera.presenter.Alarm24hRecordHelper;
import com.dortavio.camera.presenter.CloudValityHelper;
import com.dortavio.camera.presenter.EventAlarmHelper;
import com.dortavio.camera.presenter.viewinface.Alarm24hRecordView;
import com.dortavio.camera.presenter.viewinface.CloudValityView;
import com.dortavio.camera.presenter.viewinface.EventAlarmView;
import com.dortavio.camera.tools.AuthorityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as the callback target for the three helpers created in the constructor, so every helper
 * result lands on this object's shared fields.
 */
public class CloudRecordManager implements EventAlarmView, Alarm24hRecordView, CloudValityView {
    /**
     * Log tag used by getSearchTime and the time-cursor methods.
     */
    private String TAG = CloudRecordManager.class.getSimpleName();
    private CloudValityHelper cloudValityHelper;
    /**
     * Query range read by getAlarmCloudData. Until getAlarms is called both values are 0, and a
     * validity answer that arrives before that fetches with that range.
     */
    private long mStartTime;
    private long mEndTime;
    private DevicesBean mDevicesBean;
    private EventAlarmHelper eventAlarmHelper;
    private Alarm24hRecordHelper record24Helper;
    private CloudAlarmStateChangeListener mLinstener;

    /**
     * Starts as Err and is set by the constructor checks, the validity callbacks and
     * playCloudAlarm.
     */
    private CloudState mCloudStore = CloudState.Cloud_Store_State_Err;
    /**
     * State of the validity request. The two fields below track the event-alarm and
     * continuous-record requests of one fetch; they are only set to Ready or Finished, so "not
     * Ready" means that answer has arrived.
     */
    private AskCloudState mAskCloudState = AskCloudState.CloudState_Ask_Ready;
    private AskCloudState mAskOrdinaryState = AskCloudState.CloudState_Ask_Ready;
    private AskCloudState mAsk24State = AskCloudState.CloudState_Ask_Ready;
    /**
     * Alarm type filter passed to the event request, replaced on each getAlarms call.
     */
    ArrayList<AlarmTypeBean> mTypes = new ArrayList<>();
    private List<AlarmsBean> mOrdinaryAlarms = new ArrayList<>();
    private List<Record24Bean> mRecord24Alarms = new ArrayList<>();

    /**
     * The current day's merged timeline, shared by all play and day-change methods. The listener
     * is handed this same list object, so later clears and refills change what it holds.
     */
    private List<TimeSlot> localDataSlot = new ArrayList<>();

    /**
     * Sorted continuous-record lists keyed by the day text chosen in get24RecordStoragePszKey;
     * playCloudAlarm reads them.
     */
    private Map<String, List<Record24Bean>> storage24RecordMap = new HashMap<>();

    /**
     * JSON snapshots of a day's slots and alarms, keyed by getTimeSlotStoragePszKey and restored
     * by getStorage on day changes.
     */
    private Map<String, String> storageMap = new HashMap<>();

    /**
     * Index into localDataSlot of the slot last selected; a value of 0 makes playNextVideo do
     * nothing.
     */
    private int currentSelectIndex = 0;
    /**
     * The AlarmsBean list matching the timeline, rebuilt by alarmRecordFinished and replaced from
     * the cache by getStorage.
     */
    private List<AlarmsBean> mAllAlarmList = new ArrayList<>();

    public enum AskCloudState {
        CloudState_Ask_Ready,
        CloudState_Asking,
        CloudState_Ask_Err,
        CloudState_Ask_Finished,
    }

    public enum CloudState {
        Cloud_Store_State_Ready,
        Cloud_Store_State_NoPermission,
        Cloud_Store_State_Not_Support,
        Cloud_Store_State_NoReceived,
        Cloud_Store_State_Image,
        Cloud_Store_State_Using,
        Cloud_Store_State_Expired,
        Cloud_Store_State_NoData,
        Cloud_Store_State_Err,
    }

    public CloudRecordManager(DevicesBean devicesBean, CloudAlarmStateChangeListener listener) {
        this.mDevicesBean = devicesBean;
        cloudValityHelper = new CloudValityHelper(this);
        eventAlarmHelper = new EventAlarmHelper(this);
        record24Helper = new Alarm24hRecordHelper(this);
        mLinstener = listener;

        // An authority of 0 skips the permission check. Permission is tested first, so a device
        // that fails both tests reports NoPermission.
        if (mDevicesBean.getAuthority() != 0 && !AuthorityManager.hadCloudAlarmAuthority(mDevicesBean.getAuthority())) {
            mCloudStore = CloudState.Cloud_Store_State_NoPermission;
        } else if (!AbilityTools.isSupportCloudStorage(devicesBean) || (!Constants.ISSUPPORTSTORAGE && AbilityTools.isFourGEnable(devicesBean))) {
            mCloudStore = CloudState.Cloud_Store_State_Not_Support;
        }
        // Either blocking state marks the validity request finished and reports an empty timeline
        // at once; while that state holds, getAlarms answers the same way without sending
        // requests.
        if (mCloudStore == CloudState.Cloud_Store_State_NoPermission || mCloudStore == CloudState.Cloud_Store_State_Not_Support) {
            mAskCloudState = AskCloudState.CloudState_Ask_Finished;
            if (mLinstener != null) {
                mLinstener.OnCloudAlarmTimeSlotBack(new ArrayList<>(), mCloudStore);
            }
        } else {
            // Otherwise the subscription is requested now, and onSuccCloudVality loads alarms for
            // whatever range getAlarms has stored by then.
            mAskCloudState = AskCloudState.CloudState_Asking;
            cloudValityHelper.getCloudValityData(mDevicesBean.getId());
        }
    }

    /**
     * Stores the range and type filter, then acts on the validity request state: Finished fetches
     * alarms at once, Ready or Err asks for validity first, and Asking does nothing because the
     * pending answer will read the new range. isRest forces a fresh validity check. A null or
     * empty types list clears the filter.
     */
    public void getAlarms(long start, long end, ArrayList<AlarmTypeBean> types, boolean isRest) {
        mStartTime = start;
        mEndTime = end;
        mTypes.clear();
        if (types != null && types.size() != 0) {
            mTypes.addAll(types);
        }
        if (mCloudStore == CloudState.Cloud_Store_State_NoPermission || mCloudStore == CloudState.Cloud_Store_State_Not_Support) {
            if (mLinstener != null) {
                mLinstener.OnCloudAlarmTimeSlotBack(new ArrayList<>(), mCloudStore);
            }
        } else {
            if (isRest) {
                mAskCloudState = AskCloudState.CloudState_Ask_Ready;
            }
            if (mAskCloudState == AskCloudState.CloudState_Ask_Finished) {
                getAlarmCloudData();
            } else if (mAskCloudState == AskCloudState.CloudState_Ask_Ready || mAskCloudState == AskCloudState.CloudState_Ask_Err) {
                mAskCloudState = AskCloudState.CloudState_Asking;
                cloudValityHelper.getCloudValityData(mDevicesBean.getId());
            }
        }
    }

    @Override
    public void onSuccCloudVality(CloudValityBean bean, int requstCode) {
        if (bean != null && bean.getCode() == 2000) {
            mAskCloudState = AskCloudState.CloudState_Ask_Finished;
            int received = bean.getStorage_received();
            if (received == 0) {
                mCloudStore =   CloudState.Cloud_Store_State_NoReceived;
                if (mLinstener != null) {
                    mLinstener.OnCloudAlarmTimeSlotBack(new ArrayList<>(), mCloudStore);
                }
                return;
            }
            int days = bean.getAlarm_storage_days();
            String packageDesc = bean.getPackage_desc();
            // For charge type 2, a forever flag of 1 gives Using whatever the days; otherwise 0
            // days gives Expired. Other charge types also need a package description. Example:
            // charge type 1, 30 days, a description and package type 2 gives Using, then Image.
            if(bean.getCharge_type() == 2){
                if(bean.getForever() == 1){
                    mCloudStore = CloudState.Cloud_Store_State_Using;
                }else{
                    if(days == 0){
                        mCloudStore = CloudState.Cloud_Store_State_Expired;
                    }else{
                        mCloudStore = CloudState.Cloud_Store_State_Using;
                    }
                }
            }else{
                if (days == 0 || packageDesc == null) {
                    mCloudStore = CloudState.Cloud_Store_State_Expired;
                } else {
                    mCloudStore = CloudState.Cloud_Store_State_Using;
                }
            }
            // Package type 2 switches to Image, and only when the state is Using.
            if (mCloudStore == CloudState.Cloud_Store_State_Using && bean.getStorage_package_type()
                    == 2) {
                mCloudStore = CloudState.Cloud_Store_State_Image;
            }
            getAlarmCloudData();
        } else {
            onErrorCloudVality(bean == null ? null : bean.getMsg(), requstCode);
        }
    }

    @Override
    public void onErrorCloudVality(String errorStr, int requstCode) {
        mAskCloudState = AskCloudState.CloudState_Ask_Err;
        mCloudStore = CloudState.Cloud_Store_State_Err;
        if (mLinstener != null) {
            mLinstener.OnCloudAlarmTimeSlotBack(new ArrayList<>(), mCloudStore);
        }
    }

    /**
     * Both lists are cleared and both sub-states reset before the two requests start, so the merge
     * runs only after both new answers arrive and never mixes in data from an earlier range.
     */
    private void getAlarmCloudData() {
        mOrdinaryAlarms.clear();
        mRecord24Alarms.clear();
        mAskOrdinaryState = AskCloudState.CloudState_Ask_Ready;
        mAsk24State = AskCloudState.CloudState_Ask_Ready;
        eventAlarmHelper.getNewAlarmData(mDevicesBean.getSn(), mStartTime, mEndTime, mTypes, null, null, 0, 3000);
        record24Helper.get24HRecord(mDevicesBean.getSn(), mStartTime, mEndTime, 0);
    }

    @Override
    public void onGetAlarmsFailed(String error) {
        onGetAlarmsSuc(null);
    }

    @Override
    public void onGetAlarmsSuc(AlarmListAllBean alarmListAllBean) {
        //在线事件报警相关
        mAskOrdinaryState = AskCloudState.CloudState_Ask_Finished;
        mOrdinaryAlarms.clear();
        if (alarmListAllBean != null && alarmListAllBean.getAlarms() != null) {
            mOrdinaryAlarms.addAll(alarmListAllBean.getAlarms());
        }
        if (mAskCloudState == AskCloudState.CloudState_Ask_Finished && mAskOrdinaryState == AskCloudState.CloudState_Ask_Finished && mAsk24State == AskCloudState.CloudState_Ask_Finished) {
            alarmRecordFinished(mOrdinaryAlarms, mRecord24Alarms);
        }
    }

    @Override
    public void onGet24HRecordFailed() {
        onGet24HRecordSuc(null);
    }

    @Override
    public void onGet24HRecordSuc(Record24AlarmBean record24AlarmBean) {
        mAsk24State = AskCloudState.CloudState_Ask_Finished;
        mRecord24Alarms.clear();
        if (record24AlarmBean != null && record24AlarmBean.getList() != null) {
            mRecord24Alarms.addAll(record24AlarmBean.getList());
        }
        if (mAskCloudState == AskCloudState.CloudState_Ask_Finished && mAskOrdinaryState == AskCloudState.CloudState_Ask_Finished && mAsk24State == AskCloudState.CloudState_Ask_Finished) {
            alarmRecordFinished(mOrdinaryAlarms, mRecord24Alarms);
        }
    }

    /**
     * Rebuilds localDataSlot and mAllAlarmList from both answers, caches the result per day and
     * reports it. Both lists are cleared first, so each call replaces the timeline instead of
     * appending to it.
     */
    public void alarmRecordFinished(List<AlarmsBean> value, List<Record24Bean> list) {
        localDataSlot.clear();
        mAllAlarmList.clear();
        List<Record24Bean> validRecords = new ArrayList<>();// 时长不超过24h的连续录像片段
        // With no input at all nothing is cached: Using is reported as NoData, Expired stays
        // Expired, and any other state, such as Image, is passed through.
        if ((value == null || value.size() == 0) && (list == null || list.size() == 0)) {
            if (mLinstener != null) {
                if (mCloudStore == CloudState.Cloud_Store_State_Expired) {
                    mLinstener.OnCloudAlarmTimeSlotBack(localDataSlot, CloudState.Cloud_Store_State_Expired);
                } else if (mCloudStore == CloudState.Cloud_Store_State_Using) {
                    mLinstener.OnCloudAlarmTimeSlotBack(localDataSlot, CloudState.Cloud_Store_State_NoData);
                } else {
                    mLinstener.OnCloudAlarmTimeSlotBack(localDataSlot, mCloudStore);
                }
            }
            return;
        }

        if (list == null) {
            validRecords = new ArrayList<>();
        } else {
            // Each kept record becomes one AlarmsBean and one TimeSlot of type -1. Records with no
            // video URL, a span over 24 hours or an end before the start are dropped and do not
            // reach validRecords.
            for (int i = 0; i < list.size(); i++) {//取出24消息  剔除时间有误的数据
                Record24Bean item = list.get(i);

                if(TextUtils.isEmpty(item.getVideoUrl())){
                    continue;
                }

                String startDay = item.getStartTime().split(" ")[0];
                String endDay = item.getEndTime().split(" ")[0];
                String st = item.getStartTime();
                String et = item.getEndTime();
                long startTime = DateUtil.convertString2Time(item.getStartTime(), DateUtil.DEFAULT_FORMAT);
                long endTime = DateUtil.convertString2Time(item.getEndTime(), DateUtil.DEFAULT_FORMAT);
                // Example: a start at 10:00 and an end one second after 10:00 the next day spans
                // 86,401,000 ms, which is over 86,400,000, so the record is skipped.
                if (endTime - startTime > 24 * 60 * 60 * 1000) {
                    continue;
                } else if (startTime > endTime) {
                    continue;
                } else {
                    validRecords.add(item);
                }
                // By default a slot's day marker is the start of the day it begins on.
                long cst = DateUtils.getTodayStart(startTime);
                long startTimeNew = startTime;
                long endTimeNew = endTime;

                // 跨天的首尾片段截到当天边界
                if (!startDay.equals(endDay)) {
                    // Only the records at index 0 and the last index of the received list are
                    // clipped; i also counts skipped records, a one-record list takes the first
                    // branch, and a day-crossing record in between keeps its full span. Example: a
                    // first record from 23:30 to 00:30 next day ends at its start day's end, and
                    // its day marker becomes its own start time.
                    if (i == 0) {
                        endTimeNew = DateUtils.getTodayEnd(startTime);
                        et = DateUtils.getTodayEnd(item.getStartTime(), DateUtil.DEFAULT_FORMAT);
                        cst = startTime;
                    } else if (i == list.size() - 1) {
                        startTimeNew = DateUtils.getTodayStart(endTime);
                        st = DateUtils.getTodayStart(item.getEndTime(), DateUtil.DEFAULT_FORMAT);
                        cst = endTime;
                    }
                }

                // The AlarmsBean carries the clipped times both as milliseconds and as text, with
                // the day marker as its alarm time.
                AlarmsBean alarmsBean = new AlarmsBean();
                alarmsBean.setAlarmId(item.getId());
                alarmsBean.setDeviceSn(mDevicesBean.getSn());
                alarmsBean.setChannelNo(item.getChannelNo());
                alarmsBean.setRecordUrl(item.getVideoUrl());
                alarmsBean.setVStartTime(startTimeNew);
                alarmsBean.setVEndTime(endTimeNew);
                alarmsBean.setAlarmTime(cst);
                alarmsBean.setvStartLocalTime(st);
                alarmsBean.setvEndLocalTime(et);

                mAllAlarmList.add(alarmsBean);

                TimeSlot slot = new TimeSlot();
                slot.setType(-1);
                slot.setId(item.getId());
                slot.setSn(mDevicesBean.getSn());
                slot.setIs24Record(true);
                slot.setVideoUrl(item.getVideoUrl());
                slot.setStartTime(startTimeNew);
                slot.setEndTime(endTimeNew);
                slot.setCurrentDayStartTimeMillis(cst);
                localDataSlot.add(slot);
            }
        }

        // When both local time strings exist they override the millisecond fields and are written
        // back into the given bean, which is the same object then added to mAllAlarmList.
        if (value != null) {
            for (AlarmsBean item : value) {
                long startTime = item.getVStartTime();
                long endTime = item.getVEndTime();

                if (!TextUtils.isEmpty(item.getvStartLocalTime()) && (!TextUtils.isEmpty(item.getvEndLocalTime()))) {
                    startTime = DateUtil.convertString2Time(item.getvStartLocalTime(), DateUtil.DEFAULT_FORMAT);
                    endTime = DateUtil.convertString2Time(item.getvEndLocalTime(), DateUtil.DEFAULT_FORMAT);
                    item.setVStartTime(startTime);
                    item.setVEndTime(endTime);
                }

                if (endTime - startTime > 24 * 60 * 60 * 1000) {
                    continue;
                } else if (startTime > endTime) {
                    continue;
                }
                // An alarm that carries a record URL becomes a continuous-record slot of type 666
                // with that URL; the rest need a video URL and keep their alarm type and subtype.
                if (!TextUtils.isEmpty(item.getRecordUrl())) {            //24小时连续录像的片段
                    TimeSlot slot = new TimeSlot();
                    slot.setId(item.getAlarmId());
                    slot.setSn(item.getDeviceSn());
                    slot.setType(666);
                    slot.setIs24Record(true);
                    slot.setVideoUrl(item.getRecordUrl());
                    slot.setStartTime(startTime);
                    slot.setEndTime(endTime);
                    slot.setCurrentDayStartTimeMillis(DateUtils.getTodayStart(startTime));
                    localDataSlot.add(slot);
                    mAllAlarmList.add(item);
                } else {
                    if (TextUtils.isEmpty(item.getVideoUrl())) {
                        continue;
                    }
                    if (item.getVEndTime() - item.getVStartTime() > 24 * 60 * 60 * 1000) {
                        continue;
                    } else if (item.getVStartTime() > item.getVEndTime()) {
                        continue;
                    }
                    TimeSlot slot = new TimeSlot();
                    slot.setId(item.getAlarmId());
                    slot.setSn(item.getDeviceSn());
                    slot.setType(item.getAlarmType());
                    slot.setSubType(item.getSubAlarmType());
                    slot.setIs24Record(false);
                    slot.setVideoUrl(item.getVideoUrl());
                    slot.setStartTime(item.getVStartTime());
                    slot.setEndTime(item.getVEndTime());
                    slot.setCurrentDayStartTimeMillis(DateUtils.getTodayStart(item.getVStartTime()));
                    localDataSlot.add(slot);
                    mAllAlarmList.add(item);
                }
            }
        }

        // The continuous records are stored under the day most of them start on, for
        // playCloudAlarm to pass to the player.
        if (validRecords.size() > 0) {
            Collections.sort(validRecords, new AlarmsRecordlComparator());
            String key = get24RecordStoragePszKey(validRecords);
            storage24RecordMap.put(key, validRecords);
        }
        // Slots are numbered by their position after sorting, so the cache and the listener both
        // see the numbered list.
        Collections.sort(localDataSlot, new AlarmsRulerSmallComparator());
        Collections.sort(mAllAlarmList, new AlarmsComparator());
        for (int i = 0; i < localDataSlot.size(); i++) {
            TimeSlot item = localDataSlot.get(i);
            item.setNumber(i);
        }
        // An empty result is not cached, so returning to that day through setChangedTheDay leads
        // to a new search.
        if (localDataSlot.size() != 0) {
            CloudCacheBean cloudCacheBean = new CloudCacheBean();
            cloudCacheBean.setSize(localDataSlot.size());
            cloudCacheBean.setTimeSlots(localDataSlot);
            cloudCacheBean.setAlarmsBeans(mAllAlarmList);

            // Written with Gson but read back with fastjson in stringToCloudCacheBean.
            String cloudStr = new Gson().toJson(cloudCacheBean);
            String key = getTimeSlotStoragePszKey(localDataSlot);
            storageMap.put(key, cloudStr);
        }

        if (mLinstener != null) {
            // A non-empty timeline is reported with the real state; a timeline left empty after
            // filtering uses the same mapping as empty input.
            if (localDataSlot != null && localDataSlot.size() != 0) {
                mLinstener.OnCloudAlarmTimeSlotBack(localDataSlot, mCloudStore);
            } else {
                if (mCloudStore == CloudState.Cloud_Store_State_Expired) {
                    mLinstener.OnCloudAlarmTimeSlotBack(localDataSlot, CloudState.Cloud_Store_State_Expired);
                } else if (mCloudStore == CloudState.Cloud_Store_State_Using) {
                    mLinstener.OnCloudAlarmTimeSlotBack(localDataSlot, CloudState.Cloud_Store_State_NoData);
                } else {
                    mLinstener.OnCloudAlarmTimeSlotBack(localDataSlot, mCloudStore);
                }

            }
        }
    }

    /**
     * Picks the day key from at most the first 11 records: the first record's day counts on one
     * side, every other day on the other, and the last differing day seen wins only when it
     * outnumbers the first day. Example: days D1, D2, D2 give counts 1 and 2, so D2 is returned;
     * D1, D1, D2 return D1. An empty list returns an empty string.
     */
    private String get24RecordStoragePszKey(List<Record24Bean> timeSlots) {
        int startCount = 0;// 连续录像开始日期
        int endCount = 0; //连续录像之后日期
        String record24Start = "";
        String record24End = "";
        for (Record24Bean bean : timeSlots) {
            if (TextUtils.isEmpty(record24Start)) {
                startCount++;
                record24Start = bean.getStartTime().split(" ")[0];
            } else {
                String startDay = bean.getStartTime().split(" ")[0];
                if (startDay.equals(record24Start)) {
                    startCount++;
                } else {
                    endCount++;
                    record24End = startDay;
                }
            }
            if ((startCount + endCount) > 10) {
                break;
            }
        }
        if (endCount > startCount) {
            return record24End;
        }
        return record24Start;
    }

    /**
     * Same majority rule as get24RecordStoragePszKey, but each day text comes from
     * DateUtils.getDateByCurrentTiem of the slot's day start, the same form setChangedTheDay uses
     * for its lookup.
     */
    private String getTimeSlotStoragePszKey(List<TimeSlot> timeSlots) {
        int startCount = 0;// 连续录像开始日期
        int endCount = 0; //连续录像之后日期
        String record24Start = "";
        String record24End = "";
        for (TimeSlot bean : timeSlots) {
            if (TextUtils.isEmpty(record24Start)) {
                startCount++;
                record24Start = DateUtils.getDateByCurrentTiem(DateUtils.getTodayStart(bean.getStartTime()));
            } else {
                String startDay = DateUtils.getDateByCurrentTiem(DateUtils.getTodayStart(bean.getStartTime()));
                if (startDay.equals(record24Start)) {
                    startCount++;
                } else {
                    endCount++;
                    record24End = startDay;
                }
            }
            if ((startCount + endCount) > 10) {
                break;
            }
        }
        if (endCount > startCount) {
            return record24End;
        }
        return record24Start;
    }

    /**
     * Returns null when nothing was cached for that day key.
     */
    public List<Record24Bean> get24RecordStorage(String key) {
        if (!storage24RecordMap.containsKey(key))
            return null;
        return storage24RecordMap.get(key);
    }

    /**
     * Builds the search window from LocalVariable.getDateBefore and getDateBeforeNight with offset
     * 0 for the given instant, logging both bounds in the default format.
     */
    public TimeSectionBean getSearchTime(long start) {
        Date d = new Date(start);
        long dayStart = LocalVariable.getDateBefore(d, 0).getTime();
        long dayEnd = LocalVariable.getDateBeforeNight(d, 0).getTime();
        String dayStartText = DateUtil.getStringDateByLong(dayStart, DateUtil.DEFAULT_FORMAT);
        String dayEndText = DateUtil.getStringDateByLong(dayEnd, DateUtil.DEFAULT_FORMAT);
        LogUtil.i(TAG, dayStartText + " | " + dayEndText);
        TimeSectionBean result = new TimeSectionBean();
        result.setStartTime(dayStart);
        result.setEndTime(dayEnd);
        return result;
    }

    /**
     * Returns the live list, not a copy; alarmRecordFinished and getStorage clear and refill it.
     */
    public List<AlarmsBean> getmAllAlarmList() {
        return mAllAlarmList;
    }

    /**
     * A missing key leaves mAllAlarmList untouched, but a key whose JSON fails to parse or holds
     * size 0 leaves it empty. On success mAllAlarmList is refilled with the cached alarms and the
     * cached slots are returned as newly parsed objects.
     */
    public List<TimeSlot> getStorage(String key) {
        if (!storageMap.containsKey(key))
            return null;
        mAllAlarmList.clear();
        CloudCacheBean bean = stringToCloudCacheBean(storageMap.get(key));
        if (bean == null || bean.getSize() == 0) {
            return null;
        }
        mAllAlarmList.addAll(bean.getAlarmsBeans());
        return bean.getTimeSlots();
    }


    /**
     * Returns null for null or empty text and for any parse or cast failure; a failure is only
     * printed.
     */
    public CloudCacheBean stringToCloudCacheBean(String storage) {
        if (storage == null || "".equals(storage)) {
            return null;
        }
        CloudCacheBean cloudInfo = null;
        try {
            // Text that parses to a plain value instead of an object or array fails the cast and
            // is caught like a syntax error.
            cloudInfo = JSON.toJavaObject((JSON) JSON.parse(storage), CloudCacheBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            cloudInfo = null;
        }
        if (cloudInfo != null) {
            return cloudInfo;
        }
        return null;
    }


    /**
     * Callbacks to the screen: a timeline with its state, a request to search a time window, a
     * bean to play with the day's continuous records and a title, and a notice that the cursor
     * hits no data.
     */
    public interface CloudAlarmStateChangeListener {
        public void OnCloudAlarmTimeSlotBack(List<TimeSlot> data, CloudState cloudStore);

        public void OnCloudAlarmSearch(long startTime, long endTime);// 搜索该天数据

        public void OnCloudAlarmPlay(AlarmsBean alarmBean, List<Record24Bean> items, String title);//播放

        public void OnCloudTimeIsNullVideo(String nextDate);//游标位置 无数据
    }

    /**
     * Moves the selection one slot toward index 0 from the cursor date and plays it.
     */
    public void playNextVideo(long date) {
        String dateText = DateUtil.getStringDateByLong(date);
        LogUtil.i(TAG, "==== playNextVideo " + dateText + "====");
        // Runs only when both answers for the day are in; otherwise the listener is asked to
        // search the date's window and nothing plays.
        if (mAsk24State != AskCloudState.CloudState_Ask_Ready && mAskOrdinaryState != AskCloudState.CloudState_Ask_Ready) {
            if (localDataSlot.size() == 0) {
                mLinstener.OnCloudTimeIsNullVideo(DateUtil.getStringDateByLong(date));
                return;
            }

            // Index 0 is a stop, so nothing plays; playLastVideo sets this value.
            if (currentSelectIndex == 0) {
                return;
            }

            // The scan stops at the highest index whose slot holds the date or starts after it.
            // Example: with currentSelectIndex 3, a match at index 5 selects 2, while a match at
            // index 1 selects 1.
            for (int i = localDataSlot.size() - 1; i >= 0; i--) {
                TimeSlot item = localDataSlot.get(i);
                long start = item.getStartTime();
                long end = item.getEndTime();
                if (date >= start && date < end) {//游标完全在这了
                    if (currentSelectIndex > i || currentSelectIndex <= 0) {
                        currentSelectIndex = i;
                    } else {
                        currentSelectIndex--;
                    }
                    playCloudAlarm(date, localDataSlot.get(currentSelectIndex));
                    return;
                } else if (start > date) {//游标的时间点在这一刻之前， 则取前一个点的时间
                    if (currentSelectIndex > i || currentSelectIndex <= 0) {
                        currentSelectIndex = i;
                    } else {
                        currentSelectIndex--;
                    }
                    playCloudAlarm(date, localDataSlot.get(currentSelectIndex));
                    return;
                }
            }

            //跑到这的话 时间游标的位置    是无数据点
            if (mLinstener != null) {
                mLinstener.OnCloudTimeIsNullVideo(DateUtil.getStringDateByLong(date));
            }
        } else {
            TimeSectionBean sss = getSearchTime(date);
            mLinstener.OnCloudAlarmSearch(sss.getStartTime(), sss.getEndTime());
        }
    }

    /**
     * Resets the selection to index 0 and plays that slot from its start; an empty timeline
     * reports no video with a null date.
     */
    public void playLastVideo() {
        if (mLinstener != null) {
            currentSelectIndex = 0;
            if (localDataSlot.size() > 0) {
                TimeSlot slot = localDataSlot.get(currentSelectIndex);
                if (slot != null) {
                    playCloudAlarm(slot.getStartTime(), slot);
                }
            } else {
                mLinstener.OnCloudTimeIsNullVideo(null);
            }
        }
    }

    /**
     * Restores a day from storageMap when it is cached, which also replaces mAllAlarmList through
     * getStorage, and reports it.
     */
    public void setChangedTheDay(long date) {
        localDataSlot.clear();
        List<TimeSlot> storage = getStorage(DateUtils.getDateByCurrentTiem(DateUtils.getTodayStart(date)));
        if (storage != null && storage.size() != 0) {
            localDataSlot.addAll(storage);
            Collections.sort(localDataSlot, new AlarmsRulerSmallComparator());
            if (mLinstener != null) {
                if (localDataSlot.size() > 0) {
                    mLinstener.OnCloudAlarmTimeSlotBack(localDataSlot, mCloudStore);
                } else {
                    mLinstener.OnCloudAlarmTimeSlotBack(localDataSlot, CloudState.Cloud_Store_State_NoData);
                }
            }
        } else {
            // With no cache, Expired reports an empty Expired timeline; any other state resets
            // both sub-states so the time-cursor methods ask for a search, then asks the listener
            // to search that day now.
            if (mCloudStore == CloudState.Cloud_Store_State_Expired) {
                mLinstener.OnCloudAlarmTimeSlotBack(localDataSlot, CloudState.Cloud_Store_State_Expired);
            } else {
                mAsk24State = AskCloudState.CloudState_Ask_Ready;
                mAskOrdinaryState = AskCloudState.CloudState_Ask_Ready;
                TimeSectionBean sss = getSearchTime(date);
                mLinstener.OnCloudAlarmSearch(sss.getStartTime(), sss.getEndTime());
            }
        }
    }

    /**
     * Uses the same readiness check and scan as playNextVideo, but selects and plays the matching
     * slot itself, the highest index whose slot holds the date or starts after it.
     */
    public void setChangedTheTime(long date) {
        String dateText = DateUtil.getStringDateByLong(date);
        LogUtil.i(TAG, "==== setChangedTheTime " + dateText + "====");
        if (mAsk24State != AskCloudState.CloudState_Ask_Ready && mAskOrdinaryState != AskCloudState.CloudState_Ask_Ready) {
            if (localDataSlot.size() == 0) {
                mLinstener.OnCloudTimeIsNullVideo(DateUtil.getStringDateByLong(date));
                return;
            }
            for (int i = localDataSlot.size() - 1; i >= 0; i--) {
                TimeSlot item = localDataSlot.get(i);
                long start = item.getStartTime();
                long end = item.getEndTime();
                if (date >= start && date < end) {//游标完全在这了
                    currentSelectIndex = i;
                    playCloudAlarm(date, item);
                    return;
                } else if (start > date) {//游标的时间点在这一刻之前， 则取前一个点的时间
                    currentSelectIndex = i;
                    playCloudAlarm(date, item);
                    return;
                }
            }

            //跑到这的话 时间游标的位置    是无数据点
            if (mLinstener != null) {
                mLinstener.OnCloudTimeIsNullVideo(DateUtil.getStringDateByLong(date));
            }
        } else {
            TimeSectionBean sss = getSearchTime(date);
            mLinstener.OnCloudAlarmSearch(sss.getStartTime(), sss.getEndTime());
        }
    }

    /**
     * For a continuous slot the play window starts at the cursor date, not the slot start, and
     * ends at the slot end; the title is that day's text plus 23:59:59, and the same day text
     * looks up the cached continuous records. Event slots carry their own times and types with a
     * null title.
     */
    private void playCloudAlarm(long date, TimeSlot slot) {
        if (mLinstener != null) {
            AlarmsBean alarmsBean = new AlarmsBean();
            String title = null;
            List<Record24Bean> record24Beans = null;
            if (slot.isIs24Record()) {//记录片段  要播放24h的适配  但是记录播放这里还是走原来报警播放的逻辑
                alarmsBean.setRecordUrl(slot.getVideoUrl());
                alarmsBean.setvStartLocalTime(DateUtil.getStringDateByLong(date, DateUtil.DEFAULT_FORMAT));
                alarmsBean.setvEndLocalTime(DateUtil.getStringDateByLong(slot.getEndTime(), DateUtil.DEFAULT_FORMAT));
                title = alarmsBean.getvStartLocalTime().split(" ")[0];
                record24Beans = get24RecordStorage(title);
                title += " 23:59:59";
            } else {
                alarmsBean.setVideoUrl(slot.getVideoUrl());
                alarmsBean.setVStartTime(slot.getStartTime());
                alarmsBean.setVEndTime(slot.getEndTime());
                alarmsBean.setAlarmType(slot.getType());
                alarmsBean.setSubAlarmType(slot.getSubType());
            }
            alarmsBean.setDeviceSn(slot.getSn());
            alarmsBean.setAlarmId(slot.getId());
            // Every play sets the state to Using, replacing Image or Expired for later reports.
            mCloudStore = CloudState.Cloud_Store_State_Using;
            // The listener receives an empty list, not null, when no records were cached for that
            // day.
            if (record24Beans == null) {
                record24Beans = new ArrayList<>();
            }
            mLinstener.OnCloudAlarmPlay(alarmsBean, record24Beans, title);
        }
    }

    /**
     * Lists the cached day keys whose JSON is longer than 80 characters; the order follows HashMap
     * iteration, not the date.
     */
    public ArrayList<String> getHadRecordYmd() {
        Map<String, String> timeSlots = new HashMap<>();
        Iterator<String> iterator = storageMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = storageMap.get(key);
            if (!TextUtils.isEmpty(value) && value.length() > 80) {
                timeSlots.put(key, key);
            }
        }
        return new ArrayList<>(timeSlots.keySet());
    }
}
