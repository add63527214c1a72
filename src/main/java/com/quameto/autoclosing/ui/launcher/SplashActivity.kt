/*
 * Shows the splash layout and, when the timer set in onCreate fires with 1000, routes to
 * MainActivity if a valid user is stored, otherwise to LoginActivity, finishing itself either way
 * so back does not return here.
 */
package com.quameto.autoclosing.ui.launcher

import android.os.Bundle

import br.com.calbetor.utils.android.androidtools.MasksUtils
import br.com.calbetor.utils.java.TimerUtils

import com.quameto.autoclosing.QuametoApplication
import com.quameto.autoclosing.R
import com.quameto.autoclosing.model.local.vo.UserVO
import com.quameto.autoclosing.ui.main.MainActivity
import com.quameto.autoclosing.utils.FirebaseUtils
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases.BaseActivity
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.universal.activities.LoginActivity
import com.crashlytics.android.Crashlytics

class SplashActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        TimerUtils.putTimer(object : TimerUtils.TimerListener {
            override fun onTimeIsUp() {
                val user: UserVO? = QuametoApplication.getInstance()!!.user_2

                // A missing user or one failing isValid() goes to login.
                if (user != null && user.isValid()) {
                    // The masked technicianCpf becomes the crash-report identifier, set before
                    // MainActivity starts.
                    val userCpf = MasksUtils.justApplyMask("@@@.@@@.@@@-@@", user.technicianCpf)
                    Crashlytics.setUserIdentifier(userCpf)
                    Crashlytics.setUserName(user.technicianName)
                    MainActivity.start(this@SplashActivity)
                    this@SplashActivity.finish()
                } else {
                    LoginActivity.start(this@SplashActivity)
                    this@SplashActivity.finish()
                }
            }
        }, 1000)

    }

    override fun onResume() {
        super.onResume()

        // Logs the screen-open event on every resume, not just the first.
        FirebaseUtils.logEventOpenScreen("SCREEN_SPLASH")
    }

    override fun onBackPressed() {
        // back navigation is ignored on the splash screen
    }

    companion object {
        /**
         * Non-null asserted because a named class always has a qualified name.
         */
        val TAG = SplashActivity::class.qualifiedName!!
    }
}
