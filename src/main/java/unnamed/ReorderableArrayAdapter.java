/*
 * List adapter that copies the given items, registers each with its base class for a stable id,
 * and lets one item move to a new index in a fixed-column layout.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

abstract public class ReorderableArrayAdapter extends StableIdAdapter
{
  private int columnCount;
  private ArrayList<Object> mItems = new ArrayList();
  protected Context mContext;

  public ReorderableArrayAdapter(Context context, List<?> items, int columnCount)
  {
    this.mContext = context;
    this.columnCount = columnCount;
    assignIds(items);
    this.mItems.addAll(items);
  }

  public int getCount()
  {
    return this.mItems.size();
  }

  public Object getItem(int position)
  {
    return this.mItems.get(position);
  }

  public final void move(int from, int to)
  {
    // Targets at or past the end are ignored; from must be a valid index. E.g. [A,B,C] with
    // move(0,2) gives [B,C,A].
    if (to < getCount())
    {
      List items = this.mItems;
      items.add(to, items.remove(from));
      notifyDataSetChanged();
    }
  }

  public final int getColumnCount()
  {
    return this.columnCount;
  }
}
