/*
 * Base dialog fragment with shared behaviour: the keyboard is hidden when the dialog opens, and it
 * provides a cancel listener and hands results to the host activity. It also sets up the toolbar
 * back arrow and applies the same environment colouring as BaseActivity.updateToolbar.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.bases

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import br.com.calbetor.utils.android.androidtools.AndroidUtils
import br.com.calbetor.utils.android.androidtools.ColorUtils
import br.com.calbetor.viewcontroller.ProjectDialogFragment
import com.quameto.autoclosing.R
import com.quameto.autoclosing.utils.MockUtils
import com.quameto.autoclosing.zOLD.csoIntegration.model.online.URLs

abstract class BaseDialogFragment : ProjectDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // A dialog without a window skips the keyboard hint but is still returned.
        if (dialog.window != null) {
            dialog.window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }

        return dialog
    }

    /**
     * The body is empty, so this dialog runs none of the inherited action bar update.
     */
    override fun updateActionBar() {
    }

    /**
     * True while this dialog's own child fragment stack holds at least one entry.
     */
    override fun haveChild(): Boolean {
        return childFragmentManager.backStackEntryCount > 0
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Builds a new listener on each call. The listener hides the keyboard for the clicked view
     * before dismissing, so the keyboard does not outlive the dialog.
     */
    protected fun onClickBtCancel(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(view: View) {
                AndroidUtils.hideVirtualKeyboard(
                    projectActivity,
                    view
                )
                dismiss()
            }
        }
    }

    /**
     * The view with this id in the dialog's layout; null before the layout exists or when it has no such view.
     */
    fun <T : View?> requireViewOrNull(id: Int): T? = view?.findViewById<T>(id)

    /**
     * Hands resultCode to the host activity and closes the dialog; with finishActivity the activity closes too.
     */
    fun finishDialog(resultCode: Int, finishActivity: Boolean) {
        activity?.setResult(resultCode)
        dismiss()
        if (finishActivity) finishActivity()
    }

    protected fun toolbarCreateBackArrow(
        toolbar: Toolbar?,
        onClickListener: View.OnClickListener?
    ) {
        // The cast picks the String overload, since a bare null would fit both the Int? and
        // String? versions. The result is that no title is set.
        toolbarCreateBackArrow(toolbar, null as String?, onClickListener)
    }

    protected fun toolbarCreateBackArrow(
        toolbar: Toolbar?,
        titleId: Int?,
        onClickListener: View.OnClickListener?
    ) {
        // Resolves the resource id to text and then falls through to the String overload.
        toolbarCreateBackArrow(toolbar, getStringFromId(titleId), onClickListener)
    }

    protected fun toolbarCreateBackArrow(
        toolbar: Toolbar?,
        title: String?,
        onClickListener: View.OnClickListener?
    ) {
        if (toolbar == null) {
            return
        }



        // A null title keeps whatever title the toolbar already shows.
        if (title != null) {
            toolbar.title = title
        }

        toolbar.setNavigationIcon(R.drawable.vector_toolbar_back_arrow)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Without a listener, the arrow calls the activity's onSuperBackPressed. A given
                // listener replaces that step entirely.
                if (onClickListener == null) {
                    projectActivity.onSuperBackPressed()
                } else {
                    onClickListener.onClick(view)
                }
            }
        })
    }

    /**
     * Uses the same colour choice as BaseActivity.updateToolbar: mock mode first, then production,
     * otherwise dark red. A null toolbar changes nothing.
     */
    protected fun updateToolbar(toolbar: Toolbar?) {
        toolbar?.let {



            if (MockUtils.isMockEnable(context)) {
                setStatusBarColorInt(ColorUtils.applyDarkenColor(ColorUtils.getColor(projectActivity, R.color.goldenLib)))
                it.setBackgroundColor(ColorUtils.getColor(projectActivity, R.color.goldenLib))
            } else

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
