/*
 * Public string fields for one person's details, with no accessors or checks.
 */
package com.dortavio.camera.bean.face;

public class Person {
    public String person_name;
    public String gender;
    public  String birthday;
    public String address;
    public  String tag;
    public  String idCard;
}
