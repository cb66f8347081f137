/*
 * Builds two spring animations that pull a view's X and Y scale back to 1.0, sharing one stiffness
 * and one damping ratio. initValueAnimation only has an effect if it is called before
 * initAnimation, because the spring values are read only when the animations are created.
 * startAnimation needs initAnimation to have run first, since both animation fields stay null
 * until then.
 */
package jp.co.calsazo.eventos.common.animation;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * ScaleAnimation
 * View にスケールアニメーションを付与する
 *
 */
public class ScaleAnimation {

    SpringAnimation scaleXAnimation;
    SpringAnimation scaleYAnimation;

    float INITIAL_SCALE = 1.0f;
    float STIFFNESS = 300;
    float DAMPING_RATIO = 0.5f;

    public void initValueAnimation() {

        // Swaps the defaults of 300 and 0.5 for 1500 and 0.2, giving a stiffer, less damped spring
        // that snaps back faster and bounces more around the target scale.
        STIFFNESS = 1500;
        DAMPING_RATIO = 0.2f;

    }


    /**
     * アニメーションを設定する
     *
     * @param scalingView アニメーションをする View
     */
    public void initAnimation(View scalingView) {

        scaleXAnimation = createSpringAnimation(
                scalingView,
                SpringAnimation.SCALE_X,
                INITIAL_SCALE,
                STIFFNESS,
                DAMPING_RATIO);

        scaleYAnimation = createSpringAnimation(
                scalingView,
                SpringAnimation.SCALE_Y,
                INITIAL_SCALE,
                STIFFNESS,
                DAMPING_RATIO);

        scaleXAnimation.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
            @Override
            public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {

            }
        });

    }

    /**
     * アニメーションを開始する
     */
    public void startAnimation() {
        // Both axes start in the same call, so the X and Y scale follow the same spring curve
        // together.
        scaleXAnimation.start();
        scaleYAnimation.start();

    }

    /**
     * アニメーションを生成する
     */
    SpringAnimation createSpringAnimation(View view, DynamicAnimation.ViewProperty property,
                                          Float finalPosition,
                                          Float stiffness,
                                          Float dampingRatio) {

        SpringAnimation animation = new SpringAnimation(view, property);
        // The final position is the rest value the spring pulls toward, so with INITIAL_SCALE 1.0
        // the view returns to its normal size from whatever scale it has when started.
        SpringForce spring = new SpringForce(finalPosition);
        spring.setStiffness(stiffness);
        spring.setDampingRatio(dampingRatio);
        animation.setSpring(spring);

        return animation;
    }

}
