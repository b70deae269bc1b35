/*
 * Classifies a detected head pose by its yaw, pitch and roll angles, in degrees, against the
 * target pose requested by face_pose_id. It reports whether the angle is acceptable, too large or
 * too small, and the enum also carries states for face data upload results.
 */
package com.dortavio.camera.utils;

public class FaceDetectUtil {
    /**
     * Result states; only the three angle size values are returned by getFaceAngelState.
     */
    public enum FaceState {
        // 人脸角度太大
        ANGLE_IS_LARGE,
        //人脸角度太小
        ANGLE_IS_SMALL,
        //人脸角度适合
        ANGLE_IS_OK,
        //人脸角度检测错误
        ANGLE_DETECT_ERR,
        //人脸数据上传错误
        FACE_UPLOAD_ERR,
        //人脸数据上传成功
        FACE_UPLOAD_SUC
    }

    /**
     * Pose ids: 0 frontal, 1 or 2 side face, 3 head down, 4 head up. Any other id, and any case no
     * branch returns from, ends as ANGLE_IS_LARGE.
     */
    public static FaceState getFaceAngelState(double yaw_angle, double pitch_angle, double roll_angle, int face_pose_id) {

        LogUtil.i("FaceDetectUtil", "id :" + face_pose_id + " , yawAngle : " + yaw_angle + " , pitchAngle :" + pitch_angle + " , yawAngle :" + yaw_angle);
        // Roll must lie strictly within ±20 for any pose; otherwise the result is too large.
        if (roll_angle > -20 && roll_angle < 20) {
            if (face_pose_id == 0) {
                if (yaw_angle > -20 && yaw_angle < 20 && pitch_angle > -20 && pitch_angle < 20) {
                    LogUtil.i("FaceDetectUtil", "正脸");
                    return FaceState.ANGLE_IS_OK;
                } else {
                    return FaceState.ANGLE_IS_LARGE;
                }
            } else if (face_pose_id == 1 || face_pose_id == 2) {

                //左右侧脸
                if (((yaw_angle > -45 && yaw_angle < -5) || (yaw_angle > 5 && yaw_angle < 45)) && (pitch_angle > -20 && pitch_angle < 20)) {
                    LogUtil.i("FaceDetectUtil", "侧脸适合");
                    return FaceState.ANGLE_IS_OK;
                } else {
                    // Bounds are strict, so values exactly on a limit, such as yaw of exactly 5 or
                    // 45, match neither test and fall through to ANGLE_IS_LARGE.
                    if (yaw_angle < -45 || yaw_angle > 45 || pitch_angle < -20 || pitch_angle > 20) {
                        return FaceState.ANGLE_IS_LARGE;
                    }
                    if (yaw_angle > -5 && yaw_angle < 5) {
                        return FaceState.ANGLE_IS_SMALL;
                    }
                }

            } else if (face_pose_id == 3) {
                // 低头
                if (yaw_angle > -20 && yaw_angle < 20 && pitch_angle > 10 && pitch_angle < 30) {
                    LogUtil.i("FaceDetectUtil", "低头");
                    return FaceState.ANGLE_IS_OK;
                } else {
                    if (pitch_angle > 30 || yaw_angle < -20 || yaw_angle > 20) {
                        return FaceState.ANGLE_IS_LARGE;
                    }
                    // Pitch of exactly 10 or 30 satisfies none of these tests and also ends as
                    // ANGLE_IS_LARGE at the final return.
                    if (pitch_angle < 10) {
                        return FaceState.ANGLE_IS_SMALL;
                    }
                }
            } else if (face_pose_id == 4) {
                // 抬头
                if (yaw_angle > -20 && yaw_angle < 20 && pitch_angle > -30 && pitch_angle < -10) {
                    LogUtil.i("FaceDetectUtil", "抬头");
                    return FaceState.ANGLE_IS_OK;
                } else {
                    if (pitch_angle < -30 || yaw_angle < -20 || yaw_angle > 20) {
                        return FaceState.ANGLE_IS_LARGE;
                    }
                    if (pitch_angle > -10) {
                        return FaceState.ANGLE_IS_SMALL;
                    }
                }
            }
        } else {
            return FaceState.ANGLE_IS_LARGE;
        }


        // Fallback for unknown pose ids and for boundary values that no branch above returned for.
        return FaceState.ANGLE_IS_LARGE;
    }
}
