/*
 * Callback interfaces for alarm-classification screens. Each one pairs a success method, which
 * receives the parsed reply, with a failure method, which receives a code and a message.
 */
package com.dortavio.camera.presenter.alarms;

import com.dortavio.camera.bean.AlarmTypeClassifyAllBean;
import com.dortavio.camera.bean.BaseBean;

public class AlarmClassifyView {

    public interface AlarmsClassifyListView{
        void onAlarmsClassifyListSuc(AlarmTypeClassifyAllBean bean);
        /**
         * AlarmClassifyPresenter calls this with the server's non-2000 code and message, or with
         * 101 and the error text.
         */
        void onAlarmsClassifyListFailed(int code, String msg);
    }

    public interface DeleteAlarmsClassifyView{
        void onDelAlarmsClassifySuc(BaseBean bean);
        /**
         * Called with the reply's code and message when the delete reply is not 2000, or with 101
         * on error.
         */
        void onDelAlarmsClassifyFailed(int code, String msg);
    }

    public interface SetTopAlarmsClassifyView{
        void onSetTopAlarmsClassifySuc(BaseBean bean);
        void onSetTopAlarmsClassifyFailed(int code, String msg);
    }

    public interface CancelTopAlarmsClassifyView{
        void onCancelTopAlarmsClassifySuc(BaseBean bean);
        void onCancelTopAlarmsClassifyFailed(int code, String msg);
    }
}
