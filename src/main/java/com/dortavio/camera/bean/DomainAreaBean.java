/*
 * Response that gives last_domain_name, last_area_code and an area. The area reuses
 * DomainBean.AreaBean, so any change to AreaBean affects both types.
 */
package com.dortavio.camera.bean;

public class DomainAreaBean extends BaseBean {

    private String last_domain_name;
    private DomainBean.AreaBean area;
    private String last_area_code;

    public String getLast_domain_name() {
        return last_domain_name;
    }

    public DomainBean.AreaBean getArea() {
        return area;
    }

    public String getLast_area_code() {
        return last_area_code;
    }
}
