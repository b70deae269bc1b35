/*
 * Binds each linkage scene to a card in a recycler list. convert sets the name, a switch image
 * from the state flag and a card colour chosen from the image string, then passes the scene's
 * condition and action lists to setPic. setPic fills up to four icon slots (if_1, if_2,
 * if_control, if_control_end) and a more indicator, picking a layout from how many conditions and
 * actions exist. It hands device icons to initSetImage, which chooses one from the device type of
 * whichever bean it is given. Taps on the switch image reach the host through the adapter's
 * child-click listener.
 */
package com.dortavio.camera.activity.iotlink.adapter;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.iotlink.scenes.ActionsBean;
import com.dortavio.camera.activity.iotlink.scenes.ConditionsBean;
import com.dortavio.camera.activity.iotlink.scenes.LinkScenesListBean;

import java.util.List;

/**
 * Every row uses the item_linkage layout, and each item is one LinkScenesListBean.ScenesBean.
 */
public class LinkScenesAdapter extends BaseQuickAdapter<LinkScenesListBean.ScenesBean, BaseViewHolder> {

    /**
     * Used only to resolve colour resources in convert. It comes from the constructor rather than
     * from the base adapter.
     */
    private Context mContext;

    public LinkScenesAdapter(Context context, List<LinkScenesListBean.ScenesBean> data) {
        super(R.layout.item_linkage, data);
        mContext = context;
        // Registers the switch image as a child-click target, so the host's item-child click
        // listener gets taps on the switch apart from taps on the whole card.
        addChildClickViewIds(R.id.link_swith);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinkScenesListBean.ScenesBean item) {
        List<ConditionsBean> conditionsBeanList = item.getConditions();
        List<ActionsBean> actionsBeanList = item.getActions();
        String name = item.getName();
        String icon = item.getImage();
        helper.setText(R.id.link_name, name);
        // Only state 1 shows the on image; 0, negative or any other value shows off. Example:
        // state 2 gives the off switch.
        if (item.getState() == 1) {
            helper.setImageResource(R.id.link_swith, R.mipmap.st_switch_on);
        } else {
            helper.setImageResource(R.id.link_swith, R.mipmap.st_switch_off);
        }
        CardView cardView = helper.getView(R.id.linkage_root);
        // The image string is compared case-sensitively against six fixed values, each mapped to
        // one linkage_bac colour. Null or any unmatched string falls to the final else and gets
        // linkage_bac_1, the same colour as the first match.
        if ("82aaae".equals(icon)) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_1));
        } else if ("3779a4".equals(icon)) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_2));
        } else if ("7e7291".equals(icon)) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_3));
        } else if ("ebcfc6".equals(icon)) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_4));
        } else if ("feb8a6".equals(icon)) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_5));
        } else if ("e5919b".equals(icon)) {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_6));
        }else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.linkage_bac_1));
        }

        // Either list may be null; setPic checks both for null before reading their sizes.
        setPic(helper, conditionsBeanList, actionsBeanList);
    }

    /**
     * Conditions always take the leftmost slots, ahead of actions. The branch is chosen by
     * condition count first (0, 1, 2, 3, or at least 4), then by action count. Example: 1
     * condition and 2 type-11 actions shows the condition in if_1, the link icon in if_2, and the
     * two actions in if_control and if_control_end.
     */
    private void setPic(BaseViewHolder holder, List<ConditionsBean> conditionsBeanList, List<ActionsBean> actionsBeanList) {
        if (conditionsBeanList != null && conditionsBeanList.size() > 0) {
            // With four or more conditions, all four slots show conditions and actions are not
            // drawn at all.
            if (conditionsBeanList.size() >= 4) {
//            设置 if_1,if_2,if_control,if_control_end图标,设置if_control_more 更多按钮显示或者隐藏
                for (int i = 0; i < conditionsBeanList.size(); i++) {
                    holder.setVisible(R.id.if_1, true);
                    holder.setVisible(R.id.if_2, true);
                    holder.setVisible(R.id.if_control, true);
                    holder.setVisible(R.id.if_control_end, true);
                    ConditionsBean conditionsBean0 = conditionsBeanList.get(0);
                    // Condition types 0 and 1 get the time icon and type 3 gets a device icon from
                    // initSetImage. Any other type leaves the slot's image as it was.
                    if (conditionsBean0.getType() == 1 || conditionsBean0.getType() == 0) {
                        holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_time);
                    } else if (conditionsBean0.getType() == 3) {
                        int device_type = conditionsBean0.getDevice_type();
                        initSetImage(conditionsBean0, null, holder, R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ConditionsBean conditionsBean1 = conditionsBeanList.get(1);
                    if (conditionsBean1.getType() == 1 || conditionsBean1.getType() == 0) {
                        holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_time);
                    } else if (conditionsBean1.getType() == 3) {
                        initSetImage(conditionsBean1, null, holder, R.id.if_2, R.mipmap.enjoy_card_icon_twentysix);

                    }
                    ConditionsBean conditionsBean2 = conditionsBeanList.get(2);
                    if (conditionsBean2.getType() == 1 || conditionsBean2.getType() == 0) {
                        holder.setImageResource(R.id.if_control, R.mipmap.enjoy_card_icon_time);
                    } else if (conditionsBean2.getType() == 3) {
                        initSetImage(conditionsBean2, null, holder, R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ConditionsBean conditionsBean3 = conditionsBeanList.get(3);
                    if (conditionsBean3.getType() == 1 || conditionsBean3.getType() == 0) {
                        holder.setImageResource(R.id.if_control_end, R.mipmap.enjoy_card_icon_time);
                    } else if (conditionsBean3.getType() == 3) {
                        initSetImage(conditionsBean3, null, holder, R.id.if_control_end, R.mipmap.enjoy_card_icon_twentysix);
                    }
                }
                // The more indicator appears only when conditions exceed the four slots. Example:
                // 5 conditions shows it, exactly 4 hides it.
                if (conditionsBeanList.size() > 4) {
                    holder.setVisible(R.id.if_control_more, true);
                } else {
                    holder.setVisible(R.id.if_control_more, false);
                }
            } else {
                // Three conditions fill the first three slots and the fourth shows the link icon.
                // The more indicator stands in for the actions, since no slot is left for them.
                if (conditionsBeanList.size() == 3) {
                    holder.setVisible(R.id.if_1, true);
                    holder.setVisible(R.id.if_2, true);
                    holder.setVisible(R.id.if_control, true);
                    holder.setVisible(R.id.if_control_end, true);
                    holder.setImageResource(R.id.if_control_end, R.mipmap.enjoy_card_icon_linke);
                    ConditionsBean conditionsBean0 = conditionsBeanList.get(0);
                    if (conditionsBean0.getType() == 1 || conditionsBean0.getType() == 0) {
                        holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_time);
                    } else if (conditionsBean0.getType() == 3) {
                        initSetImage(conditionsBean0, null, holder, R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ConditionsBean conditionsBean1 = conditionsBeanList.get(1);
                    if (conditionsBean1.getType() == 1 || conditionsBean1.getType() == 0) {
                        holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_time);
                    } else if (conditionsBean1.getType() == 3) {
                        initSetImage(conditionsBean1, null, holder, R.id.if_2, R.mipmap.enjoy_card_icon_twentysix);

                    }
                    ConditionsBean conditionsBean2 = conditionsBeanList.get(2);
                    if (conditionsBean2.getType() == 1 || conditionsBean2.getType() == 0) {
                        holder.setImageResource(R.id.if_control, R.mipmap.enjoy_card_icon_time);
                    } else if (conditionsBean2.getType() == 3) {
                        initSetImage(conditionsBean2, null, holder, R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    // Any action at all, even a single one, turns on the more indicator.
                    if (actionsBeanList != null && actionsBeanList.size() > 0) {
                        holder.setVisible(R.id.if_control_more, true);
                    } else {
                        holder.setVisible(R.id.if_control_more, false);

                    }
                } else if (conditionsBeanList.size() == 2) {
                    // Two conditions take if_1 and if_2 and if_control shows the link icon.
                    // if_control_end starts hidden and is shown only if the first action can fill
                    // it.
                    holder.setVisible(R.id.if_1, true);
                    holder.setVisible(R.id.if_2, true);
                    holder.setVisible(R.id.if_control, true);
                    holder.setVisible(R.id.if_control_end, false);
                    holder.setImageResource(R.id.if_control, R.mipmap.enjoy_card_icon_linke);
                    ConditionsBean conditionsBean0 = conditionsBeanList.get(0);
                    if (conditionsBean0.getType() == 1 || conditionsBean0.getType() == 0) {
                        holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_time);
                    } else if (conditionsBean0.getType() == 3) {
                        initSetImage(conditionsBean0, null, holder, R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ConditionsBean conditionsBean1 = conditionsBeanList.get(1);
                    if (conditionsBean1.getType() == 1 || conditionsBean1.getType() == 0) {
                        holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_time);
                    } else if (conditionsBean1.getType() == 3) {
                        initSetImage(conditionsBean1, null, holder, R.id.if_2, R.mipmap.enjoy_card_icon_twentysix);

                    }
                    if (actionsBeanList != null && actionsBeanList.size() > 0) {
                        ActionsBean actionsBean0 = actionsBeanList.get(0);
                        // Only an action of type 11 is drawn; any other type leaves if_control_end
                        // hidden, as set above.
                        if (actionsBean0.getType() == 11) {
                            holder.setVisible(R.id.if_control_end, true);
                            initSetImage(null, actionsBean0, holder, R.id.if_control_end, R.mipmap.enjoy_card_icon_twentysix);
                        }
                        // One slot is left for actions, so a second action or more turns on the
                        // more indicator. Example: 3 actions shows the first one's icon plus the
                        // indicator.
                        if (actionsBeanList.size() >= 2) {
                            holder.setVisible(R.id.if_control_more, true);
                        } else {
                            holder.setVisible(R.id.if_control_more, false);

                        }

                    } else {
                        holder.setVisible(R.id.if_control_more, false);
                    }


                } else {
                    // One condition, the only size left because an empty list goes to the outer
                    // else. It takes if_1 and if_2 shows the link icon; if_control and
                    // if_control_end start hidden and only type-11 actions show them.
                    holder.setVisible(R.id.if_1, true);
                    holder.setVisible(R.id.if_2, true);
                    holder.setVisible(R.id.if_control, false);
                    holder.setVisible(R.id.if_control_end, false);
                    holder.setImageResource(R.id.if_2, R.mipmap.enjoy_card_icon_linke);
                    ConditionsBean conditionsBean0 = conditionsBeanList.get(0);
                    if (conditionsBean0.getType() == 0 || conditionsBean0.getType() == 1) {
                        holder.setImageResource(R.id.if_1, R.mipmap.enjoy_card_icon_time);
                    } else if (conditionsBean0.getType() == 3) {
                        initSetImage(conditionsBean0, null, holder, R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    if (actionsBeanList != null && actionsBeanList.size() > 0) {
                        // Two slots remain for actions. Three or more actions show the first two
                        // plus the more indicator, while exactly two fill both slots without it.
                        if (actionsBeanList.size() >= 3) {
                            ActionsBean actionsBean0 = actionsBeanList.get(0);
                            if (actionsBean0.getType() == 11) {
                                holder.setVisible(R.id.if_control, true);
                                initSetImage(null, actionsBean0, holder, R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);
                            }
                            ActionsBean actionsBean1 = actionsBeanList.get(1);
                            if (actionsBean1.getType() == 11) {
                                holder.setVisible(R.id.if_control_end, true);
                                initSetImage(null, actionsBean1, holder, R.id.if_control_end, R.mipmap.enjoy_card_icon_twentysix);
                            }
                            holder.setVisible(R.id.if_control_more, true);
                        } else if (actionsBeanList.size() == 2) {
                            ActionsBean actionsBean0 = actionsBeanList.get(0);
                            if (actionsBean0.getType() == 11) {
                                holder.setVisible(R.id.if_control, true);
                                initSetImage(null, actionsBean0, holder, R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);
                            }
                            ActionsBean actionsBean1 = actionsBeanList.get(1);
                            if (actionsBean1.getType() == 11) {
                                holder.setVisible(R.id.if_control_end, true);
                                initSetImage(null, actionsBean1, holder, R.id.if_control_end, R.mipmap.enjoy_card_icon_twentysix);
                            }
                            holder.setVisible(R.id.if_control_more, false);
                        } else {
                            // A single action can only fill if_control, and the indicator stays
                            // hidden.
                            ActionsBean actionsBean0 = actionsBeanList.get(0);
                            if (actionsBean0.getType() == 11) {
                                holder.setVisible(R.id.if_control, true);
                                initSetImage(null, actionsBean0, holder, R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);
                            }
                            holder.setVisible(R.id.if_control_more, false);
                        }

                    }

                }
            }
        } else {
            // With no conditions, actions start at if_1. With no actions either, all four slots
            // are hidden.
            if (actionsBeanList == null || actionsBeanList.size() == 0) {
                holder.setVisible(R.id.if_1, false);
                holder.setVisible(R.id.if_2, false);
                holder.setVisible(R.id.if_control, false);
                holder.setVisible(R.id.if_control_end, false);
            } else {
                // Four or more actions fill all four slots in list order, and each slot is made
                // visible only when its action's type is 11.
                if (actionsBeanList.size() >= 4) {
                    ActionsBean actionsBean0 = actionsBeanList.get(0);
                    if (actionsBean0.getType() == 11) {
                        holder.setVisible(R.id.if_1, true);
                        initSetImage(null, actionsBean0, holder, R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ActionsBean actionsBean1 = actionsBeanList.get(1);
                    if (actionsBean1.getType() == 11) {
                        holder.setVisible(R.id.if_2, true);
                        initSetImage(null, actionsBean1, holder, R.id.if_2, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ActionsBean actionsBean2 = actionsBeanList.get(2);
                    if (actionsBean2.getType() == 11) {
                        holder.setVisible(R.id.if_control, true);
                        initSetImage(null, actionsBean2, holder, R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);
                    }
                    ActionsBean actionsBean3 = actionsBeanList.get(3);
                    if (actionsBean3.getType() == 11) {
                        holder.setVisible(R.id.if_control_end, true);
                        initSetImage(null, actionsBean3, holder, R.id.if_control_end, R.mipmap.enjoy_card_icon_twentysix);
                    }
                } else {
                    // Three actions fill the first three slots and if_control_end is hidden.
                    if (actionsBeanList.size() == 3) {
                        ActionsBean actionsBean0 = actionsBeanList.get(0);
                        if (actionsBean0.getType() == 11) {
                            holder.setVisible(R.id.if_1, true);
                            initSetImage(null, actionsBean0, holder, R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                        }
                        ActionsBean actionsBean1 = actionsBeanList.get(1);
                        if (actionsBean1.getType() == 11) {
                            holder.setVisible(R.id.if_2, true);
                            initSetImage(null, actionsBean1, holder, R.id.if_2, R.mipmap.enjoy_card_icon_twentysix);
                        }
                        ActionsBean actionsBean2 = actionsBeanList.get(2);
                        if (actionsBean2.getType() == 11) {
                            holder.setVisible(R.id.if_control, true);
                            initSetImage(null, actionsBean2, holder, R.id.if_control, R.mipmap.enjoy_card_icon_twentysix);
                        }
                        holder.setVisible(R.id.if_control_end, false);
                    } else if (actionsBeanList.size() == 2) {
                        ActionsBean actionsBean0 = actionsBeanList.get(0);
                        if (actionsBean0.getType() == 11) {
                            holder.setVisible(R.id.if_1, true);
                            initSetImage(null, actionsBean0, holder, R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                        }
                        ActionsBean actionsBean1 = actionsBeanList.get(1);
                        if (actionsBean1.getType() == 11) {
                            holder.setVisible(R.id.if_2, true);
                            initSetImage(null, actionsBean1, holder, R.id.if_2, R.mipmap.enjoy_card_icon_twentysix);
                        }
                        holder.setVisible(R.id.if_control, false);
                        holder.setVisible(R.id.if_control_end, false);
                    } else {
                        // Only one action is left here, so just if_1 can be filled and the other
                        // three slots are hidden.
                        ActionsBean actionsBean0 = actionsBeanList.get(0);
                        if (actionsBean0.getType() == 11) {
                            holder.setVisible(R.id.if_1, true);
                            initSetImage(null, actionsBean0, holder, R.id.if_1, R.mipmap.enjoy_card_icon_twentysix);
                        }
                        holder.setVisible(R.id.if_2, false);
                        holder.setVisible(R.id.if_control, false);
                        holder.setVisible(R.id.if_control_end, false);
                    }
                }
            }
        }
    }

    /**
     * Callers pass one bean and null for the other; if both were given the condition would win,
     * and with neither, device_type stays 0 and the fallback applies. which is the view id to set.
     * communal is the fallback image for device types without their own icon, and every caller
     * passes enjoy_card_icon_twentysix.
     */
    private void initSetImage(ConditionsBean conditionsBean, ActionsBean actionsBean,
                              BaseViewHolder holder, int which, int communal) {
        int device_type = 0;
        if (conditionsBean != null) {
            device_type = conditionsBean.getDevice_type();
        } else if (actionsBean != null) {
            device_type = actionsBean.getDevice_type();
        }
        // Example: device_type 16 selects enjoy_card_icon_16, while 5 matches no branch and gets
        // communal.
        if (device_type == 10) {
            holder.setImageResource(which, R.mipmap.enjoy_card_icon_10);
        } else if (device_type == 16) {
            holder.setImageResource(which, R.mipmap.enjoy_card_icon_16);
        } else if (device_type == 21) {
            holder.setImageResource(which, R.mipmap.add_choice_img_4g);
        } else if (device_type == 26) {
            holder.setImageResource(which, R.mipmap.enjoy_set_btn_twentysix);
        } else {
            holder.setImageResource(which, communal);
        }
    }
}
