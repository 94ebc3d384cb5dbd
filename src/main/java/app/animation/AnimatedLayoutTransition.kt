/*
 * Lets a LayoutTransition use a different animator and duration for particular child views, chosen
 * by view ID and transition type. putAnimator fills two maps. Each add, remove, show or hide
 * callback then looks up the child's ID, installs any matching animator and duration on the
 * transition, hands off to the base class, and afterwards puts back the defaults read at
 * construction. That restore step limits an override to the one child: the animator slots belong
 * to the whole transition, so without it the next child would inherit the custom animation. Only
 * the APPEARING, DISAPPEARING, CHANGE_APPEARING and CHANGE_DISAPPEARING slots are switched this
 * way.
 */
package app.animation

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes

class AnimatedLayoutTransition : LayoutTransition() {
    /**
     * A key present here is what triggers an override, and children without an entry keep the
     * defaults. Views with no ID all report View.NO_ID, so they share one key per type.
     */
    private val animatorsByKey = mutableMapOf<Pair<Int, Int>, Animator>() // 뷰 ID와 레이아웃 변경 유형(상수)을 키로 씁니다
    /**
     * Read only when animatorsByKey has the same key, so a duration on its own never changes
     * anything. A missing entry falls back to the matching default duration below.
     */
    private val durationsByKey = mutableMapOf<Pair<Int, Int>, Long>() // 뷰 ID와 레이아웃 변경 유형(상수)을 키로 씁니다

    /**
     * The four animator and duration pairs are the base class values at construction time, before
     * any override, and are the values restored after every callback.
     */
    private val disappearingAnimator: Animator = getAnimator(LayoutTransition.DISAPPEARING)
    private val disappearDuration = getDuration(LayoutTransition.DISAPPEARING)

    private val appearingAnimator: Animator = getAnimator(LayoutTransition.APPEARING)
    private val appearDuration = getDuration(LayoutTransition.APPEARING)

    private val changeAppearingAnimator: Animator = getAnimator(LayoutTransition.CHANGE_APPEARING)
    private val changeAppearDuration = getDuration(LayoutTransition.CHANGE_APPEARING)

    private val changeDisappearingAnimator: Animator = getAnimator(LayoutTransition.CHANGE_DISAPPEARING)
    private val changeDisappearDuration = getDuration(LayoutTransition.CHANGE_DISAPPEARING)

    init {
        // the CHANGING transition is read but never overridden
        val changingAnimator: Animator = getAnimator(LayoutTransition.CHANGING)
        getDuration(LayoutTransition.CHANGING)
    }

    /**
     * Runs when a child is hidden, and installs the child's DISAPPEARING and CHANGE_DISAPPEARING
     * overrides, if any, only for the length of the base call.
     */
    override fun hideChild(parent: ViewGroup, child: View) {
        child.id.let {
            // Each type is looked up on its own, so a view may override DISAPPEARING only, and
            // then CHANGE_DISAPPEARING stays at its default for this call.
            animatorsByKey[it to LayoutTransition.DISAPPEARING]?.also { customAnimator ->
                durationsByKey[it to LayoutTransition.DISAPPEARING].let { customDuration ->
                    setAnimator(LayoutTransition.DISAPPEARING, customAnimator)
                    // Example: putAnimator(id, DISAPPEARING, anim) without a duration stores no
                    // duration, so customDuration is null here and disappearDuration is used.
                    setDuration(
                        LayoutTransition.DISAPPEARING,
                        customDuration ?: disappearDuration
                    )
                }
            }

            animatorsByKey[it to LayoutTransition.CHANGE_DISAPPEARING]?.also { customAnimator ->
                durationsByKey[it to LayoutTransition.CHANGE_DISAPPEARING].let { customDuration ->
                    setAnimator(LayoutTransition.CHANGE_DISAPPEARING, customAnimator)
                    setDuration(
                        LayoutTransition.CHANGE_DISAPPEARING,
                        customDuration ?: changeDisappearDuration
                    )
                }
            }
        }

        // The base class starts the transition with whatever animators are installed at this
        // moment, so this call must sit between the install and the restore.
        super.hideChild(parent, child)

        // Restored whether or not an override was installed, so the next child always starts from
        // the defaults.
        setAnimator(LayoutTransition.DISAPPEARING, disappearingAnimator)
        setDuration(LayoutTransition.DISAPPEARING, disappearDuration)

        setAnimator(LayoutTransition.CHANGE_DISAPPEARING, changeDisappearingAnimator)
        setDuration(LayoutTransition.CHANGE_DISAPPEARING, changeDisappearDuration)
    }
    /**
     * Mirror of hideChild for the appearing side: APPEARING and CHANGE_APPEARING overrides apply
     * only while the base class shows this child.
     */
    override fun showChild(parent: ViewGroup, child: View) {
        child.id.let {
            animatorsByKey[it to LayoutTransition.APPEARING]?.also { customAnimator ->
                durationsByKey[it to LayoutTransition.APPEARING].let { customDuration ->
                    setAnimator(LayoutTransition.APPEARING, customAnimator)
                    setDuration(LayoutTransition.APPEARING, customDuration ?: appearDuration)
                }
            }

            animatorsByKey[it to LayoutTransition.CHANGE_APPEARING]?.also { customAnimator ->
                durationsByKey[it to LayoutTransition.CHANGE_APPEARING].let { customDuration ->
                    setAnimator(LayoutTransition.CHANGE_APPEARING, customAnimator)
                    setDuration(
                        LayoutTransition.CHANGE_APPEARING,
                        customDuration ?: changeAppearDuration
                    )
                }
            }
        }

        super.showChild(parent, child)

        setAnimator(LayoutTransition.APPEARING, appearingAnimator)
        setDuration(LayoutTransition.APPEARING, appearDuration)

        setAnimator(LayoutTransition.CHANGE_APPEARING, changeAppearingAnimator)
        setDuration(LayoutTransition.CHANGE_APPEARING, changeAppearDuration)
    }

    /**
     * Same install, base call and restore sequence as the two-argument hideChild, with
     * newVisibility passed through unchanged.
     */
    override fun hideChild(parent: ViewGroup, child: View, newVisibility: Int) {
        child.id.let {
            animatorsByKey[it to LayoutTransition.DISAPPEARING]?.also { customAnimator ->
                durationsByKey[it to LayoutTransition.DISAPPEARING].let { customDuration ->
                    setAnimator(LayoutTransition.DISAPPEARING, customAnimator)
                    setDuration(
                        LayoutTransition.DISAPPEARING,
                        customDuration ?: disappearDuration
                    )
                }
            }

            animatorsByKey[it to LayoutTransition.CHANGE_DISAPPEARING]?.also { customAnimator ->
                durationsByKey[it to LayoutTransition.CHANGE_DISAPPEARING].let { customDuration ->
                    setAnimator(LayoutTransition.CHANGE_DISAPPEARING, customAnimator)
                    setDuration(
                        LayoutTransition.CHANGE_DISAPPEARING,
                        customDuration ?: changeDisappearDuration
                    )
                }
            }
        }

        super.hideChild(parent, child, newVisibility)

        setAnimator(LayoutTransition.DISAPPEARING, disappearingAnimator)
        setDuration(LayoutTransition.DISAPPEARING, disappearDuration)

        setAnimator(LayoutTransition.CHANGE_DISAPPEARING, changeDisappearingAnimator)
        setDuration(LayoutTransition.CHANGE_DISAPPEARING, changeDisappearDuration)
    }
    /**
     * Same install, base call and restore sequence as the two-argument showChild, with
     * oldVisibility passed through unchanged.
     */
    override fun showChild(parent: ViewGroup, child: View, oldVisibility: Int) {
        child.id.let {
            animatorsByKey[it to LayoutTransition.APPEARING]?.also { customAnimator ->
                durationsByKey[it to LayoutTransition.APPEARING].let { customDuration ->
                    setAnimator(LayoutTransition.APPEARING, customAnimator)
                    setDuration(LayoutTransition.APPEARING, customDuration ?: appearDuration)
                }
            }

            animatorsByKey[it to LayoutTransition.CHANGE_APPEARING]?.also { customAnimator ->
                durationsByKey[it to LayoutTransition.CHANGE_APPEARING].let { customDuration ->
                    setAnimator(LayoutTransition.CHANGE_APPEARING, customAnimator)
                    setDuration(
                        LayoutTransition.CHANGE_APPEARING,
                        customDuration ?: changeAppearDuration
                    )
                }
            }
        }

        super.showChild(parent, child, oldVisibility)

        setAnimator(LayoutTransition.APPEARING, appearingAnimator)
        setDuration(LayoutTransition.APPEARING, appearDuration)

        setAnimator(LayoutTransition.CHANGE_APPEARING, changeAppearingAnimator)
        setDuration(LayoutTransition.CHANGE_APPEARING, changeAppearDuration)
    }

    /**
     * Adding a child reads the same APPEARING and CHANGE_APPEARING keys as showing it, so one
     * putAnimator call covers both paths.
     */
    override fun addChild(parent: ViewGroup, child: View) {
        child.id.let {
            animatorsByKey[it to LayoutTransition.APPEARING]?.also { customAnimator ->
                durationsByKey[it to LayoutTransition.APPEARING].let { customDuration ->
                    setAnimator(LayoutTransition.APPEARING, customAnimator)
                    setDuration(LayoutTransition.APPEARING, customDuration ?: appearDuration)
                }
            }

            animatorsByKey[it to LayoutTransition.CHANGE_APPEARING]?.also { customAnimator ->
                durationsByKey[it to LayoutTransition.CHANGE_APPEARING].let { customDuration ->
                    setAnimator(LayoutTransition.CHANGE_APPEARING, customAnimator)
                    setDuration(
                        LayoutTransition.CHANGE_APPEARING,
                        customDuration ?: changeAppearDuration
                    )
                }
            }
        }

        super.addChild(parent, child)

        setAnimator(LayoutTransition.APPEARING, appearingAnimator)
        setDuration(LayoutTransition.APPEARING, appearDuration)

        setAnimator(LayoutTransition.CHANGE_APPEARING, changeAppearingAnimator)
        setDuration(LayoutTransition.CHANGE_APPEARING, changeAppearDuration)
    }
    /**
     * Removing a child reads the same disappearing keys as hiding it, so one override applies to
     * both.
     */
    override fun removeChild(parent: ViewGroup, child: View) {
        child.id.let {
            animatorsByKey[it to LayoutTransition.DISAPPEARING]?.also { customAnimator ->
                durationsByKey[it to LayoutTransition.DISAPPEARING].let { customDuration ->
                    setAnimator(LayoutTransition.DISAPPEARING, customAnimator)
                    setDuration(
                        LayoutTransition.DISAPPEARING,
                        customDuration ?: disappearDuration
                    )
                }
            }

            animatorsByKey[it to LayoutTransition.CHANGE_DISAPPEARING]?.also { customAnimator ->
                durationsByKey[it to LayoutTransition.CHANGE_DISAPPEARING].let { customDuration ->
                    setAnimator(LayoutTransition.CHANGE_DISAPPEARING, customAnimator)
                    setDuration(
                        LayoutTransition.CHANGE_DISAPPEARING,
                        customDuration ?: changeDisappearDuration
                    )
                }
            }
        }

        super.removeChild(parent, child)

        setAnimator(LayoutTransition.DISAPPEARING, disappearingAnimator)
        setDuration(LayoutTransition.DISAPPEARING, disappearDuration)

        setAnimator(LayoutTransition.CHANGE_DISAPPEARING, changeDisappearingAnimator)
        setDuration(LayoutTransition.CHANGE_DISAPPEARING, changeDisappearDuration)
    }


    /**
     * Registers an override for one view ID and one transition type constant, replacing any
     * earlier animator for that pair. A null duration leaves any stored duration for the pair
     * untouched: calling with 300 and later with null still plays for 300 ms.
     */
    fun putAnimator(@IdRes viewId: Int, transitionType: Int, animator: ObjectAnimator, duration: Long? = null) {
        animatorsByKey[viewId to transitionType] = animator
        if (duration != null) {
            durationsByKey[viewId to transitionType] = duration
        }
    }
}
