/*
 * Checked exception that carries only a message given by its caller.
 */
package com.ralviria.videomusic.videoeditor.SelectPath.exceptions;

public class MemoryNotAccessibleException extends Exception
{
    public MemoryNotAccessibleException(String msg)
    {
        super(msg);
    }
}
