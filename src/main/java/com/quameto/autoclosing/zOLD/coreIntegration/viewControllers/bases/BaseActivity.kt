/*
 * Base activity that holds the screen's toolbar and colours it and the status bar by environment.
 * It uses gold when mock data is enabled, the primary dark colour on production servers, and dark
 * red otherwise.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases

import androidx.appcompat.widget.Toolbar
import br.com.calbetor.utils.android.androidtools.ColorUtils
import br.com.calbetor.viewcontroller.ProjectActivity
import com.quameto.autoclosing.R
import com.quameto.autoclosing.utils.MockUtils
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs

abstract class BaseActivity : ProjectActivity() {

    /**
     * Public so subclasses can assign it, and BaseFragment reads it to attach its back arrow.
     * Transient keeps it out of Java serialization.
     */
    @Transient
    var toolbar: Toolbar? = null

    /**
     * A null toolbar leaves the status bar unchanged too. Mock mode is checked first, so it wins
     * over the server check. Both non-production colours use a darkened status bar, while
     * production uses colorPrimaryDark as it is.
     */
    protected fun updateToolbar(toolbar: Toolbar?) {
        toolbar?.let {



            if (MockUtils.isMockEnable(context)) {
                setStatusBarColorInt(ColorUtils.applyDarkenColor(ColorUtils.getColor(projectActivity, R.color.goldenLib)))
                it.setBackgroundColor(ColorUtils.getColor(projectActivity, R.color.goldenLib))
            } else

                // Production colors only when both server configurations point to production
                if (URLs.getAcServer().isProduction && com.quameto.autoclosing.zOLD.coreIntegration.model.online.URLs.getAcServer().isProduction) {
                    setStatusBarColorRes(R.color.colorPrimaryDark)
                    it.setBackgroundColor(ColorUtils.getColor(projectActivity, R.color.colorPrimaryDark))
                }else{
                    setStatusBarColorInt(ColorUtils.applyDarkenColor(ColorUtils.getColor(projectActivity, R.color.redDarkLib)))
                    it.setBackgroundColor(ColorUtils.getColor(projectActivity, R.color.redDarkLib))
                }
        }
    }

}
