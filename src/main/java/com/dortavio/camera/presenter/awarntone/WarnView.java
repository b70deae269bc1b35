/*
 * Callback interfaces for warning-tone screens. Each one pairs a success method, which receives
 * the parsed reply, with a failure method, which receives a code and a message.
 */
package com.dortavio.camera.presenter.awarntone;

import com.dortavio.camera.bean.BaseBean;
import com.dortavio.camera.bean.WarnListBean;

public class WarnView {

    public interface WarnListView{
        void onWarnListSuc(WarnListBean bean);
        /**
         * WarningTonePresenter calls this with the server's non-2000 code and message, or with 101
         * and the error text.
         */
        void onWarnListFailed(int code, String msg);
    }

    public interface WarnSetView{
        void onWarnSetSuc(BaseBean bean);
        /**
         * Receives the same kind of failure as the other interfaces here: a non-2000 server code,
         * or 101 on error.
         */
        void onWarnSetFailed(int code, String msg);
    }

    public interface WarnUpdateView{
        void onWarnUpdateSuc(BaseBean bean);
        void onWarnUpdateFailed(int code, String msg);
    }

    public interface WarnDelView{
        void onWarnDelSuc(BaseBean bean);
        void onWarnDelFailed(int code, String msg);
    }

    public interface WarnModifyView{
        void onWarnModifySuc(BaseBean bean);
        void onWarnModifyFailed(int code, String msg);
    }
}
