/*
 * Draws a small bold badge of white text on a colored rounded background that can sit over another
 * view. Each constructor runs init, which sets the position, margins, padding, colors and fade
 * animations, then shows the badge at once, because the constructors pass no target. The applyTo
 * path, which wraps a target in a FrameLayout, runs only for a non-null target. show gives the
 * view its background and the FrameLayout layout parameters from applyLayoutParams. isShown
 * reports the shown flag rather than the real visibility.
 */
package cn.com.veltavia.renrotec.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView extends TextView {

  /**
   * Position codes read by applyLayoutParams; init sets badgePosition to POSITION_TOP_RIGHT.
   */
  private static final int POSITION_TOP_LEFT = 1;
  private static final int POSITION_TOP_RIGHT = 2;
  private static final int POSITION_BOTTOM_LEFT = 3;
  private static final int POSITION_BOTTOM_RIGHT = 4;
  private static final int POSITION_CENTER = 5;

  /**
   * Default badge fill, parsed from an ARGB hex string, so it carries an alpha channel.
   */
  private static final int defaultColor = Color.parseColor("#CCFF0000");
  /**
   * Static, so all instances share them; each init replaces both with new 200 ms alpha fades.
   */
  private static Animation showAnimation;
  private static Animation hideAnimation;

  private Context context;
  private View target;
  private int tabIndex;
  /**
   * Backs isShown; only show sets it true.
   */
  private boolean shown;

  private int badgePosition;
  private int badgeMarginX;
  private int badgeMarginY;
  private int badgeColor;
  private ShapeDrawable background;

  public BadgeView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public BadgeView(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, 0);
  }

  /**
   * All public constructors come here with tab index 0 and call init with a null target.
   */
  private BadgeView(Context context, AttributeSet attrs, int defStyle, int tabIndex) {
    super(context, attrs, defStyle);

    init(context, (View) null, tabIndex);
  }

  /**
   * Fields and styling are set before show or applyTo runs, because show reads badgeColor and
   * applyLayoutParams reads the position and margins.
   */
  private void init(Context context, View target, int tabIndex) {

    this.context = context;
    this.target = target;
    this.tabIndex = tabIndex;


    badgePosition = POSITION_TOP_RIGHT;
    // The margins and horizontal padding are 5 dp converted to pixels; at a density of 2.0 that is
    // 10 px.
    badgeMarginX = dpToPx(5);
    badgeMarginY = badgeMarginX;

    badgeColor = defaultColor;
    setTypeface(Typeface.DEFAULT_BOLD);
    int paddingPixels = dpToPx(5);
    setPadding(paddingPixels, 0, paddingPixels, 0);
    setTextColor(Color.WHITE);

    showAnimation = new AlphaAnimation(0, 1);
    showAnimation.setInterpolator(new DecelerateInterpolator());
    showAnimation.setDuration(200);

    hideAnimation = new AlphaAnimation(1, 0);
    hideAnimation.setInterpolator(new AccelerateInterpolator());
    hideAnimation.setDuration(200);

    shown = false;

    // A non-null target is wrapped by applyTo, which leaves the badge GONE; otherwise the badge is
    // made visible right away.
    if (this.target != null) {
      this.applyTo(this.target);
    } else {
      show();
    }

  }

  /**
   * Places the badge above the target by sharing a FrameLayout with it. For a TabWidget, the tab
   * child at tabIndex becomes the target and the container is added inside it, filling it.
   * Otherwise the container takes the target's index and layout parameters in its parent, and the
   * target and then the badge are added to the container, so the badge draws on top. This branch
   * needs the parent to be a ViewGroup.
   */
  private void applyTo(View target) {

    ViewGroup.LayoutParams lp = target.getLayoutParams();
    ViewParent parent = target.getParent();
    FrameLayout container = new FrameLayout(context);

    if (target instanceof TabWidget) {

      target = ((TabWidget) target).getChildTabViewAt(tabIndex);
      this.target = target;

      ((ViewGroup) target).addView(container, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

      this.setVisibility(View.GONE);
      container.addView(this);

    } else {


      ViewGroup group = (ViewGroup) parent;
      int index = group.indexOfChild(target);

      // The target must be detached before the container can adopt it, and the index was read
      // first so the container can take its slot.
      group.removeView(target);
      group.addView(container, index, lp);

      container.addView(target);

      this.setVisibility(View.GONE);
      container.addView(this);

      group.invalidate();

    }

  }


  /**
   * Keeps any background already set; otherwise builds the rounded shape once and caches it in
   * background for later calls.
   */
  private void show() {
    if (getBackground() == null) {
      if (background == null) {
        // rounded rectangle in the badge color
        int radius = dpToPx(8);
        // Eight values, an x and a y radius for each of the four corners, all 8 dp.
        float[] outerRadii = new float[] {radius, radius, radius, radius, radius, radius, radius, radius};
        RoundRectShape shape = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(badgeColor);
        background = drawable;
      }
      setBackgroundDrawable(background);
    }
    applyLayoutParams();
    setVisibility(View.VISIBLE);
    shown = true;
  }


  /**
   * Returns the flag set by show, not View's check of visibility up the hierarchy.
   */
  @Override
  public boolean isShown() {
    return shown;
  }

  /**
   * Builds WRAP_CONTENT FrameLayout params, which position the badge only inside a FrameLayout
   * such as the one applyTo creates. Gravity picks the corner, and margins apply only to the two
   * sides at that corner; top right with 5 dp gives (0, 5 dp, 5 dp, 0). An unknown position keeps
   * the default gravity and no margins.
   */
  private void applyLayoutParams() {

    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    switch (badgePosition) {
      case POSITION_TOP_LEFT:
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        lp.setMargins(badgeMarginX, badgeMarginY, 0, 0);
        break;
      case POSITION_TOP_RIGHT:
        lp.gravity = Gravity.RIGHT | Gravity.TOP;
        lp.setMargins(0, badgeMarginY, badgeMarginX, 0);
        break;
      case POSITION_BOTTOM_LEFT:
        lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
        lp.setMargins(badgeMarginX, 0, 0, badgeMarginY);
        break;
      case POSITION_BOTTOM_RIGHT:
        lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        lp.setMargins(0, 0, badgeMarginX, badgeMarginY);
        break;
      case POSITION_CENTER:
        lp.gravity = Gravity.CENTER;
        lp.setMargins(0, 0, 0, 0);
        break;
    }

    setLayoutParams(lp);
  }

  /**
   * The int cast truncates, so 5 dp at density 1.5 gives 7 px, not 7.5.
   */
  private int dpToPx(int dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        getResources().getDisplayMetrics());
  }

}
