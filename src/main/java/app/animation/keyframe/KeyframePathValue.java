/*
 * Holds a raw keyframe list through its superclass and, when asked, builds a list-based keyframe
 * animation directly from that same list.
 */
package app.animation.keyframe;

import app.animation.animations.KeyframeAnimation;
import app.animation.animations.ListKeyframeAnimation;
import app.animation.base.KoogleSearchTypeToken;

import java.util.ArrayList;
import java.util.List;

public final class KeyframePathValue extends KoogleSearchTypeToken {

    public KeyframePathValue(ArrayList arrayList) {
        super(arrayList, 4);
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        return new ListKeyframeAnimation((List) this.keyframes);
    }
}
