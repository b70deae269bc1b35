/*
 * Backs a five-slot face registration grid in which slot n holds the face for angle type n + 1 and
 * an empty slot shows an add icon. setPerson must run first: it builds the five slots from a
 * person's saved faces and passes the list to the base adapter with setData. Capture and upload
 * results are then written into a slot by index through setImageUrl and uploadSuc, and
 * delFaceByIndex blanks a slot; each rebinds and returns how many slots now hold a face. convert
 * draws each slot from its image URL and FaceState, and the tap handlers move the highlighted slot
 * and report it to the OnClickListener.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.bean.face.FaceAngleBean;
import com.dortavio.camera.bean.face.FacesBean;
import com.dortavio.camera.bean.face.PersonsBean;
import com.dortavio.camera.bean.face.UploadDetectFaceBean;
import com.dortavio.camera.bean.face.UploadFace;
import com.dortavio.camera.utils.FaceDetectUtil.FaceState;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RegisterFaceAdapter extends BaseRecyclerAdapter<FacesBean> {
    private String TAG = RegisterFaceAdapter.class.getSimpleName();
    /**
     * The five slots, shared by every method here; a slot's index equals its angle type minus one.
     */
    private List<FacesBean> mDate = new ArrayList<>();
    /**
     * Scratch lists used only while setPerson sorts a person's faces into those with and without
     * an angle type.
     */
    private List<FacesBean> lAngleFace = new ArrayList<>();
    private List<FacesBean> lNoAngleFace = new ArrayList<>();
    /**
     * Labels for slots 0 to 4, resolved once through the application instance when the adapter is
     * created.
     */
    private String[] faceName = {BaseApplication.getInstance().getString(R.string.tv_face_positive),
            BaseApplication.getInstance().getString(R.string.tv_face_left),
            BaseApplication.getInstance().getString(R.string.tv_face_right),
            BaseApplication.getInstance().getString(R.string.tv_face_down),
            BaseApplication.getInstance().getString(R.string.tv_face_raise),
    };
    private PersonsBean mPerson;
    private OnClickListener mListener;

    /**
     * Delete mode: only while true does convert show delete icons and does a delete tap get
     * reported.
     */
    private boolean isDelState = false;
    /**
     * Slot drawn highlighted; starts at the first slot and moves to whichever slot was last
     * tapped, long-pressed or deleted from.
     */
    private int currentPosition = 0;

    public interface OnClickListener {
        void onClickItem(FacesBean f, int index);

        void onLongClickItem(FacesBean f, int index);

        void onDelItem(FacesBean f, int index);
    }

    /**
     * Reused by getUploadFace, which clears and refills it on every call.
     */
    List<UploadFace> faces = new ArrayList<>();
    private Context mContext;

    public RegisterFaceAdapter(Context context, List<FacesBean> data) {
        super(context, data, R.layout.view_face);
        mContext = context;
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    public void setPerson(PersonsBean person) {
        mPerson = person;
        mDate.clear();
        lAngleFace.clear();
        lNoAngleFace.clear();
        // Number of unangled faces placed so far; each search for a free slot starts at this
        // index.
        int count = 0;
        // Five fresh beans so every slot exists even when the person is null or has no faces.
        for (int i = 0; i < 5; i++) {
            FacesBean f = new FacesBean();
            mDate.add(f);
        }
        if (person != null && person.getFaces() != null && person.getFaces().size() > 0) {
            for (FacesBean f : person.getFaces()) {
                if (f.getAngle_type() != 0) {
                    lAngleFace.add(f);
                } else {
                    lNoAngleFace.add(f);
                }
            }
            // angle_type n occupies slot n - 1
            for (FacesBean f : lAngleFace) {
                // An angle_type outside 1 to 5 makes remove throw; a later face with the same
                // angle_type replaces an earlier one.
                int index = f.getAngle_type() - 1;
                mDate.remove(index);
                mDate.add(index, f);
            }
            // faces without an angle fill the remaining empty slots
            for (FacesBean f : lNoAngleFace) {
                // For angled faces of types 1 and 3 that carry face ids, plus two unangled faces,
                // the first unangled face lands in slot 1 and the second, searching from 1, in
                // slot 3. Unangled faces left over once no empty slot remains are not shown.
                for (int i = count; i < 5; i++) {
                    if (TextUtils.isEmpty(mDate.get(i).getFace_id())) {
                        LogUtil.i("setFaceData", "index : " + i);
                        mDate.remove(i);
                        mDate.add(i, f);
                        count++;
                        break;
                    }
                }
            }
        }
        // setData receives the adapter's own mDate list.
        setData(mDate);
    }

    public boolean isEmptyFace(int position) {
        // The position must lie within the five slots.
        return TextUtils.isEmpty(mDate.get(position).getFace_id());
    }

    @Override
    protected void convert(BaseViewHolder holder, FacesBean t) {

        LogUtil.i(TAG, "convert : " + holder.getAdapterPosition() + " , " + t.getFace_id() + " , " + t.getAngle_type());
        // Positions 0 to 4 take their angle label; any later position gets blank text.
        holder.setText(R.id.family_name, holder.getAdapterPosition() < 5 ? faceName[holder.getAdapterPosition()] : "");
        CircleImageView image = (CircleImageView) holder.getView(R.id.person_image);
        // No image URL means an empty slot: add icon, blue if it is the current slot, with the tip
        // and delete icon hidden.
        if (TextUtils.isEmpty(t.getImage_url())) {
            image.setBorderWidth(0);
            if (currentPosition == holder.getAdapterPosition()) {
                image.setImageResource(R.mipmap.enjoy_btn_add_pre);
                holder.setTextColor(R.id.family_name, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            } else {
                image.setImageResource(R.mipmap.enjoy_btn_add);
                holder.setTextColor(R.id.family_name,ContextCompat.getColor(mContext,R.color.style_gray_2_text_color));
            }
            holder.setText(R.id.tv_tip_text, "");
            holder.setVisible(R.id.iv_err_image, false);
            holder.setVisible(R.id.iv_del, false);
        } else {
            // A filled slot marks the current selection with a blue border of width 2 instead of a
            // different icon.
            if (currentPosition == holder.getAdapterPosition()) {
                image.setBorderWidth(2);
                image.setBorderColor(ContextCompat.getColor(mContext, R.color.style_blue_2_color));
                holder.setTextColor(R.id.family_name, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            } else {
                image.setBorderWidth(0);
                holder.setTextColor(R.id.family_name,ContextCompat.getColor(mContext,R.color.style_gray_2_text_color));
            }
            GlideUtil.getInstance().load(mContext, image, t.getImage_url());
            // The tip follows the slot's FaceState: detection failure and an angle too large or
            // too small show in red, ANGLE_IS_OK shows the uploading text in blue, and
            // FACE_UPLOAD_ERR shows upload failed in red.
            if (t.getAngleDeviation() == FaceState.ANGLE_DETECT_ERR) {
                holder.setText(R.id.tv_tip_text, mContext.getString(R.string.tv_detect_face_failure));
                holder.setTextColor(R.id.tv_tip_text, ContextCompat.getColor(mContext, R.color.style_red_2_color));
            } else if (t.getAngleDeviation() == FaceState.ANGLE_IS_LARGE) {
                holder.setText(R.id.tv_tip_text, mContext.getString(R.string.tv_large_angle));
                holder.setTextColor(R.id.tv_tip_text, ContextCompat.getColor(mContext, R.color.style_red_2_color));
            } else if (t.getAngleDeviation() == FaceState.ANGLE_IS_SMALL) {
                holder.setText(R.id.tv_tip_text, mContext.getString(R.string.tv_small_angle));
                holder.setTextColor(R.id.tv_tip_text, ContextCompat.getColor(mContext, R.color.style_red_2_color));
            } else if (t.getAngleDeviation() == FaceState.ANGLE_IS_OK) {
                holder.setText(R.id.tv_tip_text, mContext.getString(R.string.tv_uploading));
                holder.setTextColor(R.id.tv_tip_text, ContextCompat.getColor(mContext, R.color.style_blue_2_color));
            } else if (t.getAngleDeviation() == FaceState.ANGLE_DETECT_ERR
                    || t.getAngleDeviation() == FaceState.FACE_UPLOAD_ERR) {
                holder.setText(R.id.tv_tip_text, mContext.getString(R.string.tv_upload_failed));
                holder.setTextColor(R.id.tv_tip_text, ContextCompat.getColor(mContext, R.color.style_red_2_color));
            } else {
                // Any other state, such as the FACE_UPLOAD_SUC set by uploadSuc, clears the tip.
                holder.setText(R.id.tv_tip_text, "");
                holder.setVisible(R.id.iv_err_image, false);
            }
            // The delete icon needs both delete mode and a face id; a slot with an image but no
            // face id shows none.
            if (isDelState) {
                if (TextUtils.isEmpty(t.getFace_id())) {
                    holder.setVisible(R.id.iv_del, false);
                } else {
                    holder.setVisible(R.id.iv_del, true);
                }
            } else {
                holder.setVisible(R.id.iv_del, false);
            }

        }
        holder.setOnClickListener(R.id.iv_del, v -> {
            // Handlers are set on every bind so they capture this bind's bean; delete mode and the
            // face id are checked again when tapped, so the tap obeys the state at that moment.
            if (mListener != null && isDelState && !TextUtils.isEmpty(t.getFace_id())) {
                currentPosition = holder.getAdapterPosition();
                mListener.onDelItem(t, holder.getAdapterPosition());
                notifyDataSetChanged();
            }
        });
        holder.setOnClickListener(R.id.item_click_lay, v -> {
            if (mListener != null) {
                currentPosition = holder.getAdapterPosition();
                mListener.onClickItem(t, holder.getAdapterPosition());
                // Redrawing every slot moves the highlight to the one just tapped.
                notifyDataSetChanged();
            }
        });
        holder.setOnLongClickListener(R.id.item_click_lay, v -> {
            // Long press acts only on slots that have an image; it returns true either way, so the
            // press is consumed.
            if (mListener != null && !TextUtils.isEmpty(t.getImage_url())) {
                currentPosition = holder.getAdapterPosition();
                mListener.onLongClickItem(t, holder.getAdapterPosition());
                notifyDataSetChanged();
            }
            return true;
        });
    }

    public int uploadSuc(String url, UploadDetectFaceBean bean, int currentIndex) {
        // An index outside the slots or an empty url changes nothing and returns 0; otherwise bean
        // must hold at least one face, and only its first is used.
        if (currentIndex >= 0 && currentIndex < mDate.size() && !TextUtils.isEmpty(url)) {
            UploadDetectFaceBean.UploadBean d = bean.getFaces().get(0);
            FacesBean f = mDate.get(currentIndex);
            f.setFace_id(d.getFace_token());
            f.setImage_url(url);
            // Only the uploading state advances to FACE_UPLOAD_SUC; any other state on the slot is
            // kept.
            if (f.getAngleDeviation() == FaceState.ANGLE_IS_OK) {
                f.setAngleDeviation(FaceState.FACE_UPLOAD_SUC);
            }
            // Slot index i is stored as angle type i + 1, matching setPerson's placement.
            f.setAngle_type(currentIndex + 1);
            setData(mDate);
            return getFaceCount();
        }
        return 0;
    }

    public int setImageUrl(String url, FaceAngleBean faceAngle, FaceState faceState, int currentIndex) {
        // Writes a capture result into slot currentIndex, including the FaceAngleBean that
        // getUploadFace later reads; returns the face count, or 0 for an out-of-range index.
        if (currentIndex >= 0 && currentIndex < mDate.size()) {
            FacesBean face = mDate.get(currentIndex);
            face.setFace_id(faceAngle.getFace_token());
            face.setImage_url(url);
            face.setFaceAngleBean(faceAngle);
            face.setAngleDeviation(faceState);
            face.setAngle_type(currentIndex + 1);
            setData(mDate);
            return getFaceCount();
        }
        return 0;
    }

    public int delFaceByIndex(int currentIndex) {
        if (currentIndex >= 0 && currentIndex < mDate.size()) {
            // The slot is replaced rather than removed, so the list stays at five and later slots
            // keep their angle positions.
            mDate.remove(currentIndex);
            FacesBean f = new FacesBean();
            mDate.add(currentIndex, f);
            setData(mDate);
            return getFaceCount();
        }
        // An out-of-range index still returns the current count, where the two setters return 0.
        return getFaceCount();
    }

    private int getFaceCount() {
        int count = 0;
        for (FacesBean f : mDate
        ) {
            // A slot counts if its upload succeeded or it has a face id; with ids only in slots 0
            // and 2 the result is 2.
            if (f.getAngleDeviation() == FaceState.FACE_UPLOAD_SUC
                    || !TextUtils.isEmpty(f.getFace_id())) {
                count++;
            }
        }
        return count;
    }

    public void setDelState(boolean isDelState) {
        // Takes effect at the next bind; no redraw is requested here, so the caller must refresh
        // for the icons to change.
        this.isDelState = isDelState;
    }

    public List<UploadFace> getUploadFace() {
        faces.clear();
        // Reads exactly five slots, so setPerson must have filled mDate first; only slots holding
        // a FaceAngleBean are returned.
        for (int i = 0; i < 5; i++) {
            FacesBean f = mDate.get(i);
            if (f.getFaceAngleBean() != null) {
                UploadFace face = new UploadFace();
                FaceAngleBean faceAngle = f.getFaceAngleBean();
                face.setUrl(faceAngle.getUrl());
                face.setFace_token(faceAngle.getFace_token());
                face.setAngle_type(f.getAngle_type());
                faces.add(face);
            }
        }
        // The returned list is the adapter's own field and is cleared and refilled by the next
        // call.
        return faces;
    }

    public class FacesComparator implements Comparator<FacesBean> {
        @Override
        public int compare(FacesBean o1, FacesBean o2) {
            // Orders by angle_type ascending with type 0 after every other type; types 0, 3 and 1
            // sort as 1, 3, 0.
            if (o1.getAngle_type() == 0 || o2.getAngle_type() == 0) {
                if (o1.getAngle_type() == 0 && o2.getAngle_type() == 0) {
                    return 0;
                } else {
                    if (o1.getAngle_type() != 0) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            } else {
                return o1.getAngle_type() > o2.getAngle_type() ? 1 : -1;
            }
        }
    }
}
