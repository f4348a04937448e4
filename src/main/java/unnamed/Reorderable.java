/*
 * Contract for a list laid out in columns whose items can be moved by index.
 */
package unnamed;

public abstract interface Reorderable
{
  public abstract int getColumnCount();

  public abstract void move(int from, int to);
}
