/*
 * Singleton that relays a quit request to every registered AutoOneKeyInterface listener. All
 * changes to the list and each broadcast lock the list itself.
 */
package com.dortavio.camera.activity.enter.login.repository

class OneKeyManager private constructor() {
    private val observers: ArrayList<AutoOneKeyInterface>

    /**
     * Duplicates are skipped, so a listener is told only once and one unregister removes it.
     */
    fun register(o: AutoOneKeyInterface) {
        synchronized(observers) {
            if (!observers.contains(o)) {
                observers.add(o)
            }
        }
    }

    fun unregister(o: AutoOneKeyInterface) {
        synchronized(observers) {
            if (observers.contains(o)) {
                observers.remove(o)
            }
        }
    }


    /**
     * Calls quit on each listener in registration order while holding the lock, so a register from
     * another thread waits until every quit returns.
     */
    fun QuitUMeng() {
        synchronized(observers) {
            for (i in observers.indices) {
                observers[i].quit()
            }
        }
    }

    companion object {
        @JvmField
        val instance = SingletonHolder.holder
    }

    // Lazily holds the single shared manager
    private object SingletonHolder {
        val holder = OneKeyManager()
    }

    init {
        observers = ArrayList()
    }
}
