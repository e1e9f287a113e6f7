/*
 * Overlays one editable annotation box on a zoomable canvas; the box is a text box or a sticky
 * note, chosen by the noteIsTextBox attribute. The box rectangle mInputRect is kept in canvas
 * coordinates. setScaleParams supplies offset and zoom, dispatchDraw maps the canvas through them,
 * and dispatchTouchEvent maps touches back so drags move or resize the rectangle. LiveData events
 * registered on attach lead to onTouchDown, which sizes the rect, shows the box with a style menu
 * bar, and pushes style values into NoteConfigSaver, whose observers restyle the inner EditText. A
 * double tap enables typing, and hide packs text and style into AnnotateTextData for the
 * OnEditOverListener before clearing the text.
 */
package com.belrozo.annotate;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Layout;
import android.text.Selection;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.event.NoteEvent;
import com.belrozo.annotate.event.TextEvent;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.popup.menubar.BaseMenuBar;
import com.belrozo.annotate.popup.menubar.CommonTextMenuBar;
import com.belrozo.annotate.popup.menubar.NoteMenuBar;
import com.belrozo.annotate.popup.menubar.TextMenuBar;
import com.belrozo.annotate.popup.menupopup.MenuTextSizePopup;
import com.belrozo.annotate.render.AnnotateTextData;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.LogMessageBuilder;
import us.zoom.proguard.LogTextUtil;
import us.zoom.proguard.ViewActivityUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.utils.ZmKeyboardDetector2;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

/**
 * @Description: Note  layout\TextBox layout
 */
public class AnnoNoteView extends FrameLayout {

  private final static String TAG = "Annotate_Log_AnnoNoteView";

  // touch areas around the input rect
  private static final int NONE = 0;
  /**
   * In ACTION_MOVE, LEFT, TOP, RIGHT, BOTTOM and CENTER all translate the whole box; only the four
   * corner codes resize it.
   */
  private static final int LEFT = 1;
  private static final int TOP = 2;
  private static final int RIGHT = 3;
  private static final int BOTTOM = 4;
  private static final int LEFT_TOP = 5;
  private static final int RIGHT_TOP = 6;
  private static final int LEFT_BOTTOM = 7;
  private static final int RIGHT_BOTTOM = 8;
  private static final int CENTER = 9;
  /**
   * Returned only when isPointInMiddleLine holds. With SIDE_MOVE_AREA_MIN_LENGTH at 0 that test
   * becomes a strict comparison against 0, so side bands resolve to LEFT, TOP, RIGHT or BOTTOM.
   */
  private static final int SIDE_CENTER = 16;

  /**
   * Milliseconds, compared against SystemClock.elapsedRealtime(). Two taps inside the box within
   * this gap make doWhenClick call showEdit.
   */
  private static final long DOUBLE_CLICK_DURATION = 500L;
  /**
   * Shared delay for showing and hiding the soft keyboard, and for repositioning the menu bar
   * after the keyboard opens or closes.
   */
  private static final long SHOW_SOFT_INPUT_DELAY = 200L;

  /**
   * ARGB colours used by dispatchDraw: white for the outer stroke and handle bodies, blue for the
   * inner stroke and handle cores.
   */
  private final int BORDER_COLOR_WHITE = 0xFFFFFFFF;
  private final int BORDER_COLOR_BLUE = 0xFF0E72ED;

  /**
   * Width, in canvas units, of the grab band on each side of an mCenterRect edge. mCenterRect is
   * inset 30 from mInputRect, so a band reaches about 30 inside and 30 outside the drawn edge.
   */
  private final int SIDE_TOUCH_WIDTH = 60;
  /**
   * Upper bound passed to isPointInMiddleLine for the length of the middle zone on each side.
   */
  private final int SIDE_MOVE_AREA_MIN_LENGTH = 0;
  /**
   * A touch counts as a click only while it stays under 60 canvas units from the down point on
   * both axes.
   */
  private final int CLICK_SIZE = 60;
  /**
   * Initial box sizes, in canvas units, used by onNoteTouchDown and onTextBoxTouchDown.
   */
  private final int DEFAULT_NOTE_WIDTH = 200;
  private final int DEFAULT_NOTE_HEIGHT = 200;
  private final int DEFAULT_TEXT_BOX_WIDTH = 400;
  private final int DEFAULT_TEXT_BOX_HEIGHT = 110;

  /**
   * Note minimum size. It is scaled by scaleFactor before corner resizes are clamped against it.
   */
  private final int DEFAULT_NOTE_MIN_WIDTH = 200;
  private final int DEFAULT_NOTE_MIN_HEIGHT = 200;

  /**
   * These text box minimums are overwritten in initParams with 30 x 40 dp.
   */
  private final int DEFAULT_TEXT_BOX_MIN_WIDTH = 110;
  private final int DEFAULT_TEXT_BOX_MIN_HEIGHT = 110;

  /**
   * Size fields are mutable, which lets initParams replace the text box minimum after
   * construction.
   */
  private final Size mNoteMinSize = new Size(DEFAULT_NOTE_MIN_WIDTH, DEFAULT_NOTE_MIN_HEIGHT);
  private final Size mTextboxMinSize =
      new Size(DEFAULT_TEXT_BOX_MIN_WIDTH, DEFAULT_TEXT_BOX_MIN_HEIGHT);

  /**
   * Changed only in place by setDefaultRectSize and never reassigned. NoteLengthFilter holds this
   * same Rect, so it always measures against the current box size.
   */
  private final Rect mInputRect = new Rect();// EditText real coordinates
  /**
   * mInputRect inset by 30 on every side. getTouchArea measures every grab zone from this inner
   * rectangle.
   */
  private final Rect mCenterRect = new Rect();

  /**
   * Maps canvas to view as view = canvas * scaleFactor + offset. It starts as the identity: offset
   * 0, scale 1.
   */
  private final ScaleParams mScaleParams = new ScaleParams();
  /**
   * Style and colour are switched between STROKE and FILL during each dispatchDraw, so every
   * drawing step sets them before use.
   */
  private final Paint mBorderPaint = new Paint();
  private final Paint mBgPaint = new Paint();
  protected ZmAnnoViewModel mViewModel;
  /**
   * Created lazily by initEdittext on the first show or hide and added as this layout's only
   * child. Most methods null-check it because it is null until then.
   */
  private AppCompatEditText mInnerEdittext;
  /**
   * Built once in showToolbar, as a TextMenuBar for text boxes or a NoteMenuBar for notes, and
   * reused afterwards.
   */
  private CommonTextMenuBar mMenuBar;
  private final Matrix mDrawMatrix = new Matrix();

  /**
   * Each observer is created once and kept, so removeAllObserver can detach exactly the instances
   * initObserver attached.
   */
  private Observer<Boolean> mBoldObserver;
  private Observer<Boolean> mItalicObserver;
  private Observer<Boolean> mUnderLineObserver;
  private Observer<Integer> mAlignObserver;
  private Observer<Integer> mBgColorObserver;
  private Observer<Integer> mTextColorObserver;
  private Observer<Integer> mTextSizeObserver;

  /**
   * Previous move point in canvas coordinates. ACTION_MOVE deltas are measured from it, then it is
   * updated.
   */
  private int lastX;
  private int lastY;
  /**
   * ACTION_DOWN point in canvas coordinates, used for click detection and for doWhenClick.
   */
  private int downX;
  private int downY;
  /**
   * Border stroke width from the last draw: 12 while editing, 3 otherwise. It feeds the
   * screen-edge limits for resizing.
   */
  private int mSideMarginWidth;
  /**
   * Fill drawn behind the text. Transparent for text boxes, white for notes until a colour
   * arrives; it is also copied into AnnotateTextData.
   */
  private int mBgColor;
  /**
   * Measured size recorded in onLayout and used as the far screen-edge limits for note corner
   * resizes. It is 0 before the first layout.
   */
  private int mMaxHeight;
  private int mMaxWidth;
  private boolean isClickState = false;
  /**
   * Set by any handled move, so that ACTION_UP shows the menu bar again after the drag hid it.
   */
  private boolean isMoveOrDragState = false;
  /**
   * NONE means hidden. EDIT means shown with frame and toolbar but the EditText disabled. INPUT
   * means enabled with the keyboard requested.
   */
  private NoteViewEditState mEditState = NoteViewEditState.NONE;
  /**
   * Read from the noteIsTextBox attribute, which defaults to true when attrs are given. A view
   * built in code without attrs stays false and acts as a note.
   */
  private boolean isTextBox = false;
  /**
   * True when the box comes from the new-note or new-textbox path, which goes straight to INPUT.
   */
  private boolean mBNewCreate;
  /**
   * Uniform padding of the EditText: 5 dp for text boxes, raw 12 for notes. It is reported in
   * AnnotateTextData.
   */
  private int mPadding;
  /**
   * Time of the last tap, or of opening an existing box, used for double-tap detection.
   */
  private long mLastClickTime = 0;
  /**
   * Zone hit at ACTION_DOWN. It decides how ACTION_MOVE changes the rectangle and is reset to NONE
   * on ACTION_UP.
   */
  private int touchArea;

  private OnEditOverListener mOnEditOverListener;
  /**
   * Shared with the menu bar. Its LiveData values carry the current style both ways between the
   * bar and this view.
   */
  public final NoteConfigSaver mNoteConfigSaver = new NoteConfigSaver();
  /**
   * Holds the event observers added in reigisterViewModel and drops them in onDetachedFromWindow.
   */
  private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

  /**
   * Every constructor runs initParams. This code-only one has no attrs, so the view behaves as a
   * note.
   */
  public AnnoNoteView(Context context) {
    super(context);
    initParams(context, null);
  }

  public AnnoNoteView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initParams(context, attrs);
  }

  public AnnoNoteView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initParams(context, attrs);
  }

  /**
   * The EditText is sized from mInputRect, so the rectangle must already hold the box. onTouchDown
   * makes sure of this by calling setDefaultRectSize before showWithoutEdit.
   */
  private void initEdittext() {
    Context context = getContext();
    if (context == null) {
      return;
    }
    mInnerEdittext = new AppCompatEditText(context, null);
    mInnerEdittext.setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE|InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    mInnerEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Done action ends editing. Returning false still lets the EditText apply its default
        // handling.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
          finishEdit();
        }
        return false;
      }
    });
    // Text box: the width is pinned to the rectangle and the height wraps the content.
    if (isTextBox) {
      addView(mInnerEdittext, mInputRect.width(), LayoutParams.WRAP_CONTENT);
      InputFilter[] filters = new InputFilter[1];
      filters[0] = new InputFilter.LengthFilter(500);
      mInnerEdittext.setFilters(filters);
      mPadding = dp2px(context, 5);
      mInnerEdittext.addOnLayoutChangeListener(
          new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(
                View v,
                int left,
                int top,
                int right,
                int bottom,
                int oldLeft,
                int oldTop,
                int oldRight,
                int oldBottom) {
              // Keeps the rectangle's height in step with the laid-out EditText, so the frame and
              // grab zones follow the text. For example, padding 14 + 14 and line height 40 give a
              // floor of 68 even when the box is empty.
              int paddingTop = mInnerEdittext.getPaddingTop();
              int realLineHeight = mInnerEdittext.getLineHeight();
              int paddingBottom = mInnerEdittext.getPaddingBottom();
              // at least one line plus the vertical padding
              int minHeight = paddingTop + realLineHeight + paddingBottom;
              // Width comes from the EditText's new layout bounds; the top-left corner stays where
              // it was.
              setDefaultRectSize(
                      mInputRect.left,
                      mInputRect.top,
                      mInputRect.left + right - left,
                      Math.max(bottom - top, minHeight) + mInputRect.top);
              invalidate();
            }
          });
    } else {
      // Note: the EditText fills the fixed rectangle, and NoteLengthFilter rejects input that
      // would overflow it.
      addView(mInnerEdittext, mInputRect.width(), mInputRect.height());
      mPadding = 12;
      NoteLengthFilter filter =
          new NoteLengthFilter(mInnerEdittext, mInputRect);
      mInnerEdittext.setFilters(new InputFilter[] {filter});
    }
  }

  /**
   * Returns min(i + i3, i2 - i4), the same formula as left. For i=100, i2=300, i3=50, i4=110 that
   * is min(150, 190) = 150.
   */
  private int top(int i, int i2, int i3, int i4) {
    return Math.min(i + i3, i2 - i4);
  }

  /**
   * Returns max(i2 + i3, i + i4), the same formula as bottom. For i=100, i2=300, i3=50, i4=110
   * that is max(350, 210) = 350.
   */
  private int right(int i, int i2, int i3, int i4) {
    return Math.max(i2 + i3, i + i4);
  }

  private int left(int i, int i2, int i3, int i4) {
    return Math.min(i + i3, i2 - i4);
  }

  private int bottom(int i, int i2, int i3, int i4) {
    return Math.max(i2 + i3, i + i4);
  }

  /**
   * Attaches only when the host is a ZMActivity with a keyboard detector. Both opening and closing
   * the keyboard reposition the menu bar.
   */
  private void addKeyboardListener() {
    FragmentActivity activity = ViewActivityUtil.getActivity(this);
    if (!(activity instanceof ZMActivity)) {
      return;
    }
    ZmKeyboardDetector2 keyboardDetector = ZmKeyboardDetector2.getInstance((ZMActivity) activity);
    if (keyboardDetector == null) {
      return;
    }
    keyboardDetector.addListener(new ZMKeyboardDetector.KeyboardListener() {
      @Override
      public void onKeyboardOpen() {
        checkMenubarPos();
      }

      @Override
      public void onKeyboardClosed() {
        checkMenubarPos();
      }
    });
  }

  /**
   * After SHOW_SOFT_INPUT_DELAY it repositions the menu bar, and only when the bar is still
   * showing at that moment.
   */
  private void checkMenubarPos() {
    postDelayed(new Runnable() {
      @Override
      public void run() {
        if (mMenuBar != null && mMenuBar.isShowing()) {
          reallyShowToolbar();
        }
      }
    }, SHOW_SOFT_INPUT_DELAY);
  }

  /**
   * Rounds to the nearest pixel. At density 2.75, 5 dp gives 13.75 + 0.5 = 14.25, so 14. With a
   * null context the dp value is returned unscaled.
   */
  private static int dp2px(Context context, final float dpValue) {
    if (context == null) {
      return (int) dpValue;
    }
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }

  /**
   * Runs from every constructor. The host activity and view model are resolved from the
   * construction context, so they are fixed here for the view's lifetime.
   */
  private void initParams(Context context, AttributeSet attrs) {
    if (attrs != null) {
      // init parameter
      TypedArray typedArr =
          context.obtainStyledAttributes(attrs, R.styleable.AnnoNoteView, 0, 0);
      isTextBox = typedArr.getBoolean(R.styleable.AnnoNoteView_noteIsTextBox, true);
      typedArr.recycle();
    }

    if (isTextBox) {
      mBgColor = Color.TRANSPARENT;
    } else {
      mBgColor = Color.WHITE;
    }

    mBorderPaint.setAntiAlias(true);
    mBgPaint.setStyle(Paint.Style.FILL);

    // Replaces the 110 x 110 text box minimum. At density 2 it becomes 60 x 80 px.
    mTextboxMinSize.width = dp2px(context, 30);
    mTextboxMinSize.height = dp2px(context, 40);

    initViewModel();

    addKeyboardListener();
  }

  /**
   * Can leave mViewModel null. reigisterViewModel then registers nothing.
   */
  private void initViewModel() {
    FragmentActivity activity = ViewActivityUtil.getActivity(this);
    mViewModel = ZmAnnoLiveDataMgr.getAnnoViewModel(activity);
  }

  /**
   * Any current-user update ends an edit in progress.
   */
  private void onCurrentUserUpdateEvent() {
    AnnoUtil.canModifyContent();
    finishEdit();
  }

  /**
   * The two flags pick which kind of view should finish. A view ignores the request for the other
   * kind, and both flags true finish both kinds.
   */
  private void onFinishEditEvent(boolean isTextBox, boolean isNote) {
    if (isTextBox && this.isTextBox) {
      finishEdit();
    }
    if (isNote && !this.isTextBox) {
      finishEdit();
    }
  }

  /**
   * Reopens an existing text box for its contextual menu: bNewCreate is false, so the box enters
   * EDIT without the keyboard. The bounds are used as canvas coordinates without transformation,
   * and width is maxX - minX truncated.
   */
  private void onShowContextualMenuTextEvent(
      float minX, float minY, float maxX, float maxY, int textColor, int textSize, int annotateType,
      boolean bold, boolean italic, boolean underLine, String str) {
    if (!isTextBox) {
      return;
    }
    ZmAnnotationInstance mInstance = ZmAnnotationMgr.getInstance();
    // instanceof is false for null, so nothing happens when no annotation instance exists.
    if (mInstance instanceof ZmAnnotationInstance) {
      AnnoWindowInfo windowInfo = mInstance
          .getAnnoDataMgr().getAnnoWindowInfo();
      setScaleParams(
          windowInfo.offsetX, windowInfo.offsetY,
          windowInfo.zoomFactor);
      onTouchDown((int) minX, (int) minY, (int) (maxX - minX), (int) (maxY - minY), str, bold,
          italic, underLine, annotateType, textColor, textSize, false);
    }
  }

  /**
   * Note version of the contextual-menu path. The note's background colour goes into onTouchDown's
   * value argument.
   */
  private void onShowContextualMenuNoteEvent(
      float minX, float minY, float maxX, float maxY, int bgColor, int textSize, int annotateType,
      boolean bold, boolean italic, boolean underLine, String str) {
    if (isTextBox) {
      return;
    }
    ZmAnnotationInstance mInstance = ZmAnnotationMgr.getInstance();
    if (mInstance instanceof ZmAnnotationInstance) {
      AnnoWindowInfo windowInfo = mInstance
          .getAnnoDataMgr().getAnnoWindowInfo();
      setScaleParams(
          windowInfo.offsetX, windowInfo.offsetY,
          windowInfo.zoomFactor);
      onTouchDown((int) minX, (int) minY, (int) (maxX - minX), (int) (maxY - minY), str, bold,
          italic, underLine, annotateType, bgColor, textSize, false);
    }
  }

  /**
   * setScaleParams must run first, because onNoteTouchDown converts the view point to canvas
   * coordinates with these parameters.
   */
  public void onNewNoteEvent(float x, float y) {
    if (isTextBox) {
      return;
    }
    ZmAnnotationInstance mInstance = ZmAnnotationMgr.getInstance();
    if (mInstance instanceof ZmAnnotationInstance) {
      AnnoWindowInfo windowInfo = mInstance
          .getAnnoDataMgr().getAnnoWindowInfo();
      setScaleParams(windowInfo.offsetX, windowInfo.offsetY,
          windowInfo.zoomFactor);
      onNoteTouchDown((int) x, (int) y);
    }
  }

  /**
   * Like the note path, the view point is converted to canvas coordinates after setScaleParams.
   */
  public void onNewTextboxEvent(float x, float y) {
    if (!isTextBox) {
      return;
    }
    ZmAnnotationInstance mInstance = ZmAnnotationMgr.getInstance();
    if (mInstance instanceof ZmAnnotationInstance) {
      AnnoWindowInfo windowInfo = mInstance
              .getAnnoDataMgr().getAnnoWindowInfo();
      setScaleParams(windowInfo.offsetX, windowInfo.offsetY,
              windowInfo.zoomFactor);
      onTextBoxTouchDown(getTransformPosX((int) x), getTransformPosY((int) y));
    }
  }

  /**
   * Sends the current text and style to the annotation window while leaving this view shown.
   */
  public void onTextBoxEndEditingEvent() {
    if (!isTextBox) {
      return;
    }
    ZmAnnotationInstance mInstance = ZmAnnotationMgr.getInstance();
    if (mInstance instanceof ZmAnnotationInstance) {
      AnnoWindow mWindow = mInstance.getAnnoWindow();
      AnnotateTextData textData = createAnnotateTextData();
      mWindow.editTextDidEndEditing(textData.getTextShortArr(), textData);
    }
  }

  /**
   * Maps each event type to its handler, ignoring null payloads. It runs on every attach, and the
   * detach path releases the observers through unInitLiveDatas.
   */
  private void reigisterViewModel() {
    FragmentActivity activity = ViewActivityUtil.getActivity(this);
    if (activity == null || mViewModel == null) {
      return;
    }
    HashMap<ZmAnnoLiveDataType, Observer> observers = new HashMap<>();
    observers.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, new Observer<Void>() {
      @Override
      public void onChanged(Void aVoid) {
        onCurrentUserUpdateEvent();
      }
    });
    observers.put(ZmAnnoLiveDataType.AnnoNewFinishTextNoteEdit,
        new Observer<Pair<Boolean, Boolean>>() {
          @Override
          public void onChanged(Pair<Boolean, Boolean> isTextBoxAndIsNote) {
            if (isTextBoxAndIsNote == null) {
              return;
            }
            onFinishEditEvent(isTextBoxAndIsNote.first, isTextBoxAndIsNote.second);
          }
        });
    observers.put(ZmAnnoLiveDataType.AnnoNewCreateNote, new Observer<Pair<Integer, Integer>>() {
      @Override
      public void onChanged(Pair<Integer, Integer> coordinate) {
        if (coordinate == null) {
          return;
        }
        onNewNoteEvent(coordinate.first, coordinate.second);
      }
    });
    observers.put(ZmAnnoLiveDataType.AnnoNewCreateTextbox, new Observer<Pair<Integer, Integer>>() {
      @Override
      public void onChanged(Pair<Integer, Integer> coordinate) {
        if (coordinate == null) {
          return;
        }
        onNewTextboxEvent(coordinate.first, coordinate.second);
      }
    });
    observers.put(ZmAnnoLiveDataType.AnnoNewTextBoxEndEditing, new Observer<Void>() {
      @Override
      public void onChanged(Void aVoid) {
        onTextBoxEndEditingEvent();
      }
    });
    observers.put(ZmAnnoLiveDataType.AnnoNewShowMenuText, new Observer<TextEvent>() {
      @Override
      public void onChanged(TextEvent textEvent) {
        if (textEvent == null) {
          return;
        }
        onShowContextualMenuTextEvent(textEvent.left, textEvent.top, textEvent.right,
            textEvent.bottom, textEvent.textColor, textEvent.fontSize, textEvent.textAlignment,
            textEvent.bold, textEvent.italic, textEvent.underLine, textEvent.text);
      }
    });
    observers.put(ZmAnnoLiveDataType.AnnoNewShowMenuNote, new Observer<NoteEvent>() {
      @Override
      public void onChanged(NoteEvent noteEvent) {
        if (noteEvent == null) {
          return;
        }
        onShowContextualMenuNoteEvent(noteEvent.left, noteEvent.top, noteEvent.right,
            noteEvent.bottom, noteEvent.bgColor, noteEvent.fontSize, noteEvent.textAlignment,
            noteEvent.bold, noteEvent.italic, noteEvent.underLine, noteEvent.text);
      }
    });
    mLiveDataImpl.addObservers(activity, activity, mViewModel, true, observers);
  }

  /**
   * Falls back to 0xFF252A30 for text colour when none is saved. Alignment and size use their
   * defaults, 0 and 16.
   */
  public void onTextBoxTouchDown(int x, int y) {
    Integer value = mNoteConfigSaver.mTextColorLiveData.getValue();
    int textColor = (value != null) ? value : 0xFF252A30;
    onTouchDown(x, y, DEFAULT_TEXT_BOX_WIDTH, DEFAULT_TEXT_BOX_HEIGHT, "", false, false, false,
        getDefTextAlign(null), textColor, getDefTextSize(null), true);
  }

  /**
   * Converts the view point to canvas coordinates. The background falls back to 0xFFFFEB99 when
   * none is saved.
   */
  public void onNoteTouchDown(int x, int y) {
    int originX = getTransformPosX(x);
    int originY = getTransformPosY(y);
    Integer value = mNoteConfigSaver.mBgColorLiveData.getValue();
    int bgColor = (value != null) ? value : 0xFFFFEB99;
    onTouchDown(originX, originY, DEFAULT_NOTE_WIDTH, DEFAULT_NOTE_HEIGHT, "", false, false, false,
        getDefTextAlign(null), bgColor, getDefTextSize(null), true);
  }

  /**
   * Main show path. `value` is the text colour for text boxes and the background colour for notes.
   * Style values are set after showWithoutEdit has registered the observers, so each setValue
   * reaches the EditText.
   */
  public void onTouchDown(int x, int y, int width, int height, String str, boolean bold,
      boolean italic, boolean underLine, int align, int value, int textSize, boolean bNewCreate) {
    ZMLog.d(TAG, LogMessageBuilder.build("onTouchDown x:", x, " y:", y, " w:").append(
        width).append(" h:").append(height).append(" size:").append(
        textSize).append(" color:").append(value).toString());
    mBNewCreate = bNewCreate;
    setDefaultRectSize(x, y, x + width, y + height);
    // A new box goes EDIT then INPUT at once. An existing box records the time, so a tap within
    // 500 ms enters INPUT.
    if (isNewCreate()) {
      showWithoutEdit(str);
      showEdit();
    } else {
      mLastClickTime = SystemClock.elapsedRealtime();
      showWithoutEdit(str);
    }
    mNoteConfigSaver.mNoteBoldLiveData.setValue(bold);
    mNoteConfigSaver.mNoteItalicLiveData.setValue(italic);
    mNoteConfigSaver.mNoteUnderLineLiveData.setValue(underLine);
    mNoteConfigSaver.mTextAlignLiveData.setValue(align);
    mNoteConfigSaver.mTextSizeLiveData.setValue(textSize);
    // Text boxes never draw a background, so any saved colour is replaced with transparent.
    if (isTextBox) {
      mNoteConfigSaver.mBgColorLiveData.setValue(Color.TRANSPARENT);
      mNoteConfigSaver.mTextColorLiveData.setValue(value);
    } else {
      mNoteConfigSaver.mBgColorLiveData.setValue(value);
    }
  }

  /**
   * Changes both rectangles in place. For (100, 100, 500, 210) the centre rect becomes (130, 130,
   * 470, 180).
   */
  private void setDefaultRectSize(int left, int top, int right, int bottom) {
    mInputRect.left = left;
    mInputRect.right = right;
    mInputRect.top = top;
    mInputRect.bottom = bottom;
    mCenterRect.left = left + 30;
    mCenterRect.right = right - 30;
    mCenterRect.top = top + 30;
    mCenterRect.bottom = bottom - 30;
  }

  /**
   * Takes the smaller of the cap and the span, then tests whether x lies within half of that from
   * the midpoint. For start 0, end 200 and cap 40, it is true when |x - 100| < 20.
   */
  private boolean isPointInMiddleLine(
      int x, int start, int end, int middleLineCorrect) {
    int i = Math.min(middleLineCorrect, Math.abs(start - end));
    return Math.abs(x - ((start + end) / 2.0f)) < i / 2.0f;
  }

  public boolean isNewCreate() {
    return mBNewCreate;
  }

  /**
   * Corners are tested first, then sides, then the interior; anything else is NONE. For a centre
   * rect left/top of 130, bLeft covers x 70..130, so the point (80, 80) returns LEFT_TOP.
   */
  private int getTouchArea(int originX, int originY) {
    boolean bLeft;
    boolean bCenterHorizontal;
    boolean bRight;
    boolean bTop;
    boolean bCenterVirtical;
    boolean bBottom;

    int left = mCenterRect.left;
    int right = mCenterRect.right;
    int top = mCenterRect.top;
    int bottom = mCenterRect.bottom;
    bLeft = originX >= left - SIDE_TOUCH_WIDTH && originX <= left;
    bCenterHorizontal = originX > left && originX < right;
    bRight = originX >= right && originX <= right + SIDE_TOUCH_WIDTH;
    bTop = originY >= top - SIDE_TOUCH_WIDTH && originY <= top;
    bCenterVirtical = originY > top && originY < bottom;
    bBottom = originY >= bottom && originY <= bottom + SIDE_TOUCH_WIDTH;

    if (bLeft && bTop) {
      // left top
      return LEFT_TOP;
    } else if (bRight && bTop) {
      // right top
      return RIGHT_TOP;
    } else if (bLeft && bBottom) {
      return LEFT_BOTTOM;
    } else if (bRight && bBottom) {
      return RIGHT_BOTTOM;
    } else if (bLeft && bCenterVirtical) {
      if (isPointInMiddleLine(originY, top, bottom, SIDE_MOVE_AREA_MIN_LENGTH)) {
        return SIDE_CENTER;
      } else {
        return LEFT;
      }
    } else if (bTop && bCenterHorizontal) {
      if (isPointInMiddleLine(originX, left, right, SIDE_MOVE_AREA_MIN_LENGTH)) {
        return SIDE_CENTER;
      } else {
        return TOP;
      }
    } else if (bRight && bCenterVirtical) {
      if (isPointInMiddleLine(originY, top, bottom, SIDE_MOVE_AREA_MIN_LENGTH)) {
        return SIDE_CENTER;
      } else {
        return RIGHT;
      }
    } else if (bBottom && bCenterHorizontal) {
      if (isPointInMiddleLine(originX, left, right, SIDE_MOVE_AREA_MIN_LENGTH)) {
        return SIDE_CENTER;
      } else {
        return BOTTOM;
      }
    } else if (bCenterHorizontal && bCenterVirtical) {
      return CENTER;
    }
    return NONE;
  }

  /**
   * Works only from EDIT or INPUT; a hidden box is left alone. The cursor moves to the end only if
   * it was hidden, so an ongoing INPUT keeps its caret.
   */
  private void showEdit() {
    if (mInnerEdittext == null) {
      return;
    }
    if (mEditState == NoteViewEditState.EDIT ||
        mEditState == NoteViewEditState.INPUT) {
      mEditState = NoteViewEditState.INPUT;
      mInnerEdittext.setEnabled(true);
      if (!mInnerEdittext.isCursorVisible()) {
        setSelectionEndWithCursor();
      }
      showSoftInput();
    }
  }

  /**
   * The layout update is posted so that it runs after a freshly created EditText has been added.
   * The background is cleared so only this view's own paint shows behind the text.
   */
  private void showWithoutEdit(String str) {
    mEditState = NoteViewEditState.EDIT;
    if (mInnerEdittext == null) {
      initEdittext();
    }
    mInnerEdittext.setEnabled(false);
    mInnerEdittext.setBackground(null);
    setEditPadding(mPadding);
    mInnerEdittext.post(new Runnable() {
      @Override
      public void run() {
        autoUpdateViewSize(isTextBox);
      }
    });
    invalidate();
    setVisibility(View.VISIBLE);
    showToolbar();
    initObserver();
    setTextWithoutCursor(str);
  }

  /**
   * Hides the caret, so a reopened box shows its text read-only until showEdit.
   */
  private void setTextWithoutCursor(String str) {
    if (mInnerEdittext != null) {
      mInnerEdittext.setText(str);
      mInnerEdittext.setCursorVisible(false);
    }
  }

  private void setSelectionEndWithCursor() {
    if (mInnerEdittext != null) {
      mInnerEdittext.setCursorVisible(true);
      mInnerEdittext.setSelection(mInnerEdittext.length());
    }
  }

  /**
   * Returns an empty string while the EditText is missing or has no Editable.
   */
  private String getText() {
    String text = "";
    if (mInnerEdittext != null) {
      Editable editable = mInnerEdittext.getText();
      if (editable != null) {
        text = editable.toString();
      }
    }
    return text;
  }

  private void setBgColor(int value) {
    mBgColor = value;
    invalidate();
  }

  private void setTextColor(int color) {
    if (mInnerEdittext != null) {
      mInnerEdittext.setTextColor(color);
    }
  }

  /**
   * Applies the size in SP only when it matches an entry of TextMenuBar's size list; otherwise the
   * current size stays.
   */
  private void setTextSize(int textSize) {
    if (mInnerEdittext != null) {
      for (MenuTextSizePopup.SizePopupModel model : TextMenuBar.getSizeList()) {
        if (model.getShow() == textSize) {
          mInnerEdittext.setTextSize(TypedValue.COMPLEX_UNIT_SP, model.getShow());
          return;
        }
      }
    }
  }

  /**
   * Value 0 is start, 1 is centre, 2 is end. Text boxes pin text to the top and notes centre it
   * vertically. Any other value leaves the gravity unchanged.
   */
  private void setTextAlign(int value) {
    if (mInnerEdittext == null) {
      return;
    }
    int gravity = 0;

    if (value == 0) {
      if (isTextBox) {
        gravity = Gravity.START | Gravity.TOP;
      } else {
        gravity = Gravity.START | Gravity.CENTER_VERTICAL;
      }
    } else if (value == 1) {
      if (isTextBox) {
        gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      } else {
        gravity = Gravity.CENTER;
      }
    } else if (value == 2) {
      if (isTextBox) {
        gravity = Gravity.END | Gravity.TOP;
      } else {
        gravity = Gravity.END | Gravity.CENTER_VERTICAL;
      }
    }

    if (gravity != 0) {
      mInnerEdittext.setGravity(gravity);
    }
  }

  /**
   * Merges with the current style. ITALIC plus bold gives BOLD_ITALIC; turning bold off from
   * BOLD_ITALIC gives ITALIC.
   */
  private void setBold(boolean value) {
    if (mInnerEdittext != null) {
      int typeFace = mInnerEdittext.getTypeface().getStyle();
      int newTypeFace = Typeface.NORMAL;
      if (value) {
        newTypeFace = Typeface.BOLD;
        if (typeFace == Typeface.ITALIC) {
          newTypeFace = Typeface.BOLD_ITALIC;
        }
      } else {
        if (typeFace == Typeface.BOLD) {
          newTypeFace = Typeface.NORMAL;
        } else if (typeFace == Typeface.BOLD_ITALIC) {
          newTypeFace = Typeface.ITALIC;
        }
      }
      mInnerEdittext.setTypeface(Typeface.defaultFromStyle(newTypeFace));
    }
  }

  /**
   * Mirror of setBold. It passes the style as a second argument, which lets the platform fake
   * italic when the family lacks it.
   */
  private void setItalic(boolean value) {
    if (mInnerEdittext == null) {
      return;
    }
    int typeFace = mInnerEdittext.getTypeface().getStyle();
    int newTypeFace = Typeface.NORMAL;
    if (value) {
      newTypeFace = Typeface.ITALIC;
      if (typeFace == Typeface.BOLD) {
        newTypeFace = Typeface.BOLD_ITALIC;
      }
    } else {
      if (typeFace == Typeface.ITALIC) {
        newTypeFace = Typeface.NORMAL;
      } else if (typeFace == Typeface.BOLD_ITALIC) {
        newTypeFace = Typeface.BOLD;
      }
    }

    mInnerEdittext.setTypeface(Typeface.defaultFromStyle(newTypeFace), newTypeFace);
  }

  /**
   * Underline lives in the paint flags, which is also where createAnnotateTextData reads it.
   */
  private void setUnderline(boolean value) {
    if (mInnerEdittext == null) {
      return;
    }
    int flags = mInnerEdittext.getPaintFlags();
    if (value) {
      flags |= Paint.UNDERLINE_TEXT_FLAG;
    } else {
      flags &= ~Paint.UNDERLINE_TEXT_FLAG;
    }

    mInnerEdittext.setPaintFlags(flags);
  }

  private void setEditPadding(int padding) {
    mPadding = padding;
    if (mInnerEdittext != null) {
      mInnerEdittext.setPadding(padding, padding, padding, padding);
    }
  }

  /**
   * The EditText is placed by margins at the rectangle's canvas position. dispatchDraw's matrix
   * then scales and offsets it with the frame.
   */
  private void autoUpdateViewSize(boolean isTextBox) {
    if (mInnerEdittext == null) {
      return;
    }
    int height;
    int width;
    int top;
    int left;
    if (isTextBox) {
      width = mInputRect.width();
      height = LayoutParams.WRAP_CONTENT;
      top = mInputRect.top;
      left = mInputRect.left;
    } else {
      width = mInputRect.width();
      height = mInputRect.height();
      top = mInputRect.top;
      left = mInputRect.left;
    }
    updateLayoutParams(mInnerEdittext, width, height, top, left);
  }

  /**
   * FrameLayout's own LayoutParams extend MarginLayoutParams, so the margins apply to the child.
   */
  private void updateLayoutParams(
      View view, int width, int height, int top, int left) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams == null) {
      layoutParams = new MarginLayoutParams(width, height);
    } else {
      layoutParams.width = width;
      layoutParams.height = height;
    }
    if (layoutParams instanceof MarginLayoutParams) {
      ((MarginLayoutParams) layoutParams).topMargin = top;
      ((MarginLayoutParams) layoutParams).leftMargin = left;
    }
    view.setLayoutParams(layoutParams);
  }

  /**
   * Converts view to canvas coordinates. With offset 100 and scale 2, x = 300 gives 100.
   */
  private int getTransformPosX(int x) {
    return Math.round((x - mScaleParams.offsetX) / mScaleParams.scaleFactor);
  }

  private int getTransformPosY(int y) {
    return Math.round((y - mScaleParams.offsetY) / mScaleParams.scaleFactor);
  }

  /**
   * Converts canvas to view coordinates. It truncates where the inverse conversion rounds, so a
   * round trip can differ by one pixel.
   */
  private int getNTransformPosX(int x) {
    return (int) (x * mScaleParams.scaleFactor + mScaleParams.offsetX);
  }

  private int getNTransformPosY(int y) {
    return (int) (y * mScaleParams.scaleFactor + mScaleParams.offsetY);
  }

  /**
   * Focus is requested at once; the forced keyboard request follows after SHOW_SOFT_INPUT_DELAY.
   */
  private void showSoftInput() {
    if (mInnerEdittext != null && mInnerEdittext.getContext() != null) {
      final InputMethodManager imm = (InputMethodManager) mInnerEdittext.getContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      mInnerEdittext.requestFocus();
      mInnerEdittext.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (mInnerEdittext != null && imm != null) {
            imm.showSoftInput(mInnerEdittext, InputMethodManager.SHOW_FORCED);
          }
        }
      }, SHOW_SOFT_INPUT_DELAY);
    }
  }

  /**
   * Clears focus at once and hides the keyboard after SHOW_SOFT_INPUT_DELAY.
   */
  public void hideSoftInput() {
    if (mInnerEdittext != null && mInnerEdittext.getContext() != null) {
      final InputMethodManager imm = (InputMethodManager) mInnerEdittext.getContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      mInnerEdittext.clearFocus();
      mInnerEdittext.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (mInnerEdittext != null && imm != null) {
            imm.hideSoftInputFromWindow(mInnerEdittext.getWindowToken(), 0);
          }
        }
      }, SHOW_SOFT_INPUT_DELAY);
    }
  }

  /**
   * Notifies the listener only when the box is shown and its EditText exists. The menu bar is
   * dismissed either way.
   */
  public void finishEdit() {
    if (mInnerEdittext != null && mEditState != NoteViewEditState.NONE) {
      hide(true, true);
    }
    if (mMenuBar != null) {
      mMenuBar.dismiss();
    }
  }

  /**
   * The listener's data is built before the text is cleared at the end. Clearing first would
   * report an empty box.
   */
  private void hide(boolean bSetText, boolean bMsg) {
    mEditState = NoteViewEditState.NONE;
    if (mInnerEdittext == null) {
      initEdittext();
    }
    mInnerEdittext.setEnabled(false);
    setVisibility(View.GONE);
    hideSoftInput();
    hideToolbar();
    removeAllObserver();
    invalidate();
    if (bMsg && mOnEditOverListener != null) {
      AnnotateTextData cacheData = createAnnotateTextData();
      mOnEditOverListener.onEditOver(cacheData, bSetText);
    }
    mInnerEdittext.setText("");
  }

  /**
   * The listener is set again on every show. Delete hides without notifying OnEditOverListener,
   * because bMsg is false.
   */
  private void showToolbar() {
    FragmentActivity act = ViewActivityUtil.getActivity(this);
    if (act == null) {
      return;
    }
    if (mMenuBar == null) {
      // Touching outside dismisses the bar except while typing.
      mMenuBar = isTextBox ? new TextMenuBar(act, mNoteConfigSaver) {
        @Override
        public boolean shouldDismissWhenTouchOutSide() {
          return mEditState != NoteViewEditState.INPUT;
        }
      } : new NoteMenuBar(act, mNoteConfigSaver) {
        @Override
        public boolean shouldDismissWhenTouchOutSide() {
          return mEditState != NoteViewEditState.INPUT;
        }
      };
    }
    mMenuBar.setListener(new BaseMenuBar.OnMenuBarListener() {
      @Override
      public void onDeleteClick() {
        if (mInnerEdittext != null && mEditState != NoteViewEditState.NONE) {
          hide(true, false);
        }
      }
    });
    mMenuBar.initObserver();
    reallyShowToolbar();
  }

  /**
   * Maps the box back to view coordinates and adds the content view's window y offset, so the
   * popup is placed in window coordinates above the box.
   */
  private void reallyShowToolbar() {
    Activity activity = ViewActivityUtil.getActivity(AnnoNoteView.this);
    if (activity == null) {
      return;
    }
    if (mInnerEdittext != null) {
      // 计算MenuBar位置
      final int[] loc = new int[2];
      View contentView = activity.findViewById(android.R.id.content);
      contentView.getLocationInWindow(loc);
      int offsetY = loc[1];
      final Rect inputRect = new Rect(
          getNTransformPosX(mInputRect.left),
          getNTransformPosY(mInputRect.top) + offsetY,
          getNTransformPosX(mInputRect.right),
          getNTransformPosY(mInputRect.bottom) + offsetY);
      PopupShowUtils.offsetMenuBarRect(activity, inputRect, true);
      int titleBarHeight = getMenubarTopMarginLimit();
      PopupShowUtils.showTopPopup(mMenuBar, AnnoNoteView.this, inputRect, titleBarHeight);
    }
  }

  /**
   * Height of the whiteboard top bar, used as the popup's top limit. It is 0 when the bar is
   * absent or not yet laid out.
   */
  private int getMenubarTopMarginLimit() {
    int result = 0;
    final Activity activity = ViewActivityUtil.getActivity(AnnoNoteView.this);
    if (activity == null) {
      return result;
    }
    final View topLayout = activity.findViewById(R.id.whiteboardTopbar);
    if (topLayout != null) {
      result = topLayout.getHeight();
    }
    return result;
  }

  /**
   * Detaches the bar's observers before dismissing it, balancing initObserver in showToolbar.
   */
  private void hideToolbar() {
    if (mMenuBar != null) {
      mMenuBar.removeAllObserver();
      mMenuBar.dismiss();
    }
  }

  /**
   * observeForever makes an observer active at once. LiveData then delivers the current value
   * right away, so a reopened box first takes the last saved style before onTouchDown sets new
   * values.
   */
  private void initObserver() {
    if (mBoldObserver == null) {
      mBoldObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean value) {
          setBold(value);
        }
      };
    }
    mNoteConfigSaver.mNoteBoldLiveData.observeForever(mBoldObserver);

    if (mItalicObserver == null) {
      mItalicObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean value) {
          setItalic(value);
        }
      };
    }
    mNoteConfigSaver.mNoteItalicLiveData.observeForever(mItalicObserver);

    if (mUnderLineObserver == null) {
      mUnderLineObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean value) {
          setUnderline(value);
        }
      };
    }
    mNoteConfigSaver.mNoteUnderLineLiveData.observeForever(mUnderLineObserver);

    if (mAlignObserver == null) {
      mAlignObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer value) {
          setTextAlign(value);
        }
      };
    }
    mNoteConfigSaver.mTextAlignLiveData.observeForever(mAlignObserver);

    if (mBgColorObserver == null) {
      mBgColorObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer value) {
          // Notes always use black text; the colour is set before the background is applied.
          if (!isTextBox) {
            setTextColor(Color.BLACK);
          }
          setBgColor(value);
        }
      };
    }
    mNoteConfigSaver.mBgColorLiveData.observeForever(mBgColorObserver);

    if (mTextColorObserver == null) {
      mTextColorObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer value) {
          setTextColor(value);
        }
      };
    }
    mNoteConfigSaver.mTextColorLiveData.observeForever(mTextColorObserver);

    if (mTextSizeObserver == null) {
      mTextSizeObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer value) {
          setTextSize(value);
        }
      };
    }
    mNoteConfigSaver.mTextSizeLiveData.observeForever(mTextSizeObserver);
  }

  /**
   * Balances initObserver when the box hides, so a hidden view no longer reacts to style changes.
   */
  private void removeAllObserver() {
    if (mBoldObserver != null) {
      mNoteConfigSaver.mNoteBoldLiveData.removeObserver(mBoldObserver);
    }
    if (mItalicObserver != null) {
      mNoteConfigSaver.mNoteItalicLiveData.removeObserver(mItalicObserver);
    }
    if (mUnderLineObserver != null) {
      mNoteConfigSaver.mNoteUnderLineLiveData.removeObserver(mUnderLineObserver);
    }
    if (mAlignObserver != null) {
      mNoteConfigSaver.mTextAlignLiveData.removeObserver(mAlignObserver);
    }
    if (mBgColorObserver != null) {
      mNoteConfigSaver.mBgColorLiveData.removeObserver(mBgColorObserver);
    }
    if (mTextSizeObserver != null) {
      mNoteConfigSaver.mTextSizeLiveData.removeObserver(mTextSizeObserver);
    }
    if (mTextColorObserver != null) {
      mNoteConfigSaver.mTextColorLiveData.removeObserver(mTextColorObserver);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registration on every attach is balanced by unInitLiveDatas on detach.
    reigisterViewModel();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Releases the event observers before the keyboard is hidden.
    mLiveDataImpl.unInitLiveDatas();
    hideSoftInput();
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The measured size becomes the far edge limit for note resizing.
    mMaxHeight = getMeasuredHeight();
    mMaxWidth = getMeasuredWidth();
    ZMLog.i(TAG, "onLayout mMaxWidth=%d,mMaxHeight=%d", mMaxWidth, mMaxHeight);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
      // A rotation hides the menu bar, because its position was computed for the old layout.
      hideToolbar();
    }
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    if (canvas == null) {
      return;
    }
    // Scales first, then translates, matching getNTransformPosX: view = canvas * scale + offset.
    // The children drawn by super afterwards get the same mapping.
    mDrawMatrix.reset();
    mDrawMatrix.setScale(mScaleParams.scaleFactor, mScaleParams.scaleFactor);
    mDrawMatrix.postTranslate(mScaleParams.offsetX, mScaleParams.offsetY);
    canvas.concat(mDrawMatrix);

    mBgPaint.setColor(mBgColor);
    final Rect inputRect = mInputRect;
    // The background fills the rectangle exactly, beneath the frame.
    canvas.drawRect(inputRect, mBgPaint);

    int left = inputRect.left;
    int top = inputRect.top;
    int right = inputRect.right;
    int bottom = inputRect.bottom;
    int margin;
    // Editing frame: a 12-wide white stroke centred 6 outside the rectangle, a 3-wide blue line on
    // top, then corner handles 20 wide in white with 12-wide blue cores.
    if (mEditState != NoteViewEditState.NONE) {
      margin = 12;
      mBorderPaint.setStyle(Paint.Style.STROKE);
      mBorderPaint.setStrokeWidth(margin);
      mBorderPaint.setColor(BORDER_COLOR_WHITE);
      left = left - (margin / 2);
      top = top - (margin / 2);
      right = right + (margin / 2);
      bottom = bottom + (margin / 2);
      canvas.drawRect(left, top, right, bottom, mBorderPaint);

      mBorderPaint.setStrokeWidth(3);
      mBorderPaint.setColor(BORDER_COLOR_BLUE);
      canvas.drawRect(left, top, right, bottom, mBorderPaint);
      mBorderPaint.setStyle(Paint.Style.FILL);
      mBorderPaint.setColor(BORDER_COLOR_WHITE);
      canvas.drawRoundRect(left - 10, top - 10,
          left + 10, top + 10, 5, 5, mBorderPaint);

      canvas.drawRoundRect(right - 10, top - 10,
          right + 10, top + 10, 5, 5, mBorderPaint);

      canvas.drawRoundRect(left - 10, bottom - 10,
          left + 10, bottom + 10, 5, 5, mBorderPaint);

      canvas.drawRoundRect(right - 10, bottom - 10,
          right + 10, bottom + 10, 5, 5, mBorderPaint);
      mBorderPaint.setColor(BORDER_COLOR_BLUE);
      canvas.drawRoundRect(left - 6, top - 6, left + 6,
          top + 6, 3, 3, mBorderPaint);
      canvas.drawRoundRect(right - 6, top - 6,
          right + 6, top + 6, 3, 3, mBorderPaint);

      canvas.drawRoundRect(left - 6, bottom - 6,
          left + 6, bottom + 6, 3, 3, mBorderPaint);
      canvas.drawRoundRect(right - 6, bottom - 6,
          right + 6, bottom + 6, 3, 3, mBorderPaint);
    } else {
      // 缩小边框
      margin = 3;
      mBorderPaint.setStyle(Paint.Style.STROKE);
      mBorderPaint.setColor(BORDER_COLOR_WHITE);
      mBorderPaint.setStrokeWidth(margin);
      canvas.drawRect(left - 1, top - 1, right + 1, bottom + 1, mBorderPaint);
    }
    // Remembered so that the next ACTION_MOVE can keep the drawn frame inside the view.
    mSideMarginWidth = margin;
    super.dispatchDraw(canvas);
  }

  /**
   * Returns true for every event except a null event or a move that started outside all zones, so
   * the view consumes taps and drags that reach it.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev == null) {
      return false;
    }
    final int curX = (int) ev.getX();
    final int curY = (int) ev.getY();
    int transformPosX = getTransformPosX(curX);
    int transformPosY = getTransformPosY(curY);

    int action = ev.getAction();
    // The child EditText gets the event only while the box is shown and the touch falls inside it.
    // Its location is rewritten into canvas coordinates for the child, then restored for the
    // handling below.
    if (mEditState != NoteViewEditState.NONE) {
      if (inInnerOfRect(mInputRect, transformPosX, transformPosY)) {
        ev.setLocation(transformPosX, transformPosY);
        super.dispatchTouchEvent(ev);
        ev.setLocation(curX, curY);
      }
    }
    switch (action) {
      // Each gesture starts as a click; touchArea fixes the drag behaviour for the rest of the
      // gesture.
      case MotionEvent.ACTION_DOWN: {
        lastX = transformPosX;
        lastY = transformPosY;
        downX = transformPosX;
        downY = transformPosY;
        isClickState = true;
        touchArea = getTouchArea(transformPosX, transformPosY);
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        // A drag that began outside every zone is not consumed.
        if (touchArea == NONE) {
          return false;
        }
        int left = mInputRect.left;
        int right = mInputRect.right;
        int top = mInputRect.top;
        int bottom = mInputRect.bottom;

        final int deltaX = transformPosX - lastX;
        final int deltaY = transformPosY - lastY;
        // Stays a click while within CLICK_SIZE of the down point, even after some movement.
        if (Math.abs(transformPosX - downX) < CLICK_SIZE
            && Math.abs(transformPosY - downY) < CLICK_SIZE) {
          isClickState = true;
        } else {
          isClickState = false;
        }

        // Screen-edge limits in canvas coordinates. With margin 12, scale 2 and offset 0,
        // sideWidth is 24 and leftLimit is 12.
        int sideWidth = (int) (mSideMarginWidth *  mScaleParams.scaleFactor);
        int leftLimit = getTransformPosX(sideWidth);
        int topLimit = getTransformPosY(sideWidth);
        int rightLimit = getTransformPosX(mMaxWidth - sideWidth);
        int bottomLimit = getTransformPosY(mMaxHeight - sideWidth);
        int zoom;
        // These zones move the whole rectangle by the delta since the last event, keeping its
        // size.
        if (touchArea == CENTER || touchArea == SIDE_CENTER || touchArea == LEFT ||
            touchArea == TOP || touchArea == RIGHT || touchArea == BOTTOM) {
          left += deltaX;
          top += deltaY;
          right += deltaX;
          bottom += deltaY;
        } else {
          // Note corners resize evenly by the larger axis delta, with the sign of deltaX choosing
          // grow or shrink. A result past a screen edge reverts both touched edges. Text box
          // corners follow the finger freely.
          int move = Math.max(Math.abs(deltaX), Math.abs(deltaY));
          switch (touchArea) {
            case LEFT_TOP: {
              if (isTextBox) {
                left += deltaX;
                top += deltaY;
              } else {
                if (deltaX <= 0) {
                  left -= move;
                  top -= move;
                } else {
                  left += move;
                  top += move;
                }
                // limit
                if (left < leftLimit || top < topLimit) {
                  left = mInputRect.left;
                  top = mInputRect.top;
                }
              }
              break;
            }

            case RIGHT_TOP: {
              if (isTextBox) {
                right += deltaX;
                top += deltaY;
              } else {
                if (deltaX <= 0) {
                  right -= move;
                  top += move;
                } else {
                  right += move;
                  top -= move;
                }
                // limit
                if (right > rightLimit || top < topLimit) {
                  right = mInputRect.right;
                  top = mInputRect.top;
                }
              }
              break;
            }

            case LEFT_BOTTOM: {
              if (isTextBox) {
                left += deltaX;
                bottom += deltaY;
              } else {
                if (deltaX <= 0) {
                  left -= move;
                  bottom += move;
                } else {
                  left += move;
                  bottom -= move;
                }
                // limit
                if (left < leftLimit || bottom > bottomLimit) {
                  left = mInputRect.left;
                  bottom = mInputRect.bottom;
                }
              }
              break;
            }

            case RIGHT_BOTTOM: {
              if (isTextBox) {
                right += deltaX;
                bottom += deltaY;
              } else {
                if (deltaX <= 0) {
                  right -= move;
                  bottom -= move;
                } else {
                  right += move;
                  bottom += move;
                }
                // limit
                if (right > rightLimit || bottom > bottomLimit) {
                  right = mInputRect.right;
                  bottom = mInputRect.bottom;
                }
              }
              break;
            }

            default: {
              break;
            }
          }

          // The minimum is scaled by scaleFactor and checked against the edges as they were before
          // this move. For min 200 at scale 0.5, left is capped at right - 100.
          zoom = isTextBox ? mTextboxMinSize.width : mNoteMinSize.width;
          int height = isTextBox ? mTextboxMinSize.height : mNoteMinSize.height;

          zoom = (int) (zoom * mScaleParams.scaleFactor);
          height = (int) (height * mScaleParams.scaleFactor);
          // keep the minimum size against the original opposite edges
          left = Math.min(left, mInputRect.right - zoom);
          top = Math.min(top, mInputRect.bottom - height);
          right = Math.max(right, mInputRect.left + zoom);
          bottom = Math.max(bottom, mInputRect.top + height);
        }

        isMoveOrDragState = true;
        hideToolbar();

        // A note resize that would make its current text taller than the content area is rejected
        // whole, and the rectangle keeps its previous bounds.
        boolean canSetSize = true;

        if (!this.isTextBox && mInnerEdittext != null) {
          final int width = getContentWidth(right - left, mInnerEdittext);
          final int height = getContentHeight(bottom - top, mInnerEdittext);
          StaticLayout staticLayout = createNewStaticLayout(getText(),
              mInnerEdittext.getPaint(), width);
          int lineCountHeight = staticLayout.getHeight();
          if (lineCountHeight > height) {
            canSetSize = false;
          }
        }

        if (canSetSize) {
          // Moves and resizes lay the EditText out with the fixed rectangle height, even for text
          // boxes; ACTION_UP restores wrap_content for them.
          setDefaultRectSize(left, top, right, bottom);
          if (mInnerEdittext != null) {
            autoUpdateViewSize(false);
          }
        }

        invalidate();

        lastX = transformPosX;
        lastY = transformPosY;
        break;
      }
      case MotionEvent.ACTION_UP: {
        touchArea = NONE;
        // Only the signed x distance is tested here; isClickState was already set against
        // CLICK_SIZE during the moves.
        if (transformPosX - downX < 60) {
          if (isClickState) {
            doWhenClick(downX, downY);
          }
        }
        isClickState = false;

        // The menu bar hidden while dragging comes back only if the box is still shown.
        if (isMoveOrDragState && this.mEditState != NoteViewEditState.NONE) {
          showToolbar();
        }
        isMoveOrDragState = false;

        if (isTextBox && mInnerEdittext != null) {
          // Restores wrap_content height after a drag, so the layout listener can fit the
          // rectangle to the text again.
          autoUpdateViewSize(true);
        }
        break;
      }
      default:
        break;
    }
    return true;
  }

  /**
   * A tap inside the box counts toward a double tap; a tap outside finishes the edit and notifies
   * the listener.
   */
  private void doWhenClick(int x, int y) {
    if (inInnerOfRect(mInputRect, x, y)) {
      long currentTime = SystemClock.elapsedRealtime();
      if (currentTime - mLastClickTime <= DOUBLE_CLICK_DURATION) {
        showEdit();
      }
      mLastClickTime = currentTime;
    } else {
      hide(true,true);
    }
  }

  /**
   * A null value means nothing saved; the default size is 16.
   */
  private int getDefTextSize(Integer value) {
    return value != null ? value : 16;
  }

  /**
   * A null value falls back to 0 (start) for text boxes and 1 (centre) for notes.
   */
  private int getDefTextAlign(Integer value) {
    return value != null ? value : isTextBox ? 0 : 1;
  }

  private boolean inInnerOfRect(Rect rect, float x, float y) {
    return rect.contains((int) x, (int) y);
  }

  /**
   * Position and size are in canvas coordinates. textWidth measures the whole string on one line,
   * and textHeight is lineCount * lineHeight, for example 3 lines of 20 give 60.
   */
  public AnnotateTextData createAnnotateTextData() {
    AnnotateTextData textData = new AnnotateTextData();
    if (mInnerEdittext == null) {
      return textData;
    }
    final String text = getText();
    textData.setText(text);
    textData.setPadding(mPadding);
    textData.setPosX(mInputRect.left);
    textData.setPosY(mInputRect.top);
    textData.setWidth(mInputRect.width());
    textData.setHeight(mInputRect.height());
    textData.setTextWidth((int) mInnerEdittext.getPaint().measureText(text));
    int lineHeight = mInnerEdittext.getLineHeight();
    textData.setTextHeight(mInnerEdittext.getLineCount() * lineHeight);
    textData.setTextAlignment(getDefTextAlign(mNoteConfigSaver.mTextAlignLiveData.getValue()));
    textData.setFontSize(getDefTextSize(mNoteConfigSaver.mTextSizeLiveData.getValue()));
    textData.setTextLength(text.length());
    int color = mInnerEdittext.getCurrentTextColor();
    ZMLog.i(TAG, "createAnnotateTextData r:%s g:%s b:%s", Color.red(color), Color.green(color),
        Color.blue(color));
    textData.setTextColor(color);
    textData.setLineCount(mInnerEdittext.getLineCount());
    // Bold and italic are read back from the typeface, and underline from the paint flags, so the
    // report matches what is drawn.
    textData.setBold(mInnerEdittext.getTypeface().isBold());
    textData.setItalic(mInnerEdittext.getTypeface().isItalic());
    textData.setUnderLine((mInnerEdittext.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
    textData.setBgColor(mBgColor);
    ZMLog.i(TAG, "createAnnotateTextData mTextData=%s", textData.toString());
    return textData;
  }

  /**
   * Invalidates so the next draw uses the new mapping. Later touch conversions use it as well.
   */
  public void setScaleParams(float offsetX, float offsetY, float scale) {
    mScaleParams.scaleFactor = scale;
    mScaleParams.offsetX = offsetX;
    mScaleParams.offsetY = offsetY;
    ZMLog.d(TAG, "setScaleParams offsetX:%s offsetY:%s scaleFactor:%s",
        offsetX, offsetY, scale);
    invalidate();
  }

  public void setOnEditOverListener(OnEditOverListener listener) {
    mOnEditOverListener = listener;
  }

  /**
   * Receives the final text and style when an edit ends through finishEdit or a tap outside.
   */
  public interface OnEditOverListener {

    void onEditOver(AnnotateTextData annoTextData, boolean bSetText);
  }

  public interface OnPasteCallback {

    void onPaste();
  }

  /**
   * Lays text out with normal alignment, spacing multiplier 1, no extra spacing and no font
   * padding, to measure wrapped height.
   */
  public static StaticLayout createNewStaticLayout(String text, TextPaint textPaint, int w) {
    return new StaticLayout(text, textPaint, w,
        Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
  }

  /**
   * Width left for text after the compound paddings, never below 10. For 200 with padding 12 on
   * each side it gives 176.
   */
  public static int getContentWidth(int width, EditText editText) {
    return Math.max(10, width - editText.getCompoundPaddingStart()
        - editText.getCompoundPaddingEnd());
  }

  public static int getContentHeight(int height, EditText editText) {
    return Math.max(10, height - editText.getCompoundPaddingTop()
        - editText.getCompoundPaddingBottom());
  }

  /**
   * Note-only input filter that refuses text that would not fit inside the fixed note rectangle at
   * the current font.
   */
  public static class NoteLengthFilter implements InputFilter {

    private final EditText mEditText;
    private final Rect mInputRect;

    public NoteLengthFilter(EditText editText, Rect inputRect) {
      mEditText = editText;
      mInputRect = inputRect;
    }

    /**
     * Uses the EditText's current layout, so the line number reflects the text before the edit.
     * Returns -1 when there is no selection.
     */
    private int getCurrentCursorLine(EditText editText) {
      int selectionStart = Selection.getSelectionStart(editText.getText());
      Layout layout = editText.getLayout();

      if (selectionStart != -1) {
        return layout.getLineForOffset(selectionStart);
      }
      return -1;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
        int dend) {
      ZMLog.d(
          TAG, "NoteLengthFilter filter() called with: source = [" + source + "], start = [" + start
              + "], end = [" + end + "], dest = [" + dest + "], dstart = [" + dstart
              + "], dend = [" + dend + "]");
      if (source == null || dest == null) {
        return null;
      }
      // Builds the text as it would read after the edit: dest up to dstart, the new slice, and
      // dest from dend on.
      String sourceStr = dest.toString();
      String str = sourceStr.substring(0, dstart) + source.toString()
          .substring(start, end) + sourceStr.substring(dend, dest.length());
      ZMLog.d(TAG, LogTextUtil.format("NoteLengthFilter str=", str));
      int width = getContentWidth(mInputRect.width(), mEditText);
      int height = getContentHeight(mInputRect.height(), mEditText);
      Layout layout = mEditText.getLayout();
      int lineHeight = mEditText.getLineHeight();
      // Without a layout or a line height nothing can be measured, so the input is accepted
      // unchanged.
      if (layout == null || lineHeight == 0) {
        return null;
      }
      StaticLayout staticLayout = createNewStaticLayout(str,
          mEditText.getPaint(), width);
      // The cursor line counts as over width only when it is past the first line, exists in the
      // new layout, and already fills the width.
      int currLine = getCurrentCursorLine(mEditText);
      boolean overWidth =
          currLine > 0 && currLine < staticLayout.getLineCount() && staticLayout.getLineWidth(currLine) >= width;
      // Whitespace-only input, such as a space or newline, is dropped when the note is full in
      // width or height.
      if (source.toString().trim().isEmpty() && (overWidth || staticLayout.getHeight() > height)) {
        return "";
      }
      if (staticLayout.getHeight() > height) {
        int line = 0;
        for (int i = staticLayout.getLineCount() - 1; i >= 0; i--) {
          if (staticLayout.getLineBottom(i) <= height) {
            line = i;
            break;
          }
        }
        // Character budget: end offset of the last fitting line minus the characters of dest that
        // survive the edit. For line end 23, dest length 20 and nothing replaced, 3 characters
        // fit.
        int remainingLength =
            staticLayout.getLineEnd(line) - (dest.length() - (dend - dstart));
        if (remainingLength <= 0 || overWidth) {
          return "";
        }
        // Everything fits, so the source is kept as is. Otherwise only the first remainingLength
        // characters are kept, for example 3 of a 5-character paste.
        if (remainingLength >= end - start) {
          return null;
        } else {
          int keepEnd = start + remainingLength;
          // do not cut a surrogate pair in half
          if (Character.isHighSurrogate(source.charAt(keepEnd - 1))) {
            keepEnd--;
            if (keepEnd == start) {
              return "";
            }
          }
          return source.subSequence(start, keepEnd);
        }
      }
      return null;
    }
  }

  /**
   * Mutable width and height pair used for the minimum box sizes.
   */
  public static final class Size {

    int width;
    int height;

    public Size(int width, int height) {
      this.width = width;
      this.height = height;
    }
  }

  /**
   * NONE is hidden, EDIT is shown but read-only, INPUT is editable with the keyboard.
   */
  public enum NoteViewEditState {
    NONE,
    EDIT,
    INPUT
  }

  /**
   * Canvas-to-view mapping set through setScaleParams. The private constructor keeps instances
   * owned by this class.
   */
  public static class ScaleParams {

    float offsetX = 0f;
    float offsetY = 0f;
    float scaleFactor = 1f;

    private ScaleParams() {}
  }
}
