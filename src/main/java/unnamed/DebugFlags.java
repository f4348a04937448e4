/*
 * Global switch, on by default, that gates the debug log calls.
 */
package unnamed;

final public class DebugFlags
{
  public static boolean debugLog = true;
}
