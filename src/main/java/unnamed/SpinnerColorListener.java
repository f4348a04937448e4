/*
 * Spinner listener that sets the selected item's text white on each selection and ignores an empty
 * selection.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final public class SpinnerColorListener
  implements AdapterView.OnItemSelectedListener
{
  /**
   * The selected view must be a TextView, or the cast throws.
   */
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    ((TextView)view).setTextColor(Color.parseColor("#ffffff"));
  }

  public final void onNothingSelected(AdapterView<?> parent)
  {
  }
}
