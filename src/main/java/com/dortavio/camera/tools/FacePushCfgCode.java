/*
 * Builds the JSON request strings that read or set the Enable flag of the face-detection and
 * humanoid-detection rules through configManager.getConfig or setConfig. The setters put the
 * boolean into the "table" field as the literal true or false.
 */
package com.dortavio.camera.tools;

public class FacePushCfgCode {
    /**
     * With isChecked false, the body carries "table":false, the unquoted JSON boolean produced by
     * string concatenation.
     */
    public static String setSetFacePushCfg(boolean isChecked) {
        return "{\n" +
                "    \"id\":212,\n" +
                "    \"method\":\"configManager.setConfig\",\n" +
                "    \"params\":{\n" +
                "        \"name\":\"VideoAnalyseRuleV2[0].FaceDetection[0].Enable\",\n" +
                "        \"table\":"+ isChecked+"\n" +
                "    }\n" +
                "}";
    }

    public static String setHumanoidPushCfg(boolean isChecked) {
        return "{\n" +
                "    \"id\":212,\n" +
                "    \"method\":\"configManager.setConfig\",\n" +
                "    \"params\":{\n" +
                "        \"name\":\"VideoAnalyseRuleV2[0].HumanoidDetection[0].Enable\",\n" +
                "        \"table\":"+ isChecked+"\n" +
                "    }\n" +
                "}";
    }

    /**
     * Single-line get request; it uses id 202 and the humanoid variant uses 2002, while both
     * setters use 212.
     */
    public static String getFacePushCfgCode() {
        return "{\"id\":202,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"VideoAnalyseRuleV2[0].FaceDetection[0].Enable\"}}";
    }
    public static String getHumanoiPushCfgCode() {
        return "{\"id\":2002,\"method\":\"configManager.getConfig\",\"params\":{\"name\":\"VideoAnalyseRuleV2[0].HumanoidDetection[0].Enable\"}}";
    }
}
