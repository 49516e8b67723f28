// Stand-in for the flask colour-picker library (com.flask.colorpicker) ColorPickerClickListener: only the members this project calls.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}
