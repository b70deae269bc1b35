/*
 * Downloads a cover image from the logo URL into the encrypted image directory, decrypts it with
 * the password held for the device serial, and returns a CoverImageBean. Its local_url is a file
 * URI of the decoded copy, or the marker "DEFAULT_IMAGE" or "ENCRYPTED".
 * suspendCancellableCoroutine turns the download listener into a suspend call: the success and
 * failure callbacks each resume the caller once on every path, and progress updates never resume
 * it.
 */
package com.kotlin.presenter.encrypty

import RENVERA.MNJni
import android.net.Uri
import com.prilalix.decrypt.EncryptedDeviceManager
import com.prilalix.okhttp.OkHttpUtils
import com.prilalix.okhttp.callback.OnDownloadListener
import com.dortavio.camera.bean.CoverImageBean
import com.dortavio.camera.utils.Constants
import com.dortavio.camera.utils.FileUtil
import com.dortavio.camera.utils.LocalStorageUtils
import com.dortavio.camera.utils.LogUtil
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class EncryptCoverImageModel {

    private var TAG = javaClass.simpleName

    suspend fun getEncryptedCoverImage(sn: String, id: String, logo: String): CoverImageBean =
        suspendCancellableCoroutine {

            var fileName = LocalStorageUtils.getEncryptionImageDir() + id + ".png"
            var mEncryptFile = File(fileName)
            OkHttpUtils.getInstance().download(logo, mEncryptFile,
                object : OnDownloadListener {
                    override fun onDownloadSuccess(encryptFile: File?) {
                        LogUtil.i(
                            TAG,
                            "解密结果 => : ${encryptFile?.exists()} , ${encryptFile?.path}"
                        )
                        var coverImageBean = CoverImageBean()

                        val bytes: ByteArray? = FileUtil.readFile(encryptFile)
                        // A missing or unreadable download falls back to "DEFAULT_IMAGE" and skips
                        // decryption entirely.
                        if (bytes == null) {
                            coverImageBean.local_url = "DEFAULT_IMAGE"
                            it.resume(coverImageBean)
                            return
                        }

                        val length = bytes.size
                        val out = ByteArray(length)

                        var mPassword = EncryptedDeviceManager.getInstance().getCurrentPassword(sn)
                        // out has the same size as the input and is what gets written when the
                        // result is positive; the native call receives the current password for
                        // sn.
                        val result = MNJni.DidDecryptPicData(sn, mPassword, bytes, length, out)
                        LogUtil.i(TAG, "解密结果 result : $result")
                        // 解析密码错误
                        if( result > 0 || result == -1){

                        }else{
                            coverImageBean.local_url = "ENCRYPTED"
                            it.resume(coverImageBean)
                            return
                        }

                        // The decoded copy goes to a separate unencrypted directory, with
                        // Constants.userid placed before id in its name.
                        val filePath =
                            LocalStorageUtils.getUnencryptedImageDir() + Constants.userid + id + ".png"
                        val decodeFile = File(filePath)
                        // On -1 the downloaded bytes are saved unchanged and the password is not
                        // stored.
                        if (result == -1) {
                            FileUtil.createFilePathWithByte(bytes, decodeFile)
                        } else {
                            FileUtil.createFilePathWithByte(out, decodeFile)
                            // The password is saved for sn only after a positive result.
                            EncryptedDeviceManager.getInstance().setPassword(sn, mPassword)
                        }
                        // A missing file, or one of 20 bytes or fewer, is treated as unusable and
                        // falls back to "DEFAULT_IMAGE".
                        if (decodeFile.exists() && decodeFile.length() > 20) {
                            var localUrl = Uri.fromFile(decodeFile).toString()
                            coverImageBean.local_url = localUrl
                            it.resume(coverImageBean)
                        } else {
                            coverImageBean.local_url = "DEFAULT_IMAGE"
                            it.resume(coverImageBean)
                        }
                    }

                    override fun onDownloading(i: Int) {
                    }

                    // A failed download still resumes normally with "DEFAULT_IMAGE", so callers
                    // get no exception from this path.
                    override fun onDownloadFailed(s: String) {
                        var coverImageBean = CoverImageBean()
                        coverImageBean.local_url = "DEFAULT_IMAGE"
                        it.resume(coverImageBean)
                    }
                })
        }
}
