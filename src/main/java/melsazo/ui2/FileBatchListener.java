/*
 * Callback interface that receives a group of files in one array.
 */
package melsazo.ui2;

import java.io.File;

public interface FileBatchListener
{
    public void handleFiles(File[] files);
}
