/*
 * Half a view's laid-out height and width, as floats.
 */
package unnamed;

import android.view.View;

final public class ViewUtils
{
  public static float halfHeight(View view)
  {
    // Height is halved in ints, so 5 gives 2.0; width 5 gives 2.5.
    return Math.abs((view.getBottom() - view.getTop()) / 2);
  }

  public static float halfWidth(View view)
  {
    return Math.abs((view.getRight() - view.getLeft()) / 2f);
  }
}
