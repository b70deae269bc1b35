/*
 * Shows a fixed layout under the title held in the string resource tv_contact_us, with no logic of
 * its own beyond that.
 */
package com.dortavio.camera.activity.personal

import android.os.Bundle
import com.dortavio.camera.R
import com.dortavio.camera.base.BaseActivity

class HelpAActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView(R.layout.activity_help_aactivity)
        setTvTitle(getString(R.string.tv_contact_us))
    }
}
