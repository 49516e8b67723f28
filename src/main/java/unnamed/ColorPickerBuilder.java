/*
 * Collects options through chained setters. build() then creates one row for every four swatches,
 * an optional hex field and the buttons, and keeps the swatch views and the hex field in fields so
 * that select() can redraw the outline. Swatch taps, valid hex input and the initial colour all
 * pass through select(), which sets selectedColor. The positive button reports that value together
 * with the array of swatch colours. Calling build() again replaces the stored swatches.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import java.util.Locale;

/**
 * Builds a dialog of colour swatches (evenly spaced hues) with an optional hex field. Every setter
 * returns the builder; build() gives the dialog without showing it.
 */
public class ColorPickerBuilder {

    /**
     * Swatches per row; with the default density of 8 this gives two rows of four.
     */
    private static final int COLUMNS = 4;

    private final Context context;
    private int selectedColor = Color.WHITE;
    /**
     * Swatch count; 0 gives no swatches, leaving only the hex field if it is shown.
     */
    private int density = 8;
    private ColorSelectedListener colorSelectedListener;
    private CharSequence positiveText, negativeText;
    private ColorPickerClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private boolean showColorEdit;
    private int colorEditTextColor = Color.BLACK;
    /**
     * Set by build() and read by select(), so select() needs build() to have run first.
     */
    private View[] swatches;
    /**
     * Null unless build() ran with showColorEdit set; swatch taps write the tapped colour into it.
     */
    private EditText colorEdit;

    private ColorPickerBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerBuilder with(Context context) {
        return new ColorPickerBuilder(context);
    }

    public ColorPickerBuilder initialColor(int color) {
        selectedColor = color;
        return this;
    }

    /** The number of swatches. */
    public ColorPickerBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerBuilder setOnColorSelectedListener(ColorSelectedListener listener) {
        colorSelectedListener = listener;
        return this;
    }

    public ColorPickerBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public ColorPickerBuilder showColorEdit(boolean show) {
        showColorEdit = show;
        return this;
    }

    public ColorPickerBuilder setColorEditTextColor(int color) {
        colorEditTextColor = color;
        return this;
    }

    public AlertDialog build() {
        final Integer[] colors = new Integer[density];
        swatches = new View[density];
        int size = DensityUtils.dpToPxRounded(40, context);
        int margin = DensityUtils.dpToPxRounded(4, context);
        int padding = DensityUtils.dpToPxRounded(16, context);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        LinearLayout row = null;
        for (int i = 0; i < density; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                layout.addView(row);
            }
            // Hues are spaced evenly around the circle at full saturation and value: with density
            // 8, i = 3 gives 360 * 3 / 8 = 135 degrees.
            colors[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            final int color = colors[i];
            swatches[i] = new View(context);
            // The tag holds the swatch colour, so select() can repaint and compare swatches
            // without the colors array.
            swatches[i].setTag(color);
            swatches[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the hex text below fires its watcher, which selects the same colour
                    // again, so the result is unchanged.
                    select(color);
                    if (colorSelectedListener != null) {
                        colorSelectedListener.onColorSelected(color);
                    }
                    if (colorEdit != null) {
                        colorEdit.setText(toHex(color));
                    }
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatches[i], params);
        }
        // Outlines the initial colour. If it matches no swatch, as with the default white, no
        // swatch is outlined but selectedColor keeps it.
        select(selectedColor);

        if (showColorEdit) {
            colorEdit = new EditText(context);
            colorEdit.setSingleLine(true);
            colorEdit.setTextColor(colorEditTextColor);
            // toHex writes all eight ARGB digits; white, for example, becomes #FFFFFFFF.
            colorEdit.setText(toHex(selectedColor));
            colorEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String hex = s.toString().trim();
                    // Only #RRGGBB or #AARRGGBB is accepted, so partial input while typing leaves
                    // the selection alone. A typed colour is selected but does not call
                    // colorSelectedListener.
                    if (hex.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) {
                        select(Color.parseColor(hex));
                    }
                }
            });
            layout.addView(colorEdit);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(layout);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (positiveListener != null) {
                        // Reports the colour selected when the button is pressed, with all swatch
                        // colours in order.
                        positiveListener.onClick(dialog, selectedColor, colors);
                    }
                }
            });
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }

    /** Sets the selection and outlines the swatch of that colour. */
    private void select(int color) {
        selectedColor = color;
        for (View swatch : swatches) {
            GradientDrawable background = new GradientDrawable();
            background.setColor((Integer) swatch.getTag());
            // Unboxes the tag, so this compares colour values; a swatch matches only on an exact
            // ARGB value, alpha included.
            if ((Integer) swatch.getTag() == color) {
                // Each call gives every swatch a new drawable, so the previously outlined swatch
                // loses its outline.
                background.setStroke(DensityUtils.dpToPxRounded(3, context), Color.DKGRAY);
            }
            swatch.setBackground(background);
        }
    }

    private static String toHex(int color) {
        return String.format(Locale.US, "#%08X", color);
    }
}
