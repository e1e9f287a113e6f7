/*
 * Shows an animated arc by installing an ArcDrawable as the view's own background, with no onDraw
 * override. The constructor reads styled XML attributes into an ArcConfig, builds the drawable
 * from that config and starts it at once. start, stop and isRunning then forward to whatever
 * drawable the field holds, and do nothing while it is null.
 */
package com.alrevia.kipslms.common.arcloader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;

import com.alrevia.kipslms.R;

import text.HtmlBuilder;

import arc.ArcConfig;
import arc.ArcDrawable;

import app.attrs.AttributeIds;

public final class SimpleArcLoader extends View implements Animatable {
  public static final int ZERO_INDEX = 0;
  /**
   * Replacing this through setMArcDrawable does not change the background set in the constructor,
   * so start and stop then act on the new drawable while the old one is still the one drawn.
   */
  public ArcDrawable arcDrawable;

  public SimpleArcLoader(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    Context context2 = getContext();
    ArcConfig arcConfig = new ArcConfig(context2);
    TypedArray obtainStyledAttributes =
        getContext().obtainStyledAttributes(attributeSet, R.styleable.SimpleArcLoader);
    // Each position is mapped through getIndex to a styleable index, and each if below handles one
    // index; attributes not matched keep the defaults ArcConfig was built with.
    int attributeCount = obtainStyledAttributes.getIndexCount();
    int i = 0;
    while (i < attributeCount) {
      int index = obtainStyledAttributes.getIndex(i);
      // The attribute is parsed as a decimal integer and used as a position in the array from
      // HtmlBuilder.getIntArray(2); for example "1" picks element 1.
      if (index == 3) {
        String string = obtainStyledAttributes.getString(3);
        arcConfig.color = HtmlBuilder.getIntArray(2)[Integer.parseInt(string)];
      }
      if (index == 0) {
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        // A resource id of 0 means no array was referenced, and an empty array is skipped, so in
        // both cases the config keeps its existing colors.
        if (resourceId != 0) {
          int[] intArray = getContext().getResources().getIntArray(resourceId);
          if (!(intArray.length == 0)) {
            arcConfig.colors = intArray;
          }
        }
      }
      if (index == 2) {
        String string = obtainStyledAttributes.getString(2);
        if (string != null) {
          // Maps the level to a speed: "0" gives 1, "1" gives 5 and "2" gives 10; any other number
          // leaves the default speed.
          int parseInt = Integer.parseInt(string);
          if (!(parseInt == 0)) {
            if (parseInt == 1) {
              arcConfig.speed = 5;
            } else if (parseInt == 2) {
              arcConfig.speed = 10;
            }
          } else {
            arcConfig.speed = 1;
          }
        }
      }
      if (index == 1) {
        // getDimension converts to pixels and the cast truncates, so 4.7px becomes 4; 5.0f is used
        // only if the attribute holds no value.
        arcConfig.strokeWidth = (int) obtainStyledAttributes.getDimension(1, 5.0f);
      }
      if (index == 4) {
        // Falls back to the size_device_3 dimension resource when the attribute holds no value.
        arcConfig.diameter = (int) obtainStyledAttributes.getDimension(4,
            getContext().getResources().getDimension(R.dimen.size_device_3));
      }
      i++;
    }
    // Recycling must come after the last read, since the TypedArray must not be used once
    // recycled.
    obtainStyledAttributes.recycle();
    ArcDrawable arcDrawable = new ArcDrawable(this, arcConfig);
    this.arcDrawable = arcDrawable;
    setBackground(arcDrawable);
    // The animation runs from construction, so a loader inflated from XML spins without any call
    // from outside.
    start();
  }

  public final ArcDrawable getMArcDrawable() {
    return this.arcDrawable;
  }

  @Override
  public final boolean isRunning() {
    ArcDrawable arcDrawable = this.arcDrawable;
    if (arcDrawable != null) {
      return arcDrawable.running;
    }
    return false;
  }

  public final void setMArcDrawable(ArcDrawable arcDrawable) {
    this.arcDrawable = arcDrawable;
  }

  @Override
  public final void start() {
    ArcDrawable arcDrawable = this.arcDrawable;
    if (arcDrawable != null) {
      arcDrawable.start();
    }
  }

  @Override
  public final void stop() {
    ArcDrawable arcDrawable = this.arcDrawable;
    if (arcDrawable != null) {
      arcDrawable.stop();
    }
  }
}
