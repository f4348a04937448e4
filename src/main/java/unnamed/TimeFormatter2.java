/*
 * Turns a millisecond count into clock-style text.
 */
package unnamed;

final public class TimeFormatter2
{
  // Formats milliseconds as [h:]m:ss.
  public final String formatDuration(long millis)
  {
    int hours = (int)(millis / 3600000L);
    long rest = millis % 3600000L;
    int minutes = (int)rest / 60000;
    int seconds = (int)(rest % 60000L / 1000L);
    // Hours show only when non-zero and seconds are zero-padded but minutes aren't: 3725000 gives
    // "1:2:05".
    return (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
  }
}
