/*
 * Runs face-library requests for one device serial: each request goes out through
 * MNJni.SendFaceAttentionConfig and its answer comes back through OnSessionCtrl from
 * MNSessionCtrlProcessor, which this object registers with on construction. Every request method
 * records its action in mAction and restarts a 15-second MTimer. A matching reply stops the timer,
 * parses the JSON body with Gson and hands it to the listener, while a timer expiry reports
 * onError with the last recorded action. A group reply chains straight into a person-list request
 * for the first group. Replies are matched by type only, and release must be called to unregister
 * and stop the timer.
 */
package com.dortavio.camera.tools;

import RENVERA.MNJni;
import RENVERA.MNSessionCtrlProcessor;
import RENVERA.inface.MNSessionCtrlFace;

import com.google.gson.Gson;
import com.dortavio.camera.bean.attendance.AdBaseBean;
import com.dortavio.camera.bean.attendance.AdCreatePerson;
import com.dortavio.camera.bean.attendance.AdGroupBean;
import com.dortavio.camera.bean.attendance.AdPersonsBean;
import com.dortavio.camera.utils.LogUtil;
import com.dortavio.camera.widget.MTimer;

public class FaceGroupManager implements MTimer.OnMTimerListener, MNSessionCtrlFace {
    private String TAG = FaceGroupManager.class.getSimpleName();
    /**
     * Set to null by release; every callback path checks for null before calling it.
     */
    OnFaceGroupInterface mLinstener;

    public interface OnFaceGroupInterface {
        void onGroupId(String groupId);

        void onCreatePersonBack(AdCreatePerson adCreatePerson);

        /*
         * 返回人员
         * */
        void onGroupPersonsBack(AdPersonsBean adPersonsBean);

        /*
         * 获取指定人员
         * */
        void onGetPersonBack(AdPersonsBean adPersonsBean);

        /*
         * 删除人员
         * */
        void onDelPersonBack(AdBaseBean adBaseBean);

        /*
         *删除图片
         * */
        void onDelFaceBack(AdBaseBean adBaseBean);

        /*
         *修改人员信息
         * */
        void onModifyPerson(AdBaseBean adBaseBean);


        void onError(ACTION action);

    }

    MTimer mTimer;
    //Get_Group  获取人脸库信息  --》然后拉去人员列表 Get_Persons      --》DelPerson=Del_Person-->DelFace=Del_Face--》ADDPerson=Add_Person
    public enum ACTION {
        Get_Group,//获取人脸库信息
        Create_Group,//创建人脸库
        Get_Persons,//获取人员列表
        Del_Person,//删除人员信息
        Get_Face,//获取图片 --忽略
        Modify_Person,//修改人员信息
        Add_PersonAndFace,//添加人员
        Add_Person,//添加人员
        Del_Face,//删除图片
        Get_Person,
        Search_PunchRecord//人员考勤信息查询
    }

    /**
     * Holds only the most recent request, so with overlapping requests an error or timeout is
     * reported against whichever action was issued last.
     */
    ACTION mAction = ACTION.Get_Group;

    /**
     * Device serial passed as the target of every SendFaceAttentionConfig call.
     */
    private String mSn;

    /**
     * Unregistering stops further OnSessionCtrl deliveries, and clearing the listener silences any
     * callback or timer expiry already under way.
     */
    public void release() {
        MNSessionCtrlProcessor.getInstance().unregister(this);
        mLinstener = null;
        if (mTimer != null) {
            mTimer.stopTimer();
            mTimer.destory();
        }
    }

    /**
     * Registration happens right away, so replies of any face type for any device reach this
     * object from construction until release.
     */
    public FaceGroupManager(String Sn, OnFaceGroupInterface listener) {
        mSn = Sn;
        mLinstener = listener;
        mTimer = new MTimer(this);
        MNSessionCtrlProcessor.getInstance().register(this);
    }

    /**
     * Stopping first means a new request resets the timeout instead of leaving an earlier one
     * running; 1000 * 15 is 15000 ms.
     */
    public void startTimer() {
        if (mTimer != null) {
            mTimer.stopTimer();
            mTimer.startTimer(1000 * 15);
        }
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.stopTimer();
        }
    }

    @Override
    public void OnSessionCtrl(long taskId, int channel, int type, String body, int iType) {
        // The incoming int type is compared with enum ordinals, the same values the request
        // methods build their MNSessionCtrlType from.
        if (type == MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_GROUP_GET.ordinal()) {
            LogUtil.i(TAG, "获取人脸库 OnSessionCtrl data :" + body);
            Gson gson = new Gson();
            AdGroupBean adGroupBean = gson.fromJson(body, AdGroupBean.class);
            // Only the first group is used. Its persons are requested at once, which switches
            // mAction to Get_Persons and restarts the timer before the listener hears the id. A
            // null parse result is reported through onError.
            if (adGroupBean != null && adGroupBean.getCode() == 0 && adGroupBean.getGroup() != null && adGroupBean.getGroup().size() > 0) {
                AdGroupBean.GroupBean groupBean = adGroupBean.getGroup().get(0);
                getGroupPersons(groupBean.getGroupID());
                if (mLinstener != null) {
                    mLinstener.onGroupId(groupBean.getGroupID());
                }
            } else {
                // On a failed or empty group reply the timeout is cancelled, so the listener gets
                // this onError and not a second one from the timer.
                stopTimer();
                if (mLinstener != null) {
                    mLinstener.onError(mAction);
                }
            }
        } else if (type == MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_GET_GROUP.ordinal()) {
            LogUtil.i(TAG, "获取到人员列表 OnSessionCtrl data :" + body);
            // The timer is stopped before parsing, so even a reply that fails to parse cannot
            // later trigger a timeout error.
            stopTimer();
            Gson gson = new Gson();
            AdPersonsBean adPersonsBean = gson.fromJson(body, AdPersonsBean.class);
            if (adPersonsBean != null) {
                if (mLinstener != null) {
                    mLinstener.onGroupPersonsBack(adPersonsBean);
                }
            } else {
                if (mLinstener != null) {
                    mLinstener.onError(mAction);
                }
            }
        } else if (type == MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_GET.ordinal()) {
            LogUtil.i(TAG, "获取指定人员 OnSessionCtrl data :" + body);
            stopTimer();
            Gson gson = new Gson();
            AdPersonsBean adPersonsBean = gson.fromJson(body, AdPersonsBean.class);
            // Unlike the person-list branch, a null parse result is passed straight to the
            // listener with no onError.
            if (mLinstener != null) {
                mLinstener.onGetPersonBack(adPersonsBean);
            }
        } else if (type == MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_ADD.ordinal()) {
            LogUtil.i(TAG, "添加人员 OnSessionCtrl data :" + body);
            stopTimer();
            Gson gson = new Gson();
            AdCreatePerson adCreatePerson = gson.fromJson(body, AdCreatePerson.class);
            if (mLinstener != null) {
                mLinstener.onCreatePersonBack(adCreatePerson);
            }
        } else if (type == MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_DELETE.ordinal()) {
            LogUtil.i(TAG, "删除人员 OnSessionCtrl data :" + body);
            stopTimer();
            Gson gson = new Gson();
            AdBaseBean adBaseBean = gson.fromJson(body, AdBaseBean.class);
            if (mLinstener != null) {
                mLinstener.onDelPersonBack(adBaseBean);
            }
        } else if (type == MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_DELETE_PIC.ordinal()) {
            LogUtil.i(TAG, "删除人员图片 OnSessionCtrl data :" + body);
            stopTimer();
            Gson gson = new Gson();
            AdBaseBean adBaseBean = gson.fromJson(body, AdBaseBean.class);
            if (mLinstener != null) {
                mLinstener.onDelFaceBack(adBaseBean);
            }
        } else if (type == MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_MODIFY.ordinal()) {
            LogUtil.i(TAG, "修改人员信息 OnSessionCtrl data :" + body);
            stopTimer();
            Gson gson = new Gson();
            AdBaseBean adBaseBean = gson.fromJson(body, AdBaseBean.class);
            if (mLinstener != null) {
                mLinstener.onModifyPerson(adBaseBean);
            }
        } else if (type == MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_SEARCH.ordinal()) {
            LogUtil.i(TAG, "人员考勤信息查询 OnSessionCtrl data :" + body);
            // Attendance search replies only cancel the timeout; the body is neither parsed nor
            // passed on, since the interface has no callback for it.
            stopTimer();
        }

    }

    /**
     * 获取人脸库
     */
    public void getGroups() {
        mAction = ACTION.Get_Group;
        startTimer();
        MNJni.MNSessionCtrlType type = new MNJni.MNSessionCtrlType(MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_GROUP_GET.ordinal());
        // The group query carries an empty JSON object as its body.
        MNJni.SendFaceAttentionConfig(mSn, type, "{}");

    }


    public void getGroupPersons(String groupID) {
        mAction = ACTION.Get_Persons;
        startTimer();
        MNJni.MNSessionCtrlType type = new MNJni.MNSessionCtrlType(MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_GET_GROUP.ordinal());
        // Asks for the group's persons starting at 0 with num 10000, all in one request.
        MNJni.SendFaceAttentionConfig(mSn, type, "{\"groupID\":\"" + groupID + "\", \"start\":0, \"num\":10000}");
    }


    public void getPersons(String personID) {
        mAction = ACTION.Get_Person;
        startTimer();
        MNJni.MNSessionCtrlType type = new MNJni.MNSessionCtrlType(MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_GET.ordinal());
        MNJni.SendFaceAttentionConfig(mSn, type, "{\"personID\":\"" + personID + "\"}");
    }


    public void addPerson(String groupID, String name) {
        mAction = ACTION.Add_Person;
        startTimer();
        MNJni.MNSessionCtrlType type = new MNJni.MNSessionCtrlType(MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_ADD.ordinal());
        // Arguments are spliced into the JSON verbatim, so values containing double quotes or
        // backslashes would change the body's structure.
        MNJni.SendFaceAttentionConfig(mSn, type, "{\"groupID\":\"" + groupID + "\",\"person\":{\"name\":\"" + name + "\"}}");

    }

    public void delPerson(String personID) {
        mAction = ACTION.Del_Person;
        startTimer();
        MNJni.MNSessionCtrlType type = new MNJni.MNSessionCtrlType(MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_DELETE.ordinal());
        MNJni.SendFaceAttentionConfig(mSn, type, "{\"personID\":\"" + personID + "\"}");
    }

    public void delFace(String imageID) {
        mAction = ACTION.Del_Face;
        startTimer();
        MNJni.MNSessionCtrlType type = new MNJni.MNSessionCtrlType(MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_DELETE_PIC.ordinal());
        MNJni.SendFaceAttentionConfig(mSn, type, "{\"imageID\":\"" + imageID + "\"}");
    }

    public void modifyPerson(String groupID, String personID, String name) {
        mAction = ACTION.Modify_Person;
        startTimer();
        MNJni.MNSessionCtrlType type = new MNJni.MNSessionCtrlType(MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_MODIFY.ordinal());
        MNJni.SendFaceAttentionConfig(mSn, type, "{\"groupID\":\"" + groupID + "\", \"name\":\"" + name + "\",\"personID\":\"" + personID + "\"}");
    }

    public void searchPunchRecord(String startTime, String endTime) {
        mAction = ACTION.Search_PunchRecord;
        startTimer();
        MNJni.MNSessionCtrlType type = new MNJni.MNSessionCtrlType(MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t.MNSCT_FACE_PERSON_SEARCH.ordinal());
        // The reply to this request only stops the timer in OnSessionCtrl, so callers get no
        // result through the listener.
        MNJni.SendFaceAttentionConfig(mSn, type, "{\"startTime\":\"" + startTime + "\",\"endTime\":\"" + endTime + "\"}");
    }

    @Override
    public void OnMTimerFinished(int i) {
        if (mLinstener != null) {
            if (mLinstener != null) {
                mLinstener.onError(mAction);
            }
        }
    }
}
