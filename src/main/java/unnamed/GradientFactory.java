/*
 * Builds random shaders: linear, radial and sweep gradients sized to a given point, each with 3 to
 * 15 random vivid colours and, except for sweep, a random tile mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

public class GradientFactory
{
    private Random random = new Random();
    private Context context;
    private Point size;

    public GradientFactory(Context context, Point size)
    {
        this.context = context;

        this.size = size;
    }

    public LinearGradient createLinearGradient()
    {
        // Runs corner to corner, from (0, 0) to (size.x, size.y); with null positions the colours
        // are spread evenly.
        return new LinearGradient(0, 0, size.x, size.y, randomColors(), null, randomTileMode());
    }

    public RadialGradient createRadialGradient()
    {
        // nextInt throws if size.x or size.y is 0 or less; the radius is 1 to size.x, as
        // RadialGradient rejects 0.
        return new RadialGradient(random.nextInt(size.x), random.nextInt(size.y), random.nextInt(size.x) + 1, randomColors(), null, randomTileMode());
    }

    public SweepGradient createSweepGradient()
    {
        // Sweep gradients take no tile mode; the centre is a random point inside the size.
        return new SweepGradient(random.nextInt(size.x), random.nextInt(size.y), randomColors(), null);
    }

    protected Shader.TileMode randomTileMode()
    {
        // nextInt(3) gives 0, 1 or 2, one for each of the three modes.
        int tileMode = random.nextInt(3);
        if (tileMode == 0)
        {
            return Shader.TileMode.CLAMP;
        }
        else if (tileMode == 1)
        {
            return Shader.TileMode.MIRROR;
        }
        else
        {
            return Shader.TileMode.REPEAT;
        }
    }

    protected int[] randomColors()
    {
        // nextInt(13) yields 0 to 12, so count is 3 to 15.
        int count = random.nextInt(13) + 3;
        int[] colors = new int[count];
        for (int i = 0; i < count; i++)
        {
            colors[i] = randomColor();
        }
        return colors;
    }

    protected int randomColor()
    {
        // Hue 0 to 360 with full saturation, full value and alpha 255, so every colour is opaque;
        // hues 0 and 360 both give red.
        return Color.HSVToColor(255, new float[] {random.nextInt(361), 1f, 1f });
    }
}
