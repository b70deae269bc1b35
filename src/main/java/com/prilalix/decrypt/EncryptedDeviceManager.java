/*
 * Singleton that keeps, per device serial, a list of known passwords, the current password and the
 * last reported encryption status, using store and read helpers inherited from PswdManager. It
 * also pushes these passwords into MNJni. setPassword is called by DownloadManager after a
 * successful decryption. delete and clearAll wipe per-serial password data, and clearAll also
 * resets the native password state. notifyEncryption records a status that getEncryptionStatus
 * later compares with a reported mode to decide whether decryption is needed.
 */
package com.prilalix.decrypt;

import RENVERA.MNJni;

import android.text.TextUtils;

import com.prilalix.decrypt.bean.EncrypteBean;
import com.prilalix.decrypt.bean.Passwords;
import com.prilalix.decrypt.pswd.PswdManager;
import com.dortavio.camera.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 这个管理类用于记录对应的ipc是否被加密
 */
public class EncryptedDeviceManager extends PswdManager {
    private String TAG = EncryptedDeviceManager.class.getSimpleName();

    private EncryptedDeviceManager() {
    }

    /**
     * The holder class creates the instance on first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class Factory {
        private static EncryptedDeviceManager INSTANCE = new EncryptedDeviceManager();
    }

    public static EncryptedDeviceManager getInstance() {
        return Factory.INSTANCE;
    }

    /**
     * 设置密码
     */
    public void setPassword(String sn, String password) {
        // Empty serials or passwords are ignored, so nothing is stored for them.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(sn)) {
            return;
        }
        // The set of serials is the registry that clearAll iterates, so every serial that gets a
        // password is added to it.
        Set<String> sns = GET_ALL_SNS();
        if (sns == null) {
            sns = new HashSet<>();
        }
        if (!sns.contains(sn)) {
            sns.add(sn);
            PUT_ALL_SNS(sns);
        }
        ArrayList<Passwords> list = getAllPasswrodsBySn(sn);
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                Passwords passwords = list.get(i);
                // An existing equal password is removed first, so re-adding it moves it to the end
                // of the list instead of duplicating it.
                if (password.equals(passwords.getPassword())) {
                    list.remove(i);
                    break;
                }
            }
            Collections.sort(list);
            // With 30 entries after sorting, the first sorted entry is dropped before the new one
            // is added, so a list of at most 30 stays at 30, for example 30 → 29 → 30.
            if (list.size() >= 30) {
                list.remove(0);
            }
            list.add(new Passwords(password));
            putAllPasswrodsForSn(sn, list);
        } else {
            list.add(new Passwords(password));
            putAllPasswrodsForSn(sn, list);
        }
        putCurrentPswdBySn(sn, password);
    }

    /**
     * 初始化ipc 的密码
     */
    public void initDeviceCryptorPassword(String domain, String sn, boolean isEncrypted) {
        ArrayList<Passwords> list = getAllPasswrodsBySn(sn);
        List<String> passwords = new ArrayList<>();
        for (Passwords p : list) {
            passwords.add(p.getPassword());
        }
        // Reversal puts the last stored password first, so for a stored list [a, b, c] the native
        // call receives [c, b, a].
        Collections.reverse(passwords);
        MNJni.InitDeviceCryptorPassword(sn, passwords, isEncrypted);
    }

    /**
     * 是否加密
     */
    public boolean isEncryption(String sn) {
        // A serial with no recorded status counts as not encrypted.
        EncrypteBean statusBySn = getCurrentStatusBySn(sn);
        if (statusBySn != null) {
            return statusBySn.isOpenEncrypt();
        }
        return false;
    }

    public void delete(String sn) {
        Set<String> sns = GET_ALL_SNS();
        if (sns != null && sns.contains(sn)) {
            sns.remove(sn);
            PUT_ALL_SNS(sns);
        }
        putAllPasswrodsForSn(sn, new ArrayList<>());
        putCurrentPswdBySn(sn, "");
    }

    /**
     * 清理所有
     */
    public void clearAll() {
        // For each registered serial, stored passwords are wiped and the native state is reset to
        // an empty list and an empty active password, keeping the recorded encryption flag.
        Set<String> sns = GET_ALL_SNS();
        if (sns != null) {
            for (String sn : sns) {
                putCurrentPswdBySn(sn,"");
                putAllPasswrodsForSn(sn,new ArrayList<>());
                EncrypteBean statusBySn = getCurrentStatusBySn(sn);
                boolean isEncrypted = false;
                if (statusBySn != null){
                    isEncrypted = statusBySn.isOpenEncrypt();
                }
                MNJni.InitDeviceCryptorPassword(sn, Collections.emptyList(),isEncrypted);
                MNJni.SetActiveCryptorPassword(sn,"");
            }
        }
        PUT_ALL_SNS(new HashSet<>());
    }

    public void notifyEncryption(String sn, boolean isOpenEncrypte, int currentEncryptionModle) {
        LogUtil.WriteLog(TAG, sn, "==  notifyEncryption == open : " + isOpenEncrypte + " , currentEncryption : " + currentEncryptionModle);
        // The status is replaced as a whole, so only the latest mode and open flag are kept per
        // serial.
        EncrypteBean encrypteBean = new EncrypteBean();
        encrypteBean.setCurrentEncryption(currentEncryptionModle);
        encrypteBean.setOpenEncrypt(isOpenEncrypte);
        putCurrentStatusForSn(sn, encrypteBean);
    }

    public boolean getEncryptionStatus(String sn, int currentEncryption) {
        // Mode 0 returns false at once. For other modes, true is returned when no status is
        // recorded, when the recorded mode differs, or when the recorded open flag is set.
        // Example: recorded (mode 2, open false) with reported mode 2 gives false, and the same
        // record with reported mode 3 gives true.
        if (currentEncryption == 0) {
            LogUtil.WriteLog(TAG, sn, "=== 获取加密状态 === encryption ： " + currentEncryption);
            //如果目前是非加密，不需要记录状态
            return false;
        } else {
            EncrypteBean encrypteBean = getCurrentStatusBySn(sn);
            if (encrypteBean == null) {
                //第一次判断的时候不存在数据，说明从来没有解密过
                LogUtil.WriteLog(TAG, sn, "=== 没有解密状态变化记录，说明从来没有解密过 ===");
                return true;
            }
            if (encrypteBean.getCurrentEncryption() != currentEncryption) {
                //之前未加密，现在的加密模式不一致，说明是其他的账号影响的 那么忽略之前的加密状态
                LogUtil.WriteLog(TAG, sn, "=== 说明之前未加密，现在变成加密的了， 这种情况是被另一个账号开启密码导致的 ===");
                return true;
            }

            if (encrypteBean.isOpenEncrypt()) {
                //需要执行解密操作
                LogUtil.WriteLog(TAG, sn, "=== 获取加密状态 === === 之前未解密或者修改密码 ===");
                return true;
            }
        }
        return false;
    }


}
