/*
 * Same public string fields as Person, yet a separate unrelated type with no accessors.
 */
package com.dortavio.camera.bean.face;

/**
 * 描述：人的操作实体类
 */
public class Persons {
    public String person_name;
    public String gender;
    public  String birthday;
    public String address;
    public  String tag;
    public  String idCard;
}
