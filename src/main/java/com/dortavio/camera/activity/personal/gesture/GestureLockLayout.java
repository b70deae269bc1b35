/*
 * Turns a finger drag over a square dot grid into an ordered list of dot indexes and judges that
 * list when the finger lifts. onTouchEvent passes each touch point to selectAt, which appends
 * newly hit dots to mSelected; on ACTION_UP finishGesture either runs the two-pass setup in reset
 * mode or compares with mAnswer in verify mode, reporting through the matching listener. onDraw
 * paints lines and dots from mSelected and the error flag, and resetGesture clears both so a new
 * drag can start.
 */
package com.dortavio.camera.activity.personal.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码输入格（dotCount x dotCount 个点，序号按行从 0 开始）。
 * mode 0：设置手势，两次一致后回调 onSetPasswordFinished；mode 1：校验手势，与 setAnswer 的答案比较。
 */
public class GestureLockLayout extends RelativeLayout {
    public static final int RESET_MODE = 0;
    public static final int VERIFY_MODE = 1;

    private int mDotCount = 3;
    /**
     * Reset mode rejects gestures with fewer dots than this before they can become the first or
     * second pass.
     */
    private int mMinCount = 4;
    private int mMode = RESET_MODE;
    /**
     * Counts down only on failed verify attempts and resetGesture never restores it, so a new
     * value must be set to allow more tries.
     */
    private int mTryTimes = 5;
    /**
     * When false, touches are consumed but ignored, so the grid stays frozen on whatever was drawn
     * last.
     */
    private boolean mTouchable = true;
    /** 本次画出的点序号 */
    private final List<Integer> mSelected = new ArrayList<>();
    /** 校验模式的答案 */
    private final List<Integer> mAnswer = new ArrayList<>();
    /** 设置模式第一次画的手势 */
    private List<Integer> mFirstAnswer = null;
    /** 画完且不匹配时用错误色显示，直到 resetGesture */
    private boolean mIsError = false;
    private boolean mIsFinished = false;
    private float mMoveX, mMoveY;

    private OnLockResetListener mOnLockResetListener;
    private OnLockVerifyListener mOnLockVerifyListener;

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNormalColor = Color.parseColor("#D7DBE6");
    private int mSelectedColor = Color.parseColor("#4287FA");
    private int mErrorColor = Color.parseColor("#F5484D");

    public interface OnLockResetListener {
        void onConnectCountUnmatched(int connectCount, int minCount);

        void onFirstPasswordFinished(List<Integer> answerList);

        void onSetPasswordFinished(boolean isMatched, List<Integer> answerList);
    }

    public interface OnLockVerifyListener {
        void onGestureSelected(int id);

        void onGestureFinished(boolean isMatched);

        void onGestureTryTimesBoundary();
    }

    public GestureLockLayout(Context context) {
        this(context, null);
    }

    public GestureLockLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mDotPaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(6f);
    }

    public void setDotCount(int dotCount) {
        this.mDotCount = dotCount;
        resetGesture();
    }

    public void setMinCount(int minCount) {
        this.mMinCount = minCount;
    }

    public void setMode(int mode) {
        this.mMode = mode;
        // Dropping the first pass means switching modes always restarts setup from the first
        // drawing.
        mFirstAnswer = null;
        resetGesture();
    }

    public void setTryTimes(int tryTimes) {
        this.mTryTimes = tryTimes;
    }

    public void setTouchable(boolean touchable) {
        this.mTouchable = touchable;
    }

    /**
     * 答案为 List.toString 的形式，例如 "[0, 1, 2, 5]"
     */
    public void setAnswer(String answer) {
        // Example: "[0, 1, 2, 5]" loses its brackets, splits on commas and yields 0, 1, 2, 5; any
        // piece that is not an integer, as in "[0, a]", leaves the answer empty, and an empty
        // answer fails every check in finishGesture.
        mAnswer.clear();
        if (TextUtils.isEmpty(answer)) {
            return;
        }
        String body = answer.replace("[", "").replace("]", "").trim();
        if (body.isEmpty()) {
            return;
        }
        for (String s : body.split(",")) {
            try {
                mAnswer.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException e) {
                mAnswer.clear();
                return;
            }
        }
    }

    public void setOnLockResetListener(OnLockResetListener listener) {
        this.mOnLockResetListener = listener;
    }

    public void setOnLockVerifyListener(OnLockVerifyListener listener) {
        this.mOnLockVerifyListener = listener;
    }

    /** 清除本次手势，可以重新画 */
    public void resetGesture() {
        mSelected.clear();
        mIsError = false;
        mIsFinished = false;
        invalidate();
    }

    private float cellSize() {
        // Cells are square and sized by the shorter side; offsetX and offsetY centre the grid
        // along the longer side.
        return Math.min(getWidth(), getHeight()) / (float) mDotCount;
    }

    private float offsetX() {
        return (getWidth() - cellSize() * mDotCount) / 2f;
    }

    private float offsetY() {
        return (getHeight() - cellSize() * mDotCount) / 2f;
    }

    /**
     * Example: a 300 x 400 view with 3 dots has 100 px cells and a 50 px vertical offset, so index
     * 5 (column 2, row 1) is centred at (250, 200).
     */
    private float centerX(int index) {
        return offsetX() + cellSize() * (index % mDotCount) + cellSize() / 2f;
    }

    private float centerY(int index) {
        return offsetY() + cellSize() * (index / mDotCount) + cellSize() / 2f;
    }

    /** 触点落在某个点的半径内时返回其序号，否则 -1 */
    private int dotAt(float x, float y) {
        float cell = cellSize();
        if (cell <= 0) {
            return -1;
        }
        // The hit radius is a third of a cell, twice the drawn dot radius of cell/6, so the finger
        // need not land on the painted dot itself.
        float radius = cell / 3f;
        for (int i = 0; i < mDotCount * mDotCount; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchable) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resetGesture();
                selectAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsFinished) {
                    selectAt(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mIsFinished) {
                    // The lift position is checked once more so a dot under the lifting finger
                    // still counts.
                    selectAt(event.getX(), event.getY());
                    finishGesture();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                resetGesture();
                break;
        }
        mMoveX = event.getX();
        mMoveY = event.getY();
        invalidate();
        return true;
    }

    private void selectAt(float x, float y) {
        int index = dotAt(x, y);
        // A dot is taken only once, so crossing it again adds nothing, and dots passed over
        // between two hits are not filled in.
        if (index >= 0 && !mSelected.contains(index)) {
            mSelected.add(index);
            if (mMode == VERIFY_MODE && mOnLockVerifyListener != null) {
                mOnLockVerifyListener.onGestureSelected(index);
            }
        }
    }

    private void finishGesture() {
        mIsFinished = true;
        // An empty gesture ends quietly: no callback, no error colour and no attempt used.
        if (mSelected.isEmpty()) {
            return;
        }
        List<Integer> answerList = new ArrayList<>(mSelected);
        if (mMode == RESET_MODE) {
            // Too-short gestures are reported without touching mFirstAnswer, so the user stays on
            // the same pass.
            if (answerList.size() < mMinCount) {
                mIsError = true;
                if (mOnLockResetListener != null) {
                    mOnLockResetListener.onConnectCountUnmatched(answerList.size(), mMinCount);
                }
            } else if (mFirstAnswer == null) {
                // The copy is kept rather than mSelected itself, so resetGesture clearing
                // mSelected does not erase the first pass.
                mFirstAnswer = answerList;
                if (mOnLockResetListener != null) {
                    mOnLockResetListener.onFirstPasswordFinished(answerList);
                }
            } else {
                // List equality needs the same dots in the same order; after a mismatch
                // mFirstAnswer stays set, so the next drawing is compared with the first again.
                boolean isMatched = mFirstAnswer.equals(answerList);
                mIsError = !isMatched;
                if (mOnLockResetListener != null) {
                    mOnLockResetListener.onSetPasswordFinished(isMatched, answerList);
                }
            }
        } else {
            boolean isMatched = !mAnswer.isEmpty() && mAnswer.equals(answerList);
            mIsError = !isMatched;
            if (!isMatched) {
                mTryTimes--;
            }
            if (mOnLockVerifyListener != null) {
                mOnLockVerifyListener.onGestureFinished(isMatched);
                // Once the count reaches zero this fires after the result callback on every
                // further failure, not only the first.
                if (!isMatched && mTryTimes <= 0) {
                    mOnLockVerifyListener.onGestureTryTimesBoundary();
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        if (cell <= 0) {
            return;
        }
        int activeColor = mIsError ? mErrorColor : mSelectedColor;
        mLinePaint.setColor(activeColor);
        for (int i = 1; i < mSelected.size(); i++) {
            int from = mSelected.get(i - 1);
            int to = mSelected.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), mLinePaint);
        }
        if (!mIsFinished && !mSelected.isEmpty()) {
            int last = mSelected.get(mSelected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), mMoveX, mMoveY, mLinePaint);
        }
        for (int i = 0; i < mDotCount * mDotCount; i++) {
            mDotPaint.setColor(mSelected.contains(i) ? activeColor : mNormalColor);
            canvas.drawCircle(centerX(i), centerY(i), cell / 6f, mDotPaint);
        }
    }
}
