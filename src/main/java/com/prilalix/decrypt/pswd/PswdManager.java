/*
 * Stores per-device password data through MMKVUtil, building each key from a fixed prefix plus "_"
 * plus the SN. It also keeps two in-memory ConcurrentHashMaps, one of encryption flags and one of
 * temporary passwords, keyed by SN. These maps are instance fields, so each PswdManager has its
 * own copies, and they are never written through MMKVUtil.
 */
package com.prilalix.decrypt.pswd;

import android.text.TextUtils;

import com.prilalix.decrypt.bean.EncrypteBean;
import com.prilalix.decrypt.bean.PasswordBean;
import com.prilalix.decrypt.bean.Passwords;
import com.dortavio.camera.utils.MMKVUtil;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 *
 * 说明:密码管理器
 * 负责存储/读取每台设备以及所有密码的保存
 */
public class PswdManager  {

    public final   int   MAX_COUNT=30;   //最大30条密码

    public final String  DEF_PASSWORD="123456";

    private final   String  KEY_ALLSN="key_all_sn";                     //所有保存密码的SN

    private final  String   KEY_SN_ALL_PASSWORDS="key_sn_for_passwords";//SN 对应的所有密码

    private final   String   KEY_SN_CURRENT_PASSWORD="key_sn_current_password";//SN 当前密码
    private final   String   KEY_SN_CURRENT_STATUS ="key_sn_current_status";//SN 当前加密状态

    //****中转密码（内存）*****

     private ConcurrentMap<String, String> emporaryPswdsMap=new ConcurrentHashMap<>();

    //获取所有设置密码的SN
    public final  Set<String>  GET_ALL_SNS(){
        return  MMKVUtil.getStringSet(KEY_ALLSN);
    }

    //保存所有设置密码的SN
    public final  void   PUT_ALL_SNS(Set<String> sns){
         MMKVUtil.putStringSet(KEY_ALLSN,sns);
    }

    //根据SN获取所有密码
    public final    ArrayList<Passwords>   getAllPasswrodsBySn(String sn){

        // For SN "A1" the key is "key_sn_for_passwords_A1". When nothing is stored, a new empty
        // list is returned and is not saved until putAllPasswrodsForSn is called.
        PasswordBean passwords = MMKVUtil.getObject(KEY_SN_ALL_PASSWORDS+"_"+sn,PasswordBean.class);
        if(passwords==null||passwords.getPasswords()==null){
            return new ArrayList<>();
        }
        return passwords.getPasswords();
    }

    //根据SN保存所有密码
    public final   void   putAllPasswrodsForSn(String sn,ArrayList<Passwords> passwords){
        PasswordBean passwordBean = new PasswordBean();
        passwordBean.setPasswords(passwords);
         MMKVUtil.putObject(KEY_SN_ALL_PASSWORDS+"_"+sn,passwordBean);
    }

    //根据SN获取对应的密码
    public final    String   getCurrentPswdBySn(String sn){

         // Returns "" when no current password has been stored for the SN.
         return MMKVUtil.getString(KEY_SN_CURRENT_PASSWORD+"_"+sn,"");
    }

    //保存密码
    public final  void   putCurrentPswdBySn(String sn,String password){
         MMKVUtil.putString(KEY_SN_CURRENT_PASSWORD+"_"+sn,password);
    }

    //根据SN获取当前加密状态
    public final   EncrypteBean   getCurrentStatusBySn(String sn){
        // Unlike getAllPasswrodsBySn this has no fallback, so callers get whatever
        // MMKVUtil.getObject returns for a missing key.
        return  MMKVUtil.getObject(KEY_SN_CURRENT_STATUS+"_"+sn,EncrypteBean.class);
    }
    //根据SN保存加密状态
    public final  void   putCurrentStatusForSn(String sn,EncrypteBean encrypteBean){
         MMKVUtil.putObject(KEY_SN_CURRENT_STATUS+"_"+sn,encrypteBean);
    }

    //根据SN 获取当前加密的状态
    public final boolean  getEncryptedBySn(String sn) {
      // The SN must not be null, because ConcurrentHashMap rejects null keys; an SN that was never
      // recorded reports false.
      if( encryptedStatusMap.containsKey(sn)){
          return  encryptedStatusMap.get(sn);
      }
      return  false;
    }
 //每个SN当前的加密状态
    private ConcurrentMap<String, Boolean> encryptedStatusMap=new ConcurrentHashMap<>();

    /**
     * Stores the flag that getEncryptedBySn reads, in memory only.
     */
    public final  void    getCurrentStatusBySn(String sn,boolean encryptedStatus){
        encryptedStatusMap.put(sn,encryptedStatus);
    }

    //设置中转密码
    public  void  setTemporaryPassword(String sn,String pswd){
        // A null or empty SN or password is ignored, so any earlier temporary password is kept;
        // nothing here removes one.
        if(!TextUtils.isEmpty(pswd)&& !TextUtils.isEmpty(sn)) {
            emporaryPswdsMap.put(sn,pswd);
        }
    }
   //获取设备的中转密码
    public String  getCurrentPassword(String snid){
        // A null or empty snid, or one with no entry, yields "" without touching the map.
        if(!TextUtils.isEmpty(snid)&&emporaryPswdsMap.containsKey(snid)) {
            return  emporaryPswdsMap.get(snid);
        }
        return  "";
    }

    //退出当前用户登录
    public void logout(){

    }
}
