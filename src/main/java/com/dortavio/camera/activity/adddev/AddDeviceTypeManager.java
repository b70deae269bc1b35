/*
 * Holds one shared device-setup bean for the add-device flow and answers questions about it: which
 * product type it is, which pairing method to use, and which images and default name to show.
 * Nearly every query reads the bean's product config, which carries a product type, a list of
 * network-setup ability codes, images, a guide step and a default name. Most queries return false,
 * 0, 1 or 2 when the config or its ability list is null. Callers install a bean with copyObject,
 * or set just a type with setDeviceType, before querying, and all screens reach the same bean
 * through getInstance.
 */
package com.dortavio.camera.activity.adddev;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;

import com.dortavio.camera.BaseApplication;
import com.dortavio.camera.R;
import com.dortavio.camera.activity.adddev.mvp.DataBean;
import com.dortavio.camera.bean.devices.SupportAbilityBean;
import com.dortavio.camera.utils.GlideUtil;
import com.dortavio.camera.utils.LogUtil;

import java.util.List;

/**
 * Singleton: the single instance is created on first use of getInstance, through the nested holder
 * class.
 */
public class AddDeviceTypeManager {
    private static String TAG = "AddDeviceTypeManager";
    private DataBean devInfoStateBean = null;


    private AddDeviceTypeManager() {
        devInfoStateBean = new DataBean();
    }


    public static AddDeviceTypeManager getInstance() {
        // Touching Factory starts its class initialisation, which the JVM runs once and
        // thread-safely, so the instance is built lazily and only once.
        return Factory.Processor;
    }

    private static class Factory {
        private static AddDeviceTypeManager Processor = new AddDeviceTypeManager();
    }



    /**
     * Keeps the caller's bean itself, not a copy, so later writes here such as writeDeviceSnTip
     * change the caller's object; the SN tip is blanked at once.
     */
    public void copyObject(DataBean devInfoStateBean) {
        this.devInfoStateBean = devInfoStateBean;
        resetDeviceSnTip();
    }

    public DataBean getDevInfoStateBean() {
        return devInfoStateBean;
    }



    /**
     * Replaces the whole product config with a new one holding only the type, so abilities,
     * images, guide step and default name from an earlier config are gone and the ability checks
     * fall back to their defaults afterwards.
     */
    public void setDeviceType(int type) {
        DataBean.ProductConfigBean fake = new DataBean.ProductConfigBean();
        fake.setProduct_type(type);
        devInfoStateBean.setProduct_config(fake);
    }

    /**
     * Prefers the product config's type and uses the bean's own type only when there is no config;
     * is530qjDev and isBindfiedToConfig go through this fallback, while is14Device, isNvrDevice,
     * isP1Device and isP2Device return false without a config.
     */
    public int getDeviceType() {
        if (devInfoStateBean.getProduct_config() != null)
            return devInfoStateBean.getProduct_config().getProduct_type();
        else
            return devInfoStateBean.getType();
    }




    /**
     * Maps the ability code list to a pairing method code, checked in order: 5 wins; then any 4 or
     * 2 gives 2; then a list without 1 gives 14 for product type 14, else 2; a list holding 1 but
     * none of 2, 4, 5 gives 5. For example [1,3] gives 5, [1,4] gives 2, and [3] with type 14
     * gives 14. A missing config, ability bean or list, or an empty list, gives 2.
     */
    public int thoughProductAbilityToBind() {
        int bindWayType = 2;
        DataBean.ProductConfigBean productConfigBean = devInfoStateBean.getProduct_config();
        if (productConfigBean == null)
            return bindWayType;
        SupportAbilityBean distributionNetworkAbility = productConfigBean.getProduct_ability();
        if (distributionNetworkAbility == null)
            return bindWayType;
        List<Integer> abilityList = distributionNetworkAbility.getDistributionNetworkAbility();
        if (abilityList != null) {
            if (abilityList.size() > 0) {
                if (abilityList.contains(5))
                    return 5;
                // The grouped conditions reduce to the list containing 4 or 2; the pairings with 1
                // change nothing.
                if ((abilityList.contains(1) && abilityList.contains(4))
                        || abilityList.contains(4)
                        || (abilityList.contains(2) && abilityList.contains(1))
                        || abilityList.contains(2)) {
                    return 2;
                }
                if (!abilityList.contains(1)) {
                    if (devInfoStateBean.getProduct_config().getProduct_type() == 14)
                        return 14;
                    return 2;
                }
                return 5;
            }
        }
        return bindWayType;
    }


    /**
     * Keeps more outcomes apart than thoughProductAbilityToBind: 5, then 4, then 2 together with 1
     * gives 3, then 2 alone gives 2. With none of these, a list lacking 1 gives 14 for product
     * type 14, else 2, and a list with 1 gives 3. For example [1,2] gives 3, [1] gives 3 and [2,4]
     * gives 4. Null inputs or an empty list give 2.
     */
    public int thoughQProductAbilityToBind() {
        int bindWayType = 2;
        DataBean.ProductConfigBean productConfigBean = devInfoStateBean.getProduct_config();
        if (productConfigBean == null)
            return bindWayType;
        SupportAbilityBean distributionNetworkAbility = productConfigBean.getProduct_ability();
        if (distributionNetworkAbility == null)
            return bindWayType;
        List<Integer> abilityList = distributionNetworkAbility.getDistributionNetworkAbility();
        if (abilityList != null) {
            if (abilityList.size() > 0) {
                if (abilityList.contains(5))
                    return 5;
                if (abilityList.contains(4))
                    return 4;
                if (abilityList.contains(2) && abilityList.contains(1))
                    return 3;
                if (abilityList.contains(2))
                    return 2;
                if (!abilityList.contains(1)) {
                    if (devInfoStateBean.getProduct_config().getProduct_type() == 14)
                        return 14;
                    return 2;
                }
                return 3;
            }
        }
        return bindWayType;
    }



    /**
     * Reads newProtocol from the product config's other-ability block and is true only when it
     * equals 1.
     */
    @Deprecated
    public boolean isSupportToNewSdk() {
        if (devInfoStateBean.getProduct_config() == null)
            return false;
        DataBean.ProductConfigBean productConfigBean = devInfoStateBean.getProduct_config();
        if (productConfigBean != null) {
            SupportAbilityBean supportAbilityBean = productConfigBean.getProduct_ability();
            if (supportAbilityBean != null) {
                SupportAbilityBean.OtherAbilityBean otherAbility = supportAbilityBean.getOtherAbility();
                return otherAbility != null && otherAbility.getNewProtocol() == 1;
            }
        }
        return false;
    }


    /**
     * True only when the product config's ability list contains code 1.
     */
    public boolean isDoubleBindToAction() {
        if (devInfoStateBean.getProduct_config() == null)
            return false;
        devInfoStateBean.getProduct_config().getProduct_type();

        SupportAbilityBean distributionNetworkAbility = devInfoStateBean.getProduct_config().getProduct_ability();

        if (distributionNetworkAbility == null)
            return false;

        // Like thoughProductAbilityToBind, this checks the list for null before calling contains.
        List<Integer> abilityList = distributionNetworkAbility.getDistributionNetworkAbility();
        return abilityList != null && abilityList.contains(1);
    }




    public boolean isDeviceHasNet() {
        if (devInfoStateBean.getProduct_config() == null)
            return false;
        SupportAbilityBean distributionNetworkAbility = devInfoStateBean.getProduct_config().getProduct_ability();

        if (distributionNetworkAbility == null)
            return false;
        List<Integer> netAbilities = distributionNetworkAbility.getDistributionNetworkAbility();
        return netAbilities != null && netAbilities.contains(1);
    }

    /**
     * True only when code 1 is the sole entry, so [1] gives true and [1,4] gives false.
     */
    public boolean isDeviceHasNetOnly() {
        if (devInfoStateBean.getProduct_config() == null)
            return false;
        SupportAbilityBean distributionNetworkAbility = devInfoStateBean.getProduct_config().getProduct_ability();

        if (distributionNetworkAbility == null)
            return false;
        List<Integer> netAbilities = distributionNetworkAbility.getDistributionNetworkAbility();
        return netAbilities != null && netAbilities.contains(1) && netAbilities.size() == 1;
    }


    /**
     * True when the list holds any of codes 2, 3 or 4, whether or not code 1 is there.
     */
    public boolean isDeviceHasWifiSb() {
        if (devInfoStateBean.getProduct_config() == null)
            return false;
        SupportAbilityBean distributionNetworkAbility = devInfoStateBean.getProduct_config().getProduct_ability();

        if (distributionNetworkAbility == null)
            return false;
        List<Integer> netAbilities = distributionNetworkAbility.getDistributionNetworkAbility();
        return netAbilities != null && (netAbilities.contains(2)
                || netAbilities.contains(3)
                || netAbilities.contains(4));
    }

    /**
     * Reads the separate 4G ability block rather than the ability list, and is true only when its
     * enable flag equals 1.
     */
    public boolean is4GTypeDevice() {
        if (devInfoStateBean.getProduct_config() == null)
            return false;
        devInfoStateBean.getProduct_config().getProduct_type();

        // getProduct_ability() is checked for null before getFourgAbility() is called.
        SupportAbilityBean productAbility = devInfoStateBean.getProduct_config().getProduct_ability();
        if (productAbility == null)
            return false;
        SupportAbilityBean.FourgAbilityBean distributionNetworkAbility = productAbility.getFourgAbility();
        if (distributionNetworkAbility == null)
            return false;
        return distributionNetworkAbility.getFourgEnable() == 1;
    }

    public boolean is14Device() {
        if (devInfoStateBean.getProduct_config() == null)
            return false;
        int productType = devInfoStateBean.getProduct_config().getProduct_type();
        return productType == 14;
    }

    public boolean isNvrDevice() {
        if (devInfoStateBean.getProduct_config() == null)
            return false;
        int productType = devInfoStateBean.getProduct_config().getProduct_type();
        return productType == 4;
    }

    /**
     * A null ability list throws NullPointerException inside the try; the catch prints it and the
     * method returns false.
     */
    public boolean isContainApMode() {
        try {
            if (devInfoStateBean != null && devInfoStateBean.getProduct_config() != null) {
                SupportAbilityBean ability = devInfoStateBean.getProduct_config().getProduct_ability();
                if (ability == null)
                    return false;
                if (!ability.getDistributionNetworkAbility().contains(4))
                    return false;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Goes through getDeviceType, so a bean without a product config still matches when its own
     * type is 16.
     */
    public boolean is530qjDev() {
        return getDeviceType() == 16;
    }

    public boolean isP2Device() {
        if (devInfoStateBean.getProduct_config() == null)
            return false;
        int productType = devInfoStateBean.getProduct_config().getProduct_type();
        return productType == 10;
    }

    public boolean isP1Device() {
        if (devInfoStateBean.getProduct_config() == null)
            return false;
        int productType = devInfoStateBean.getProduct_config().getProduct_type();
        return productType == 7;
    }

    /**
     * Types 1, 7, 10 and 16 count, using getDeviceType's fallback to the bean's own type.
     */
    public boolean isBindfiedToConfig() {
        int productType = getDeviceType();
        return productType == 1 || productType == 7
                || productType == 10 || productType == 16;
    }


    /**
     * Gives the first image of the product config, or an empty string when there is no config or
     * the image list is null or empty.
     */
    public String getBackTipImageUrl() {
        String imageUrl = "";
        try {
            if (devInfoStateBean.getProduct_config() == null)
                return imageUrl;
            List<String> imageList = devInfoStateBean.getProduct_config().getImages();
            if (imageList != null && imageList.size() > 0)
                imageUrl = imageList.get(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageUrl;
    }


    /**
     * Gives the guide step from the product config, or 1 when there is none.
     */
    public int getBindSuccedToNextActionStep() {
        if (devInfoStateBean.getProduct_config() == null)
            return 1;
        DataBean.ProductConfigBean productConfigBean = devInfoStateBean.getProduct_config();
        if (productConfigBean != null)
            return productConfigBean.getGuide_way();
        return 1;
    }


    /**
     * Uses the second image, so a list shorter than two throws IndexOutOfBoundsException and a
     * null list throws NullPointerException. Both are caught before the text is set, which leaves
     * the edit text unchanged. On success the cursor moves to the end of the default name.
     */
    public void setSuccessToSetTextAndImage(Activity activity, EditText editText, ImageView imageView) {
        try {
            if (devInfoStateBean.getProduct_config() == null)
                return;
            String imgUrl = devInfoStateBean.getProduct_config().getImages().get(1);
            GlideUtil.getInstance().loadAdd(activity, imageView, imgUrl);
            editText.setText(devInfoStateBean.getProduct_config().getDev_default_name());
            LogUtil.d(TAG, "devNameEdit getDev_default_name::::" + devInfoStateBean.getProduct_config().getDev_default_name());
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the config's default name only when the config has at least two images, loading the
     * second one into imageView. Otherwise, even when a default name exists, it shows a bundled
     * placeholder image and returns the localized cloud string, so a single image leads to the
     * fallback.
     */
    public String getDeviceDefaultName(Activity activity, ImageView imageView) {
        DataBean.ProductConfigBean productConfig = devInfoStateBean.getProduct_config();

        if (productConfig != null) {
            String defaultName = productConfig.getDev_default_name();
            List<String> imgList = productConfig.getImages();

            // the configuration image is the second entry
            if (imgList != null && imgList.size() > 1) {
                String imgUrl = imgList.get(1);
                GlideUtil.getInstance().loadAdd(activity, imageView, imgUrl);
                return defaultName;
            }
        }

        String defaultName = BaseApplication.getContext().getResources().getString(R.string.cloud);
        imageView.setImageResource(R.mipmap.add_scan_img_other);
        return defaultName;
    }


    /**
     * Returns 0 unless the list contains 4. With 4 it returns 2 if 1 is also present, else 3 if 3
     * is present, else 1. For example [4,1,3] gives 2, [4,3] gives 3 and [4] gives 1.
     */
    public int getDeviceHasApAndNetAbility() {
        int otherType = 0;
        DataBean.ProductConfigBean productConfig = devInfoStateBean.getProduct_config();
        if (productConfig != null) {
            SupportAbilityBean productAbility = productConfig.getProduct_ability();
            if (productAbility != null) {
                List<Integer> abilityList = productAbility.getDistributionNetworkAbility();
                if (abilityList != null && abilityList.size() > 0) {
                    if (abilityList.contains(4)) {
                        if (abilityList.contains(1)) {
                            otherType = 2;
                        } else if (abilityList.contains(3)) {
                            otherType = 3;
                        } else {
                            otherType = 1;
                        }
                    }
                }
            }
        }
        return otherType;
    }

    /**
     * True when the ability list contains code 3.
     */
    public boolean isDeviceHasQrCode() {
        DataBean.ProductConfigBean productConfig = devInfoStateBean.getProduct_config();
        if (productConfig != null) {
            SupportAbilityBean productAbility = productConfig.getProduct_ability();
            if (productAbility != null) {
                List<Integer> abilityList = productAbility.getDistributionNetworkAbility();
                if (abilityList != null && abilityList.size()>0) {
                    if (abilityList.contains(3)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }



    /**
     * Both SN tip setters do nothing when no bean is held.
     */
    public void writeDeviceSnTip(String snTip) {
        if (devInfoStateBean != null)
            devInfoStateBean.setSnTip(snTip);
    }

    public void resetDeviceSnTip() {
        if (devInfoStateBean != null)
            devInfoStateBean.setSnTip("");
    }


    /**
     * Same result as isDeviceHasNetOnly: true only for a list holding exactly the single code 1.
     */
    public boolean isOnlyOneNet() {
        if (devInfoStateBean.getProduct_config() == null)
            return false;
        SupportAbilityBean product_ability = devInfoStateBean.getProduct_config().getProduct_ability();
        if (product_ability != null) {
            List<Integer> netAbilities = product_ability.getDistributionNetworkAbility();
            return netAbilities != null && netAbilities.size() == 1 && netAbilities.contains(1);
        }
        return false;
    }

    /**
     * Reads the bean's device ability rather than the product config, and is true only when its
     * newProtocol flag is 1.
     */
    public boolean isContainDevAbilityToNewPro() {
        if (devInfoStateBean.getDevice_ability() == null)
            return false;
        SupportAbilityBean supportAbilityBean = devInfoStateBean.getDevice_ability();
        if (supportAbilityBean != null) {
            SupportAbilityBean.OtherAbilityBean otherAbility = supportAbilityBean.getOtherAbility();
            return otherAbility != null && otherAbility.getNewProtocol() == 1;
        }
        return false;
    }

    /**
     * When this is false, most queries here return their defaults.
     */
    public boolean isHasProductConfig() {
        return devInfoStateBean.getProduct_config() != null;
    }

    public boolean isHasDeviceAbility() {
        if (devInfoStateBean == null)
            return true;
        return devInfoStateBean.getDevice_ability() != null;

    }


}
