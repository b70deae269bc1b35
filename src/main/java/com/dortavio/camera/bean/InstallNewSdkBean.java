/*
 * Holds an int id, a boolean result and a nested tree of values as plain mutable objects, with no
 * logic beyond storing and returning fields. The outer object points to a ParamsBean, whose only
 * member is a TableBean. The table mixes scalar fields, two integer lists and sub-objects for
 * night, normal, dusk, snapshot, flash, Ldc and temporary values. A caller reaches a leaf by
 * chaining getters such as getParams().getTable().getNightOptions(), so any null link on that path
 * must be checked first. No method depends on another having been called first, and nothing is
 * validated or copied on the way in or out.
 */
package com.dortavio.camera.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance reads id 0, result false
 * and params null until its setters run; equals and hashCode come from Object, so two instances
 * with identical values still compare unequal.
 */
public class InstallNewSdkBean {

    /**
     * Any int is accepted, including 0 and negatives; 0 is also what an unset instance reports, so
     * a read cannot tell "never set" from "set to 0".
     */
    private int id;
    /**
     * Stays null until setParams is called, and every value below the outer level is reachable
     * only through this reference.
     */
    private ParamsBean params;
    /**
     * Defaults to false, so an instance whose result was never assigned reads the same as one
     * explicitly set to false.
     */
    private boolean result;

    /**
     * Returns the stored value unchanged; before any setId call this is the default 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Hands back the same ParamsBean instance that was stored, not a copy, so changes made through
     * the returned object are seen by every later caller.
     */
    public ParamsBean getParams() {
        return params;
    }

    /**
     * Replaces the reference wholesale without touching the previous ParamsBean; passing null
     * detaches the whole table from this object.
     */
    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Boolean reads use the is prefix rather than get, and every boolean accessor in the nested
     * classes below follows the same pattern.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created as new InstallNewSdkBean.ParamsBean() with no
     * enclosing instance; it adds one level of nesting around a single TableBean.
     */
    public static class ParamsBean {

        /**
         * Null by default; getTable returns this exact reference, so callers must null-check it
         * before reading any table value.
         */
        private TableBean table;

        public TableBean getTable() {
            return table;
        }

        public void setTable(TableBean table) {
            this.table = table;
        }

        /**
         * Static nested class holding the main table; its primitive fields default to 0 or false,
         * while its String, list and nested-bean fields default to null and need null checks
         * before use.
         */
        public static class TableBean {

            /**
             * Int fields such as this one are stored exactly as set; no enum mapping or range
             * check is applied, so any int, including negatives, passes through unchanged.
             */
            private int AntiFlicker;
            /**
             * Independent of the ExternalSync and ExternalSyncPhase ints below; setting one never
             * changes the others.
             */
            private boolean AutoSyncPhase;
            private int Backlight;
            private int ColorMode;
            private int ColorTemperatureLevel;
            /**
             * The field keeps the spelling Compansation, and getCompansation and setCompansation
             * follow it, so the property name seen through the accessors is spelled the same way.
             */
            private int Compansation;
            private int DayNightColor;
            private int DayNightSwitchDelay;
            /**
             * Delog appears here, in both option beans and in all three temporary config classes;
             * each copy is a separate field, so setting it in one place leaves the others
             * unchanged.
             */
            private int Delog;
            private int DoubleExposure;
            /**
             * Null until set; the dusk object carries its own ExternalSyncPhase, separate from the
             * table's ExternalSyncPhase field, so the two can hold different numbers at the same
             * time.
             */
            private DuskOptionsBean DuskOptions;
            private int ExposureMode;
            private int ExposureSpeed;
            /**
             * An int here, while the three temporary config classes hold a double under the same
             * name; moving a value from them into this field needs an int cast that drops the
             * fraction, so 2.7 becomes 2.
             */
            private int ExposureValue1;
            private int ExposureValue2;
            private int ExternalSync;
            private int ExternalSyncPhase;
            /**
             * Null until set; the flash values live only in this sub-object, with no copies in the
             * option beans.
             */
            private FlashControlBean FlashControl;
            private boolean Flip;
            private int FocusMode;
            private int Gain;
            private boolean GainAuto;
            private int GainBlue;
            private int GainGreen;
            /**
             * GainMax and GainMin are set independently, and nothing checks that the minimum stays
             * at or below the maximum; a pair such as 10 and 20 can be stored reversed just as
             * easily.
             */
            private int GainMax;
            private int GainMin;
            private int GainRed;
            private int GlareInhibition;
            /**
             * A String rather than an int code, so it is null by default and a plain equality
             * check on it must guard against null first.
             */
            private String ImageMode;
            private boolean InfraRed;
            private boolean IrisAuto;
            /**
             * Null until set; Ldc values exist only at table level and not inside the night or
             * normal options.
             */
            private LdcBean Ldc;
            private boolean LenPowerUpCorrect;
            private boolean Mirror;
            private int MixedDay2NightThreshold;
            /**
             * Night and normal options sit alongside the table's own fields, so a name such as
             * Gain can hold three different values at once: one here, one in NightOptions and one
             * in NormalOptions.
             */
            private NightOptionsBean NightOptions;
            /**
             * NormalOptionsBean and NightOptionsBean are different classes, so one object can
             * never be passed to both setNightOptions and setNormalOptions.
             */
            private NormalOptionsBean NormalOptions;
            private int ReferenceLevel;
            private boolean ReferenceLevelEnable;
            /**
             * An int, not a boolean, so any whole number is accepted and stored as given.
             */
            private int Rotate90;
            /**
             * Like ImageMode and WhiteBalance, a String that stays null until set.
             */
            private String SignalFormat;
            private int SmartIrLevel;
            private int SmartIrMode;
            private SnapshotBean Snapshot;
            /**
             * Typed as TemporaryConfigsBeanXX, which matches the fields of TemporaryConfigsBean
             * and TemporaryConfigsBeanX but is a separate class, so an instance of one cannot be
             * assigned to a field of another.
             */
            private TemporaryConfigsBeanXX TemporaryConfigs;
            private String WhiteBalance;
            private int WideDynamicRange;
            private int WideDynamicRangeMode;
            /**
             * Null until set; the list is kept by reference, so a caller that later changes the
             * list it passed in also changes what this table returns.
             */
            private List<Integer> BacklightRegion;
            /**
             * Kept separately from BacklightRegion, with no size rule enforced on either list; an
             * empty list, a short list or a long list is stored the same way.
             */
            private List<Integer> FocusRect;

            /**
             * Reads of primitive fields never return null, so unset values come back as 0 here and
             * as false from the is-prefixed methods.
             */
            public int getAntiFlicker() {
                return AntiFlicker;
            }

            public void setAntiFlicker(int AntiFlicker) {
                this.AntiFlicker = AntiFlicker;
            }

            public boolean isAutoSyncPhase() {
                return AutoSyncPhase;
            }

            public void setAutoSyncPhase(boolean AutoSyncPhase) {
                this.AutoSyncPhase = AutoSyncPhase;
            }

            public int getBacklight() {
                return Backlight;
            }

            public void setBacklight(int Backlight) {
                this.Backlight = Backlight;
            }


            public int getColorMode() {
                return ColorMode;
            }

            public void setColorMode(int ColorMode) {
                this.ColorMode = ColorMode;
            }

            public int getColorTemperatureLevel() {
                return ColorTemperatureLevel;
            }

            public void setColorTemperatureLevel(int ColorTemperatureLevel) {
                this.ColorTemperatureLevel = ColorTemperatureLevel;
            }

            public int getCompansation() {
                return Compansation;
            }

            public void setCompansation(int Compansation) {
                this.Compansation = Compansation;
            }

            public int getDayNightColor() {
                return DayNightColor;
            }

            public void setDayNightColor(int DayNightColor) {
                this.DayNightColor = DayNightColor;
            }

            public int getDayNightSwitchDelay() {
                return DayNightSwitchDelay;
            }

            public void setDayNightSwitchDelay(int DayNightSwitchDelay) {
                this.DayNightSwitchDelay = DayNightSwitchDelay;
            }

            public int getDelog() {
                return Delog;
            }

            public void setDelog(int Delog) {
                this.Delog = Delog;
            }

            public int getDoubleExposure() {
                return DoubleExposure;
            }

            public void setDoubleExposure(int DoubleExposure) {
                this.DoubleExposure = DoubleExposure;
            }

            /**
             * Returns the stored DuskOptionsBean itself; writing through it with
             * setExternalSyncPhase changes what every holder of this table sees.
             */
            public DuskOptionsBean getDuskOptions() {
                return DuskOptions;
            }

            public void setDuskOptions(DuskOptionsBean DuskOptions) {
                this.DuskOptions = DuskOptions;
            }

            public int getExposureMode() {
                return ExposureMode;
            }

            public void setExposureMode(int ExposureMode) {
                this.ExposureMode = ExposureMode;
            }

            public int getExposureSpeed() {
                return ExposureSpeed;
            }

            public void setExposureSpeed(int ExposureSpeed) {
                this.ExposureSpeed = ExposureSpeed;
            }

            public int getExposureValue1() {
                return ExposureValue1;
            }

            public void setExposureValue1(int ExposureValue1) {
                this.ExposureValue1 = ExposureValue1;
            }

            public int getExposureValue2() {
                return ExposureValue2;
            }

            public void setExposureValue2(int ExposureValue2) {
                this.ExposureValue2 = ExposureValue2;
            }

            public int getExternalSync() {
                return ExternalSync;
            }

            public void setExternalSync(int ExternalSync) {
                this.ExternalSync = ExternalSync;
            }

            public int getExternalSyncPhase() {
                return ExternalSyncPhase;
            }

            public void setExternalSyncPhase(int ExternalSyncPhase) {
                this.ExternalSyncPhase = ExternalSyncPhase;
            }

            /**
             * Returns null when no FlashControlBean was set, so chained calls such as
             * getFlashControl().getMode() throw NullPointerException in that case.
             */
            public FlashControlBean getFlashControl() {
                return FlashControl;
            }

            public void setFlashControl(FlashControlBean FlashControl) {
                this.FlashControl = FlashControl;
            }

            /**
             * Flip and Mirror are separate booleans; setting one leaves the other as it was.
             */
            public boolean isFlip() {
                return Flip;
            }

            public void setFlip(boolean Flip) {
                this.Flip = Flip;
            }

            public int getFocusMode() {
                return FocusMode;
            }

            /**
             * The parameter is spelled focusMode in lower case, so the plain assignment reaches
             * the field without this; if the parameter were named FocusMode, the line would assign
             * the parameter to itself and leave the field unchanged.
             */
            public void setFocusMode(int focusMode) {
                FocusMode = focusMode;
            }

            public int getGain() {
                return Gain;
            }

            public void setGain(int Gain) {
                this.Gain = Gain;
            }

            /**
             * GainAuto is stored apart from Gain, GainMin and GainMax; setting the flag does not
             * clear or change any of those numbers.
             */
            public boolean isGainAuto() {
                return GainAuto;
            }

            public void setGainAuto(boolean GainAuto) {
                this.GainAuto = GainAuto;
            }

            public int getGainBlue() {
                return GainBlue;
            }

            public void setGainBlue(int GainBlue) {
                this.GainBlue = GainBlue;
            }

            public int getGainGreen() {
                return GainGreen;
            }

            public void setGainGreen(int GainGreen) {
                this.GainGreen = GainGreen;
            }

            public int getGainMax() {
                return GainMax;
            }

            public void setGainMax(int GainMax) {
                this.GainMax = GainMax;
            }

            public int getGainMin() {
                return GainMin;
            }

            public void setGainMin(int GainMin) {
                this.GainMin = GainMin;
            }

            public int getGainRed() {
                return GainRed;
            }

            public void setGainRed(int GainRed) {
                this.GainRed = GainRed;
            }

            public int getGlareInhibition() {
                return GlareInhibition;
            }

            public void setGlareInhibition(int GlareInhibition) {
                this.GlareInhibition = GlareInhibition;
            }

            /**
             * May return null if no ImageMode was ever set.
             */
            public String getImageMode() {
                return ImageMode;
            }

            public void setImageMode(String ImageMode) {
                this.ImageMode = ImageMode;
            }

            public boolean isInfraRed() {
                return InfraRed;
            }

            public void setInfraRed(boolean InfraRed) {
                this.InfraRed = InfraRed;
            }

            public boolean isIrisAuto() {
                return IrisAuto;
            }

            public void setIrisAuto(boolean IrisAuto) {
                this.IrisAuto = IrisAuto;
            }

            /**
             * Returns the live LdcBean or null; the table keeps no default instance.
             */
            public LdcBean getLdc() {
                return Ldc;
            }

            public void setLdc(LdcBean Ldc) {
                this.Ldc = Ldc;
            }

            /**
             * A plain flag defaulting to false; no other field reads or changes it inside this
             * class.
             */
            public boolean isLenPowerUpCorrect() {
                return LenPowerUpCorrect;
            }

            public void setLenPowerUpCorrect(boolean LenPowerUpCorrect) {
                this.LenPowerUpCorrect = LenPowerUpCorrect;
            }

            public boolean isMirror() {
                return Mirror;
            }

            public void setMirror(boolean Mirror) {
                this.Mirror = Mirror;
            }

            public int getMixedDay2NightThreshold() {
                return MixedDay2NightThreshold;
            }

            public void setMixedDay2NightThreshold(int MixedDay2NightThreshold) {
                this.MixedDay2NightThreshold = MixedDay2NightThreshold;
            }

            public NightOptionsBean getNightOptions() {
                return NightOptions;
            }

            /**
             * Replaces only the night object; the normal options and the table's own scalar fields
             * are left untouched.
             */
            public void setNightOptions(NightOptionsBean NightOptions) {
                this.NightOptions = NightOptions;
            }

            public NormalOptionsBean getNormalOptions() {
                return NormalOptions;
            }

            /**
             * Independent of setNightOptions; the two option objects can be set in any order, or
             * not at all.
             */
            public void setNormalOptions(NormalOptionsBean NormalOptions) {
                this.NormalOptions = NormalOptions;
            }

            public int getReferenceLevel() {
                return ReferenceLevel;
            }

            public void setReferenceLevel(int ReferenceLevel) {
                this.ReferenceLevel = ReferenceLevel;
            }

            /**
             * Separate from the ReferenceLevel int; setting the level does not turn this flag on,
             * and clearing the flag does not reset the level.
             */
            public boolean isReferenceLevelEnable() {
                return ReferenceLevelEnable;
            }

            public void setReferenceLevelEnable(boolean ReferenceLevelEnable) {
                this.ReferenceLevelEnable = ReferenceLevelEnable;
            }

            public int getRotate90() {
                return Rotate90;
            }

            public void setRotate90(int Rotate90) {
                this.Rotate90 = Rotate90;
            }

            public String getSignalFormat() {
                return SignalFormat;
            }

            public void setSignalFormat(String SignalFormat) {
                this.SignalFormat = SignalFormat;
            }

            public int getSmartIrLevel() {
                return SmartIrLevel;
            }

            public void setSmartIrLevel(int SmartIrLevel) {
                this.SmartIrLevel = SmartIrLevel;
            }

            public int getSmartIrMode() {
                return SmartIrMode;
            }

            public void setSmartIrMode(int SmartIrMode) {
                this.SmartIrMode = SmartIrMode;
            }

            /**
             * Returns null until a SnapshotBean is stored; the snapshot's gain and exposure values
             * are separate from the table's fields of the same names.
             */
            public SnapshotBean getSnapshot() {
                return Snapshot;
            }

            public void setSnapshot(SnapshotBean Snapshot) {
                this.Snapshot = Snapshot;
            }

            /**
             * The table's temporary values are of type TemporaryConfigsBeanXX; code that copies
             * them into a night or normal option must copy field by field because the classes
             * differ.
             */
            public TemporaryConfigsBeanXX getTemporaryConfigs() {
                return TemporaryConfigs;
            }

            public void setTemporaryConfigs(TemporaryConfigsBeanXX TemporaryConfigs) {
                this.TemporaryConfigs = TemporaryConfigs;
            }

            public String getWhiteBalance() {
                return WhiteBalance;
            }

            public void setWhiteBalance(String WhiteBalance) {
                this.WhiteBalance = WhiteBalance;
            }

            public int getWideDynamicRange() {
                return WideDynamicRange;
            }

            public void setWideDynamicRange(int WideDynamicRange) {
                this.WideDynamicRange = WideDynamicRange;
            }

            public int getWideDynamicRangeMode() {
                return WideDynamicRangeMode;
            }

            public void setWideDynamicRangeMode(int WideDynamicRangeMode) {
                this.WideDynamicRangeMode = WideDynamicRangeMode;
            }

            /**
             * Returns the live list or null; a null Integer element throws NullPointerException if
             * it is unboxed into an int.
             */
            public List<Integer> getBacklightRegion() {
                return BacklightRegion;
            }

            /**
             * Assigns without this because the parameter starts with a lower-case letter; the list
             * is stored by reference, not copied.
             */
            public void setBacklightRegion(List<Integer> backlightRegion) {
                BacklightRegion = backlightRegion;
            }

            /**
             * Returns the same list that setFocusRect stored, so changes made through it are seen
             * by every other reader of this table.
             */
            public List<Integer> getFocusRect() {
                return FocusRect;
            }

            /**
             * Here the parameter name matches the field, so this is needed for the assignment to
             * reach the field.
             */
            public void setFocusRect(List<Integer> FocusRect) {
                this.FocusRect = FocusRect;
            }

            /**
             * Holds a single int; an instance created but never set reads ExternalSyncPhase as 0.
             */
            public static class DuskOptionsBean {

                private int ExternalSyncPhase;

                public int getExternalSyncPhase() {
                    return ExternalSyncPhase;
                }

                public void setExternalSyncPhase(int ExternalSyncPhase) {
                    this.ExternalSyncPhase = ExternalSyncPhase;
                }
            }

            /**
             * Four ints that all default to 0; PreValue and Value are independent, so setting one
             * does not copy into or clear the other.
             */
            public static class FlashControlBean {

                private int Mode;
                private int Pole;
                private int PreValue;
                private int Value;

                public int getMode() {
                    return Mode;
                }

                /**
                 * Any int is stored, including negatives; no mode list is checked.
                 */
                public void setMode(int Mode) {
                    this.Mode = Mode;
                }

                public int getPole() {
                    return Pole;
                }

                public void setPole(int Pole) {
                    this.Pole = Pole;
                }

                public int getPreValue() {
                    return PreValue;
                }

                public void setPreValue(int PreValue) {
                    this.PreValue = PreValue;
                }

                public int getValue() {
                    return Value;
                }

                public void setValue(int Value) {
                    this.Value = Value;
                }
            }

            /**
             * Four ints that default to 0; Xoffset and Yoffset are plain ints, so negative offsets
             * are stored as given.
             */
            public static class LdcBean {

                private int Mode;
                private int Ratio;
                private int Xoffset;
                private int Yoffset;

                public int getMode() {
                    return Mode;
                }

                public void setMode(int Mode) {
                    this.Mode = Mode;
                }

                public int getRatio() {
                    return Ratio;
                }

                /**
                 * Ratio is an int, so a fractional ratio cannot be stored here; a value such as
                 * 1.5 must be rounded or cast before it is set.
                 */
                public void setRatio(int Ratio) {
                    this.Ratio = Ratio;
                }

                public int getXoffset() {
                    return Xoffset;
                }

                public void setXoffset(int Xoffset) {
                    this.Xoffset = Xoffset;
                }

                public int getYoffset() {
                    return Yoffset;
                }

                public void setYoffset(int Yoffset) {
                    this.Yoffset = Yoffset;
                }
            }

            /**
             * Holds the same field set as NormalOptionsBean, plus its own TemporaryConfigsBean; it
             * has no shared superclass with the table or the normal options, so a method written
             * for one of these classes does not accept the others.
             */
            public static class NightOptionsBean {


                private int AntiFlicker;
                private int Backlight;
                /**
                 * BrightnessThreshold exists in both option beans but not at table level, so it
                 * can only be read after getNightOptions or getNormalOptions returns non-null.
                 */
                private int BrightnessThreshold;
                private int ColorMode;
                private int Compansation;
                private int DayNightColor;
                private int DayNightSwitchDelay;
                private int Delog;
                private int ExposureMode;
                private int ExposureSpeed;
                private int ExposureValue1;
                private int ExposureValue2;
                private int ExternalSync;
                private int ExternalSyncPhase;
                private boolean Flip;
                private int Gain;
                private boolean GainAuto;
                private int GainBlue;
                private int GainGreen;
                private int GainMax;
                private int GainMin;
                private int GainRed;
                private int GlareInhibition;
                /**
                 * ImageMode is a String here too, independent of the table's ImageMode, and null
                 * by default.
                 */
                private String ImageMode;
                private boolean IrisAuto;
                private boolean Mirror;
                private int MixedDay2NightThreshold;
                /**
                 * Profile is an int present only in the option beans; it defaults to 0 when unset.
                 */
                private int Profile;
                private int ReferenceLevel;
                private int Rotate90;
                private int SmartIrLevel;
                private int SmartIrMode;
                /**
                 * Hour, minute and second are kept in separate ints with no range check, and
                 * nothing in the class combines them; a time of 6:30:00 is stored as three calls
                 * setting 6, 30 and 0, and a value such as 25 for the hour is stored as is.
                 */
                private int SunriseHour;
                private int SunriseMinute;
                private int SunriseSecond;
                /**
                 * The sunset fields follow the same split as the sunrise fields and are stored
                 * independently of them; nothing orders sunrise before sunset.
                 */
                private int SunsetHour;
                private int SunsetMinute;
                private int SunsetSecond;
                /**
                 * SwitchMode is an int held only in the option beans; any value is accepted.
                 */
                private int SwitchMode;
                /**
                 * Typed as TemporaryConfigsBean, the nested class declared below in this bean, and
                 * null until set.
                 */
                private TemporaryConfigsBean TemporaryConfigs;
                private String WhiteBalance;
                private int WideDynamicRange;
                private int WideDynamicRangeMode;
                /**
                 * Null until set and kept by reference; handing the same list to both option beans
                 * makes them share it, so a change through one shows through the other.
                 */
                private List<Integer> BacklightRegion;

                /**
                 * Getters here return fields of this object only; they never fall back to the
                 * table-level value when this field is still 0.
                 */
                public int getAntiFlicker() {
                    return AntiFlicker;
                }

                public void setAntiFlicker(int AntiFlicker) {
                    this.AntiFlicker = AntiFlicker;
                }

                public int getBacklight() {
                    return Backlight;
                }

                public void setBacklight(int Backlight) {
                    this.Backlight = Backlight;
                }

                public int getBrightnessThreshold() {
                    return BrightnessThreshold;
                }

                public void setBrightnessThreshold(int BrightnessThreshold) {
                    this.BrightnessThreshold = BrightnessThreshold;
                }

                public int getColorMode() {
                    return ColorMode;
                }

                public void setColorMode(int ColorMode) {
                    this.ColorMode = ColorMode;
                }

                public int getCompansation() {
                    return Compansation;
                }

                public void setCompansation(int Compansation) {
                    this.Compansation = Compansation;
                }

                public int getDayNightColor() {
                    return DayNightColor;
                }

                public void setDayNightColor(int DayNightColor) {
                    this.DayNightColor = DayNightColor;
                }

                public int getDayNightSwitchDelay() {
                    return DayNightSwitchDelay;
                }

                public void setDayNightSwitchDelay(int DayNightSwitchDelay) {
                    this.DayNightSwitchDelay = DayNightSwitchDelay;
                }

                public int getDelog() {
                    return Delog;
                }

                public void setDelog(int Delog) {
                    this.Delog = Delog;
                }

                public int getExposureMode() {
                    return ExposureMode;
                }

                public void setExposureMode(int ExposureMode) {
                    this.ExposureMode = ExposureMode;
                }

                public int getExposureSpeed() {
                    return ExposureSpeed;
                }

                public void setExposureSpeed(int ExposureSpeed) {
                    this.ExposureSpeed = ExposureSpeed;
                }

                public int getExposureValue1() {
                    return ExposureValue1;
                }

                public void setExposureValue1(int ExposureValue1) {
                    this.ExposureValue1 = ExposureValue1;
                }

                public int getExposureValue2() {
                    return ExposureValue2;
                }

                public void setExposureValue2(int ExposureValue2) {
                    this.ExposureValue2 = ExposureValue2;
                }

                public int getExternalSync() {
                    return ExternalSync;
                }

                public void setExternalSync(int ExternalSync) {
                    this.ExternalSync = ExternalSync;
                }

                public int getExternalSyncPhase() {
                    return ExternalSyncPhase;
                }

                public void setExternalSyncPhase(int ExternalSyncPhase) {
                    this.ExternalSyncPhase = ExternalSyncPhase;
                }

                public boolean isFlip() {
                    return Flip;
                }

                /**
                 * Stores the flag on the night object alone; the table's Flip and the normal
                 * options' Flip are unaffected.
                 */
                public void setFlip(boolean Flip) {
                    this.Flip = Flip;
                }

                public int getGain() {
                    return Gain;
                }

                public void setGain(int Gain) {
                    this.Gain = Gain;
                }

                public boolean isGainAuto() {
                    return GainAuto;
                }

                public void setGainAuto(boolean GainAuto) {
                    this.GainAuto = GainAuto;
                }

                public int getGainBlue() {
                    return GainBlue;
                }

                public void setGainBlue(int GainBlue) {
                    this.GainBlue = GainBlue;
                }

                public int getGainGreen() {
                    return GainGreen;
                }

                public void setGainGreen(int GainGreen) {
                    this.GainGreen = GainGreen;
                }

                public int getGainMax() {
                    return GainMax;
                }

                public void setGainMax(int GainMax) {
                    this.GainMax = GainMax;
                }

                public int getGainMin() {
                    return GainMin;
                }

                public void setGainMin(int GainMin) {
                    this.GainMin = GainMin;
                }

                public int getGainRed() {
                    return GainRed;
                }

                public void setGainRed(int GainRed) {
                    this.GainRed = GainRed;
                }

                public int getGlareInhibition() {
                    return GlareInhibition;
                }

                public void setGlareInhibition(int GlareInhibition) {
                    this.GlareInhibition = GlareInhibition;
                }

                public String getImageMode() {
                    return ImageMode;
                }

                public void setImageMode(String ImageMode) {
                    this.ImageMode = ImageMode;
                }

                public boolean isIrisAuto() {
                    return IrisAuto;
                }

                public void setIrisAuto(boolean IrisAuto) {
                    this.IrisAuto = IrisAuto;
                }

                public boolean isMirror() {
                    return Mirror;
                }

                public void setMirror(boolean Mirror) {
                    this.Mirror = Mirror;
                }

                public int getMixedDay2NightThreshold() {
                    return MixedDay2NightThreshold;
                }

                public void setMixedDay2NightThreshold(int MixedDay2NightThreshold) {
                    this.MixedDay2NightThreshold = MixedDay2NightThreshold;
                }

                /**
                 * Returns 0 when never set, the same as an explicit 0.
                 */
                public int getProfile() {
                    return Profile;
                }

                public void setProfile(int Profile) {
                    this.Profile = Profile;
                }

                public int getReferenceLevel() {
                    return ReferenceLevel;
                }

                public void setReferenceLevel(int ReferenceLevel) {
                    this.ReferenceLevel = ReferenceLevel;
                }

                public int getRotate90() {
                    return Rotate90;
                }

                public void setRotate90(int Rotate90) {
                    this.Rotate90 = Rotate90;
                }

                public int getSmartIrLevel() {
                    return SmartIrLevel;
                }

                public void setSmartIrLevel(int SmartIrLevel) {
                    this.SmartIrLevel = SmartIrLevel;
                }

                public int getSmartIrMode() {
                    return SmartIrMode;
                }

                public void setSmartIrMode(int SmartIrMode) {
                    this.SmartIrMode = SmartIrMode;
                }

                public int getSunriseHour() {
                    return SunriseHour;
                }

                /**
                 * Accepts any int with no clamping to a clock range.
                 */
                public void setSunriseHour(int SunriseHour) {
                    this.SunriseHour = SunriseHour;
                }

                public int getSunriseMinute() {
                    return SunriseMinute;
                }

                public void setSunriseMinute(int SunriseMinute) {
                    this.SunriseMinute = SunriseMinute;
                }

                public int getSunriseSecond() {
                    return SunriseSecond;
                }

                public void setSunriseSecond(int SunriseSecond) {
                    this.SunriseSecond = SunriseSecond;
                }

                public int getSunsetHour() {
                    return SunsetHour;
                }

                public void setSunsetHour(int SunsetHour) {
                    this.SunsetHour = SunsetHour;
                }

                public int getSunsetMinute() {
                    return SunsetMinute;
                }

                public void setSunsetMinute(int SunsetMinute) {
                    this.SunsetMinute = SunsetMinute;
                }

                public int getSunsetSecond() {
                    return SunsetSecond;
                }

                /**
                 * Stores the second independently; changing it does not carry over into the minute
                 * field.
                 */
                public void setSunsetSecond(int SunsetSecond) {
                    this.SunsetSecond = SunsetSecond;
                }

                public int getSwitchMode() {
                    return SwitchMode;
                }

                public void setSwitchMode(int SwitchMode) {
                    this.SwitchMode = SwitchMode;
                }

                /**
                 * Returns the nested object itself or null; nothing creates an instance on first
                 * read.
                 */
                public TemporaryConfigsBean getTemporaryConfigs() {
                    return TemporaryConfigs;
                }

                /**
                 * Replaces the reference; the previously stored TemporaryConfigsBean is not
                 * modified or reused.
                 */
                public void setTemporaryConfigs(TemporaryConfigsBean TemporaryConfigs) {
                    this.TemporaryConfigs = TemporaryConfigs;
                }

                public String getWhiteBalance() {
                    return WhiteBalance;
                }

                public void setWhiteBalance(String WhiteBalance) {
                    this.WhiteBalance = WhiteBalance;
                }

                public int getWideDynamicRange() {
                    return WideDynamicRange;
                }

                public void setWideDynamicRange(int WideDynamicRange) {
                    this.WideDynamicRange = WideDynamicRange;
                }

                public int getWideDynamicRangeMode() {
                    return WideDynamicRangeMode;
                }

                public void setWideDynamicRangeMode(int WideDynamicRangeMode) {
                    this.WideDynamicRangeMode = WideDynamicRangeMode;
                }

                /**
                 * Returns the live list, so appending to it changes what later readers see, and it
                 * is null if never set.
                 */
                public List<Integer> getBacklightRegion() {
                    return BacklightRegion;
                }

                public void setBacklightRegion(List<Integer> BacklightRegion) {
                    this.BacklightRegion = BacklightRegion;
                }

                /**
                 * Static nested class with the same seven field names as TemporaryConfigsBeanX and
                 * TemporaryConfigsBeanXX, but a separate type, so instances cannot be exchanged
                 * between the three fields that hold them.
                 */
                public static class TemporaryConfigsBean {

                    private int AntiFlicker;
                    private int Delog;
                    private int ExposureMode;
                    /**
                     * A double, unlike the int ExposureValue1 in the option and snapshot beans; it
                     * defaults to 0.0.
                     */
                    private double ExposureValue1;
                    private int ExposureValue2;
                    /**
                     * GainMax and GainMin here are separate from the enclosing option bean's
                     * GainMax and GainMin, and neither pair is checked for order.
                     */
                    private int GainMax;
                    private int GainMin;

                    public int getAntiFlicker() {
                        return AntiFlicker;
                    }

                    public void setAntiFlicker(int AntiFlicker) {
                        this.AntiFlicker = AntiFlicker;
                    }

                    public int getDelog() {
                        return Delog;
                    }

                    public void setDelog(int Delog) {
                        this.Delog = Delog;
                    }

                    public int getExposureMode() {
                        return ExposureMode;
                    }

                    public void setExposureMode(int ExposureMode) {
                        this.ExposureMode = ExposureMode;
                    }

                    /**
                     * Returns a double; assigning it to an int ExposureValue1 elsewhere needs a
                     * cast that truncates toward zero, so -1.5 becomes -1.
                     */
                    public double getExposureValue1() {
                        return ExposureValue1;
                    }

                    /**
                     * An int argument widens to double automatically, so passing 3 stores 3.0.
                     */
                    public void setExposureValue1(double ExposureValue1) {
                        this.ExposureValue1 = ExposureValue1;
                    }

                    public int getExposureValue2() {
                        return ExposureValue2;
                    }

                    public void setExposureValue2(int ExposureValue2) {
                        this.ExposureValue2 = ExposureValue2;
                    }

                    public int getGainMax() {
                        return GainMax;
                    }

                    public void setGainMax(int GainMax) {
                        this.GainMax = GainMax;
                    }

                    public int getGainMin() {
                        return GainMin;
                    }

                    public void setGainMin(int GainMin) {
                        this.GainMin = GainMin;
                    }
                }
            }

            /**
             * Mirrors NightOptionsBean field for field, but holds a TemporaryConfigsBeanX instead
             * of a TemporaryConfigsBean, and is a separate class, so code handling both must read
             * each one through its own accessors.
             */
            public static class NormalOptionsBean {

                private int AntiFlicker;
                private int Backlight;
                /**
                 * Separate from the night object's BrightnessThreshold; the two are set and read
                 * independently.
                 */
                private int BrightnessThreshold;
                private int ColorMode;
                private int Compansation;
                private int DayNightColor;
                private int DayNightSwitchDelay;
                private int Delog;
                private int ExposureMode;
                private int ExposureSpeed;
                private int ExposureValue1;
                private int ExposureValue2;
                private int ExternalSync;
                private int ExternalSyncPhase;
                private boolean Flip;
                private int Gain;
                private boolean GainAuto;
                private int GainBlue;
                private int GainGreen;
                private int GainMax;
                private int GainMin;
                private int GainRed;
                private int GlareInhibition;
                private String ImageMode;
                private boolean IrisAuto;
                private boolean Mirror;
                private int MixedDay2NightThreshold;
                private int Profile;
                private int ReferenceLevel;
                private int Rotate90;
                private int SmartIrLevel;
                private int SmartIrMode;
                /**
                 * Stored as three ints like the night object's sunrise fields; nothing in the
                 * class compares or combines the two sets of times.
                 */
                private int SunriseHour;
                private int SunriseMinute;
                private int SunriseSecond;
                private int SunsetHour;
                private int SunsetMinute;
                private int SunsetSecond;
                private int SwitchMode;
                /**
                 * Typed as TemporaryConfigsBeanX, which differs from the type used in
                 * NightOptionsBean despite matching fields.
                 */
                private TemporaryConfigsBeanX TemporaryConfigs;
                private String WhiteBalance;
                private int WideDynamicRange;
                private int WideDynamicRangeMode;
                /**
                 * Null until set; stored by reference like every other list in the tree.
                 */
                private List<Integer> BacklightRegion;

                public int getAntiFlicker() {
                    return AntiFlicker;
                }

                public void setAntiFlicker(int AntiFlicker) {
                    this.AntiFlicker = AntiFlicker;
                }

                public int getBacklight() {
                    return Backlight;
                }

                public void setBacklight(int Backlight) {
                    this.Backlight = Backlight;
                }

                public int getBrightnessThreshold() {
                    return BrightnessThreshold;
                }

                public void setBrightnessThreshold(int BrightnessThreshold) {
                    this.BrightnessThreshold = BrightnessThreshold;
                }

                public int getColorMode() {
                    return ColorMode;
                }

                public void setColorMode(int ColorMode) {
                    this.ColorMode = ColorMode;
                }

                public int getCompansation() {
                    return Compansation;
                }

                public void setCompansation(int Compansation) {
                    this.Compansation = Compansation;
                }

                public int getDayNightColor() {
                    return DayNightColor;
                }

                public void setDayNightColor(int DayNightColor) {
                    this.DayNightColor = DayNightColor;
                }

                public int getDayNightSwitchDelay() {
                    return DayNightSwitchDelay;
                }

                public void setDayNightSwitchDelay(int DayNightSwitchDelay) {
                    this.DayNightSwitchDelay = DayNightSwitchDelay;
                }

                public int getDelog() {
                    return Delog;
                }

                public void setDelog(int Delog) {
                    this.Delog = Delog;
                }

                public int getExposureMode() {
                    return ExposureMode;
                }

                public void setExposureMode(int ExposureMode) {
                    this.ExposureMode = ExposureMode;
                }

                public int getExposureSpeed() {
                    return ExposureSpeed;
                }

                public void setExposureSpeed(int ExposureSpeed) {
                    this.ExposureSpeed = ExposureSpeed;
                }

                public int getExposureValue1() {
                    return ExposureValue1;
                }

                public void setExposureValue1(int ExposureValue1) {
                    this.ExposureValue1 = ExposureValue1;
                }

                public int getExposureValue2() {
                    return ExposureValue2;
                }

                public void setExposureValue2(int ExposureValue2) {
                    this.ExposureValue2 = ExposureValue2;
                }

                public int getExternalSync() {
                    return ExternalSync;
                }

                public void setExternalSync(int ExternalSync) {
                    this.ExternalSync = ExternalSync;
                }

                public int getExternalSyncPhase() {
                    return ExternalSyncPhase;
                }

                public void setExternalSyncPhase(int ExternalSyncPhase) {
                    this.ExternalSyncPhase = ExternalSyncPhase;
                }

                public boolean isFlip() {
                    return Flip;
                }

                /**
                 * Writes the normal object's flag only; a reader that wants the table-level value
                 * must call the table's isFlip instead.
                 */
                public void setFlip(boolean Flip) {
                    this.Flip = Flip;
                }

                public int getGain() {
                    return Gain;
                }

                public void setGain(int Gain) {
                    this.Gain = Gain;
                }

                public boolean isGainAuto() {
                    return GainAuto;
                }

                public void setGainAuto(boolean GainAuto) {
                    this.GainAuto = GainAuto;
                }

                public int getGainBlue() {
                    return GainBlue;
                }

                public void setGainBlue(int GainBlue) {
                    this.GainBlue = GainBlue;
                }

                public int getGainGreen() {
                    return GainGreen;
                }

                public void setGainGreen(int GainGreen) {
                    this.GainGreen = GainGreen;
                }

                public int getGainMax() {
                    return GainMax;
                }

                public void setGainMax(int GainMax) {
                    this.GainMax = GainMax;
                }

                public int getGainMin() {
                    return GainMin;
                }

                public void setGainMin(int GainMin) {
                    this.GainMin = GainMin;
                }

                public int getGainRed() {
                    return GainRed;
                }

                public void setGainRed(int GainRed) {
                    this.GainRed = GainRed;
                }

                public int getGlareInhibition() {
                    return GlareInhibition;
                }

                public void setGlareInhibition(int GlareInhibition) {
                    this.GlareInhibition = GlareInhibition;
                }

                public String getImageMode() {
                    return ImageMode;
                }

                public void setImageMode(String ImageMode) {
                    this.ImageMode = ImageMode;
                }

                public boolean isIrisAuto() {
                    return IrisAuto;
                }

                public void setIrisAuto(boolean IrisAuto) {
                    this.IrisAuto = IrisAuto;
                }

                public boolean isMirror() {
                    return Mirror;
                }

                public void setMirror(boolean Mirror) {
                    this.Mirror = Mirror;
                }

                public int getMixedDay2NightThreshold() {
                    return MixedDay2NightThreshold;
                }

                public void setMixedDay2NightThreshold(int MixedDay2NightThreshold) {
                    this.MixedDay2NightThreshold = MixedDay2NightThreshold;
                }

                public int getProfile() {
                    return Profile;
                }

                /**
                 * Any int is stored; there is no link between this Profile and the night object's
                 * Profile.
                 */
                public void setProfile(int Profile) {
                    this.Profile = Profile;
                }

                public int getReferenceLevel() {
                    return ReferenceLevel;
                }

                public void setReferenceLevel(int ReferenceLevel) {
                    this.ReferenceLevel = ReferenceLevel;
                }

                public int getRotate90() {
                    return Rotate90;
                }

                public void setRotate90(int Rotate90) {
                    this.Rotate90 = Rotate90;
                }

                public int getSmartIrLevel() {
                    return SmartIrLevel;
                }

                public void setSmartIrLevel(int SmartIrLevel) {
                    this.SmartIrLevel = SmartIrLevel;
                }

                public int getSmartIrMode() {
                    return SmartIrMode;
                }

                public void setSmartIrMode(int SmartIrMode) {
                    this.SmartIrMode = SmartIrMode;
                }

                public int getSunriseHour() {
                    return SunriseHour;
                }

                public void setSunriseHour(int SunriseHour) {
                    this.SunriseHour = SunriseHour;
                }

                public int getSunriseMinute() {
                    return SunriseMinute;
                }

                public void setSunriseMinute(int SunriseMinute) {
                    this.SunriseMinute = SunriseMinute;
                }

                public int getSunriseSecond() {
                    return SunriseSecond;
                }

                public void setSunriseSecond(int SunriseSecond) {
                    this.SunriseSecond = SunriseSecond;
                }

                public int getSunsetHour() {
                    return SunsetHour;
                }

                public void setSunsetHour(int SunsetHour) {
                    this.SunsetHour = SunsetHour;
                }

                public int getSunsetMinute() {
                    return SunsetMinute;
                }

                public void setSunsetMinute(int SunsetMinute) {
                    this.SunsetMinute = SunsetMinute;
                }

                public int getSunsetSecond() {
                    return SunsetSecond;
                }

                public void setSunsetSecond(int SunsetSecond) {
                    this.SunsetSecond = SunsetSecond;
                }

                public int getSwitchMode() {
                    return SwitchMode;
                }

                public void setSwitchMode(int SwitchMode) {
                    this.SwitchMode = SwitchMode;
                }

                /**
                 * Returns null until set; a TemporaryConfigsBean from the night object cannot be
                 * stored here because the types differ.
                 */
                public TemporaryConfigsBeanX getTemporaryConfigs() {
                    return TemporaryConfigs;
                }

                public void setTemporaryConfigs(TemporaryConfigsBeanX TemporaryConfigs) {
                    this.TemporaryConfigs = TemporaryConfigs;
                }

                public String getWhiteBalance() {
                    return WhiteBalance;
                }

                public void setWhiteBalance(String WhiteBalance) {
                    this.WhiteBalance = WhiteBalance;
                }

                public int getWideDynamicRange() {
                    return WideDynamicRange;
                }

                public void setWideDynamicRange(int WideDynamicRange) {
                    this.WideDynamicRange = WideDynamicRange;
                }

                public int getWideDynamicRangeMode() {
                    return WideDynamicRangeMode;
                }

                public void setWideDynamicRangeMode(int WideDynamicRangeMode) {
                    this.WideDynamicRangeMode = WideDynamicRangeMode;
                }

                /**
                 * Returns the live list, so clearing it empties the region for every holder of
                 * this object.
                 */
                public List<Integer> getBacklightRegion() {
                    return BacklightRegion;
                }

                public void setBacklightRegion(List<Integer> BacklightRegion) {
                    this.BacklightRegion = BacklightRegion;
                }

                /**
                 * Static nested class whose fields match TemporaryConfigsBean and
                 * TemporaryConfigsBeanXX one for one, including the double ExposureValue1, yet
                 * remains its own type.
                 */
                public static class TemporaryConfigsBeanX {

                    private int AntiFlicker;
                    private int Delog;
                    private int ExposureMode;
                    /**
                     * Defaults to 0.0; any double, including NaN or infinity, is stored without a
                     * check.
                     */
                    private double ExposureValue1;
                    private int ExposureValue2;
                    private int GainMax;
                    private int GainMin;

                    public int getAntiFlicker() {
                        return AntiFlicker;
                    }

                    public void setAntiFlicker(int AntiFlicker) {
                        this.AntiFlicker = AntiFlicker;
                    }

                    public int getDelog() {
                        return Delog;
                    }

                    public void setDelog(int Delog) {
                        this.Delog = Delog;
                    }

                    public int getExposureMode() {
                        return ExposureMode;
                    }

                    public void setExposureMode(int ExposureMode) {
                        this.ExposureMode = ExposureMode;
                    }

                    public double getExposureValue1() {
                        return ExposureValue1;
                    }

                    /**
                     * Passing an int widens it, so 5 is stored as 5.0 and read back as 5.0.
                     */
                    public void setExposureValue1(double ExposureValue1) {
                        this.ExposureValue1 = ExposureValue1;
                    }

                    public int getExposureValue2() {
                        return ExposureValue2;
                    }

                    public void setExposureValue2(int ExposureValue2) {
                        this.ExposureValue2 = ExposureValue2;
                    }

                    public int getGainMax() {
                        return GainMax;
                    }

                    public void setGainMax(int GainMax) {
                        this.GainMax = GainMax;
                    }

                    public int getGainMin() {
                        return GainMin;
                    }

                    public void setGainMin(int GainMin) {
                        this.GainMin = GainMin;
                    }
                }
            }

            /**
             * Holds a subset of the table's exposure, gain and white balance fields, with no
             * GainMax, GainMin or temporary config; each value is stored apart from the table's
             * field of the same name.
             */
            public static class SnapshotBean {

                private int ColorTemperatureLevel;
                private int ExposureSpeed;
                /**
                 * An int, like the table's ExposureValue1 and unlike the double in the temporary
                 * config classes.
                 */
                private int ExposureValue1;
                private int ExposureValue2;
                private int Gain;
                /**
                 * GainAuto sits beside Gain and the red, green and blue gains; setting the flag
                 * leaves those numbers untouched.
                 */
                private boolean GainAuto;
                private int GainBlue;
                private int GainGreen;
                private int GainRed;
                /**
                 * A String that defaults to null, separate from the table's WhiteBalance.
                 */
                private String WhiteBalance;

                public int getColorTemperatureLevel() {
                    return ColorTemperatureLevel;
                }

                public void setColorTemperatureLevel(int ColorTemperatureLevel) {
                    this.ColorTemperatureLevel = ColorTemperatureLevel;
                }

                public int getExposureSpeed() {
                    return ExposureSpeed;
                }

                public void setExposureSpeed(int ExposureSpeed) {
                    this.ExposureSpeed = ExposureSpeed;
                }

                public int getExposureValue1() {
                    return ExposureValue1;
                }

                public void setExposureValue1(int ExposureValue1) {
                    this.ExposureValue1 = ExposureValue1;
                }

                public int getExposureValue2() {
                    return ExposureValue2;
                }

                public void setExposureValue2(int ExposureValue2) {
                    this.ExposureValue2 = ExposureValue2;
                }

                public int getGain() {
                    return Gain;
                }

                public void setGain(int Gain) {
                    this.Gain = Gain;
                }

                /**
                 * Returns false until set, the same as an explicit false.
                 */
                public boolean isGainAuto() {
                    return GainAuto;
                }

                public void setGainAuto(boolean GainAuto) {
                    this.GainAuto = GainAuto;
                }

                public int getGainBlue() {
                    return GainBlue;
                }

                public void setGainBlue(int GainBlue) {
                    this.GainBlue = GainBlue;
                }

                public int getGainGreen() {
                    return GainGreen;
                }

                public void setGainGreen(int GainGreen) {
                    this.GainGreen = GainGreen;
                }

                public int getGainRed() {
                    return GainRed;
                }

                public void setGainRed(int GainRed) {
                    this.GainRed = GainRed;
                }

                public String getWhiteBalance() {
                    return WhiteBalance;
                }

                public void setWhiteBalance(String WhiteBalance) {
                    this.WhiteBalance = WhiteBalance;
                }
            }

            /**
             * Static nested class declared directly in TableBean rather than inside an option
             * bean; its fields match the other two temporary config classes, with ExposureValue1
             * again a double.
             */
            public static class TemporaryConfigsBeanXX {

                private int AntiFlicker;
                private int Delog;
                private int ExposureMode;
                /**
                 * Defaults to 0.0; converting it for the table's int ExposureValue1 drops any
                 * fraction, so 0.9 becomes 0.
                 */
                private double ExposureValue1;
                private int ExposureValue2;
                private int GainMax;
                private int GainMin;

                public int getAntiFlicker() {
                    return AntiFlicker;
                }

                public void setAntiFlicker(int AntiFlicker) {
                    this.AntiFlicker = AntiFlicker;
                }

                public int getDelog() {
                    return Delog;
                }

                public void setDelog(int Delog) {
                    this.Delog = Delog;
                }

                public int getExposureMode() {
                    return ExposureMode;
                }

                public void setExposureMode(int ExposureMode) {
                    this.ExposureMode = ExposureMode;
                }

                /**
                 * Returns the stored double exactly; no rounding happens here.
                 */
                public double getExposureValue1() {
                    return ExposureValue1;
                }

                public void setExposureValue1(double ExposureValue1) {
                    this.ExposureValue1 = ExposureValue1;
                }

                public int getExposureValue2() {
                    return ExposureValue2;
                }

                public void setExposureValue2(int ExposureValue2) {
                    this.ExposureValue2 = ExposureValue2;
                }

                public int getGainMax() {
                    return GainMax;
                }

                public void setGainMax(int GainMax) {
                    this.GainMax = GainMax;
                }

                public int getGainMin() {
                    return GainMin;
                }

                /**
                 * Stores the minimum independently of GainMax; calling the two setters in either
                 * order gives the same end state.
                 */
                public void setGainMin(int GainMin) {
                    this.GainMin = GainMin;
                }
            }
        }
    }
}
