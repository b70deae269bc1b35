/*
 * Holds a list of PrePositionBean presets. In the sample, numbers are neither contiguous nor
 * sorted (5, 8, 7, 12...) and the name p appears twice, so find a preset by number, not by index
 * or name.
 */
package com.dortavio.camera.bean;

import java.util.List;

public class PrePositionGetBean extends BaseBean {
    private static final long serialVersionUID = -537115921033133953L;

    /**
     * list : [{"number":5,"name":"1"},{"number":8,"name":"d"},{"number":7,"name":"g"},{"number":12,"name":"p"},{"number":15,"name":"p"},{"number":10,"name":"w"},{"number":11,"name":"z"},{"number":13,"name":"ppppp"}]
     */

    private List<PrePositionBean> list;

    public List<PrePositionBean> getList() {
        return list;
    }

    public void setList(List<PrePositionBean> list) {
        this.list = list;
    }

}
