package br.com.calbetor.utils.android.androidtools;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.StringUtils;

/**
 * É uma classe para manipular cores em tempo de execução.
 * Ela fornece métodos para carregar e compor.
 */
public class ColorUtils {

    public static int getColor(Context context, int idColor){
        int colorInt;
        // Without a context or its resources, this returns opaque black instead of throwing.
        if(context == null || context.getResources() == null){
            colorInt = 0xFF000000;
        }else {
            colorInt = ContextCompat.getColor(context, idColor);
        }
        return colorInt;
    }

    public static int getColorHexa(String hexa){
        // Empty or null input logs an error and returns 0, which is fully transparent black.
        int colorTextLight = 0;

        if(StringUtils.isNotEmpty(hexa)){
            // Color.parseColor throws IllegalArgumentException for a format it does not recognise.
            colorTextLight = Color.parseColor(hexa);
        }else{
            LogsDroid.INSTANCE.error( "Cor hexadecimal está vazia ou nula.", true);
        }

        return colorTextLight;
    }

    public static int getColorRGB(int red, int green, int blue){
        return Color.rgb(red, green, blue);
    }

    public static int getColorRGB(float red, float green, float blue){
        return getColorRGB(1.0f, red, green, blue);
    }

    public static int getColorRGB(float alpha, float red, float green, float blue){
        // Components are expected in [0,1], and the cast truncates, so 0.5f becomes 127.
        return Color.argb((int)(alpha * 255), (int)(red * 255), (int)(green * 255), (int)(blue * 255));
    }

    public static int applyDarkenColor(int color){
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv); //Captura HSV da cor, a primeira posição é a cor H
        hsv[2] *= 0.8f; //Captura o último volume e o multiplica pelo fator [0,1]
        // HSVToColor(float[]) returns an opaque color, so the alpha of the input is lost.
        color = Color.HSVToColor(hsv); //Define a HSV atualizada para já com o Alfa definido

        return color;
    }

    public static int applyLightenColor(int color){
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv); //Captura HSV da cor, a primeira posição é a cor H
        hsv[2] *= 0.8f; //Captura o último volume e o multiplica pelo fator [0,1]
        // The value becomes 0.8*v + 0.2, so 0.5 turns into 0.6 and 1.0 stays 1.0.
        hsv[2] += 0.2f;
        color = Color.HSVToColor(hsv); //Define a HSV atualizada para já com o Alfa definido

        return color;
    }

    public static int darkenOrLightenColor(int colorCurrent, int colorTextPattern){
        // The choice follows the text pattern color, not the color being changed.
        if(isCologLight(colorTextPattern)){
            return applyLightenColor(colorCurrent);
        }else{
            return applyDarkenColor(colorCurrent);
        }
    }


    public static int darkenOrLightenColor(int colorCurrent){
        if(isCologLight(colorCurrent)){
            return applyLightenColor(colorCurrent);
        }else{
            return applyDarkenColor(colorCurrent);
        }
    }

    /* Calcula um índice de escuridão a partir dos componentes RGB e o compara com 0.5. */
    public static boolean isCologLight(int color){
        int[] rgb = new int[3];
        rgb[0] = Color.red(color);
        rgb[1] = Color.green(color);
        rgb[2] = Color.blue(color);

        double darkness = 1-(0.299*rgb[0] + 0.587*rgb[1] + 0.114*rgb[2])/255;
        if(darkness>0.5){
            return true;
        }else{
            return false;
        }
    }
}
