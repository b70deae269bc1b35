/*
 * Holds a device bind type and its product configuration as private fields with no accessors, with
 * the configuration and its supported abilities as nested static classes.
 */
package com.dortavio.camera.activity.adddev;

import java.util.List;

public class BindTypeBean{

    private int bind_type;
    private ProductConfigBean product_config;

    public static class ProductConfigBean {

        /**
         * Boxed, so it can be null, unlike guide_way, which defaults to 0.
         */
        private Integer audio_type;
        private String prepare_text;
        private String warning_tone;
        private int guide_way;
        private List<?> images;
        private String dev_default_name;
        private String voice_prompt;
        private String wifi_demand;

        private SupportAbilityBean product_ability;

        static class SupportAbilityBean{
            private List<Integer> distributionNetworkAbility;
        }
    }
}
