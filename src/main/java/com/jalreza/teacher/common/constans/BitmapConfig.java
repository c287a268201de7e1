/*
 * Defines the drawing paint types as int constants grouped under an IntDef annotation.
 */
package com.jalreza.teacher.common.constans;

import android.support.annotation.IntDef;

public class BitmapConfig {


    /**画笔类型*/
    @IntDef({
            PaintType.Paint_Red,
            PaintType.Paint_Orange,
            PaintType.Paint_Yellow,
            PaintType.Paint_Green,
            PaintType.Paint_Blue,
            PaintType.Paint_Purple,
            PaintType.Paint_Eraser
    })
    public @interface PaintType {
        // Values run 1 to 7, six colours then the eraser; lint flags other ints passed where
        // @PaintType is required.
        int Paint_Red = 1;
        int Paint_Orange = 2;
        int Paint_Yellow = 3;
        int Paint_Green = 4;
        int Paint_Blue = 5;
        int Paint_Purple = 6;
        int Paint_Eraser = 7;
    }


    }
