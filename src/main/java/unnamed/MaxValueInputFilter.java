/*
 * Android input filter that caps what a numeric text field may hold.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

// Rejects an edit when the resulting text parses to a number above max.
final public class MaxValueInputFilter
  implements InputFilter
{
  private int max;
  private int min = 0;

  public MaxValueInputFilter(int max)
  {
    this.max = max;
  }

  public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
  {
    try
    {
      // Builds the text the edit would leave: with dest "12", max 100 and "5" typed at the end it
      // parses 125, so "" drops the edit.
      int value = Integer.parseInt(dest.toString().substring(0, dstart) + source.subSequence(start, end).toString() + dest.toString().substring(dend, dest.toString().length()));
      if (value > this.max)
        return "";
    }
    catch (NumberFormatException e)
    {
    }
    // Null keeps the edit, also when the text isn't an int, such as an empty field.
    return null;
  }
}
