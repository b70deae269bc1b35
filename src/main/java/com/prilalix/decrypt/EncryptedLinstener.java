/*
 * Callback through which decryption outcomes reach subscribed views.
 */
package com.prilalix.decrypt;

// 订阅者
public interface EncryptedLinstener {

    void onEncryptedDataNotify(String encryptedId, String imageUrl, int status);
}
