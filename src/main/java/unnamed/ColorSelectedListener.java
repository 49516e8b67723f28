package unnamed;

/** Told each time a colour is picked in the ColorPickerBuilder dialog. */
public interface ColorSelectedListener {
    /**
     * Called on swatch taps only, not on hex edits.
     */
    void onColorSelected(int selectedColor);
}
