/*
 * Holds the scene-list response as a list of ScenesBean. Each scene repeats RequestBean's fields
 * one for one but is a separate class with no shared parent. Turning a listed scene into a request
 * therefore means copying every field, and a field added to one class must be added to the other
 * by hand. The nested condition and action lists use the same ConditionsBean and ActionsBean
 * types, so those lists can be handed across as they are.
 */
package com.dortavio.camera.activity.iotlink.scenes;

import com.dortavio.camera.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 联动场景列表的应答
 */
public class LinkScenesListBean extends BaseBean {

    /**
     * Null until filled; there is no initializer or setter.
     */
    private List<ScenesBean> scenes;

    public List<ScenesBean> getScenes() {
        return scenes;
    }

    /**
     * 一个场景 (字段与提交的 RequestBean 相同)
     */
    public static class ScenesBean implements Serializable {
        private String id;
        private String name;
        private String image;
        private int type;
        private int state;
        private String start_time;
        private String end_time;
        private List<Integer> repeat;
        private int hour_offset;
        /**
         * As in RequestBean, 1 means all conditions must hold and 2 means any one; other values
         * are not described.
         */
        private int condition_operation;
        private List<ConditionsBean> conditions;
        /**
         * Shares ActionsBean with RequestBean, so a scene's actions can be passed to a request
         * without conversion.
         */
        private List<ActionsBean> actions;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public List<Integer> getRepeat() {
            return repeat;
        }

        public void setRepeat(List<Integer> repeat) {
            this.repeat = repeat;
        }

        public int getHour_offset() {
            return hour_offset;
        }

        public void setHour_offset(int hour_offset) {
            this.hour_offset = hour_offset;
        }

        public int getCondition_operation() {
            return condition_operation;
        }

        public void setCondition_operation(int condition_operation) {
            this.condition_operation = condition_operation;
        }

        public List<ConditionsBean> getConditions() {
            return conditions;
        }

        public void setConditions(List<ConditionsBean> conditions) {
            this.conditions = conditions;
        }

        public List<ActionsBean> getActions() {
            return actions;
        }

        /**
         * Replaces the list reference; later edits to the caller's list show up here.
         */
        public void setActions(List<ActionsBean> actions) {
            this.actions = actions;
        }
    }
}
