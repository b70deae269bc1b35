/*
 * Shows relationship options as selectable chips, where the chip whose text equals currentShip is
 * drawn blue and the rest grey. A tap, allowed only while enableChange is true, sets the
 * selection, redraws all chips and then reports the chosen text to the listener.
 */
package com.dortavio.camera.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.dortavio.camera.R;

import java.util.List;

public class FamilayRegisterShipAdapter extends BaseRecyclerAdapter<String> {
    private Context mContext;
    /**
     * Starts empty, so no chip is highlighted until a tap, unless an item is itself an empty
     * string.
     */
    private String currentShip = "";
    private boolean enableChange = true;
    private OnShipClickListener mListener;
    public FamilayRegisterShipAdapter(Context context, List<String> list )
    {
        super(context, list, R.layout.item_familay_register_ship);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_ship, item );
        TextView textView = holder.getView(R.id.tv_ship);
        // Matching is by string equality, so duplicate options are highlighted together.
        if(currentShip.equals(item))
        {
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_blue_22_normal));
            holder.setTextColor(R.id.tv_ship, ContextCompat.getColor(mContext,R.color.style_final_white_text_color));
        }else {
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_gray_22_normal));
            holder.setTextColor(R.id.tv_ship,ContextCompat.getColor(mContext, R.color.style_text_color_dark));
        }
        holder.setOnClickListener(R.id.tv_ship, v-> {
            if(!enableChange)
                return;
            currentShip = item;
            notifyDataSetChanged();
            if(mListener != null)
            {
                mListener.OnShipClick(item);
            }


        });
    }

    /**
     * When false, taps neither change the highlight nor reach the listener.
     */
    public void setEnableChanged(boolean enable)
    {
        enableChange = enable;
    }
    public void setOnShipClickListener(OnShipClickListener listener)
    {
        mListener = listener;
    }


    public interface OnShipClickListener
    {
        void OnShipClick(String ship);
    }
}
