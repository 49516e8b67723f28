package unnamed;

/**
 * Told when the editor leaves the text sticker's edit mode.
 */
public interface EditModeListener {
    /**
     * Carries no details; the listener decides what leaving changes.
     */
    void exitEditMode();
}
