/*
 * Describes which capabilities a device has, mostly as int flags and int lists. Every field except
 * otherAbility carries Gson's @JsonAdapter, so Gson reads and writes it through the named adapter
 * class instead of its default reflective handling. The five List<Integer> fields share
 * IntArrayTypeAdapter, h24recordAbility uses IntTypeAdapter, and each nested ability object has an
 * adapter of its own. The nested classes are small int holders, and getters hand back the stored
 * references unchanged.
 */
package com.dortavio.camera.bean.devices;

import com.dortavio.camera.adapter.ability.AlarmExAbilityAdapter;
import com.dortavio.camera.adapter.ability.CloudStorageAbilityAdapter;
import com.dortavio.camera.adapter.ability.CustomAbilityAdapter;
import com.dortavio.camera.adapter.ability.FourgAbilityAdapter;
import com.dortavio.camera.adapter.ability.IntArrayTypeAdapter;
import com.dortavio.camera.adapter.ability.IntTypeAdapter;
import com.dortavio.camera.adapter.ability.PtzAbilityAdapter;
import com.dortavio.camera.adapter.ability.StorageAbilityAdapter;
import com.dortavio.camera.adapter.ability.TalkAbilityAdapter;
import com.dortavio.camera.adapter.ability.VideoAbilityAdapter;
import com.google.gson.annotations.JsonAdapter;
import java.io.Serializable;
import java.util.List;

public class SupportAbilityBean implements Serializable {

    private OtherAbilityBean otherAbility;

    /**
     * One adapter class serves all five List<Integer> fields, so any change to IntArrayTypeAdapter
     * changes how each of them is read.
     */
    @JsonAdapter(IntArrayTypeAdapter.class)
    private List<Integer> distributionNetworkAbility;
    @JsonAdapter(IntArrayTypeAdapter.class)
    private List<Integer> connectNetworkAbility;
    @JsonAdapter(IntArrayTypeAdapter.class)
    private List<Integer> modelAbility;
    @JsonAdapter(IntArrayTypeAdapter.class)
    private List<Integer> lightingAbility;
    @JsonAdapter(IntArrayTypeAdapter.class)
    private List<Integer> alarmAbility;
    /**
     * As a primitive, this field stays 0 when its key is absent.
     */
    @JsonAdapter(IntTypeAdapter.class)
    private int h24recordAbility;
    /**
     * From here down, each object-valued field has its own adapter, so the JSON shape it accepts
     * is decided in that adapter, not by the nested class's fields.
     */
    @JsonAdapter(VideoAbilityAdapter.class)
    private VideoAbility videoAbility;
    @JsonAdapter(TalkAbilityAdapter.class)
    private TalkAbility talkAbility;
    @JsonAdapter(PtzAbilityAdapter.class)
    private PtzAbilityBean ptzAbility;
    @JsonAdapter(StorageAbilityAdapter.class)
    private StorageAbility storageAbility;
    @JsonAdapter(CloudStorageAbilityAdapter.class)
    private CloudStorageAbilityBean cloudStorageAbility;
    @JsonAdapter(FourgAbilityAdapter.class)
    private FourgAbilityBean fourgAbility;
    @JsonAdapter(AlarmExAbilityAdapter.class)
    private AlarmExAbility alarmExAbility;
    @JsonAdapter(CustomAbilityAdapter.class)
    private CustomAbility customAbility;

    public PtzAbilityBean getPtzAbility() {
        return ptzAbility;
    }

    public FourgAbilityBean getFourgAbility() {
        return fourgAbility;
    }

    /**
     * Returns the held list itself, not a copy, so a caller editing it edits this bean. It is null
     * when nothing was bound.
     */
    public List<Integer> getDistributionNetworkAbility() {
        return distributionNetworkAbility;
    }

    public List<Integer> getConnectNetworkAbility() {
        return connectNetworkAbility;
    }

    public List<Integer> getModelAbility() {
        return modelAbility;
    }

    public List<Integer> getLightingAbility() {
        return lightingAbility;
    }

    public List<Integer> getAlarmAbility() {
        return alarmAbility;
    }

    /**
     * Reads 0 both when the device reports 0 and when the key is missing; the two cases cannot be
     * told apart here.
     */
    public int getH24recordAbility() {
        return h24recordAbility;
    }

    /**
     * Null when the payload had no otherAbility object, so check it before reading its flags.
     */
    public OtherAbilityBean getOtherAbility() {
        return otherAbility;
    }

    public VideoAbility getVideoAbility() {
        return videoAbility;
    }

    public TalkAbility getTalkAbility() {
        return talkAbility;
    }

    public StorageAbility getStorageAbility() {
        return storageAbility;
    }

    public CloudStorageAbilityBean getCloudStorageAbility() {
        return cloudStorageAbility;
    }

    public AlarmExAbility getAlarmExAbility() {
        return alarmExAbility;
    }

    public CustomAbility getCustomAbility() {
        return customAbility;
    }

    /**
     * A single int, blc, with a getter and setter, defaulting to 0. The same one-int-with-setter
     * shape repeats in TalkAbility, StorageAbility, CloudStorageAbilityBean, AlarmExAbility and
     * CustomAbility.
     */
    public static class VideoAbility implements Serializable {

        private int blc;

        public void setBlc(int blc) {
            this.blc = blc;
        }

        public int getBlc() {
            return blc;
        }
    }

    public static class TalkAbility implements Serializable {

        private int defaultModel;

        public void setDefaultModel(int defaultModel) {
            this.defaultModel = defaultModel;
        }

        public int getDefaultModel() {
            return defaultModel;
        }
    }

    /**
     * Holds three ints but only direction has a setter, so directionNum and zoom are filled by
     * reflection or stay 0.
     */
    public static class PtzAbilityBean implements Serializable {

        private int direction;
        private int directionNum;
        private int zoom;

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public int getDirection() {
            return direction;
        }

        public int getDirectionNum() {
            return directionNum;
        }

        public int getZoom() {
            return zoom;
        }
    }

    public static class StorageAbility implements Serializable {

        /**
         * This field is recodeTimePlan, while OtherAbilityBean has recordTimePlan. They are
         * separate fields, and nothing here keeps them in step.
         */
        private int recodeTimePlan;

        public void setRecodeTimePlan(int recodeTimePlan) {
            this.recodeTimePlan = recodeTimePlan;
        }

        public int getRecodeTimePlan() {
            return recodeTimePlan;
        }
    }

    public static class CloudStorageAbilityBean implements Serializable {

        private int eventStorage;

        public void setEventStorage(int eventStorage) {
            this.eventStorage = eventStorage;
        }

        public int getEventStorage() {
            return eventStorage;
        }
    }

    /**
     * Only fourgEnable can be changed through a setter; fivegEnable and fivePause are read-only
     * here.
     */
    public static class FourgAbilityBean implements Serializable {

        private int fourgEnable;
        // 蜂窝模块是 5G；支持无操作 5 分钟暂停
        private int fivegEnable;
        private int fivePause;

        public int getFourgEnable() {
            return fourgEnable;
        }

        public int getFivegEnable() {
            return fivegEnable;
        }

        public int getFivePause() {
            return fivePause;
        }

        public void setFourgEnable(int fourgEnable) {
            this.fourgEnable = fourgEnable;
        }
    }

    public static class AlarmExAbility implements Serializable {

        private int alarmTimePlan;

        public void setAlarmTimePlan(int alarmTimePlan) {
            this.alarmTimePlan = alarmTimePlan;
        }

        public int getAlarmTimePlan() {
            return alarmTimePlan;
        }
    }

    public static class CustomAbility implements Serializable {

        private int tfPercentageDisplay;

        public void setTfPercentageDisplay(int tfPercentageDisplay) {
            this.tfPercentageDisplay = tfPercentageDisplay;
        }

        public int getTfPercentageDisplay() {
            return tfPercentageDisplay;
        }
    }

    /**
     * Nineteen int flags with getters only, each filled by reflection or left at 0. blc,
     * alarmTimePlan and recordTimePlan overlap by name with fields of the nested ability objects,
     * but the two copies are independent, so callers must choose which one to read.
     */
    public static class OtherAbilityBean implements Serializable {

        private int newProtocol;
        private int videoEncryption;
        private int alarmAudioSet;
        private int micropower;
        private int lowPower;
        private int battery;
        private int talk;
        private int cloudStorage;
        private int timeStorage;
        private int timeMachine;
        private int tfCard;
        private int tfPercentage;
        private int fpsFrameRate;
        private int blc;
        private int privacyMask;
        private int recordTimePlan;
        private int alarmTimePlan;
        private int manualAlert;
        private int alertModel;

        /**
         * Values are raw ints and are not limited to 0 or 1 here, so any number the payload
         * carries comes through unchanged.
         */
        public int getNewProtocol() {
            return newProtocol;
        }

        public int getVideoEncryption() {
            return videoEncryption;
        }

        public int getAlarmAudioSet() {
            return alarmAudioSet;
        }

        public int getMicropower() {
            return micropower;
        }

        public int getLowPower() {
            return lowPower;
        }

        public int getBattery() {
            return battery;
        }

        public int getTalk() {
            return talk;
        }

        public int getCloudStorage() {
            return cloudStorage;
        }

        public int getTimeStorage() {
            return timeStorage;
        }

        public int getTimeMachine() {
            return timeMachine;
        }

        public int getTfCard() {
            return tfCard;
        }

        public int getTfPercentage() {
            return tfPercentage;
        }

        public int getFpsFrameRate() {
            return fpsFrameRate;
        }

        public int getBlc() {
            return blc;
        }

        public int getPrivacyMask() {
            return privacyMask;
        }

        public int getRecordTimePlan() {
            return recordTimePlan;
        }

        public int getAlarmTimePlan() {
            return alarmTimePlan;
        }

        public int getManualAlert() {
            return manualAlert;
        }

        public int getAlertModel() {
            return alertModel;
        }
    }
}
