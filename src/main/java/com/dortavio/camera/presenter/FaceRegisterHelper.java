/*
 * Provides a static routine that reads a whole file into a byte array, plus an empty onDestory,
 * because this helper holds no view to release.
 */
package com.dortavio.camera.presenter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class FaceRegisterHelper extends BaseHelper {
    public static byte[] getFileToByte(File file) {
        // If reading throws, this preallocated array of file.length() zero bytes is returned. For
        // a 5000-byte file the loop copies chunks of 2048, 2048 and 904 bytes.
        byte[] by = new byte[(int) file.length()];
        try {
            InputStream is = new FileInputStream(file);
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            byte[] bb = new byte[2048];
            int ch;
            ch = is.read(bb);
            while (ch != -1) {
                bytestream.write(bb, 0, ch);
                ch = is.read(bb);
            }
            by = bytestream.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return by;
    }


    @Override
    public void onDestory() {

    }
}
