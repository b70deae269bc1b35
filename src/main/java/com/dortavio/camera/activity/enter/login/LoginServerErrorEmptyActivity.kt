/*
 * Shows a SeverUpdatingDialog over an otherwise empty screen, passing it the "serverContent"
 * extra, which is null when absent. The activity finishes when the dialog invokes its callback, so
 * the screen exists only while the dialog is in use.
 */
package com.dortavio.camera.activity.enter.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dortavio.camera.R
import com.dortavio.camera.dialog.SeverUpdatingDialog

class LoginServerErrorEmptyActivity : AppCompatActivity(){
    private var severUpdatingDialog: SeverUpdatingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_server_error_empty)
        val severContent = intent.getStringExtra("serverContent")
        severUpdatingDialog = SeverUpdatingDialog(this,severContent) {
            finish()
        }
        severUpdatingDialog?.show()

    }


}
