/*
 * Contract for keyframed values: build their runtime animation, expose their raw keyframes, and
 * report whether they never change.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.animations.KeyframeAnimation;

/**
 * Value that can create its keyframe animation.
 */
public interface AnimatableValue {

  KeyframeAnimation createAnimation();

  List getKeyframes();

  boolean isStatic();
}
