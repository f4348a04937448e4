/*
 * Base adapter that maps each registered item to an int id, counting up from 0, and reports those
 * ids as stable.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;

abstract public class StableIdAdapter extends BaseAdapter
  implements Reorderable
{
  private HashMap<Object, Integer> idMap = new HashMap();
  private int nextId = 0;

  public final long getItemId(int position)
  {
    // Position is checked against the map size; items equal under equals share one entry, which
    // keeps the id given last.
    if ((position < 0) || (position >= this.idMap.size()))
      return -1L;
    return ((Integer)this.idMap.get(getItem(position))).intValue();
  }

  public final boolean hasStableIds()
  {
    return true;
  }

  protected final void assignIds(List<?> items)
  {
    for (Object item : items)
      this.idMap.put(item, Integer.valueOf(this.nextId++));
  }
}
