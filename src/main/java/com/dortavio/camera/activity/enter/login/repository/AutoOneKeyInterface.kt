/*
 * Callback that OneKeyManager invokes on each registered listener.
 */
package com.dortavio.camera.activity.enter.login.repository

interface AutoOneKeyInterface {
    fun quit()
}
