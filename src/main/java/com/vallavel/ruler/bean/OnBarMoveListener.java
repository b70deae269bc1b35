package com.vallavel.ruler.bean;

/**
 * 描述：刻度尺拖动监听
 * Callbacks of RulerView while the user drags or flings the scale under its centre line.
 */
public interface OnBarMoveListener {

    /** The time under the centre line changed during a drag or fling. */
    void onBarMoving(boolean isMoving, long time);

    /** The drag or fling stopped at time. */
    void onBarMoveFinish(long time);

    /** The scale was moved back past midnight into the previous day (滑动到前一天). */
    void onMoveExceedStartTime();

    /** The scale was moved forward past midnight into the next day (滑动到后一天). */
    void onMoveExceedEndTime();

    /** The time reached the latest allowed time (now), where no recording can exist yet. */
    void isMaxTime(long time);
}
