package com.obvotix.midou;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.obvotix.midou.ui.StartActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command's host (README): the real Application from the manifest, the launcher activity
 * created and resumed, the main looper run for the splash's timers; prints the texts on the screen
 * and saves it as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTest {

    @Test
    public void launch() throws Exception {
        StartActivity splash = start(StartActivity.class, null);
        // Five seconds lets the splash's timers run and its dialog appear.
        idleFor(5000);
        View screen = splash.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("=== screen texts ===");
        System.out.print(texts(screen));
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out by setup().
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.print(texts(window));
            // The screen is dimmed with alpha 120 of 255, then the dialog is drawn centred over
            // it.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative to the working directory, and the target directory must exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== saved target/screen.png ===");
    }
}
