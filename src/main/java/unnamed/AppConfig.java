/*
 * Global mutable settings: an enabled flag, true by default, and an item array.
 */
package unnamed;

final public class AppConfig
{
  public static boolean enabled = true;
  public static String[] items;
}
