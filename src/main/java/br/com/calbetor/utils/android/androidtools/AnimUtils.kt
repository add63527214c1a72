/*
 * Builds ready-made view animations and either starts them at once or hands them back unstarted,
 * so callers can chain or start them later. Most helpers use the property animation framework
 * (ObjectAnimator, AnimatorSet), which changes the view's real translation, scale or pivot; the
 * rotate, twinkle and fade helpers use the older view Animation classes, which only change how the
 * view is drawn. Every helper returns null and does nothing when the target is null. The
 * background pan is separate: it scales an ImageView's picture to the view height, then slides it
 * sideways with a chain of ObjectAnimators, each one starting the next pass in the opposite
 * direction.
 */
package br.com.calbetor.utils.android.androidtools

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

@Suppress("unused")
object AnimUtils {
    /**
     * Length in milliseconds of one background pan pass, so one sweep across the image takes 25
     * seconds.
     */
    private const val ANIM_DURATION = 25000
    /**
     * Direction codes passed through the pan helpers; each finished pass swaps one for the other.
     */
    private const val RIGHT_TO_LEFT = 1
    private const val LEFT_TO_RIGHT = 2

    /**
     * Each target fades in through the one-argument overload, so every fade starts at once and
     * none is returned.
     */
    fun animTargetsFadeIn(vararg targets: View) {
        if (targets.isNotEmpty()) {
            for (target in targets) {
                animTargetFadeIn(target)
            }
        }
    }

    /**
     * With a single value, ObjectAnimator starts from the view's current translationX and ends at
     * -2000 px, which in most layouts is off the left edge. DecelerateInterpolator(5f) maps t to
     * 1-(1-t)^10, so by t=0.5 the view has covered about 99.9% of the way.
     */
    fun animTargetCenterToLeftX(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            val anim =
                ObjectAnimator.ofFloat(target, View.TRANSLATION_X, -2000f).setDuration(500)
            anim.interpolator = DecelerateInterpolator(5f)
            if (execute) {
                anim.start()
            }
            return anim
        }
        return null
    }

    /**
     * Starts the view 2000 px right of its laid-out place and brings it back to translationX 0 in
     * 500 ms, easing in and out.
     */
    fun animTargetRightToCenter(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            val anim =
                ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 2000f, 0f).setDuration(500)
            anim.interpolator = AccelerateDecelerateInterpolator()
            if (execute) {
                anim.start()
            }
            return anim
        }
        return null
    }


    /**
     * Moves the view from its laid-out place to 2000 px right; translationX stays there afterwards
     * until something resets it.
     */
    fun animTargetCenterToRight(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            val anim =
                ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0f, 2000f).setDuration(500)
            anim.interpolator = DecelerateInterpolator(5f)
            if (execute) {
                anim.start()
            }
            return anim
        }
        return null
    }

    /**
     * Drops the view in from 2000 px above to its laid-out place over 800 ms, with a strong
     * ease-out.
     */
    fun animTargetUpToCenterY(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            val anim =
                ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, -2000f, 0f).setDuration(800)
            anim.interpolator = DecelerateInterpolator(5f)
            if (execute) {
                anim.start()
            }
            return anim
        }
        return null
    }

    /**
     * Bobs the view between -10 and +10 px without end; the caller has to cancel the returned
     * animator to stop it.
     */
    fun animTargetUpToDownAndRepeat(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            // Three keyframes spread evenly, so over 1500 ms the view goes from -10 to +10 by 750
            // ms and back to -10 at the end, which puts each repeat's start where the last one
            // ended.
            val holderY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -10f, 10f, -10f)

            val anim =
                ObjectAnimator.ofPropertyValuesHolder(target, holderY)
                    .setDuration(1500)
            // The interpolator covers the whole 1500 ms cycle rather than each half, so most of
            // the movement happens early in each cycle.
            anim.repeatCount = ObjectAnimator.INFINITE
            anim.interpolator = DecelerateInterpolator()
            if (execute) {
                anim?.start()
            }
            return anim
        }
        return null
    }


    /**
     * Mirror of the drop-in helper: comes up from 2000 px below to translationY 0.
     */
    fun animTargetDownToCenterY(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            val anim =
                ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 2000f, 0f).setDuration(800)
            anim.interpolator = DecelerateInterpolator(5f)
            if (execute) {
                anim.start()
            }
            return anim
        }
        return null
    }


    /**
     * Sends the view 2000 px down from its laid-out place and leaves it there.
     */
    fun animTargetCenterToDownY(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            val anim = ObjectAnimator.ofFloat(
                target,
                View.TRANSLATION_Y,
                0f,
                2000f
            )
                .setDuration(800)
            anim.interpolator = AccelerateDecelerateInterpolator()
            if (execute) {
                anim.start()
            }
            return anim
        }
        return null
    }


    /**
     * Grows the view's height from nothing to full size in 800 ms.
     */
    fun animTargetExpandYUpToDown(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            // Pivot at the top edge makes the growth run downward; the pivot stays set on the view
            // after the animation.
            target.pivotY = 0f
            val objectAnimator = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0f, 1f)
                .setDuration(800)
            objectAnimator.interpolator = DecelerateInterpolator(2f)
            if (execute) {
                objectAnimator.start()
            }
            return objectAnimator
        }
        return null
    }


    /**
     * Reverse of the expand helper: height shrinks from 1 to 0 toward the top edge, leaving the
     * view invisible but still taking its layout space.
     */
    fun animTargetCompressYDownToUp(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            target.pivotY = 0f
            val objectAnimator = ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 0f)
                .setDuration(800)
            objectAnimator.interpolator = DecelerateInterpolator(2f)
            if (execute) {
                objectAnimator.start()
            }
            return objectAnimator
        }
        return null
    }


    /**
     * Scales from the view's current size to twice its size around its pivot, which by default is
     * the view centre.
     */
    fun animTargetExpandXY(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            val holderX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 2f)
            val holderY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 2f)
            val objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(target, holderX, holderY)
                    .setDuration(300)
            objectAnimator.interpolator = DecelerateInterpolator(5f)
            if (execute) {
                objectAnimator.start()
            }
            return objectAnimator
        }
        return null
    }

    /**
     * Single-value holders start from the view's current scale, while the two-value holders give
     * an explicit 0 to 1 range.
     */
    fun animTargetExpandXYZeroToNormal(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            val holderX1: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
            val holderY1: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f)
            val holderX2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f)
            val holderY2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
            val objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(
                    target,
                    holderX1,
                    holderY1,
                    holderX2,
                    holderY2
                )
                    .setDuration(300)
            objectAnimator.interpolator = DecelerateInterpolator(5f)
            if (execute) {
                objectAnimator.start()
            }
            return objectAnimator
        }
        return null
    }

    /**
     * Returns the view from whatever scale it is at to its normal size; pairs with the expand and
     * compress helpers.
     */
    fun animTargetOriginalSizeXY(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            val holderX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
            val holderY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
            val objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(target, holderX, holderY)
                    .setDuration(500)
            objectAnimator.interpolator = DecelerateInterpolator(5f)
            if (execute) {
                objectAnimator.start()
            }
            return objectAnimator
        }
        return null
    }


    /**
     * Shrinks from the current scale to half size in 800 ms.
     */
    fun animTargetCompressXY(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            val holderX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f)
            val holderY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f)
            val objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(target, holderX, holderY)
                    .setDuration(800)
            objectAnimator.interpolator = DecelerateInterpolator(5f)
            if (execute) {
                objectAnimator.start()
            }
            return objectAnimator
        }
        return null
    }

    /**
     * Shrinks from the current scale to 0, so the view vanishes but keeps its layout space.
     */
    fun animTargetCompressXYToZero(target: View?, execute: Boolean = true): ObjectAnimator? {
        if (null != target) {
            val holderX: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
            val holderY: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f)
            val objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(target, holderX, holderY)
                    .setDuration(800)
            objectAnimator.interpolator = DecelerateInterpolator(5f)
            if (execute) {
                objectAnimator.start()
            }
            return objectAnimator
        }
        return null
    }


    /**
     * A view Animation: the rotation is only drawn, and the view's rotation property is left
     * unchanged.
     */
    fun animTargetRotate360(target: View?, execute: Boolean = true): Animation? {
        if (null == target) {
            return null
        }
        // RELATIVE_TO_SELF 0.5 puts the pivot at the view's own centre, whatever its size.
        val anim = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 800
        // Keeps the final frame drawn after the animation ends; at 360 degrees that frame looks
        // the same as the start.
        anim.fillAfter = true
        anim.interpolator = DecelerateInterpolator(5f)
        if (execute) {
            target.startAnimation(anim)
        }
        return anim
    }

    /**
     * Two full turns in half the time of the 360 helper, so it spins four times as fast.
     */
    fun animTargetRotate720(target: View?, execute: Boolean = true): Animation? {
        if (null == target) {
            return null
        }
        val anim =
            RotateAnimation(0f, 720f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 400
        anim.fillAfter = true
        anim.interpolator = DecelerateInterpolator(5f)
        if (execute) {
            target.startAnimation(anim)
        }
        return anim
    }


    /**
     * Pulses the view between half and full opacity without end; clearAnimation on the view or
     * cancel on the returned Animation stops it.
     */
    fun animTargetTwinkle(target: View?, execute: Boolean = true): Animation? {
        if (null == target) {
            return null
        }
        val alphaAnim = AlphaAnimation(0.5f, 1f)
        // With the default RESTART mode each one-second cycle jumps back to 0.5 alpha instead of
        // fading down.
        alphaAnim.repeatCount = AlphaAnimation.INFINITE
        alphaAnim.interpolator = LinearInterpolator()
        alphaAnim.duration = 1000
        if (execute) {
            target.startAnimation(alphaAnim)
        }

        return alphaAnim
    }

    /**
     * Kotlin picks the one-argument overload below for a call with only a target, so this version
     * runs only when execute is passed.
     */
    fun animTargetFadeIn(target: View?, execute: Boolean = true): Animation? {
        return animTargetFade(target, execute, true)
    }

    /**
     * Shortcut that always starts the fade at once.
     */
    fun animTargetFadeIn(target: View?): Animation? {
        return animTargetFade(target, true, true)
    }

    fun animTargetFadeOut(target: View?, execute: Boolean = true): Animation? {
        return animTargetFade(target, execute, false)
    }

    /**
     * Goes through the private two-argument overload, which always starts the fade.
     */
    fun animTargetFadeOut(target: View?): Animation? {
        return animTargetFade(target, false)
    }

    private fun animTargetFade(target: View?, fadeIn: Boolean): Animation? {
        return animTargetFade(target, true, fadeIn)
    }

    /**
     * Shared body of all fade helpers; fadeIn picks whether alpha runs from 0 to 1 or from 1 to 0.
     */
    fun animTargetFade(target: View?, execute: Boolean = true, fadeIn: Boolean = true): Animation? {
        if (null == target) {
            return null
        }
        // Without fillAfter, a fade-out view shows at full opacity again once the 500 ms are over,
        // unless the caller hides it.
        val animation: Animation =
            AlphaAnimation(if (fadeIn) 0f else 1f, if (fadeIn) 1f else 0f)
        animation.repeatCount = 0
        animation.interpolator = DecelerateInterpolator()
        animation.duration = 500

        if (execute) {
            target.startAnimation(animation)
        }

        return animation
    }


    /**
     * One-argument overload that always starts the set; Kotlin picks it over the default-parameter
     * version for single-argument calls.
     */
    fun animTargetCompressExpandXY(target: View?): AnimatorSet? {
        return animTargetCompressExpandXY(target, true)
    }

    /**
     * Squeezes to half size in 400 ms, then grows back to normal in 300 ms, for 700 ms in all.
     */
    fun animTargetCompressExpandXY(target: View?, execute: Boolean = true): AnimatorSet? {
        if (null != target) {

            val holderX1: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f)
            val holderY1: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f)

            val anim1 =
                ObjectAnimator.ofPropertyValuesHolder(target, holderX1, holderY1).setDuration(400)
            anim1.interpolator = DecelerateInterpolator(5f)


            val holderX2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
            val holderY2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)

            val anim2 =
                ObjectAnimator.ofPropertyValuesHolder(target, holderX2, holderY2).setDuration(300)
            anim2.interpolator = DecelerateInterpolator(5f)

            val animatorSet = AnimatorSet()
            // Sequential play makes the second animator start from the 0.5 scale the first one
            // left.
            animatorSet.playSequentially(anim1, anim2)
            if (execute) {
                animatorSet.start()
            }
            return animatorSet
        }
        return null
    }

    /**
     * Pops the view to 2.5 times its size in 300 ms, then settles back to normal in 400 ms.
     */
    fun animTargetExpandCompressXY(target: View?, execute: Boolean = true): AnimatorSet? {
        if (null != target) {
            val holderX1: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 2.5f)
            val holderY1: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 2.5f)

            val anim1 =
                ObjectAnimator.ofPropertyValuesHolder(target, holderX1, holderY1).setDuration(300)
            anim1.interpolator = DecelerateInterpolator(5f)


            val holderX2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
            val holderY2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)

            val anim2 =
                ObjectAnimator.ofPropertyValuesHolder(target, holderX2, holderY2).setDuration(400)
            anim2.interpolator = DecelerateInterpolator(5f)

            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(anim1, anim2)
            if (execute) {
                animatorSet.start()
            }
            return animatorSet
        }
        return null
    }

    /**
     * A gentler pop: up to 1.15 times the size, then back to 1, for 700 ms in all.
     */
    fun animTargetSlightlyExpandCompressXY(target: View?, execute: Boolean = true): AnimatorSet? {
        if (null != target) {
            val holderX1: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.15f)
            val holderY1: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.15f)

            val anim1 =
                ObjectAnimator.ofPropertyValuesHolder(target, holderX1, holderY1).setDuration(300)
            anim1.interpolator = DecelerateInterpolator(5f)


            val holderX2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
            val holderY2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)

            val anim2 =
                ObjectAnimator.ofPropertyValuesHolder(target, holderX2, holderY2).setDuration(400)
            anim2.interpolator = DecelerateInterpolator(5f)

            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(anim1, anim2)
            if (execute) {
                animatorSet.start()
            }
            return animatorSet
        }
        return null
    }

    /**
     * Small press effect: down to 0.95 times the size, then back to 1.
     */
    fun animTargetSlightlyCompressExpandXY(target: View?, execute: Boolean = true): AnimatorSet? {
        if (null != target) {
            val holderX1: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.95f)
            val holderY1: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.95f)

            val anim1 =
                ObjectAnimator.ofPropertyValuesHolder(target, holderX1, holderY1).setDuration(300)
            anim1.interpolator = DecelerateInterpolator(5f)


            val holderX2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
            val holderY2: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)

            val anim2 =
                ObjectAnimator.ofPropertyValuesHolder(target, holderX2, holderY2).setDuration(400)
            anim2.interpolator = DecelerateInterpolator(5f)

            val animatorSet = AnimatorSet()
            animatorSet.playSequentially(anim1, anim2)
            if (execute) {
                animatorSet.start()
            }
            return animatorSet
        }
        return null
    }

    /**
     * Starts an endless sideways pan of the ImageView's picture. It expects the ImageView to hold
     * a drawable, and nothing happens if either argument is null.
     */
    fun animTargetBackgroundLeftToRightRepeatInfinity(
        context: Activity?,
        imageView: ImageView?
    ) {
        if (context == null || imageView == null)
            return

        // post defers the work until the view is laid out, so height and width are known when the
        // scale is worked out.
        context.runOnUiThread {
            imageView.post(Runnable {
                var animator: ValueAnimator? = null

                val matrix = Matrix()
                // Scale that makes the drawable's height match the view's height; e.g. a 500 px
                // tall drawable in a 400 px view gives 0.8.
                val scaleFactor = imageView.height / imageView.drawable.intrinsicHeight.toFloat()
                val displayRect = RectF()
                // This matrix only ever holds the scale; later passes use it to measure the scaled
                // picture, while the frames are drawn through a separate matrix.
                matrix.postScale(scaleFactor, scaleFactor)
                imageView.imageMatrix = matrix

                //Load animation for the first time
                animate(imageView, animator, matrix, scaleFactor, RIGHT_TO_LEFT, displayRect)
            })
        }

    }

    /**
     * Works out the pan range from the scaled picture and starts one pass in the given direction.
     */
    internal fun animate(
        imageView: ImageView, animator: ValueAnimator?,
        matrix: Matrix, scaleFactor: Float, direction: Int, displayRect: RectF
    ) {
        updateDisplayRect(imageView, displayRect, displayRect, matrix)
        // How far left the picture must move so its right edge meets the view's right edge. With a
        // 1000 px wide drawable at 0.8 scale (800 px) in a 600 px view, left is 0 and to is 0 -
        // (800 - 600) = -200.
        val to = displayRect.left - (displayRect.right - imageView.width)
        if (direction == RIGHT_TO_LEFT) {
            animate(
                displayRect.left, to, imageView, animator, matrix,
                scaleFactor, direction, displayRect
            )
        } else {
            animate(to, 0f, imageView, animator, matrix, scaleFactor, direction, displayRect)
        }
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix into mDisplayRect, so the rect holds
     * the picture's size and place at the current scale.
     */
    private fun updateDisplayRect(
        imageView: ImageView, mDisplayRect: RectF,
        alpha: RectF, matrix: Matrix
    ) {
        mDisplayRect.set(0f, 0f, imageView.drawable.intrinsicWidth.toFloat(),
            imageView.drawable.intrinsicHeight.toFloat()
        )
        matrix.mapRect(mDisplayRect)
    }

    /**
     * Runs one 25 second pass that moves the picture's x offset from from to to, then sets up the
     * next pass.
     */
    private fun animate(
        from: Float, to: Float, imageView: ImageView, animator: ValueAnimator?,
        matrix: Matrix, scaleFactor: Float, direction: Int, displayRect: RectF
    ) {
        var direction2 = direction
        // ObjectAnimator finds setMatrixTranslateX on the wrapper by the property name, and each
        // pass gets a fresh wrapper with its own matrix.
        val animator1 = ObjectAnimator.ofFloat(
            MatrixImageView(imageView, scaleFactor),
            MatrixImageView.MATRIX_TRANSLATE_X, from, to
        )
        val animator = animator1 as ObjectAnimator
        animator?.interpolator = DecelerateInterpolator()
        animator?.duration = ANIM_DURATION.toLong()
        // Each pass flips the direction and starts the next pass when it ends, so the pan keeps
        // going back and forth. A cancelled pass, or one whose view left the window, starts no
        // further pass.
        val detachListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                animator1.cancel()
            }
        }
        // The listener is added for each pass and removed again when that pass ends, so listeners
        // do not pile up over passes.
        imageView.addOnAttachStateChangeListener(detachListener)
        animator1.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            // Animator calls onAnimationCancel before onAnimationEnd, so the flag is already set
            // when onAnimationEnd checks it.
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            // Runs for both a normal finish and a cancel; only a normal finish flips the direction
            // and starts the next pass.
            override fun onAnimationEnd(animation: Animator) {
                imageView.removeOnAttachStateChangeListener(detachListener)
                if (cancelled) return
                direction2 = if (direction2 == RIGHT_TO_LEFT) LEFT_TO_RIGHT else RIGHT_TO_LEFT
                animate(
                    imageView, animator1, matrix, scaleFactor, direction2,
                    displayRect
                )
            }
        })
        animator1.start()
    }

    /**
     * Wrapper whose setter ObjectAnimator calls on each frame; it rebuilds the image matrix from
     * the fixed scale plus the current x offset.
     */
    private class MatrixImageView(private val imageView: ImageView, private val scaleFactor: Float) {
        private val matrix = Matrix()

        fun setMatrixTranslateX(dx: Float) {
            // Reset first so each frame sets an absolute offset; without it, scale and translation
            // would build up from frame to frame.
            matrix.reset()
            matrix.postScale(scaleFactor, scaleFactor)
            matrix.postTranslate(dx, 0f)
            imageView.imageMatrix = matrix
        }

        companion object {
            /**
             * Must match the setter name without its "set" prefix, or ObjectAnimator cannot find
             * the method to call.
             */
            const val MATRIX_TRANSLATE_X = "matrixTranslateX"
        }
    }

    /**
     * Lets a subclass supply only onAnimationEnd, with empty start and repeat callbacks.
     */
    abstract class AnimationListenerImpl : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        abstract override fun onAnimationEnd(animation: Animation)
        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * One-argument shortcuts that always start the animation, chosen by Kotlin over the
     * default-parameter versions for single-argument calls.
     */
    fun animTargetRotate360(view: View?): Animation? {
        return animTargetRotate360(view, true)
    }

    fun animTargetRotate720(view: View?): Animation? {
        return animTargetRotate720(view, true)
    }

    fun animTargetTwinkle(view: View?): Animation? {
        return animTargetTwinkle(view, true)
    }
}
