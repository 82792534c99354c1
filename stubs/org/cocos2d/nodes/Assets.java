/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: reads image sizes and
 * text files from the app's assets through the Context kept by CCDirector. Draws nothing. */
package org.cocos2d.nodes;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.types.CGSize;

final class Assets {
    private static final Map<String, CGSize> sizes = new HashMap<String, CGSize>();

    private Assets() {
    }

    static Context context() {
        Context c = CCDirector.theApp;
        if (c == null) {
            throw new IllegalStateException("cocos2d stand-in has no Context: construct a CCGLSurfaceView or call CCDirector.attachInView first");
        }
        return c;
    }

    /** Pixel size of an image under assets/; throws if it is missing or not an image. */
    static synchronized CGSize imageSize(String path) {
        CGSize s = sizes.get(path);
        if (s == null) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            InputStream in = open(path);
            try {
                BitmapFactory.decodeStream(in, null, o);
            } finally {
                close(in);
            }
            if (o.outWidth <= 0 || o.outHeight <= 0) {
                throw new IllegalStateException("asset is not a readable image: assets/" + path);
            }
            s = CGSize.make(o.outWidth, o.outHeight);
            sizes.put(path, s);
        }
        return CGSize.make(s.width, s.height);
    }

    static String readText(String path) {
        InputStream in = open(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/" + path, e);
        } finally {
            close(in);
        }
    }

    private static InputStream open(String path) {
        try {
            return context().getAssets().open(path);
        } catch (IOException e) {
            throw new IllegalStateException("missing asset: assets/" + path, e);
        }
    }

    private static void close(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
