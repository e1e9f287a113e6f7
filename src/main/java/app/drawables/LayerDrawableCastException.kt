package app.drawables

/**
 * A ClassCastException whose fixed message reports a failed null cast to LayerDrawable.
 */
class LayerDrawableCastException : ClassCastException("null cannot be cast to non-null type android.graphics.drawable.LayerDrawable")
