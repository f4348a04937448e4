/*
 * Holds a URL with an attachment and a done flag that starts false.
 */
package unnamed;

final public class UrlItem
{
  public Object attachment;
  public boolean done;
  public String url;

  public UrlItem(String url)
  {
    this.url = null;
    this.url = url;
    this.done = false;
  }
}
