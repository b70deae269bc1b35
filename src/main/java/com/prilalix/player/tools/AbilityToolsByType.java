/*
 * Decides what a camera device supports from a DevicesBean's numeric type and, in some checks, its
 * support_ability lists, where a listed ability code can grant support outside the fixed type
 * list. A null bean yields false, except in the screen flip and call checks, which return true.
 */
package com.prilalix.player.tools;

import com.dortavio.camera.base.DevicesBean;

public class AbilityToolsByType {

    /**
     * 是否支持呼吸灯
     * type1,2,3,6,9,14
     * support_ability的LightingAbility中返回4
     */
    public static boolean isSupportBreathingLamp(DevicesBean bean){
        if(bean!=null&&(bean.getType()==1||bean.getType()==2||bean.getType()==3||bean.getType()==6||bean.getType()==9||bean.getType()==14))
            return true;
        // Fallback when the type is not listed: a type-5 device whose LightingAbility holds 4
        // still returns true.
        if(bean!=null&&bean.getSupport_ability()!=null&&bean.getSupport_ability().getLightingAbility()!=null&&bean.getSupport_ability().getLightingAbility().contains(4))
            return true;
        return false;
    }

    /**
     * 用于判断是否支持红外夜视
     */
    public static boolean isSupportNightVisionMode(DevicesBean bean){
        if(bean!=null&&(bean.getType()==1||bean.getType()==6||bean.getType()==7))
            return true;
        return false;
    }

    /**
     * 用于判断是否支持三态灯
     */
    public static boolean isSupportLightMode(DevicesBean bean){
        if(bean!=null&&(bean.getType()==16||bean.getType()==23))
            return true;
        // Same fallback as above, on ModelAbility containing 1.
        if(bean!=null&&bean.getSupport_ability()!=null&&bean.getSupport_ability().getModelAbility()!=null&&bean.getSupport_ability().getModelAbility().contains(1))
            return true;
        return false;
    }

    /**
     * 只有门铃和可视屏不支持翻转屏幕
     */
    public static boolean isSupportScreenFlip(DevicesBean bean){
        // A null bean counts as supported; only types 4 and 11 return false.
        if(bean==null||(bean.getType()!=4&&bean.getType()!=11))
            return true;
        return false;
    }

    /**
     * 只有门铃不支持通话
     */
    public static boolean isSupportCall(DevicesBean bean){
        if(bean==null||(bean.getType()!=4&&bean.getType()!=11))
            return true;
        return false;
    }

    /**
     * 用于在需要PTZ判断的地方，判断是否支持x_y[2][2]的数组，如不支持，则只能为[0][1]
     */
    public static boolean isSupport8directions(DevicesBean bean) {
        // A reported direction count overrides the type: 8 gives true, 4 gives false, and any
        // other count falls through.
        if (bean != null && bean.getSupport_ability() != null && bean.getSupport_ability().getPtzAbility() != null) {
            if (bean.getSupport_ability().getPtzAbility().getDirectionNum() == 8)
                return true;
            if (bean.getSupport_ability().getPtzAbility().getDirectionNum() == 4)
                return false;
        }
        if (bean == null) {
            return false;
        } else {
            // Type fallback accepts 13, 25, 26, 34, 37 or anything above 40, so type 41 passes and
            // type 40 fails.
            if (!(bean.getType() == 13 || bean.getType() == 25 || bean.getType() == 26 || bean.getType() == 34 || bean.getType() == 37 || bean.getType() > 40)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否XM类型的
     */
    public static boolean isXMType(DevicesBean bean) {
        if(bean!=null&&(bean.getType()==10||bean.getType()==22||bean.getType()==23||bean.getType()==31||bean.getType()==32||bean.getType()==33))
            return true;
        return false;
    }

}
