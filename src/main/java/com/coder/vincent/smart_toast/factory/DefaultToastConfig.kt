/*
 * Holds the shared defaults for a named toast configuration: a short duration, an empty bound page
 * id, and a message and location that must be assigned before they are read.
 */
package com.coder.vincent.smart_toast.factory

import android.widget.Toast
import com.coder.vincent.smart_toast.Location
import com.coder.vincent.smart_toast.ToastConfig

abstract class DefaultToastConfig(override val alias: String) : ToastConfig {
    override lateinit var message: CharSequence

    override var duration: Int = Toast.LENGTH_SHORT

    override lateinit var location: Location

    /**
     * Reads location, so it throws if location was never assigned; a null config compares against
     * null and returns false.
     */
    override fun isSameLocation(config: ToastConfig?)= location == config?.location


    override var boundPageId: String = ""
}
