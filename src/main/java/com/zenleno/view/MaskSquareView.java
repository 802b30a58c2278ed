/*
 * Full-view mask with a rounded square hole. Each draw fills an offscreen bitmap with the mask
 * colour, clears a 285dp square with 9dp corners from it, and paints the bitmap onto the view. The
 * bitmap is rebuilt on every size change, so onSizeChanged must have run before onDraw.
 */
package com.zenleno.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.zenleno.R;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class MaskSquareView extends View {
    Bitmap bitmap;
    Canvas bitmapCanvas;
    private Paint eraser;

    public MaskSquareView(Context context) {
        super(context);
        init();
    }

    public MaskSquareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        eraser = new Paint();
        eraser.setColor(ActivityCompat.getColor(getContext(),R.color.colormMask));
        // CLEAR turns the covered pixels transparent whatever the paint colour is, and that is
        // what cuts the hole.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected  void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        bitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Resetting the bitmap first keeps a translucent mask colour from stacking up over the
        // earlier frames.
        bitmap.eraseColor(Color.TRANSPARENT);

        bitmapCanvas.drawColor(ActivityCompat.getColor(getContext(),R.color.colormMask));

        int squareWidth;

        squareWidth = (int)( UIUtil.convertDpToPx(getContext(),285));

        int squareHeight;

        squareHeight = (int)( UIUtil.convertDpToPx(getContext(),285));

        int screenHeight = getHeight() - (int)( UIUtil.convertDpToPx(getContext(),133));

        int topMargin = 0;
        // The room left after a 133dp reserve decides placement. A 600dp view leaves 467dp, which
        // is more than 137 + 285 = 422dp, so the square sits 76dp down. A 500dp view leaves 367dp,
        // giving 183.5 − 0.45526 × 285 ≈ 53.75dp.
        if(screenHeight > (int)( UIUtil.convertDpToPx(getContext(),137)) + squareWidth){
            //when the screen height is long enough

            topMargin = (int)( UIUtil.convertDpToPx(getContext(),76));
            UIUtil.convertDpToPx(getContext(),61);
        }else{
            topMargin = (int)(screenHeight/2 - squareWidth * 0.45525998F);

        }

        // clear a rounded square out of the mask, centred horizontally
        RectF rect = new RectF(getWidth()/2 - squareHeight/2, topMargin , getWidth()/2 + squareHeight/2, topMargin +  squareHeight);
        bitmapCanvas.drawRoundRect(rect,(int)( UIUtil.convertDpToPx(getContext(),9)),(int)( UIUtil.convertDpToPx(getContext(),9)),eraser);
        // The hole is cut in the offscreen bitmap rather than on the view canvas, so only the
        // mask's own pixels are cleared.
        canvas.drawBitmap(bitmap, 0,0, null);

    }

}
