/*
 * Combines two independently keyframed paths into one animatable value whose animation drives both
 * of them together through a split animation.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.animations.KeyframeAnimation;
import app.animation.animations.ListKeyframeAnimation;
import app.animation.animations.SplitAnimation;

// Represents the case where the path is split in to 2 separate dimensions.
public final class AnimatableSplitPathValue implements AnimatableValue {
    public final KeyframePathValue firstPath;
    public final KeyframePathValue secondPath;

    public AnimatableSplitPathValue(KeyframePathValue firstPath, KeyframePathValue secondPath) {
        this.firstPath = firstPath;
        this.secondPath = secondPath;
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        // Each path builds its own list animation; the casts hold because
        // KeyframePathValue.createAnimation always returns a ListKeyframeAnimation.
        return new SplitAnimation((ListKeyframeAnimation) firstPath.createAnimation(), (ListKeyframeAnimation) secondPath.createAnimation());
    }

    @Override public final List getKeyframes() {
        // Two paths have no single keyframe list, so callers must read keyframes from firstPath
        // and secondPath instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override public final boolean isStatic() {
        // The combined value is static only when neither path changes.
        return firstPath.isStatic() && secondPath.isStatic();
    }
}
