/*
 * Splits a permission integer into its bits, lowest first, in an eight-slot array and logs the
 * name of each permission that is set.
 */
package com.dortavio.camera.utils;

public class BinaryUtil {
    /**
     * 权限属性
     * 将权限值按二进制位拆分，低位在前
     */
    public static int[] toAuthorityArray(int authority){
        int [] ints = new int[8];
        // toBinaryString has no leading zeros, so only as many slots as there are digits get
        // filled and the rest stay 0; the value must lie in 0 to 255 to fit.
        String binary = Integer.toBinaryString(authority);
        int length = binary.length();
        int m = 0;
        // Reading the digits from the right puts bit 0 at index 0, so 5 gives "101" and the array
        // 1,0,1,0,0,0,0,0.
        for (int i = length;i>0;i--) {
            String substring = binary.substring(i - 1, i);
            int bit = Integer.parseInt(substring);
            ints[m] = bit;
            m++;
        }
        LogUtil.i("BinaryUtil", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        LogUtil.i("BinaryUtil", "+++++++++++++++++++++++++++++++++++++++++++++++++++++++");
        for (int i = 0; i < 8; i++) {
            switch (i) {
                case 0:
                    if (ints[i] == 1){
                        LogUtil.i("BinaryUtil", "视频直播权限");
                    }
                    break;
                case 1:
                    if (ints[i] == 1){
                        LogUtil.i("BinaryUtil", "云端报警权限");
                    }
                    break;
                case 2:
                    if (ints[i] == 1){
                        LogUtil.i("BinaryUtil", "本地录像权限");
                    }
                    break;
                case 3:
                    if (ints[i] == 1){
                        LogUtil.i("BinaryUtil", "设备配置权限");
                    }
                    break;
                case 4:
                    if (ints[i] == 1){
                        LogUtil.i("BinaryUtil", "云台控制权限");
                    }
                    break;
                // Indices 5 to 7 log the unknown-permission message whether or not their bit is
                // set.
                default:
                    LogUtil.i("BinaryUtil", "未确定权限");
                    break;
            }
        }
        return ints;
    }
}
