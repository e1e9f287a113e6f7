/*
 * Bundles the animatable inputs of one shape, each fixed at construction alongside the owning
 * composition, behind the ContentFactory interface so content can be requested for a given host
 * and layer.
 */
package app.animation.keyframe;

import app.animation.color.ColorValue;
import app.animation.content.Content;
import app.animation.contentmodel.ContentFactory;
import app.animation.layer.Layer;
import app.animation.model.Composition;
import app.animation.view.AnimationHost;

public final class ShapeContentFactory implements ContentFactory {
    /**
     * Typed as the AnimatableValue interface, so either a single KeyframePathValue or a two-path
     * AnimatableSplitPathValue can be supplied here.
     */
    public final AnimatableValue pointsAnimation;
    public final ColorValue fillColorAnimation;
    /**
     * Gradient start and end are separate path values, so each can be keyframed on its own
     * timeline.
     */
    public final KeyframePathValue gradientStartAnimation;
    public final ColorValue gradientColorAnimation;
    public final Composition composition;
    public final KeyframePathValue gradientEndAnimation;
    public final KeyframePathValue highlightLengthAnimation;
    public final KeyframePathValue innerRadiusAnimation;
    public final KeyframePathValue outerRadiusAnimation;

    /**
     * Every argument is stored exactly as given with no null checks, so any field may be null if
     * the caller passes null.
     */
    public ShapeContentFactory(Composition composition, AnimatableValue pointsAnimation, ColorValue fillColorAnimation, KeyframePathValue gradientStartAnimation, ColorValue gradientColorAnimation, KeyframePathValue gradientEndAnimation, KeyframePathValue highlightLengthAnimation, KeyframePathValue innerRadiusAnimation, KeyframePathValue outerRadiusAnimation) {
        this.composition = composition;
        this.pointsAnimation = pointsAnimation;
        this.fillColorAnimation = fillColorAnimation;
        this.gradientStartAnimation = gradientStartAnimation;
        this.gradientColorAnimation = gradientColorAnimation;
        this.gradientEndAnimation = gradientEndAnimation;
        this.highlightLengthAnimation = highlightLengthAnimation;
        this.innerRadiusAnimation = innerRadiusAnimation;
        this.outerRadiusAnimation = outerRadiusAnimation;
    }

    @Override
    public final Content createContent(AnimationHost host, Layer layer) {
        return null;
    }
}
