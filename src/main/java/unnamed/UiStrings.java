/*
 * Fixed English labels and messages for folder creation and storage choice, held as per-instance
 * fields; freeSpaceFormat expects one string argument for its %s.
 */
package unnamed;

public final class UiStrings {
    public String selectLabel = "Select";
    public String createLabel = "Create";
    private String newFolderLabel = "New Folder";
    public String cancelLabel = "Cancel";
    public String chooseStorageLabel = "Choose Storage";
    public String internalStorageLabel = "Internal Storage";
    public String freeSpaceFormat = "%s free";
    public String folderCreatedMessage = "Folder Created";
    public String folderErrorMessage = "Error occured while creating folder. Try again.";
    public String folderNameHint = "Folder Name";
    public String emptyFolderNameMessage = "Empty Folder Name";
}
