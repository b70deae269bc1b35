/*
 * Holds the warning-tone list of a BaseBean response. Each WarningTonesBean describes one tone:
 * its id, name, selection flag, creator type, resource URL and type, bind status and sound length.
 * Tones compare by creator_type alone, so sorting a list of them puts lower creator types first.
 * With the 0 and 1 values listed in the field comment, that places type-0 tones before type-1
 * tones.
 */
package com.dortavio.camera.bean;

import java.io.Serializable;
import java.util.List;

public class WarnListBean extends BaseBean {


    /**
     * Null until setWarning_tones runs; the getter returns this same list object, not a copy.
     */
    private List<WarningTonesBean> warning_tones;

    public List<WarningTonesBean> getWarning_tones() {
        return warning_tones;
    }

    public void setWarning_tones(List<WarningTonesBean> warning_tones) {
        this.warning_tones = warning_tones;
    }

    public static class WarningTonesBean implements Serializable,Comparable<WarningTonesBean>   {

        /**
         * warningTone_id : 23134
         * name : 警报声1
         * selected : false
         * creator_type：0 系统     1 可编辑
         * resources_url : xxxx
         * resources_type：xx
         * bind_status ：true
         * sound_length：20
         */

        private String warningTone_id;
        private String name;
        /**
         * Starts false, so a tone is unselected unless setSelected(true) is called.
         */
        private boolean selected=false;
        private int creator_type;
        private String resources_url;
        private String resources_type;
        private boolean bind_status;
        private int sound_length;//声音长度


        public String getWarningTone_id() {
            return warningTone_id;
        }

        public void setWarningTone_id(String warningTone_id) {
            this.warningTone_id = warningTone_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getCreator_type() {
            return creator_type;
        }

        public void setCreator_type(int creator_type) {
            this.creator_type = creator_type;
        }

        public String getResources_url() {
            return resources_url;
        }

        public void setResources_url(String resources_url) {
            this.resources_url = resources_url;
        }

        public void setResources_type(String resources_type){
            this.resources_type = resources_type;
        }
        public String getResources_type(){
            return resources_type;
        }

        public void setBind_status(boolean bind_status){
            this.bind_status = bind_status;
        }
        public boolean isBind_status(){
            return bind_status;
        }
        public void setSound_length(int sound_length){
            this.sound_length = sound_length;
        }
        public int getSound_length(){
            return sound_length;
        }

        /**
         * String fields are wrapped in single quotes, so a null name prints as name='null'.
         */
        @Override
        public String toString() {
            return "WarningTonesBean{" +
                    "warningTone_id='" + warningTone_id + '\'' +
                    ", name='" + name + '\'' +
                    ", selected=" + selected +
                    ", creator_type=" + creator_type +
                    ", resources_url='" + resources_url + '\'' +
                    ", resources_type='" + resources_type + '\'' +
                    ", bind_status=" + bind_status +
                    ", sound_length=" + sound_length +
                    '}';
        }

        /**
         * Returns the difference of the two creator types: creator_type 0 against 1 gives -1, so
         * the first tone sorts earlier. Equal types give 0, and Collections.sort, being stable,
         * then keeps their existing order. Other fields play no part, so two different tones can
         * compare as equal.
         */
        @Override
        public int compareTo(WarningTonesBean o) {
            return this.getCreator_type() - o.getCreator_type();
        }
    }
}
