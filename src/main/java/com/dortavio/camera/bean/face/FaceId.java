/*
 * Parcelable holder for a single face_ids string. writeToParcel writes it and the protected
 * constructor reads it back. If fields are added, the write order and the read order must stay
 * matched.
 */
package com.dortavio.camera.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：添加模板获取face_token的实体类
 */
public class FaceId  implements Parcelable {

    public String face_ids;

    protected FaceId(Parcel in) {
        face_ids = in.readString();
    }

    public static final Creator<FaceId> CREATOR = new Creator<FaceId>() {
        @Override
        public FaceId createFromParcel(Parcel in) {
            return new FaceId(in);
        }

        @Override
        public FaceId[] newArray(int size) {
            return new FaceId[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(face_ids);
    }
}
