/*
 * Maps the white-light configuration reply. params holds brightness, colour temperature, a
 * forced-light switch and a forced red-blue light switch, each filled by Gson from the key of the
 * same name. The two toString overrides give a compact form for logging, with the params text
 * nested in the outer text, e.g. LightSwithBean{params={Brightness=10, ColorTemp=20,
 * ForceLightEnable=true}}.
 */
package com.dev.config.bean;

/**
 * DESCRIPTION: 白光灯配置
 */
public class LightSwithBean extends DevSetBaseBean {

    /**
     * Null when the bean was parsed without params; toString then prints null.
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "LightSwithBean{" +
                "params=" + params +
                '}';
    }

    public static class ParamsBean {
        /**
         * Brightness : 10
         * ColorTemp : 20
         * ForceLightEnable : true
         */

        private int Brightness;
        /**
         * Brightness and ColorTemp are stored as received; no range is checked here.
         */
        private int ColorTemp;
        private boolean ForceLightEnable;
        //开启警灯联动
        private boolean ForceRedBlueLightEnable;

        public int getBrightness() {
            return Brightness;
        }

        public void setBrightness(int Brightness) {
            this.Brightness = Brightness;
        }

        public int getColorTemp() {
            return ColorTemp;
        }

        public void setColorTemp(int ColorTemp) {
            this.ColorTemp = ColorTemp;
        }

        public boolean isForceLightEnable() {
            return ForceLightEnable;
        }

        public void setForceLightEnable(boolean ForceLightEnable) {
            this.ForceLightEnable = ForceLightEnable;
        }

        public void setForceRedBlueLightEnable(boolean forceRedBlueLightEnable) {
            ForceRedBlueLightEnable = forceRedBlueLightEnable;
        }

        public boolean isForceRedBlueLightEnable() {
            return ForceRedBlueLightEnable;
        }

        /**
         * Lists Brightness, ColorTemp and ForceLightEnable only; ForceRedBlueLightEnable is not
         * printed.
         */
        @Override
        public String toString() {
            return "{" +
                    "Brightness=" + Brightness +
                    ", ColorTemp=" + ColorTemp +
                    ", ForceLightEnable=" + ForceLightEnable +
                    '}';
        }
    }
}
