/*
 * Singleton that passes a status value to every registered IMNAPPIDMFace observer. register,
 * unregister and OnIDMServerLoginStatus all lock the observer list itself.
 */
package com.dortavio.camera.activity.enter.login.repository

import RENVERA.inface.IMNAPPIDMFace

class MNAPPIDMProcessor private constructor() {
    private val observers: ArrayList<IMNAPPIDMFace>

    /**
     * A second registration of an equal observer is ignored, so one unregister call removes it
     * fully.
     */
    fun register(o: IMNAPPIDMFace) {
        synchronized(observers) {
            if (!observers.contains(o)) {
                observers.add(o)
            }
        }
    }

    fun unregister(o: IMNAPPIDMFace) {
        synchronized(observers) {
            if (observers.contains(o)) {
                observers.remove(o)
            }
        }
    }


    /**
     * The lock is held while observers run, one after another on the caller's thread. With
     * observers A then B and status 1, A.OnIDMServerLoginStatus(1) returns before B's call starts.
     */
    fun OnIDMServerLoginStatus(status: Int) {
        synchronized(observers) {
            for (i in observers.indices) {
                observers[i].OnIDMServerLoginStatus(status)
            }
        }
    }

    companion object {
        @JvmField
        val instance = Factory.instance
    }

    // Lazily holds the single shared processor
    private object Factory {
        val instance = MNAPPIDMProcessor()
    }

    init {
        observers = ArrayList()
    }
}
