/*
 * Base fragment that opts into the options menu, handles back with superPopFragment, and manages
 * the host toolbar's back arrow and environment colours. toolbarCreateBackArrow borrows the
 * toolbar field of a BaseActivity host, while toolbarRemoveBackArrow finds R.id.toolbarMain in the
 * activity. Either call replaces the cached toolbar.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import br.com.calbetor.utils.android.androidtools.ColorUtils
import br.com.calbetor.viewcontroller.ProjectFragment
import com.quameto.autoclosing.R
import com.quameto.autoclosing.utils.MockUtils
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs

abstract class BaseFragment : ProjectFragment() {

    @Transient
    private var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment would not take part in the options menu.
        setHasOptionsMenu(true)
    }

    override fun haveChild(): Boolean {
        return childFragmentManager.backStackEntryCount > 0
    }


    override fun onBackPressed() {
        superPopFragment()
    }

    override fun updateActionBar() {
        super.updateActionBar()
    }

    protected fun toolbarCreateBackArrow() {

        // Returns silently when there is no activity, when the activity is not a BaseActivity, or
        // when that activity's toolbar is null.
        val activity = projectActivity ?: return


        if (activity !is BaseActivity) {
            return
        }

        toolbar = activity.toolbar

        if (toolbar == null) return

        toolbar?.setNavigationIcon(R.drawable.vector_toolbar_back_arrow)
        // The arrow routes to the activity's onBackPressed, not straight to this fragment.
        toolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                projectActivity?.onBackPressed()
            }
        })
    }

    protected fun toolbarRemoveBackArrow() {
        // Looks the toolbar up by id rather than through BaseActivity.toolbar, so it works on any
        // host whose layout has toolbarMain. If there is no such view, nothing is cleared.
        toolbar = projectActivity?.findViewById(R.id.toolbarMain)
        toolbar?.navigationIcon =null
        toolbar?.setNavigationOnClickListener(null)
    }


    /**
     * Applies the same environment colouring as BaseActivity.updateToolbar. The parameter shadows
     * the cached toolbar field.
     */
    protected fun updateToolbar(toolbar: Toolbar?) {
        toolbar?.let {


            if (MockUtils.isMockEnable(context)) {
                setStatusBarColorInt(ColorUtils.applyDarkenColor(ColorUtils.getColor(projectActivity, R.color.goldenLib)))
                it.setBackgroundColor(ColorUtils.getColor(projectActivity, R.color.goldenLib))
            }  else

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
